/*
 * Implements many callback interfaces in one class. Each instance holds a kind and a single
 * target, and every method casts the target to the type it expects. apply turns a Boolean into a
 * future that waits on a ThreeAWaiter with a timeout. attachCompleter ties a CaptureSpec to the
 * target's camera, deferred or flash step and returns a label. onZslImage moves the latest frame
 * into a buffer, and onComplete reacts to a finished Task. The two then methods chain messaging
 * work: one queues a topic message and returns a pending Task, and the other maps a response
 * Bundle to a string or an IOException.
 */
package app.listener;

import app.camera.ActivityOnboardingBinding;
import app.camera.AePrecaptureTrigger;
import app.camera.AePreCaptureHelper;
import app.camera.CameraSession;
import app.camera.CameraSessionManager;
import app.camera.CaptureCallbackHolder;
import app.camera.PostCaptureHelper;
import app.camera.StillCaptureCallback;
import app.camera.TaskRunnable;
import app.camera.ThreeAWaiter;
import app.camera.ZslController;
import app.capture.CaptureHelper;
import app.capture.ContentModelImpl;
import app.capture.FrameReader;
import app.completer.CaptureSpec;
import app.completer.CompleterAttachable;
import app.completer.CompleterFuture;
import app.core.CapturedImage;
import app.core.ReceiverHolder;
import app.coroutines.CompletionCallback;
import app.coroutines.DeferredImpl;
import app.deferred.DeferredListener;
import app.docx.DocxTextExtractor;
import app.flash.OnFlashCallback;
import app.future.CompletedFuture;
import app.future.FutureCallbackSource;
import app.listenable.FutureResult;
import app.messaging.IntentHandler;
import app.messaging.ResultHolder;
import app.messaging.TopicMessage;
import app.messaging.TopicRequest;
import app.messaging.TopicStore;
import app.runner.RunnableWrapper;
import app.source.SourceUtils;
import app.timeout.RetryingFuture;
import app.versions.ProviderHolder;
import app.widget.TimeoutHolder;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import android.os.Bundle;
import android.util.Log;

/**
 * Shared implementation of many unrelated callbacks. kind selects the branch in handleResult,
 * attachCompleter and onComplete. Every other method assumes one fixed target type, and a
 * mismatched target throws ClassCastException.
 */
public final class GenericDispatcher implements AdCloseListener, LauncherResultCallback, CompleterAttachable, SuccessContinuation, Continuation, OnCompleteListener, OnSuccessListener, ConsentListener, FutureCallbackSource, ContentModelImpl {

    /**
     * Always kind 17. Only the helper is kept, because attachCompleter case 17 is the one that
     * uses it.
     */
    public GenericDispatcher(CameraSession session, CaptureHelper helper) {
        this.kind = 17;
        this.target = helper;
    }

    /**
     * Requires a CameraSession target. obj must be a Boolean or null, and any other type throws
     * ClassCastException at the first line.
     */
    @Override
    public FutureResult apply(Object obj) {
        Boolean bit = (Boolean) obj;
        CameraSession sess = (CameraSession) this.target;
        // getClass() is called only so that a null target throws NullPointerException before any
        // waiter is created.
        sess.getClass();
        // Only Boolean.TRUE starts waiting. FALSE or null returns an already completed null
        // result.
        if (Boolean.TRUE.equals(bit)) {
            long givenTimeout = sess.timeout;

            TimeoutHolder converter = new TimeoutHolder(4);

            // timeout is kept in nanoseconds. For example, 5_000_000_000 ns becomes 5000 ms here.
            long convertedTime = TimeUnit.NANOSECONDS.toMillis(givenTimeout);

            // The waiter wraps the converter. Its future is the one that RetryingFuture bounds
            // below, and the manager tracks it through register.
            ThreeAWaiter gate = new ThreeAWaiter(converter);
            CameraSessionManager camMgr = sess.manager;
            // The gate is registered before the listener is added. When its future finishes, adder
            // runs on the manager's executor.
            camMgr.register(gate);
            TaskRunnable adder = new TaskRunnable(4, camMgr, gate);
            CompleterFuture gateFuture = gate.future;
            gateFuture.delegate.addListener(adder, camMgr.executor);

            // The wait is bounded by convertedTime and scheduled on the session's executor.
            return DocxTextExtractor.toFuture(new RetryingFuture(gateFuture, sess.executor, convertedTime, 4));
        }
        // The same constant result object is returned on every FALSE or null call, so no new
        // future is created.
        return CompletedFuture.NULL_RESULT;
    }

    /**
     * Every branch returns a label string. Except for case 16, each branch hands direct to code
     * that completes it later.
     */
    @Override
    public Object attachCompleter(CaptureSpec direct) {
        Object res = null;

        // Cases 13, 21 and 22 run a task on an executor that receives direct, so the label is
        // returned before that task runs. Cases 19 and default only store direct in the target.
        switch (this.kind) {
            case 13:
                CameraSessionManager utility = (CameraSessionManager) this.target;
                utility.getClass();
                // The wrapper of kind 28 holds both the manager and direct and runs on the
                // manager's own executor.
                RunnableWrapper trackDirect = new RunnableWrapper(28, utility, direct);
                utility.executor.execute(trackDirect);
                res = "updateSessionConfigAsync";
                break;
            case 16:
                PostCaptureHelper helperPost = (PostCaptureHelper) this.target;

                // Post-capture work runs before direct completes, so listeners of the future see
                // it finished.
                helperPost.session.postCapture.invoke();

                direct.complete(null);
                return "invokePostCaptureFuture";
            case 17:
                CaptureHelper cameraCaptureHelper = (CaptureHelper) this.target;

                int captureSize = 0;

                StillCaptureCallback customstillcapturecallback1 = new StillCaptureCallback(direct, captureSize);
                // The callback carries direct into submit. direct is not completed in this method.
                cameraCaptureHelper.submit(customstillcapturecallback1);

                res = "submitStillCapture";
                break;
            case 19:
                ThreeAWaiter awaitHelper = (ThreeAWaiter) this.target;
                // Only stored here. The future stays pending until whatever uses the waiter
                // completes it.
                awaitHelper.completer = direct;
                return "waitFor3AResult";
            case 20:
                // The generic cast is unchecked, so a reference that holds some other type fails
                // only when the stored value is used as an OnFlashCallback.
                AtomicReference<OnFlashCallback> atomic21 = (AtomicReference<OnFlashCallback>) this.target;
                OnFlashCallback internalCallback = new OnFlashCallback(direct, 1);
                // set() replaces any callback held before, so only the latest capture is
                // signalled.
                atomic21.set(internalCallback);
                res = "OnScreenFlashUiApplied";
                break;
            case 21:
                ReceiverHolder receiverData = (ReceiverHolder) this.target;
                // receiverData.executor is cast on every call and must be an Executor, or a
                // ClassCastException is thrown before anything runs.
                Executor executor3 = (Executor) receiverData.executor;

                TaskRunnable runnable3 = new TaskRunnable(5, receiverData, direct);
                executor3.execute(runnable3);

                String logTextComplter = "FetchData for CameraAvailability";

                return logTextComplter;
            case 22:
                AePrecaptureTrigger takeIncrease = (AePrecaptureTrigger) this.target;
                // getClass() throws NullPointerException for a null target. cor is the same object
                // under another name.
                takeIncrease.getClass();
                AePrecaptureTrigger cor = takeIncrease;

                TaskRunnable incrementRunnable = new TaskRunnable(6, cor, direct);

                cor.executor.execute(incrementRunnable);

                return "triggerAePrecapture";
            case 15:
                AePreCaptureHelper trigSwitch = (AePreCaptureHelper) this.target;

                trigSwitch.pipeline.completer.attach(direct);

                // ready is set only after the completer is attached.
                trigSwitch.status.ready = true;
                return "AePreCapture";
            case 4:
                DeferredImpl deferred5 = (DeferredImpl) this.target;
                // direct and deferred5 both go into the DeferredListener of kind 2. That listener
                // is wrapped in a CompletionCallback and registered on deferred5 itself, with true
                // as the first argument.
                DeferredListener listTest9 = new DeferredListener(2, direct, deferred5);
                CompletionCallback completion7 = new CompletionCallback(listTest9, 1);
                deferred5.addCompletion(true, completion7);
                res = "Deferred.asListenableFuture";
                break;
            default:
                // Any kind without its own case above expects a CaptureCallbackHolder. A wrong
                // target type throws ClassCastException.
                CaptureCallbackHolder callbackHandle = (CaptureCallbackHolder) this.target;
                callbackHandle.completer = direct;
                // The label includes the holder's own toString.
                res = "RequestCompleteListener[" + callbackHandle + "]";
        }

        // Only branches that break reach this line, and each of them has set res to its label. The
        // other branches returned earlier.
        return res;
    }

    @Override
    public void onZslImage(FrameReader reader) {

        // Requires a ZslController target. Each call moves at most one frame into imageBuffer.
        ZslController trackNo = (ZslController) this.target;

        trackNo.getClass();

        try {
            // Returns null when no frame is waiting. An IllegalStateException is logged and not
            // rethrown.
            CapturedImage proxyVal = reader.acquireLatestImage();
            if (proxyVal != null) {
                // The image is enqueued and not closed here, so imageBuffer holds it from this
                // point.
                trackNo.imageBuffer.enqueue(proxyVal);
                return;
            }
        } catch (IllegalStateException e) {
            // After logging, the method returns without enqueuing anything. The same happens when
            // no frame is waiting.
            SourceUtils.log("ZslControlImpl", "Failed to acquire latest image IllegalStateException = " + e.getMessage());
        }
    }


    @Override
    public void onComplete(Task task) {
        // The task argument is never read. Only kind decides the action, and it runs whether the
        // task succeeded, failed or was cancelled.
        switch (this.kind) {
            case 7:
                // Kind 7 expects an Intent target, which is handed to IntentHandler.handle.
                Intent handlerForIntent = (Intent) this.target;
                IntentHandler.handle(handlerForIntent);
                break;
            case 8:
                ResultHolder handler98 = (ResultHolder) this.target;
                TaskCompletionSource complete = (TaskCompletionSource) handler98.completionSource;
                // trySetResult does nothing if the task is already complete, so repeated
                // completion does not throw.
                complete.trySetResult(null);
                break;
            default:
                // Any kind other than 7 or 8 expects a ScheduledFuture target, which is cancelled
                // once the task completes.
                ScheduledFuture schedulingFut = (ScheduledFuture) this.target;
                // cancel(false) does not interrupt a run that has already started.
                schedulingFut.cancel(false);
                break;
        }
    }

    @Override
    public Task then(Object obj) {
        // Requires a String target, which names the topic, and a TopicRequest argument. A mismatch
        // throws ClassCastException.
        String str = (String) this.target;
        TopicRequest postPlan = (TopicRequest) obj;

        ProviderHolder wrapped = FirebaseMessaging.l;
        // getClass() makes a null TopicRequest throw NullPointerException before anything is
        // queued.
        postPlan.getClass();

        // The "S" message for the topic is queued under the store's lock.
        TopicMessage data = new TopicMessage("S", str);
        TopicStore forHandler = postPlan.topicStore;

        synchronized (forHandler) {
            // The queue stores the message's serialized form, not the TopicMessage object.
            forHandler.queue.enqueue(data.serialized);
        }

        // The returned Task completes only when something completes this source. Here it is only
        // registered against data.
        TaskCompletionSource task = new TaskCompletionSource<>();
        // The pending task is registered before syncing starts, so an early completion cannot be
        // missed.
        postPlan.registerPending(data, task);
        Task pendingTask = task.getTask();
        // startSync is called after registerPending, and the Task is taken before it, so a
        // completion during the sync still reaches the returned Task.
        postPlan.startSync();
        return pendingTask;
    }

    @Override
    public Object then(Task task) throws IOException {
        // Every path that returns assigns value a non-null string. All other paths throw
        // IOException.
        String value = null;
        ((ActivityOnboardingBinding) this.target).getClass();
        // getResult(IOException.class) rethrows the failed task's IOException as it is.
        Bundle bundleExtra = (Bundle) ((Task<?>) task).getResult(IOException.class);
        if (bundleExtra == null) {
            // A null Bundle produces the same IOException message as a Bundle that has none of the
            // three keys.
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }

        // Precedence is registration_id first, then unregistered, then error. "RST" maps to
        // INSTANCE_ID_RESET, other errors become the message, and an empty bundle is logged and
        // reported as SERVICE_NOT_AVAILABLE.
        String reg = bundleExtra.getString("registration_id");
        String responseObj = reg;
        if (responseObj != null) {
            value = responseObj;
        } else {
            String unregistered = bundleExtra.getString("unregistered");
            responseObj = unregistered;

            if (responseObj != null) {
                value = responseObj;
            } else {

                // error is read only when both keys above are missing. For example, a Bundle with
                // registration_id "a" and error "RST" still returns "a".
                String error = bundleExtra.getString("error");
                String err = error;
                if ("RST".equals(err)) {
                    throw new IOException("INSTANCE_ID_RESET");
                }

                if (err != null) {
                    throw new IOException(err);
                } else {
                    // new Throwable() attaches a stack trace to the warning, so the log shows
                    // where the unexpected Bundle was handled.
                    Log.w("FirebaseMessaging", "Unexpected response: " + bundleExtra, new Throwable());
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
            }
        }

        return value;
    }
}
