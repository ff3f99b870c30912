/*
 * All tasks share one static cached thread pool and one main-thread Handler.
 */
package task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs doInBackground on a worker thread and hands its result to onPostExecute on the main thread.
 */
public abstract class AsyncTaskBase {
    /**
     * In a cached pool, idle threads are reused and new ones are made when all are busy, so tasks
     * never wait behind each other.
     */
    public static final ExecutorService executor = Executors.newCachedThreadPool();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final int kind;

    public AsyncTaskBase(int kind) {
        this.kind = kind;
    }

    public abstract Object doInBackground(Object[] params);

    public void onPostExecute(Object result) {
    }

    /**
     * Returns this at once. onPostExecute is posted only after doInBackground returns, so a thrown
     * exception skips it.
     */
    public final AsyncTaskBase execute(Object... params) {
        executor.execute(() -> {
            Object result = doInBackground(params);
            mainHandler.post(() -> onPostExecute(result));
        });
        return this;
    }
}
