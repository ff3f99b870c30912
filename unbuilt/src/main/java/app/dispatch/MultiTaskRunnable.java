/*
 * Carries out one small action per integer selector on a single payload object, which each case
 * casts to the type it expects. Most cases only forward to one method of that object: completing
 * or cancelling a future, stopping runner entries, committing a session value or closing a
 * resource. The larger paths are a per-frame spring animation step (case 15), a marked-map flush,
 * an emoji typeface load and an unsubscribe pass. These helpers read the shared payload field
 * themselves, so they take no arguments. Case 15 keeps its own loop going by posting a new
 * Choreographer frame callback while animations remain. Any unmatched selector falls to the
 * default case, which runs a one-shot runnable from a RunnableHolder.
 */
package app.dispatch;

import app.animation.AnimationHandler;
import app.animation.DurationScaleListener;
import app.animation.FrameCallback;
import app.animation.SpringAnimation;
import app.animation.SpringForce;
import app.animation.SpringState;
import app.assignment.AssignmentFuture;
import app.billing.BillingFlowParams;
import app.billing.CacheSnapshot;
import app.billing.NoteWriter;
import app.camera.AssignmentsModelImpl;
import app.camera.CaptureHolder;
import app.camera.ImageProxy;
import app.camera.OptionsProviderBase;
import app.camera.PreviewUseCase;
import app.camera.QueuedTask;
import app.camera.ResultHolder;
import app.collection.TimeMap;
import app.config.SessionValue;
import app.controller.ControllerHolder;
import app.controller.ControllerState;
import app.core.MultiTypeHolder;
import app.dispatch.MultiTypeHandler;
import app.dispatch.RunnableHolder;
import app.emoji.BillingConnection;
import app.fontprovider.FontFetchResult;
import app.fonts.FontRequestLoader;
import app.futures.CaptureSpec;
import app.futures.ListenableResult;
import app.jobs.Cancellable;
import app.manager.SubscriptionManager;
import app.notes.NotesBinding;
import app.options.ShutdownHandler;
import app.paint.PaintFactory;
import app.pending.PendingDispatch;
import app.queue.CallbackQueue;
import app.response.ResponseHolder;
import app.runner.RunnerCloseable;
import app.runner.RunnerTask;
import app.runner.RunnerEntry;
import app.runner.RunnerRegistry;
import app.session.ControllerBinding;
import app.session.PronounceHost;
import app.session.SheetController;
import app.subscriptions.Subscription;
import app.subscriptions.SubscriptionKey;
import app.subscriptions.SubscriptionRegistry;
import app.tasks.TaskHolder;
import app.text.DocTextExtractor;
import app.trace.TraceConfig;
import app.typeface.FontLoader;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.os.Trace;
import android.view.Choreographer;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import com.fennolor.translator.chat.language.translation.notes.my_notes_wisdom.EditNotesActivityWisdom;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.carousel.CarouselLayoutManager;
import java.nio.MappedByteBuffer;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;
import app.holder.ValueHolder;
import app.insets.IdentifierModel;
import app.insets.InsetsControllerModel;
import app.kotlin.KotlinUtils;
import app.view.ViewFinder;
            // Runs after the session update future finishes. The completer may already be null if
            // a newer update or a deactivation failed it first; in that case nothing happens.
            case 0: {
                // The payload must be a Camera2CameraControl; a payload of any other type fails
                // here with ClassCastException before anything is completed.
                Camera2CameraControl cameraControl = (Camera2CameraControl) payload;
                CaptureSpec taskCompleter = cameraControl.completer;
                if (taskCompleter != null) {
                    // The completer receives null as its value, and the field is cleared right
                    // after, so if this case runs again it finds null and completes nothing twice.
                    taskCompleter.complete(null);
                    cameraControl.completer = null;
                }
                return;
            }
            case 1: {
                Runnable targetRunnable = (Runnable) payload;
                // Raises the priority of the current thread before running the task. The priority
                // is not restored afterward, so it also applies to anything this thread runs
                // later.
                android.os.Process.setThreadPriority(-3);
                // An exception from the task leaves this method, but the priority change made just
                // before has already taken effect on the thread.
                targetRunnable.run();
                return;
            }
            case 2: {
                // Both fields of the holder are read and written only inside holder.lock, so code
                // that synchronizes on that lock sees pending and pendingResult change together.
                CaptureHolder holder = (CaptureHolder) payload;
                final ImageProxy pending;
                // pending is cleared and any stored result is taken and delivered while
                // holder.lock is held, so deliver runs under the lock. pendingResult is nulled
                // before delivery, so a result is handed over at most once.
                synchronized (holder.lock) {
                    // pending is cleared even when no result is stored, so the holder never ends
                    // this case with a pending capture.
                    holder.pending = null;
                    if (holder.pendingResult != null) {
                        pending = holder.pendingResult;
                        holder.pendingResult = null;
                        holder.deliver(pending);
                    }
                }
                return;
            }
            case 3: {
                PreviewUseCase pipelineInstance = (PreviewUseCase) payload;
                pipelineInstance.release();
                return;
            }
            case 4: {
                // The binding and controller are reached through casts of fields; a null binding
                // fails on the controller read, while a null controller is allowed and skipped.
                AssignmentsModelImpl assignmentsModel = (AssignmentsModelImpl) payload;
                ControllerBinding binding = (ControllerBinding) assignmentsModel.binding;
                final ControllerHolder controller = (ControllerHolder) binding.controller;
                if (controller != null) {
                    final ControllerState state = controller.state;
                    // check runs for every non-null controller before the paused and stopped test,
                    // so it runs even when that test returns early.
                    PaintFactory.check();
                    // Only a state that is neither paused nor stopped is changed here. A second
                    // call finds stopped set and returns without effect. A null controller is
                    // skipped.
                    if (state.paused || state.stopped) {
                        return;
                    }
                    // Only the stopped flag is written; nothing is notified from this branch, so
                    // anything watching the state must read it later.
                    state.stopped = true;
                }
                return;
            }
            case 5: {
                SheetController sheetController = (SheetController) payload;
                // The host is collapsed only when its state is 4 or 5; in any other state this
                // does nothing.
                if (sheetController.host.state == 4 ||
                        sheetController.host.state == 5) {
                    // The host is told to collapse with false; the state is read from host once
                    // for each of the two comparisons.
                    sheetController.host.collapse(false);
                }
                return;
            }
            case 6: {

                ResponseHolder dataCheckState = (ResponseHolder) payload;
                // The target is cast to PronounceHost before its state is checked, so a target of
                // another type fails even when no reset would happen.
                final PronounceHost view = (PronounceHost) dataCheckState.target;
                if (view.state == 10) {
                    view.resetState();
                }
                return;
            }
            case 7: {
                ListenableResult listenableResult = (ListenableResult) payload;
                // cancel is called with true and its result is ignored; the case does the same
                // whatever state the result is in.
                listenableResult.cancel(true);
                return;
            }
            case 8: {
                TaskHolder taskHolder = (TaskHolder) payload;
                // getClass is called only as a null check: a null holder throws
                // NullPointerException here, before any task is built or posted.
                taskHolder.getClass();

                // The task is posted to the holder's queue, not run inline, so it runs after work
                // already queued there.
                QueuedTask runnable = new QueuedTask(taskHolder, 15);

                ((CallbackQueue) taskHolder.queue).post(runnable);

                return;
            }
            case 9: {
                // flushPendingMap reads this.payload itself, so the payload is not passed along;
                // the same holds for the helpers of cases 18 and 22.
                flushPendingMap();
                return;
            }
            case 10: {
                ((RunnerCloseable) payload).close();
                return;
            }
            case 11: {
                RunnerTask runnerTaskInstance = (RunnerTask) payload;

                // stopped is set before finish(), so finish already sees the task as stopped.
                runnerTaskInstance.stopped = true;

                runnerTaskInstance.finish();

                return;
            }
            case 12: {
                OptionsProviderBase optionsProvider = (OptionsProviderBase) payload;
                optionsProvider.refresh();
                return;
            }
            case 13: {
                SessionValue session = (SessionValue) payload;
                session.commit();
                return;
            }
            case 14: {
                ResultHolder holder = (ResultHolder) payload;

                // A null registry is skipped. Otherwise every entry in the registry's map values
                // is stopped, in the map's own iteration order.
                RunnerRegistry registry = (RunnerRegistry) holder.registry;

                if (registry != null) {
                    for (RunnerEntry entry : ((AbstractMap<?, RunnerEntry>) registry).values()) {
                        entry.stop();
                    }
                }

                return;


            }
            // One frame of the spring animations. Every registered animation is advanced by the
            // uptime elapsed since its last frame, and another frame is requested while any
            // remain.
            case 15: {

                final MultiTypeHandler assignments = ((AnimationHandler) payload).frameSource;
                // As in case 8, getClass works as a null check; a null frameSource or a null
                // target throws before any animation is touched.
                assignments.getClass();
                // Two clock readings are taken: upTime drives each animation's elapsed time, and
                // currentTime is compared against delayed start times. Both come from
                // uptimeMillis, which does not advance while the device is in deep sleep.
                long upTime = SystemClock.uptimeMillis();
                AnimationHandler handlerInstance = (AnimationHandler) assignments.target;
                handlerInstance.getClass();
                long currentTime = SystemClock.uptimeMillis();
                int index = 0;
                // size is read again on every pass, so an animation appended during the loop, for
                // example by a value listener, is also visited in this frame.
                while (index < handlerInstance.animations.size()) {
                    SpringAnimation animation = (SpringAnimation) handlerInstance.animations.get(index);
                    // Null slots come from animations finished earlier in this frame and are
                    // stepped over without moving them.
                    if (animation != null) {
                        TimeMap timeMap = handlerInstance.startTimes;
                        Long startTime = (Long) timeMap.get(animation);
                        // An animation whose start time has not yet passed is skipped this frame.
                        // Once the start time is in the past, its entry is removed and the
                        // animation steps normally.
                        if (startTime != null) {
                            if (startTime < currentTime) {
                                timeMap.remove(animation);
                            } else {
                                index++;
                                continue;
                            }
                        }
                        // lastUpdate of 0 marks the first frame. The time is recorded and the
                        // current value reported without stepping the spring.
                        if (animation.lastUpdate == 0) {
                            animation.lastUpdate = upTime;
                            animation.notifyValue(animation.value);
                        } else {
                            // For example, a lastUpdate of 1000 and an upTime of 1016 give 16 ms,
                            // and lastUpdate becomes 1016 for the next frame.
                            long timeElapsed = upTime - animation.lastUpdate;
                            animation.lastUpdate = upTime;
                            float durationScale = SpringAnimation.getInstance().durationScale;
                            // A duration scale of 0 turns the step into a very long elapsed time.
                            // Otherwise the time is stretched, e.g. 16 ms at scale 0.5 becomes 32
                            // ms.
                            if (durationScale == 0) {
                                timeElapsed = Integer.MAX_VALUE;
                            } else {
                                timeElapsed = (long) (timeElapsed / durationScale);
                            }
                            boolean finished;
                            // startPending jumps straight to the final position with zero velocity
                            // and ends the animation this frame. pendingFinal equal to
                            // Float.MAX_VALUE means no new final position is waiting.
                            if (animation.startPending) {
                                if (animation.pendingFinal != Float.MAX_VALUE) {
                                    // A waiting final position is taken over before the jump, so
                                    // the animation ends on the newest target, not on the old one.
                                    animation.spring.finalPosition = animation.pendingFinal;
                                    animation.pendingFinal = Float.MAX_VALUE;
                                }
                                animation.value = (float) animation.spring.finalPosition;
                                animation.velocity = 0;
                                animation.startPending = false;
                                finished = true;
                            } else {
                                if (animation.pendingFinal != Float.MAX_VALUE) {
                                    final SpringForce force = animation.spring;
                                    final double deltaPositionNewFinal = animation.value;
                                    final float deltaVelocityNewFinal = animation.velocity;
                                    // With a new final position waiting, the frame is split into
                                    // two half steps: first toward the old final position, then
                                    // toward the new one. For example, 16 ms gives two 8 ms steps.
                                    // Integer division drops an odd millisecond, so 17 ms also
                                    // gives 8 + 8.
                                    final long deltaTimeNewFinal = timeElapsed / 2;
                                    final SpringState updatedState = force.computeState(
                                            deltaPositionNewFinal,
                                            deltaVelocityNewFinal,
                                            deltaTimeNewFinal);
                                    animation.spring.finalPosition = animation.pendingFinal;
                                    animation.pendingFinal = Float.MAX_VALUE;
                                    // Update values based on the current state.
                                    final SpringState nextState = animation.spring.computeState(
                                            updatedState.position,
                                            updatedState.velocity,
                                            deltaTimeNewFinal);
                                    // Only the result of the second half step is stored; the first
                                    // half step only supplies its starting position and velocity.
                                    animation.value = nextState.position;
                                    animation.velocity = nextState.velocity;
                                } else {
                                    // With no new final position waiting, the whole elapsed time
                                    // goes into one step, for example one 16 ms step where the
                                    // other branch makes two 8 ms steps.
                                    final SpringState updatedState = animation.spring.computeState(
                                            animation.value,
                                            animation.velocity,
                                            timeElapsed);
                                    animation.value = updatedState.position;
                                    animation.velocity = updatedState.velocity;
                                }
                                // Keeps the value inside the finite float range so later steps and
                                // listeners never see an infinity.
                                animation.value = Math.max(animation.value, -Float.MAX_VALUE);
                                animation.value = Math.min(animation.value, Float.MAX_VALUE);
                                // At rest once velocity and distance to the final position are both under their thresholds.
                                final SpringForce spring = animation.spring;
                                spring.getClass();
                                // Both tests must pass. For example, a velocity of 0.5 under a
                                // threshold of 1 with a distance of 0.2 over a threshold of 0.1
                                // keeps the animation running; only when the distance also falls
                                // under 0.1 does it snap.
                                if (!(Math.abs(animation.velocity) < spring.velocityThreshold)
                                        || !(Math.abs(animation.value - (float) spring.finalPosition) < spring.valueThreshold)) {
                                    finished = false;
                                } else {
                                    // At rest the value is snapped exactly onto the final position
                                    // and velocity set to 0, so the last reported value is the
                                    // target itself, not a value close to it.
                                    animation.value = (float) animation.spring.finalPosition;
                                    animation.velocity = 0;
                                    finished = true;
                                }
                            }

                            // The clamp is done again here because the startPending path skips the
                            // earlier clamp; it reads the double final position as a float, which
                            // can overflow to an infinity.
                            animation.value = Math.min(animation.value, Float.MAX_VALUE);
                            animation.value = Math.max(animation.value, -Float.MAX_VALUE);
                            // Listeners hear every stepped frame, including the last one, and
                            // always before running is cleared below.
                            animation.notifyValue(animation.value);
                            if (finished) {
                                animation.running = false;
                                // Removal goes through the handler from getInstance, and its
                                // startTimes entry is dropped so that a later start begins without
                                // an old delay.
                                final AnimationHandler handler = SpringAnimation.getInstance();
                                handler.startTimes.remove(animation);
                                final ArrayList<SpringAnimation> animations = handler.animations;
                                // The slot is nulled instead of removed, so the index of the outer
                                // loop stays valid. dirty makes the list compact after the loop.
                                final int removeIndex = animations.indexOf(animation);
                                if (removeIndex >= 0) {
                                    animations.set(removeIndex, null);
                                    handler.dirty = true;
                                }
                                // Reset to 0 so that a restart takes the first-frame branch again.
                                animation.lastUpdate = 0;
                                for (int i = 0; i < animation.endListeners.size(); i++) {
                                    if (animation.endListeners.get(i) != null) {
                                        // Any registered end listener ends in a ClassCastException here.
                                        animation.endListeners.get(i).getClass();
                                        throw new ClassCastException();
                                    }
                                }
                                // Walks backwards so that removing an entry does not shift the
                                // entries still to be checked.
                                for (int i = animation.endListeners.size() - 1; i >= 0; i--) {
                                    if (animation.endListeners.get(i) == null) {
                                        animation.endListeners.remove(i);
                                    }
                                }
                            }
                        }
                    }
                    index++;
                }
                // Drops the nulled slots left by finished animations. On API 33 and above, the
                // duration scale listener is unregistered once the list is empty.
                if (handlerInstance.dirty) {
                    for (int i = handlerInstance.animations.size() - 1; i >= 0; i--) {
                        if (handlerInstance.animations.get(i) == null) {
                            handlerInstance.animations.remove(i);
                        }
                    }
                    if (handlerInstance.animations.size() == 0) {
                        if (Build.VERSION.SDK_INT >= 33) {
                            final ValueHolder holder = handlerInstance.durationScaleHolder;
                            ValueAnimator.unregisterDurationScaleChangeListener(
                                    (DurationScaleListener) holder.value);
                            // The holder is emptied after unregistering, so it no longer refers to
                            // the removed listener.
                            holder.value = null;
                        }
                    }
                    // dirty is cleared only after compaction, so the next frame that finishes an
                    // animation sets it again.
                    handlerInstance.dirty = false;
                }
                // A new frame callback is posted only while animations remain, so the loop stops
                // by itself when the last one finishes.
                if (handlerInstance.animations.size() > 0) {
                    final ValueHolder holder = handlerInstance.choreographerHolder;
                    holder.getClass();
                    // A new FrameCallback around frameTarget is built on each frame and posted to
                    // the Choreographer kept in choreographerHolder.
                    final FrameCallback callback = new FrameCallback(handlerInstance.frameTarget);
                    ((Choreographer) holder.value).postFrameCallback(callback);
                }


                return;
            }
            case 16: {


                final PendingDispatch pendingData = (PendingDispatch) payload;
                // ready is set before flush, so flush already sees the dispatch as ready.
                pendingData.ready = true;
                pendingData.flush();
                return;
            }
            case 17: {
                MultiTypeHolder callbackState = (MultiTypeHolder) payload;

                // Same as case 14, but the registry comes from the quaternary field of a
                // MultiTypeHolder.
                RunnerRegistry registry = (RunnerRegistry) callbackState.quaternary;

                if (registry != null) {
                    for (RunnerEntry entry : ((AbstractMap<?, RunnerEntry>) registry).values()) {
                        entry.stop();
                    }
                }

                return;
            }
            case 18: {
                loadEmojiTypeface();
                return;
            }
            case 19: {

                EditNotesActivityWisdom editNotesLayoutScreenActivity = (EditNotesActivityWisdom) payload;
                // Only isReady is set on the activity; nothing else in it is touched from here.
                editNotesLayoutScreenActivity.isReady = true;
                return;

            }
            case 20: {
                Cancellable currentCall = (Cancellable) payload;
                // A null payload is allowed here and does nothing.
                if (currentCall != null) {
                    // cancel is passed null as its argument.
                    currentCall.cancel(null);
                }
                return;
            }
            case 21: {
                MaterialButton btn = (MaterialButton) payload;
                com.google.android.material.button.MaterialButton.a(btn);
                return;
            }
            case 22: {
                unregisterCallbacks();
                return;
            }
            case 23: {
                CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager) payload;
                carouselLayoutManager.s0();
                return;
            }
            case 24: {
                ShutdownHandler shutdownHandler = (ShutdownHandler) payload;
                // The shutdown call is the whole action of this case, with no check on the
                // handler's state first.
                shutdownHandler.shutdown();
                return;
            }
            case 25: {

                AssignmentFuture futureInstance = (AssignmentFuture) payload;

                // finishAssignment is called unconditionally on the future.
                futureInstance.finishAssignment();

                return;
            }
            case 28:
                ProcessLifecycleOwner lifecycleRegistry = (ProcessLifecycleOwner) payload;
                // ON_PAUSE is dispatched and Z is set when Y is 0. ON_STOP needs both X at 0 and
                // Z, which this branch sets when it dispatches ON_PAUSE.
                if (lifecycleRegistry.Y == 0) {
                    lifecycleRegistry.Z = true;
                    lifecycleRegistry.e0.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                /**
                 * Z keeps its value between runs, so ON_STOP can be dispatched here even in a run
                 * where Y is not 0, as long as X is 0 and an earlier run set Z.
                 */
                if (lifecycleRegistry.X == 0 && lifecycleRegistry.Z) {
                    lifecycleRegistry.e0.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    // c0 is set only after ON_STOP has been dispatched, never in the ON_PAUSE
                    // branch alone.
                    lifecycleRegistry.c0 = true;

                }
                return;
            default: {
                // The held runnable runs at most once and is cleared afterward. If it throws, it
                // is not cleared and could run again.
                RunnableHolder holder = (RunnableHolder) payload;

                Runnable runnable = holder.runnable;
                if (runnable != null) {
                    runnable.run();
                    // The field is cleared only after run returns normally, which is what limits
                    // the runnable to one run.
                    holder.runnable = null;
                }
                return;

            }


    /**
     * Writes the cached map only when its mark is set. pendingFlushRef is cleared first, before
     * the map is read.
     */
    private void flushPendingMap() {

        // The controller is this object's own payload; pendingFlushRef is emptied before the lock
        // is taken, so a later request can set it again while this flush is still running.
        final BillingFlowParams controller = (BillingFlowParams) this.payload;
        ((AtomicReference) controller.pendingFlushRef).set(null);

        final Map snapshot;
        // The snapshot is taken and the mark cleared together under the controller lock, so each
        // marked state is flushed once. The write itself happens outside the lock.
        synchronized (controller) {
            // An unmarked map means there is no change since the last flush, and the method
            // returns with nothing written.
            if(!((AtomicMarkableReference) controller.mapRef).isMarked()) return;
            // toMap runs inside the lock, so the snapshot and the cleared mark describe the same
            // reference.
            snapshot = ((CacheSnapshot) ((AtomicMarkableReference) controller.mapRef).getReference()).toMap();
            ((AtomicMarkableReference) controller.mapRef).set(((AtomicMarkableReference) controller.mapRef).getReference(), false);
        }
        // A null result from toMap skips the write, but the mark has already been cleared.
        if (snapshot != null) {
            // The writer receives the note id from the binding, the snapshot and the controller's
            // cacheKey, in that order.
            final NotesBinding binding = (NotesBinding) controller.cacheHolder;
            ((NoteWriter) binding.writer).write((String) binding.noteId, snapshot, controller.cacheKey);
        }
    }

    /**
     * Fetches the emoji font and builds the typeface and metadata. Success or failure is reported
     * to the callback under the lock, and cleanup runs on both paths.
     */
    private void loadEmojiTypeface() {
        FontRequestLoader fontRequestLoader = (FontRequestLoader) this.payload;
        synchronized (fontRequestLoader.lock) {
            // Once the callback is null there is nobody to report to, so the fetch is skipped.
            if (fontRequestLoader.callback == null) {
                return;
            }
        }
        try {
            // fetchFonts runs outside the lock, so the callback can be cleared while the fetch is
            // in progress; this is why it is read again before reporting.
            final FontFetchResult result = fontRequestLoader.fetchFonts();
            final int resultCode = result.statusCode;
            if (resultCode == 2) {
                // Only takes and releases the lock.
                synchronized (fontRequestLoader.lock) {
                }
                // Intentionally falling down to the code below and throw the exception to return
                // the resultCode.
            }
            // Any non-zero status, including 2, ends up in the catch below. The callback then
            // receives the exception, whose message carries the status code.
            if (resultCode != 0) {
                // For example, status 1 produces the message "fetchFonts result is not OK. (1)",
                // which the catch hands to the callback.
                throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }

            // Font fetch success.
            BillingConnection metadataRepo;
            try {
                int traceLevel = TraceConfig.level;
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                final AppSettings fontProviderHelper = fontRequestLoader.settings;
                final Context context = fontRequestLoader.context;

                fontProviderHelper.getClass();
                // The typeface is built from a one-element array holding only the fetched result,
                // starting at index 0.
                final Typeface targetTypeface = FontLoader.instance.createTypeface(context, new FontFetchResult[]{result}, 0);
                // The font file at result.path is memory-mapped, and the same buffer is read again
                // below to build the metadata.
                MappedByteBuffer file = DocTextExtractor.mapFile(fontRequestLoader.context, result.path);
                // Fails when either the mapped file or the typeface is missing.
                if (file == null || targetTypeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }

                // Each trace section is ended in its own finally, so begin and end stay paired
                // even when creation throws.
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    // The typeface and the metadata read from the mapped file are paired in one
                    // BillingConnection, which is what the callback receives on success.
                    metadataRepo = new BillingConnection(targetTypeface, ViewFinder.readMetadata(file));
                }

                finally {
                    Trace.endSection();
                }
            }

            finally {
                Trace.endSection();
            }

            // The callback is read again under the lock and may be null by now, in which case the
            // result is dropped.
            synchronized (fontRequestLoader.lock) {
                // Success goes to the callback's o method here; failure goes to its n method in
                // the catch below.
                final com.bumptech.glide.c_2 callback = fontRequestLoader.callback;
                if (callback != null) {
                    callback.o(metadataRepo);
                }
            }
            // If o itself throws, the catch below reports that throwable to n and cleanup runs
            // from there instead.
            fontRequestLoader.cleanup();
        }
        catch (Throwable t) {
            // Throwable is caught, so errors as well as exceptions from the fetch, mapping,
            // typeface creation and metadata read all reach the callback.
            synchronized (fontRequestLoader.lock) {
                final com.bumptech.glide.c_2 callback = fontRequestLoader.callback;
                if (callback != null) {
                    callback.n(t);
                }
            }
            fontRequestLoader.cleanup();
        }
    }


    /**
     * Unregister callbacks.
     */
    private void unregisterCallbacks() {

        SubscriptionManager subscriptions = (SubscriptionManager) payload;


        // refresh runs before the registry and filter are read, so the pass uses whatever values
        // refresh leaves in them.
        subscriptions.refresh();
        SubscriptionRegistry subscriptionManager = (SubscriptionRegistry) subscriptions.registry;
        // A null filter means every registered subscription. Otherwise only the listed keys that
        // are still registered are unsubscribed.
        Set callbacksToClear = (HashSet) subscriptions.filter;
        // The whole pass runs under the registry lock, so code that synchronizes on the same lock
        // cannot add or remove subscriptions between the containsKey check and unsubscribe.
        synchronized (subscriptionManager.lock) {
            for (Iterator iterator = (callbacksToClear == null ? subscriptionManager.subscriptions.keySet() : callbacksToClear).iterator(); iterator.hasNext();) {
                SubscriptionKey key = (SubscriptionKey) iterator.next();
                if (subscriptionManager.subscriptions.containsKey(key)) {
                    // Each value is looked up again by its key and passed to unsubscribe; a key
                    // from the filter that is not in the map never reaches this line.
                    subscriptionManager.unsubscribe((Subscription) subscriptionManager.subscriptions.get(key));
                }
            }
        }


    }

            case 27:
                int requestCode = WisdomCameraTranslator.requestCode;
                final WisdomCameraTranslator defaultCode = (WisdomCameraTranslator) payload;
                WisdomCameraTranslator wisdomCameraTranslator = (WisdomCameraTranslator) defaultCode;
                /**
                 * The window's fits-system-windows setting is switched off before any controller
                 * is created.
                 */
                ViewFinder.setFitsSystemWindows(wisdomCameraTranslator.getWindow(), false);
                InsetsControllerModel insetsControllerModel;
                Window window = wisdomCameraTranslator.getWindow();
                ValueHolder wisdomTemplateBindingValueHolder1 = wisdomCameraTranslator.binding;
                /**
                 * checkNotNull fails on a null binding holder before its view is read and cast.
                 */
                KotlinUtils.checkNotNull(wisdomTemplateBindingValueHolder1);
                FragmentContainerView fragmentContainerView = (FragmentContainerView) wisdomTemplateBindingValueHolder1.view;
                /**
                 * The fragment container view is wrapped once, and the same wrapper goes to
                 * whichever controller variant is built below.
                 */
                ObjectWrapper objectWrapper = new ObjectWrapper(fragmentContainerView);
                // The insets controller is chosen by API level: the window's own controller on 30
                // and above, IdentifierModel on 26 to 29, and the base model below 26.
                if (Build.VERSION.SDK_INT >= 30) {
                    insetsControllerModel = new InsetsControllerModel(window.getInsetsController(), objectWrapper);
                    // Only the API 30 and above variant has its window field set after
                    // construction; the other two receive the window through their constructors.
                    insetsControllerModel.window = window;
                } else {
                    if (Build.VERSION.SDK_INT >= 26) {
                        insetsControllerModel = new IdentifierModel(window, objectWrapper);
                    } else {
                        insetsControllerModel = new InsetsControllerModel(window, objectWrapper);
                    }
                }
                /**
                 * configure runs before apply on the chosen controller, whichever API branch built
                 * it.
                 */
                insetsControllerModel.configure();
                insetsControllerModel.apply();
                return;
