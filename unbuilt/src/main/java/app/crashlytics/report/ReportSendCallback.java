/*
 * Completes a report-sending task when the transport finishes: a transport error fails the task,
 * and otherwise the task resolves to the report. When awaitUpload is set, it first starts a
 * separate thread running a TaskDispatcher over the sender and a one-count latch. It then blocks
 * the calling thread for up to two seconds on that latch before resolving.
 */
package app.crashlytics.report;

import transport.CompletionListener;

import crash.CrashlyticsReport;
import crash.CrashlyticsTasks;

import app.runner.TaskDispatcher;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class ReportSendCallback implements CompletionListener {

    public final ReportSender rateLimiter;
    public final TaskCompletionSource taskSource;
    /**
     * True when the report was sent within two seconds of the sender's creation; only then does
     * onComplete wait.
     */
    public final boolean awaitUpload;
    public final CrashlyticsReport report;

    public ReportSendCallback(ReportSender rateLimiter, TaskCompletionSource taskSource, boolean awaitUpload, CrashlyticsReport report) {
        this.rateLimiter = rateLimiter;
        this.taskSource = taskSource;
        this.awaitUpload = awaitUpload;
        this.report = report;
    }

    @Override // transport.CompletionListener
    public final void onComplete(Exception e) {
        ReportSender reportSender = this.rateLimiter;
        TaskCompletionSource taskCompletionSource = this.taskSource;
        // The trySet methods are used so that completing an already finished task does nothing
        // rather than throwing.
        if (e != null) {
            taskCompletionSource.trySetException(e);
            return;
        }
        if (this.awaitUpload) {
            boolean interrupted = false;
            CountDownLatch countDownLatch = new CountDownLatch(1);
            Thread thread = new Thread(new TaskDispatcher(7, reportSender, countDownLatch));
            thread.start();
            ExecutorService executorService = CrashlyticsTasks.executor;
            TimeUnit timeUnit = TimeUnit.SECONDS;
            long timeout = 2;
            // Waits up to the timeout even when interrupted; the interrupt status is restored afterwards
            try {
                long nanos = timeUnit.toNanos(timeout);
                long deadline = System.nanoTime() + nanos;
                // On interrupt, the remaining time is recomputed from the fixed deadline, so
                // repeated interrupts never extend the total wait. For example, an interrupt after
                // 0.5 s leaves about 1.5 s.
                while (true) {
                    try {
                        countDownLatch.await(nanos, TimeUnit.NANOSECONDS);
                        break;
                    } catch (InterruptedException ignored) {
                        interrupted = true;
                        nanos = deadline - System.nanoTime();
                    }
                }
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                // The result is set whether the latch reached zero or the wait timed out.
                taskCompletionSource.trySetResult(this.report);
                return;
            } catch (Throwable throwable) {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw throwable;
            }
        }
        taskCompletionSource.trySetResult(this.report);
    }
}
