/*
 * Notifies the translation list adapter's observers that one row at position was removed.
 */
package app.filter;

                            translationListAdapter.observable.notifyItemRangeRemoved(position, 1);

