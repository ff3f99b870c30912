/*
 * Sends Crashlytics reports through a transport at highest priority, wrapping each send in a
 * ReportSendCallback that completes the caller's TaskCompletionSource. The constructor sizes a
 * bounded queue for a one-thread executor from the retry policy's rate. availableCapacity raises a
 * backoff level while that queue is full and lowers it while it is not, in whole backoff steps.
 */
package app.crashlytics.report;

import transport.Priority;
import transport.TransportRequest;

import config.Settings;

import crash.CrashlyticsReport;

import policy.RetryPolicy;

import app.core.MultiTypeHolder;

import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ReportSender {

    public final double ratePerMinute;
    public final double backoffBase;
    public final long backoffStepMillis;
    public final MultiTypeHolder transport;
    public final Settings settings;
    public final ThreadPoolExecutor executor;
    public final ArrayBlockingQueue pendingQueue;
    public final int queueCapacity;
    public int backoffLevel;
    public long lastRefillTime;
    public final long createdAtMillis;

    public ReportSender(MultiTypeHolder transport, RetryPolicy retryPolicy, Settings settings) {
        double rate = retryPolicy.ratePerMinute;
        long stepMillis = retryPolicy.backoffStepSeconds * 1000L;
        this.ratePerMinute = rate;
        this.backoffBase = retryPolicy.backoffBase;
        this.backoffStepMillis = stepMillis;
        this.transport = transport;
        this.settings = settings;
        this.createdAtMillis = SystemClock.elapsedRealtime();
        // The cast truncates: a rate of 2.9 gives capacity 2. A rate below 1 gives 0, which
        // ArrayBlockingQueue rejects with IllegalArgumentException.
        int i = (int) rate;
        this.queueCapacity = i;
        ArrayBlockingQueue arrayBlockingQueue = new ArrayBlockingQueue(i);
        this.pendingQueue = arrayBlockingQueue;
        this.executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, arrayBlockingQueue);
        this.backoffLevel = 0;
        this.lastRefillTime = 0L;
    }

    public final int availableCapacity() {
        if (this.lastRefillTime == 0) {
            this.lastRefillTime = System.currentTimeMillis();
        }
        // Counts whole steps elapsed since the level last changed. A backoffStepSeconds of 0 makes
        // this long division throw ArithmeticException.
        int currentTimeMillis = (int) ((System.currentTimeMillis() - this.lastRefillTime) / this.backoffStepMillis);
        // Example with 60 s steps: 150 s elapsed gives 2 steps, so level 5 becomes 7 (capped at
        // 100) if the queue is full, or 3 (floored at 0) otherwise.
        int min = this.pendingQueue.size() == this.queueCapacity ? Math.min(100, this.backoffLevel + currentTimeMillis) : Math.max(0, this.backoffLevel - currentTimeMillis);
        // The timestamp resets only when the level changes, so partial steps keep accumulating
        // until they make a whole one.
        if (this.backoffLevel != min) {
            this.backoffLevel = min;
            this.lastRefillTime = System.currentTimeMillis();
        }
        return min;
    }

    public final void sendReport(CrashlyticsReport crashlyticsReport, TaskCompletionSource taskCompletionSource) {
        String str = "Sending report through Google DataTransport: " + crashlyticsReport.reportId;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", str, null);
        }
        // Reports sent within 2 s of construction make the callback wait for the upload.
        boolean startingUp = SystemClock.elapsedRealtime() - this.createdAtMillis < 2000;
        Priority priority = Priority.HIGHEST;
        TransportRequest transportRequest = new TransportRequest(crashlyticsReport.payload, priority, null);

        ReportSendCallback callback = new ReportSendCallback(this, taskCompletionSource, startingUp, crashlyticsReport);

        this.transport.send(transportRequest, callback);
    }
}
