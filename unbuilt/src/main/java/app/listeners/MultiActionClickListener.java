// Part of app/listeners/MultiActionClickListener.java kept out of the build, unchanged from the first commit: the body of
// PagerAdapter.notifyDataSetChanged() inlined with its private observer fields; the built file calls notifyDataSetChanged.
import android.database.DataSetObserver;

                    /**
                     * getAdapter() returns null when no adapter is set. In that case neither
                     * observer is notified.
                     */
                    M1.a_2 adapter = ((ViewPager) currentBinding.viewPager).getAdapter();
                    // The list changed in place, so observer b is called under the adapter's lock
                    // and then observable a, before the pager redraws.
                    if (adapter != null) {
                        // The lock covers only reading and calling b. a.notifyChanged() runs after
                        // the lock is released.
                        synchronized (adapter) {
                            DataSetObserver dataSetObserver = adapter.b;
                            if (dataSetObserver != null) {
                                dataSetObserver.onChanged();
                            }
                        }
                        adapter.a.notifyChanged();
                    }
