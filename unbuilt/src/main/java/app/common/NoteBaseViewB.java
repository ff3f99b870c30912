/*
 * Declares a final subclass of ViewBase that adds no members of its own.
 */
package app.common;

import base.ViewBase;

public final class NoteBaseViewB extends ViewBase {
}
