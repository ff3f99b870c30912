/*
 * Routes many unrelated callback interfaces through one handler. Its kind, fixed at construction,
 * picks the branch to run, while target and argument hold the two values that branch casts and
 * uses. Branches record Remote Config fetch outcomes, handle a config connection, start camera
 * renderers, provide preview surfaces, load event batches with metadata, delete events, record
 * payload errors, build library version strings and forward events and session callbacks. Each
 * branch casts its fields, so a handler must be invoked only through the method matching its kind,
 * or a ClassCastException results.
 */
package app.dispatch;

import animation.CancelableAnimation;
import app.core.BuiltEvent;
import app.core.EventBuilder;
import app.core.EventFilter;
import app.core.MultiTypeHolder;
import app.encoding.AbstractValueDecoder;
import app.runner.RenderRequest;
import app.runner.RenderSession;
import app.runner.RenderState;
import app.runner.SurfaceCompleterCallback;
import app.versions.LibraryVersion;
import cancellation.CancelHandle;
import capture.CaptureHost;
import capture.CapturePipeline;
import capture.CaptureResult;
import capture.CaptureResultListener;
import capture.ConfigTarget;
import capture.FrameResult;
import capture.InitRunnable;
import capture.RenderCallbacks;
import capture.SurfaceRequest;
import completers.CaptureSpec;
import completers.CompleterAttachable;
import components.ComponentFactory;
import components.ComponentInfo;
import configsync.ConfigFetchHandler;
import configsync.ConfigFetchTask;
import configsync.ConfigMetadata;
import configsync.FetchResult;
import configsync.PendingCallback;
import configsync.ResultHolder;
import errors.ErrorCode;
import events.EventData;
import events.EventForwarder;
import eventstore.DatabaseFunction;
import eventstore.EventParam;
import eventstore.EventRecord;
import eventstore.EventStore;
import eventstore.EventStoreConfig;
import executors.MainThreadExecutor;
import extract.DocxTextExtractor;
import formats.FormatUtils;
import formats.PixelFormat;
import futures.FutureCallbackSource;
import futures.FutureUtil;
import futures.ImmediateFailure;
import guards.GuardedAction;
import imaging.CaptureSession;
import imaging.FrameCallback;
import imaging.ImageOptions;
import imaging.SessionInfo;
import intents.IntentDispatcher;
import kotlinsupport.UnitResult;
import listenable.FutureResult;
import logging.Logger;
import platform.PlatformInfo;
import preview.PreviewRenderSession;
import priority.EventPriority;
import results.ResultFrame;
import signals.CancelCallback;
import textureview.TextureViewController;
import upload.EventUploader;
import upload.FailureHandler;
import usecases.CaptureUseCase;
import work.CallbackRunnable;
import work.CancelListener;
import work.DirectExecutor;
import com.fennolor.translator.chat.language.translation.notes.my_notes_wisdom.EditNotesActivityWisdom;
import com.google.android.gms.common.util.Clock;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;
import android.view.Surface;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import com.google.android.gms.internal.consent_sdk.zza;

public final class MultiTaskHandler implements CompleterAttachable, FrameCallback, ComponentFactory, SuccessContinuation, Continuation, EventForwarder, CancelCallback, GuardedAction, DatabaseFunction, CaptureResultListener, ListCallback, AdCloseListener, FutureCallbackSource, PopupMenu.OnMenuItemClickListener, OnCompleteListener {

    /**
     * Prepares case 16 of attachCompleter, which posts a PendingCallback to this render session.
     */
    public MultiTaskHandler(RenderSession renderSession, RenderCallbacks renderCallbacks) {
        // Kinds 16 and 18 are fixed by these two constructors and must match the cases in
        // attachCompleter.
        this.kind = 16;
        Map map = Collections.EMPTY_MAP;
        this.target = renderSession;
        this.argument = renderCallbacks;
    }

    /**
     * Same as above for a preview session, matched by case 18.
     */
    public MultiTaskHandler(PreviewRenderSession previewRenderSession, RenderCallbacks renderCallbacks) {
        this.kind = 18;
        Map map = Collections.EMPTY_MAP;
        this.target = previewRenderSession;
        this.argument = renderCallbacks;
    }

    /**
     * Serves kind 6 of then(Task). Target is the ConfigFetchHandler and argument is the Date of
     * the fetch attempt.
     */
    private Object handleFetchResult(Task task) {
        ConfigFetchHandler configFetchHandler = (ConfigFetchHandler) this.target;
        Date date = (Date) this.argument;
        if (task.isSuccessful()) {
            ConfigMetadata configMetadata = configFetchHandler.metadata;
            // Status and fetch time are written in one edit under the metadata lock, so they
            // change together while other holders of that lock wait.
            synchronized (configMetadata.lock) {
                // date.getTime() stores the attempt time as epoch milliseconds next to the status
                // in the same edit.
                configMetadata.prefs.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
            }
        } else {
            Exception exception = task.getException();
            // A failed task without an exception records nothing. Throttling is recorded
            // separately from other failures.
            if (exception != null) {
                if (exception instanceof FirebaseRemoteConfigFetchThrottledException) {
                    configFetchHandler.metadata.markThrottled();
                } else {
                    configFetchHandler.metadata.markFailed();
                }
            }
        }
        // Returns the same task, so the chain continues with its outcome.
        return task;
    }

    @Override
    public void onFrameAvailable(CaptureResult captureResult) {
        // Target is the render session, and argument is the surface request whose capabilities
        // help decide the format.
        RenderSession renderSession = (RenderSession) this.target;
        PixelFormat pixelFormat = PixelFormat.DEFAULT;
        SurfaceRequest surfaceRequest = (SurfaceRequest) this.argument;
        // YUV is chosen only when the surface supports it and the frame result asks for it.
        // Otherwise the default format is used.
        if (surfaceRequest.capabilities.supportsYuv() && captureResult.yuv) {
            pixelFormat = PixelFormat.YUV;
        }
        RenderState renderState = renderSession.state;
        // The flag and size are set on every frame, whether or not the format changes.
        FormatUtils.setFlag(renderState.surface, true);
        FormatUtils.setSize(renderState.size);
        // The state is reconfigured only when the format actually changes, using its pending size.
        if (renderState.format != pixelFormat) {
            renderState.format = pixelFormat;
            // Example: a frame asking for YUV on a YUV-capable surface while the state holds
            // DEFAULT switches the format and reconfigures once. An identical next frame skips
            // this block.
            renderState.updateFormat(renderState.pendingSize);
        }
    }

    /**
     * Loads one batch from the open database in three steps. Events of the filter's priority come
     * first, then other priorities up to the batch size, and finally each event's name and value
     * pairs from event_metadata are merged into a rebuilt event.
     */
    @Override
    public Object applyTo(Object obj) {
        SQLiteDatabase database = (SQLiteDatabase) obj;
        EventStore eventStore = (EventStore) this.target;
        EventStoreConfig config = eventStore.config;
        // Only the first load uses this local. The loop below re-reads config.loadBatchSize each
        // time.
        int batchSize = config.loadBatchSize;
        EventFilter eventFilter = (EventFilter) this.argument;
        // Events of the filter's priority come first and may take the whole batch.
        ArrayList list = eventStore.loadEvents(database, eventFilter, batchSize);
        // Fill the remaining batch with events of the other priorities.
        for (EventPriority eventPriority : EventPriority.values()) {
            // The filter's own priority was loaded first, so it is skipped here. The order of
            // values() decides which other priority fills the gap first.
            if (eventPriority != eventFilter.priority) {
                int size = list.size();
                int remaining = config.loadBatchSize - size;
                // Stops once the batch is full. Example: with loadBatchSize 100 and 70 events of
                // the filter's priority, 30 remain, so the next priority loads at most 30.
                if (remaining <= 0) {
                    break;
                }
                list.addAll(eventStore.loadEvents(database, eventFilter.withPriority(eventPriority), remaining));
            }
        }
        // Maps each event id to the set of metadata pairs collected from the cursor.
        HashMap map = new HashMap<>();
        // Builds the selection from the numeric ids. For example, ids 4, 9 and 12 give "event_id
        // IN (4,9,12)". The ids go into the text directly, and no selection arguments are used.
        StringBuilder builder = new StringBuilder("event_id IN (");
        for (int i = 0; i < list.size(); i++) {
            builder.append(((EventRecord) list.get(i)).id);
            if (i < list.size() - 1) {
                builder.append(',');
            }
        }
        StringBuilder selection = builder.append(')');
        // The projection order fixes the column indexes read below: 0 is the id, 1 the name and 2
        // the value.
        Cursor cursor = database.query("event_metadata", new String[]{"event_id", "name", "value"}, selection.toString(), null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                long eventId = cursor.getLong(0);
                Set set = (Set) map.get(eventId);
                if (set == null) {
                    set = new HashSet<>();
                    map.put(eventId, set);
                }
                // Rows that share an event id are gathered into that id's single set.
                set.add(new EventParam(cursor.getString(1), cursor.getString(2)));
            }
        } finally {
            // The cursor is closed even if reading a row throws.
            cursor.close();
        }
        ListIterator iterator = list.listIterator();
        while (iterator.hasNext()) {
            EventRecord eventRecord = (EventRecord) iterator.next();
            // Events with no metadata rows stay exactly as loaded.
            if (!map.containsKey(eventRecord.id)) {
                continue;
            }
            // Rebuilding through toBuilder keeps the loaded event's fields and adds every
            // collected pair.
            EventBuilder eventBuilder = eventRecord.event.toBuilder();
            long eventId = eventRecord.id;
            for (EventParam eventParam : (Set<EventParam>) map.get(eventId)) {
                eventBuilder.addMetadata(eventParam.name, eventParam.value);
            }
            BuiltEvent builtEvent = eventBuilder.build();
            // The record is replaced in place, so list order, id and destination stay the same and
            // only the event gains its metadata.
            iterator.set(new EventRecord(eventId, eventRecord.destination, builtEvent));
        }
        // The list keeps load order: the filter's priority first, then the other priorities in
        // values() order.
        return list;
    }

    /**
     * Reads quality and rotation from the first options entry. When the session's use case has a
     * capture pipeline, it returns a completed future wrapping a RenderRequest for that pipeline's
     * session.
     */
    @Override
    public FutureResult apply(Object obj) {
        CaptureSession captureSession = (CaptureSession) this.target;
        ArrayList arrayList = (ArrayList) this.argument;
        // Only the first ImageOptions in the list is read, so the list must not be empty. Quality
        // defaults to 100 and rotation to 0 when unset.
        Integer num = (Integer) ((ImageOptions) arrayList.get(0)).options.get(ImageOptions.QUALITY_KEY, 100);
        Objects.requireNonNull(num);
        int quality = num;
        Integer num2 = (Integer) ((ImageOptions) arrayList.get(0)).options.get(ImageOptions.ROTATION_KEY, 0);
        Objects.requireNonNull(num2);
        int rotation = num2;
        // Casts through payload, owner and pipeline. A payload that is not a CaptureHost, or an
        // owner that is not a CaptureUseCase, throws ClassCastException.
        CapturePipeline pipeline = ((CaptureUseCase) ((CaptureHost) captureSession.payload).owner).pipeline;
        // Without a pipeline, the failure comes back as an already-failed future rather than a
        // thrown exception.
        if (pipeline != null) {
            RenderSession renderSession = (RenderSession) pipeline.session;
            return FutureUtil.immediate(DocxTextExtractor.wrap(new RenderRequest(renderSession, quality, rotation)));
        }
        Exception exception = new Exception("Failed to take picture: pipeline is not ready.");
        return new ImmediateFailure(exception, 1);
    }

    /**
     * Dispatches on kind and returns a label describing the work started, except case 22, which
     * returns UnitResult.SUCCESS. Each case passes captureSpec on to a runnable, reference,
     * listener or callback instead of finishing it here.
     */
    @Override
    public Object attachCompleter(CaptureSpec captureSpec) {
        switch (this.kind) {
            case 1:
                ConfigTarget configTarget = (ConfigTarget) this.target;
                // The time is taken before scheduling, so the runnable receives the moment of the
                // request rather than of its own start.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                Context context = (Context) this.argument;
                Executor executor = configTarget.executor;
                // The same executor runs the runnable and is also passed into it.
                executor.execute(new InitRunnable(configTarget, context, executor, 1, captureSpec, elapsedRealtime));
                return "CameraX initInternal";
            case 3:
                SurfaceRequest surfaceRequest = (SurfaceRequest) this.target;
                ((AtomicReference) this.argument).set(captureSpec);
                // The completer is only stored in the reference above, not completed here.
                return "SurfaceRequest-surface-recreation(" + surfaceRequest.hashCode() + ")";
            case 16:
                RenderSession renderSession = (RenderSession) this.target;
                Map map = Collections.EMPTY_MAP;
                RenderCallbacks renderCallbacks = (RenderCallbacks) this.argument;
                // The session posts a PendingCallback holding itself, the callbacks and the
                // completer, with FailureHandler(3) as the second argument.
                renderSession.post(new PendingCallback(renderSession, renderCallbacks, captureSpec), new FailureHandler(3));
                return "Init GlRenderer";
            case 18:
                PreviewRenderSession previewRenderSession = (PreviewRenderSession) this.target;
                Map map2 = Collections.EMPTY_MAP;
                RenderCallbacks renderCallbacks2 = (RenderCallbacks) this.argument;
                previewRenderSession.post(new PendingCallback(previewRenderSession, renderCallbacks2, captureSpec), new FailureHandler(3));
                return "Init GlRenderer";
            case 22:
                // The cancel flag is shared by the listener and the runnable. The listener is
                // added on a direct executor before the runnable is queued on the target executor.
                AtomicBoolean atomicBoolean = new AtomicBoolean(false);
                captureSpec.addListener(new CancelListener(atomicBoolean, 1), DirectExecutor.INSTANCE);
                CancelHandle cancelHandle = (CancelHandle) this.argument;
                CallbackRunnable callbackRunnable = new CallbackRunnable(atomicBoolean, captureSpec, cancelHandle, 1);
                ((Executor) this.target).execute(callbackRunnable);
                return UnitResult.SUCCESS;
            default:
                TextureViewController textureViewController = (TextureViewController) this.target;
                // The debug line is logged before the surface is handed over.
                Logger.debug("TextureViewImpl", "Surface set on Preview.");
                SurfaceRequest request = textureViewController.surfaceRequest;
                MainThreadExecutor mainThreadExecutor = AbstractValueDecoder.mainExecutor();
                SurfaceCompleterCallback completerCallback = new SurfaceCompleterCallback(captureSpec, 2);
                Surface surface = (Surface) this.argument;
                // Callbacks for this surface are delivered on the main thread executor.
                request.provideSurface(surface, mainThreadExecutor, completerCallback);
                // The label embeds the request and the surface through their toString.
                return "provideSurface[request=" + textureViewController.surfaceRequest + " surface=" + surface + "]";
        }
    }

    /**
     * The incoming SessionInfo is never forwarded. Whatever the kind, the stored target is passed
     * to the argument callback instead.
     */
    @Override
    public void onSessionReady(SessionInfo sessionInfo) {
        // Any kind other than 2 treats target as a ResultFrame.
        switch (this.kind) {
            case 2:
                FrameResult frameResult = (FrameResult) this.target;
                ((FrameCallback) this.argument).onSessionReady(frameResult);
                return;
            default:
                ResultFrame resultFrame = (ResultFrame) this.target;
                ((FrameCallback) this.argument).onSessionReady(resultFrame);
                return;
        }
    }

    /**
     * The animation is cancelled before the argument runs.
     */
    @Override
    public void cancelAndRun() {
        ((CancelableAnimation) this.target).cancel();
        ((androidx.fragment.app.g_2) this.argument).run();
    }

            case 19:
                // A null or empty list does nothing, and no loading view is shown. Case 26 and the
                // default case follow the same rule.
                if (arrayList != null && arrayList.size() > 0) {
                    // owner must be an EditNotesActivityWisdom and arg a TranslationLanguage, or
                    // the casts throw.
                    EditNotesActivityWisdom editNotesActivityWisdom = (EditNotesActivityWisdom) owner;
                    editNotesActivityWisdom.showLoadingView();
                    String abbr = ((TranslationLanguage) arg).abbr;
                    // The loading view is shown first, then playAudio receives 0, the list and the
                    // language abbreviation.
                    editNotesActivityWisdom.playAudio(0, arrayList, abbr);
                }
                return;

    /**
     * Kind 12 deletes the given event ids from the uploader's event store. Every other kind
     * records one INVALID_PAYLOD error per map entry in the backup store. Both return null.
     */
    @Override
    public Object execute() {
        switch (this.kind) {
            case 12:
                EventStore eventStore = (EventStore) ((EventUploader) this.target).eventStore;
                Iterable iterable = (Iterable) this.argument;
                // No statement is compiled for an empty id collection.
                if (iterable.iterator().hasNext()) {
                    // The id list text comes from EventStore.joinIds and is placed straight into
                    // the statement.
                    String str = "DELETE FROM events WHERE _id in " + EventStore.joinIds(iterable);
                    // compileStatement followed by execute runs the delete without returning rows.
                    eventStore.database().compileStatement(str).execute();
                }
                return null;
            default:
                EventUploader eventUploader = (EventUploader) this.target;
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.argument).entrySet()) {
                    // Each entry's Integer count is widened to long, and every entry is recorded
                    // with INVALID_PAYLOD under its own key.
                    long count = ((Integer) entry.getValue()).intValue();
                    ErrorCode errorCode = ErrorCode.INVALID_PAYLOD;
                    String key = (String) entry.getKey();
                    ((EventStore) eventUploader.backupStore).recordError(count, errorCode, key);
                }
                return null;
        }
    }

    /**
     * Target receives the event before argument, so an exception from the first stops the second.
     */
    @Override
    public void forwardEvent(EventData eventData) {
        ((EventForwarder) this.target).forwardEvent(eventData);
        ((EventForwarder) this.argument).forwardEvent(eventData);
    }

    /**
     * Kind 4 pairs the target string with a platform value chosen by the PlatformInfo's infoKind
     * and returns the pair as a LibraryVersion. Other kinds call the component's factory inside a
     * trace section named by target.
     */
    @Override
    public Object collectAppInfo(MultiTypeHolder multiTypeHolder) {
        switch (this.kind) {
            case 4:
                // The Context comes from the holder, not from this handler's fields.
                Context context = (Context) multiTypeHolder.getDependency(Context.class);
                String str;
                switch (((PlatformInfo) this.argument).infoKind) {
                    case 13:
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        // Example: an app whose targetSdkVersion is 34 yields "34", and null
                        // application info yields an empty string.
                        str = applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
                        break;
                    case 14:
                        ApplicationInfo applicationInfo2 = context.getApplicationInfo();
                        // minSdkVersion is read only on API 24 and later. Older devices and
                        // missing app info give an empty string.
                        str = applicationInfo2 != null && Build.VERSION.SDK_INT >= 24 ? String.valueOf(applicationInfo2.minSdkVersion) : "";
                        break;
                    case 15:
                        // The SDK level is read once and is used only for the embedded check.
                        int sdkInt = Build.VERSION.SDK_INT;
                        // The first match wins, checked in the order TV, watch, automotive, then
                        // embedded (API 26 and later only). No match gives an empty string.
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            str = "tv";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            str = "watch";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            str = "auto";
                        } else if (sdkInt >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                            str = "embedded";
                        } else {
                            str = "";
                        }
                        break;
                    default:
                        // A null installer package gives an empty string.
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        // A non-null installer name passes through
                        // FirebaseCommonRegistrar.safeValue before it is used.
                        str = installerPackageName != null ? FirebaseCommonRegistrar.safeValue(installerPackageName) : "";
                        break;
                }
                // The result always pairs target with a string, which is empty when no value was
                // found.
                return new LibraryVersion((String) this.target, str);
            default:
                String sectionName = (String) this.target;
                ComponentInfo componentInfo = (ComponentInfo) this.argument;
                try {
                    // endSection is in finally, so the trace section closes even when the factory
                    // throws.
                    Trace.beginSection(sectionName);
                    // The delegated factory receives the same holder this method was given.
                    return componentInfo.factory.collectAppInfo(multiTypeHolder);
                } finally {
                    Trace.endSection();
                }
        }
    }
            /**
             * Any other kind casts arg to Intent and hands it to the owner as an IntentDispatcher.
             */
            default:
                ((IntentDispatcher) owner).dispatch((Intent) arg);
                return;

    /**
     * The incoming obj is never read. The FetchResult held in argument becomes both the holder's
     * stored task and the returned one.
     */
    @Override
    public Task then(Object obj) {
        ResultHolder resultHolder = (ResultHolder) this.target;
        FetchResult fetchResult = (FetchResult) this.argument;
        // The stored result is set under the holder's lock. The caller gets a separate completed
        // task with the same result.
        synchronized (resultHolder) {
            resultHolder.result = Tasks.forResult(fetchResult);
        }
        return Tasks.forResult(fetchResult);
    }

    /**
     * Kind 6 records a fetch outcome, and kind 7 retries a fetch. Other kinds process an opened
     * HTTP connection for real-time or regular fetching, then clean up and report the outcome.
     */
    @Override
    public Object then(Task task) throws Exception {
        switch (this.kind) {
            case 6:
                handleFetchResult(task);
                // The task is returned directly, so the next step in the chain sees the same
                // outcome.
                return task;
            case 7:
                HashMap hashMap = (HashMap) this.argument;
                // Retries the fetch with zero delay, passing the map along.
                return ((ConfigFetchHandler) this.target).retryFetch(task, 0L, hashMap);
            default:
                Task connectionTask = (Task) this.argument;
                ConfigFetchTask configFetchTask = (ConfigFetchTask) this.target;
                Clock clock = configFetchTask.clock;
                InputStream inputStream = null;
                InputStream errorStream = null;
                // responseCode stays null until getResponseCode returns, so a failure before that
                // point is treated as having no status.
                Integer responseCode = null;
                try {
                    try {
                        // A failed connection task is rethrown as IOException so it gets the same
                        // handling as an I/O error on the streams below.
                        if (!connectionTask.isSuccessful()) {
                            throw new IOException(connectionTask.getException());
                        }
                        // The connection is stored on the task so the 403 branch can later read
                        // its error stream.
                        configFetchTask.connection = (HttpURLConnection) connectionTask.getResult();
                        inputStream = configFetchTask.connection.getInputStream();
                        errorStream = configFetchTask.connection.getErrorStream();
                        responseCode = configFetchTask.connection.getResponseCode();
                        // Only status 200 starts a request on the connection. Any other code goes
                        // straight to the cleanup, which decides between retry and failure.
                        if (responseCode == 200) {
                            synchronized (configFetchTask) {
                                // The state change is made while holding the task's lock.
                                configFetchTask.state = 8;
                            }
                            // The in-progress status is recorded before the request is created and
                            // executed.
                            configFetchTask.metrics.record(0, ConfigMetadata.FETCH_IN_PROGRESS);
                            (configFetchTask.pendingRequest = configFetchTask.createRequest(configFetchTask.connection)).execute();
                        }
                    } catch (IOException e) {
                        // IOExceptions stop here. Real-time mode retries at once and other modes
                        // only log; the cleanup after the try still runs.
                        if (configFetchTask.realtime) {
                            configFetchTask.retryRealtime();
                        } else {
                            Log.d("FirebaseRemoteConfig", "Exception connecting to real-time RC backend. Retrying the connection...", e);
                        }
                    }
                } catch (Throwable t) {
                    // Clean up and report, then propagate the original failure.
                    configFetchTask.closeStreams(inputStream, errorStream);
                    configFetchTask.setRunning(false);
                    // Real-time connections are never retryable. Otherwise a missing status code,
                    // where no response code was read, counts as retryable, as do codes that
                    // isRetryable accepts.
                    boolean retryable = !configFetchTask.realtime && (responseCode == null || ConfigFetchTask.isRetryable(responseCode));
                    if (retryable) {
                        // Backoff is saved with the clock's current time only for retryable
                        // outcomes.
                        configFetchTask.saveBackoff(new Date(clock.currentTimeMillis()));
                    }
                    if (!retryable && responseCode.intValue() != 200) {
                        String format = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", responseCode);
                        // For 403 the message comes from the server's error body. Every other
                        // status uses the formatted text carrying the code.
                        String message = responseCode.intValue() == 403 ? ConfigFetchTask.readErrorBody(configFetchTask.connection.getErrorStream()) : format;
                        new FirebaseRemoteConfigServerException(responseCode.intValue(), message, 0);
                        configFetchTask.onFailure();
                    } else {
                        // Status 200 and retryable outcomes go to onSuccess on this path as well.
                        configFetchTask.onSuccess();
                    }
                    // The cleanup above runs first, then the original Throwable propagates
                    // unchanged.
                    throw t;
                }
                // The normal exit runs the same cleanup and status handling as the Throwable path
                // above, so the streams close and the running flag clears whether or not a request
                // was started.
                configFetchTask.closeStreams(inputStream, errorStream);
                configFetchTask.setRunning(false);
                // Example: a regular fetch whose connection failed before a status was read has a
                // null responseCode. It is therefore retryable, saves backoff at the current time
                // and reports success.
                boolean retryable = !configFetchTask.realtime && (responseCode == null || ConfigFetchTask.isRetryable(responseCode));
                if (retryable) {
                    configFetchTask.saveBackoff(new Date(clock.currentTimeMillis()));
                }
                // A non-retryable status other than 200 reports failure, while 200 and every
                // retryable outcome report success. Both paths then clear the connection and
                // pending request and return an empty completed task.
                if (!retryable && responseCode.intValue() != 200) {
                    // Example: a real-time connection answering 403 is not retryable, so the
                    // message is read from the error body and onFailure runs.
                    String format = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", responseCode);
                    String message = responseCode.intValue() == 403 ? ConfigFetchTask.readErrorBody(configFetchTask.connection.getErrorStream()) : format;
                    new FirebaseRemoteConfigServerException(responseCode.intValue(), message, 0);
                    configFetchTask.onFailure();
                    configFetchTask.connection = null;
                    configFetchTask.pendingRequest = null;
                    return Tasks.forResult(null);
                }
                configFetchTask.onSuccess();
                configFetchTask.connection = null;
                configFetchTask.pendingRequest = null;
                return Tasks.forResult(null);
        }
    }

            zza.zza(mySplashWisdom).zzc().zze(mySplashWisdom, privacyFormListener);
}
