package todo.ui;

/**
 * A screen that hosts a TodoListFragment.
 */
public interface ListScreen {
}
