package todo;

import com.fennolor.translator.chat.language.translation.notes.R;

/**
 * One row of todo_wisdom_list. id -1 means not stored yet; checked is the ticked state (column
 * editable); color indexes colorPalette.
 */
public final class TodoItem {
    /**
     * Seven entries: addItem picks the item count modulo 7, so the eighth item reuses the first
     * colour.
     */
    public static final int[] colorPalette = {R.color.todo_color_1, R.color.todo_color_2, R.color.todo_color_3,
            R.color.todo_color_4, R.color.todo_color_5, R.color.todo_color_6, R.color.todo_color_7};

    public long id = -1;
    public String name;
    public long datetime;
    public int color;
    public boolean checked;
    public long sort;
}
