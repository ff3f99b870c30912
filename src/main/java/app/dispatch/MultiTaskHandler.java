package app.dispatch;

import adsettings.AdSettings;

import ads.interstitial.AdCloseListener;

import animation.CancelableAnimation;

import app.core.BuiltEvent;
import app.core.EventBuilder;
import app.core.EventFilter;
import app.core.MultiTypeHolder;

import app.encoding.AbstractValueDecoder;

import app.fragments.TranslateFragment;

import app.notes.model.Note;

import app.runner.RenderRequest;
import app.runner.RenderSession;
import app.runner.RenderState;
import app.runner.SurfaceCompleterCallback;

import app.versions.LibraryVersion;

import callbacks.ListCallback;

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

import checks.KotlinUtils;

import completers.CaptureSpec;
import completers.CompleterAttachable;

import components.ComponentFactory;
import components.ComponentInfo;

import config.RemoteFlags;

import configsync.ConfigFetchHandler;
import configsync.ConfigFetchTask;
import configsync.ConfigMetadata;
import configsync.FetchResult;
import configsync.PendingCallback;
import configsync.ResultHolder;

import consent.PrivacyFormListener;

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

import languages.LanguageItem2;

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

import com.fennolor.translator.chat.language.translation.notes.R;
import com.fennolor.translator.chat.language.translation.notes.my_notes_wisdom.EditNotesActivityWisdom;
import com.fennolor.translator.chat.language.translation.notes.my_notes_wisdom.NotesActivityWisdom;
import com.fennolor.translator.chat.language.translation.notes.my_notes_wisdom.NotesExpandActivityWisdom;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.MySplashWisdom;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.PronounceActivity;
import com.google.android.gms.common.util.Clock;
import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;
import android.view.MenuItem;
import android.view.Surface;

import androidx.appcompat.widget.PopupMenu;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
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

/* Shared callback object; {@code kind} selects which behaviour each callback method runs. */
public final class MultiTaskHandler implements CompleterAttachable, FrameCallback, ComponentFactory, SuccessContinuation, Continuation, EventForwarder, CancelCallback, GuardedAction, DatabaseFunction, CaptureResultListener, ListCallback, AdCloseListener, FutureCallbackSource, PopupMenu.OnMenuItemClickListener, OnCompleteListener {

    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * The types of target and argument depend on kind, and each callback casts them without
     * checks. A wrong pairing shows up as a ClassCastException only when that callback fires.
     */
    public MultiTaskHandler(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    public MultiTaskHandler(RenderSession renderSession, RenderCallbacks renderCallbacks) {
        // Kinds 16 and 18 are fixed by these two constructors and must match the cases in
        // attachCompleter.
        this.kind = 16;
        Map map = Collections.EMPTY_MAP;
        this.target = renderSession;
        this.argument = renderCallbacks;
    }

    public MultiTaskHandler(PreviewRenderSession previewRenderSession, RenderCallbacks renderCallbacks) {
        this.kind = 18;
        Map map = Collections.EMPTY_MAP;
        this.target = previewRenderSession;
        this.argument = renderCallbacks;
    }

    private Object handleFetchResult(Task task) {
        ConfigFetchHandler configFetchHandler = (ConfigFetchHandler) this.target;
        Date date = (Date) this.argument;
        if (task.isSuccessful()) {
            ConfigMetadata configMetadata = configFetchHandler.metadata;
            // Status and fetch time are written in one edit under the metadata lock, so they
            // change together while other holders of that lock wait.
            synchronized (configMetadata.lock) {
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
        RenderSession renderSession = (RenderSession) this.target;
        PixelFormat pixelFormat = PixelFormat.DEFAULT;
        SurfaceRequest surfaceRequest = (SurfaceRequest) this.argument;
        // YUV is chosen only when the surface supports it and the frame result asks for it.
        // Otherwise the default format is used.
        if (surfaceRequest.capabilities.supportsYuv() && captureResult.yuv) {
            pixelFormat = PixelFormat.YUV;
        }
        RenderState renderState = renderSession.state;
        FormatUtils.setFlag(renderState.surface, true);
        FormatUtils.setSize(renderState.size);
        // The state is reconfigured only when the format actually changes, using its pending size.
        if (renderState.format != pixelFormat) {
            renderState.format = pixelFormat;
            renderState.updateFormat(renderState.pendingSize);
        }
    }

    @Override
    public Object applyTo(Object obj) {
        SQLiteDatabase database = (SQLiteDatabase) obj;
        EventStore eventStore = (EventStore) this.target;
        EventStoreConfig config = eventStore.config;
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
        Cursor cursor = database.query("event_metadata", new String[]{"event_id", "name", "value"}, selection.toString(), null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                long eventId = cursor.getLong(0);
                Set set = (Set) map.get(eventId);
                if (set == null) {
                    set = new HashSet<>();
                    map.put(eventId, set);
                }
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
        return list;
    }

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

    @Override
    public Object attachCompleter(CaptureSpec captureSpec) {
        switch (this.kind) {
            case 1:
                ConfigTarget configTarget = (ConfigTarget) this.target;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                Context context = (Context) this.argument;
                Executor executor = configTarget.executor;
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
                Logger.debug("TextureViewImpl", "Surface set on Preview.");
                SurfaceRequest request = textureViewController.surfaceRequest;
                MainThreadExecutor mainThreadExecutor = AbstractValueDecoder.mainExecutor();
                SurfaceCompleterCallback completerCallback = new SurfaceCompleterCallback(captureSpec, 2);
                Surface surface = (Surface) this.argument;
                // Callbacks for this surface are delivered on the main thread executor.
                request.provideSurface(surface, mainThreadExecutor, completerCallback);
                return "provideSurface[request=" + textureViewController.surfaceRequest + " surface=" + surface + "]";
        }
    }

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

    @Override
    public void onItemsSelected(ArrayList arrayList) {
        Object arg = this.argument;
        Object owner = this.target;
        switch (this.kind) {
            case 19:
                // A null or empty list does nothing, and no loading view is shown. Case 26 and the
                // default case follow the same rule.
                if (arrayList != null && arrayList.size() > 0) {
                    EditNotesActivityWisdom editNotesActivityWisdom = (EditNotesActivityWisdom) owner;
                    editNotesActivityWisdom.showLoadingView();
                    String abbr = ((LanguageItem2) arg).abbr;
                    editNotesActivityWisdom.playAudio(0, arrayList, abbr);
                }
                return;
            case 26:
                PronounceActivity pronounceActivity = (PronounceActivity) owner;
                if (arrayList != null && !arrayList.isEmpty()) {
                    pronounceActivity.showLoadingView();
                    pronounceActivity.playPronunciation(0, arrayList, ((LanguageItem2) arg).abbr);
                }
                return;
            default:
                TranslateFragment translateFragment = (TranslateFragment) owner;
                if (arrayList != null && arrayList.size() > 0) {
                    translateFragment.showIdleState();
                    translateFragment.playAudio(0, arrayList, ((LanguageItem2) arg).abbr);
                }
                return;
        }
    }

    @Override
    public Object execute() {
        switch (this.kind) {
            case 12:
                EventStore eventStore = (EventStore) ((EventUploader) this.target).eventStore;
                Iterable iterable = (Iterable) this.argument;
                // No statement is compiled for an empty id collection.
                if (iterable.iterator().hasNext()) {
                    String str = "DELETE FROM events WHERE _id in " + EventStore.joinIds(iterable);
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

    @Override
    public Object collectAppInfo(MultiTypeHolder multiTypeHolder) {
        switch (this.kind) {
            case 4:
                Context context = (Context) multiTypeHolder.getDependency(Context.class);
                String str;
                switch (((PlatformInfo) this.argument).infoKind) {
                    case 13:
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        str = applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
                        break;
                    case 14:
                        ApplicationInfo applicationInfo2 = context.getApplicationInfo();
                        // minSdkVersion is read only on API 24 and later. Older devices and
                        // missing app info give an empty string.
                        str = applicationInfo2 != null && Build.VERSION.SDK_INT >= 24 ? String.valueOf(applicationInfo2.minSdkVersion) : "";
                        break;
                    case 15:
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
                        str = installerPackageName != null ? FirebaseCommonRegistrar.safeValue(installerPackageName) : "";
                        break;
                }
                return new LibraryVersion((String) this.target, str);
            default:
                String sectionName = (String) this.target;
                ComponentInfo componentInfo = (ComponentInfo) this.argument;
                try {
                    // endSection is in finally, so the trace section closes even when the factory
                    // throws.
                    Trace.beginSection(sectionName);
                    return componentInfo.factory.collectAppInfo(multiTypeHolder);
                } finally {
                    Trace.endSection();
                }
        }
    }

    @Override
    public void onAdClosed() {
        Object owner = this.target;
        Object arg = this.argument;
        switch (this.kind) {
            case 20:
                NotesActivityWisdom notesActivityWisdom = (NotesActivityWisdom) owner;
                Intent intent = new Intent(notesActivityWisdom.activityContext, NotesExpandActivityWisdom.class);
                NotesExpandActivityWisdom notesExpandActivityWisdom = new NotesExpandActivityWisdom();
                Note note = (Note) arg;
                intent.putExtra(notesExpandActivityWisdom.noteExtraKey, note);
                notesActivityWisdom.startActivity(intent);
                return;
            default:
                String str = (String) arg;
                TranslateFragment translateFragment = (TranslateFragment) owner;
                try {
                    translateFragment.binding.outputText.setText(str);
                } catch (Exception unused) {
                }
                return;
        }
    }

    @Override
    public void onComplete(Task task) {
        Object arg = this.argument;
        Object owner = this.target;
        switch (this.kind) {
            case 25:
                RemoteFlags remoteFlags = (RemoteFlags) owner;
                MySplashWisdom mySplashWisdom = (MySplashWisdom) arg;
                try {
                    if (task.isSuccessful()) {
                        // configFetched is set before any flag is read. If a read throws, the
                        // catch still calls initAds, and settings after the failing key keep their
                        // earlier values.
                        AdSettings.configFetched = true;
                        AdSettings.progressInterstitialEnable = remoteFlags.getFlag("Progress_Interstitial_Enable");
                        remoteFlags.getFlag("Limit_admob_ad_play_main");
                        remoteFlags.getCount("SPLASH_TIMER");
                        remoteFlags.getCount("counter_ad");
                        AdSettings.interstitialAppCounter = (int) remoteFlags.getCount("INTERSTITIAL_APP_COUNTER_CHANGE");
                        AdSettings.callWithPosition = remoteFlags.getFlag("callWithPosition");
                        AdSettings.callOpenAdWithPosition = remoteFlags.getFlag("callOpenAdWithPosition");
                        AdSettings.callInterstitialWithPosition = remoteFlags.getFlag("callInterstitialWithPosition");
                        AdSettings.openAdEnable = remoteFlags.getFlag("OPEN_AD_ENABLE");
                        AdSettings.interstitialExitFeatureDialogEnable = remoteFlags.getFlag("INTERSTITIAL_EXIT_FEATURE_DIALOG_ENABLE");
                        AdSettings.newNativeLayoutsEnable = remoteFlags.getFlag("NewNativeLayoutsEnable");
                        remoteFlags.getFlag("interstitial_medium_price_enable");
                        remoteFlags.getFlag("interstitial_camera_enable");
                        AdSettings.interstitialSplashEnable = remoteFlags.getFlag("interstitial_splash_enable");
                        remoteFlags.getFlag("INTERSTITIAL_COUNTER_BASE_ENABLE8");
                        remoteFlags.getFlag("NATIVE_LOAD_CALL_EVERY_REQUEST_ENABLE");
                        AdSettings.interstitialHighPriceIdSplashEnable = remoteFlags.getFlag("INTERSTITIAL_HIGH_PRICE_ID_SPLASH_ENABLE");
                        AdSettings.interstitialHighPriceIdAppEnable = remoteFlags.getFlag("INTERSTITIAL_HIGH_PRICE_ID_APP_ENABLE");
                        AdSettings.nativeCurveEnable = remoteFlags.getFlag("NATIVE_CURVE_ENABLE");
                        AdSettings.nativeHighPriceIdAppEnable = remoteFlags.getFlag("NATIVE_HIGH_PRICE_ID_APP_ENABLE");
                        remoteFlags.getFlag("interstitial_notes_enable");
                        AdSettings.interstitialDictionaryEnable = remoteFlags.getFlag("INTERSTITIAL_DICTIONARY_ENABLE");
                        remoteFlags.getFlag("interstitial_favourites_enable");
                        remoteFlags.getFlag("INTERSTITIAL_BACK_FAVOURITES_ENABLE");
                        remoteFlags.getFlag("interstitial_history_enable");
                        remoteFlags.getFlag("interstitial_setting_enable");
                        remoteFlags.getFlag("interstitial_translator_panel_enable");
                        remoteFlags.getFlag("interstitial_ToDoList_enable");
                        remoteFlags.getFlag("interstitial_translator_btn_enable");
                        remoteFlags.getFlag("interstitial_dic_search_enable");
                        remoteFlags.getFlag("FILE_NATIVE_LARGE");
                        AdSettings.fileNativeEnable = remoteFlags.getFlag("FILE_NATIVE_ENABLE");
                        AdSettings.nativeMainPanelEnable = remoteFlags.getFlag("native_main_panel_enable");
                        AdSettings.pronouncePanelNativeEnable = remoteFlags.getFlag("PRONOUNCE_PANEL_NATIVE_ENABLE");
                        AdSettings.communicationPanelNativeEnable = remoteFlags.getFlag("COMMUNICATION_PANEL_NATIVE_ENABLE");
                        AdSettings.nativeConversationEnable = remoteFlags.getFlag("native_conversation_enable");
                        AdSettings.conversationNativeLarge = remoteFlags.getFlag("CONVERSATION_NATIVE_LARGE");
                        AdSettings.nativeHistoryEnable = remoteFlags.getFlag("native_history_enable");
                        AdSettings.nativeDictionaryEnable = remoteFlags.getFlag("native_dictionary_enable");
                        remoteFlags.getFlag("MAIN_INTERSTITIAL_CALL_ON_CREATE_ENABLE");
                        remoteFlags.getFlag("DICTIONARY_NATIVE_LARGE");
                        remoteFlags.getFlag("native_search_note_enable");
                        AdSettings.nativeNoteEnable = remoteFlags.getFlag("native_note_enable");
                        AdSettings.notesEditNativeEnable = remoteFlags.getFlag("NOTES_EDIT_NATIVE_ENABLE");
                        AdSettings.nativeCameraEnable = remoteFlags.getFlag("native_camera_enable");
                        AdSettings.openAppAdHighPriceIdSplashEnable = remoteFlags.getFlag("OPEN_APP_AD_HIGH_PRICE_ID_SPLASH_ENABLE");
                        AdSettings.localeNativeEnable = remoteFlags.getFlag("LOCALE_NATIVE_ENABLE");
                        AdSettings.langNativeEnable = remoteFlags.getFlag("LANG_NATIVE_ENABLE");
                        AdSettings.nativeFavEnable = remoteFlags.getFlag("native_fav_enable");
                        AdSettings.nativeFullScreenEnable = remoteFlags.getFlag("native_full_screen_enable");
                        AdSettings.nativeNoteExpandEnable = remoteFlags.getFlag("native_note_expand_enable");
                        AdSettings.afterSplashPurchaseEnable = remoteFlags.getFlag("AFTER_SPLASH_PURCHASE_ENABLE");
                        AdSettings.afterSplashLanguageEnable = remoteFlags.getFlag("AFTER_SPLASH_LANGUAGE_ENABLE");
                        AdSettings.afterSplashOnBoardingEnable = remoteFlags.getFlag("AFTER_SPLASH_ON_BOARDING_ENABLE");
                        AdSettings.afterSplashOnBoardingIapScreenEnable = remoteFlags.getFlag("AFTER_SPLASH_ON_BOARDING_IAP_SCREEN_ENABLE");
                        AdSettings.afterLocaleIapScreenEnable = remoteFlags.getFlag("AFTER_LOCALE_IAP_SCREEN_ENABLE");
                        AdSettings.languageAllPriceNativeEnable = remoteFlags.getFlag("LANGUAGE_ALL_PRICE_NATIVE_ENABLE");
                        remoteFlags.getFlag("INTERSTITIAL_FULLSCREEN_ENABLE");
                        remoteFlags.getFlag("INTERSTITIAL_BACK_FULLSCREEN_ENABLE");
                        AdSettings.interstitialOnBoardingEnable = remoteFlags.getFlag("INTERSTITIAL_ON_BOARDING_ENABLE");
                        remoteFlags.getFlag("INTERSTITIAL_BACK_TODOLIST_ENABLE");
                        remoteFlags.getFlag("INTERSTITIAL_PRONOUNCE_ENABLE");
                        remoteFlags.getFlag("INTERSTITIAL_BACK_PRONOUNCE_ENABLE");
                        AdSettings.interstitialChatEnable = remoteFlags.getFlag("INTERSTITIAL_CHAT_ENABLE");
                        remoteFlags.getFlag("INTERSTITIAL_BACK_CONVERSATION_ENABLE");
                        AdSettings.interstitialCreateNoteBtnEnable = remoteFlags.getFlag("INTERSTITIAL_CREATE_NOTE_BTN_ENABLE");
                        AdSettings.interstitialAdapterNoteBtnEnable = remoteFlags.getFlag("INTERSTITIAL_ADAPTER_NOTE_BTN_ENABLE");
                        remoteFlags.getFlag("INTERSTITIAL_BACK_NOTES_ACTIVITY_ENABLE");
                        remoteFlags.getFlag("INTERSTITIAL_LANGUAGE_LOCALE_ENABLE");
                        remoteFlags.getFlag("INTERSTITIAL_BACK_LANGUAGE_LOCALE_ENABLE");
                        remoteFlags.getFlag("INTERSTITIAL_BACK_SETTINGS_ENABLE");
                        AdSettings.conversationTopEnable = remoteFlags.getFlag("CONVERSATION_TOP_ENABLE");
                        AdSettings.pronounceTopEnable = remoteFlags.getFlag("PRONOUNCE_TOP_ENABLE");
                        AdSettings.noteNativeTopEnable = remoteFlags.getFlag("NOTE_NATIVE_TOP_ENABLE");
                        AdSettings.languageNativeTopEnable = remoteFlags.getFlag("LANGUAGE_NATIVE_TOP_ENABLE");
                        AdSettings.languageLocaleNativeTopEnable = remoteFlags.getFlag("LANGUAGE_LOCALE_NATIVE_TOP_ENABLE");
                        AdSettings.fullscreenNativeTopEnable = remoteFlags.getFlag("FULLSCREEN_NATIVE_TOP_ENABLE");
                        AdSettings.settingsNativeTopEnable = remoteFlags.getFlag("SETTINGS_NATIVE_TOP_ENABLE");
                        AdSettings.favNativeTopEnable = remoteFlags.getFlag("FAV_NATIVE_TOP_ENABLE");
                        AdSettings.noteExpandNativeTopEnable = remoteFlags.getFlag("NOTE_EXPAND_NATIVE_TOP_ENABLE");
                        AdSettings.langNativeLarge = remoteFlags.getFlag("LANG_NATIVE_LARGE");
                        AdSettings.localeNativeLarge = remoteFlags.getFlag("LOCALE_NATIVE_LARGE");
                        AdSettings.onBoardingCtaTopNativeEnable = remoteFlags.getFlag("ON_BOARDING_CTA_TOP_NATIVE_ENABLE");
                        AdSettings.onBoardingNativeEnable = remoteFlags.getFlag("ON_BOARDING_NATIVE_ENABLE");
                        AdSettings.onBoardingNativeLarge = remoteFlags.getFlag("ON_BOARDING_NATIVE_LARGE");
                        AdSettings.pronounceNativeLarge = remoteFlags.getFlag("PRONOUNCE_NATIVE_LARGE");
                        AdSettings.fileCtaTopNativeEnable = remoteFlags.getFlag("FILE_CTA_TOP_NATIVE_ENABLE");
                        AdSettings.mainPanelCtaTopNativeEnable = remoteFlags.getFlag("MAIN_PANEL_CTA_TOP_NATIVE_ENABLE");
                        AdSettings.pronouncePanelCtaTopNativeEnable = remoteFlags.getFlag("PRONOUNCE_PANEL_CTA_TOP_NATIVE_ENABLE");
                        AdSettings.languageCtaTopNativeEnable = remoteFlags.getFlag("LANGUAGE_CTA_TOP_NATIVE_ENABLE");
                        AdSettings.communicationPanelCtaTopNativeEnable = remoteFlags.getFlag("COMMUNICATION_PANEL_CTA_TOP_NATIVE_ENABLE");
                        AdSettings.favouritesCtaTopNativeEnable = remoteFlags.getFlag("FAVOURITES_CTA_TOP_NATIVE_ENABLE");
                        AdSettings.languageLocaleCtaTopNativeEnable = remoteFlags.getFlag("LANGUAGE_LOCALE_CTA_TOP_NATIVE_ENABLE");
                        AdSettings.notesCtaTopNativeEnable = remoteFlags.getFlag("NOTES_CTA_TOP_NATIVE_ENABLE");
                        AdSettings.conversationCtaTopNativeEnable = remoteFlags.getFlag("CONVERSATION_CTA_TOP_NATIVE_ENABLE");
                        AdSettings.noteExpandCtaTopNativeEnable = remoteFlags.getFlag("NOTE_EXPAND_CTA_TOP_NATIVE_ENABLE");
                        AdSettings.historyCtaTopNativeEnable = remoteFlags.getFlag("HISTORY_CTA_TOP_NATIVE_ENABLE");
                        remoteFlags.getFlag("SEARCH_NOTE_CTA_TOP_NATIVE_ENABLE");
                        AdSettings.todoCtaTopNativeEnable = remoteFlags.getFlag("TODO_CTA_TOP_NATIVE_ENABLE");
                        AdSettings.notesEditCtaTopNativeEnable = remoteFlags.getFlag("NOTES_EDIT_CTA_TOP_NATIVE_ENABLE");
                        AdSettings.fullScreenCtaTopNativeEnable = remoteFlags.getFlag("FULL_SCREEN_CTA_TOP_NATIVE_ENABLE");
                        AdSettings.dictionaryCtaTopNativeEnable = remoteFlags.getFlag("DICTIONARY_CTA_TOP_NATIVE_ENABLE");
                        // initAds runs exactly once on each path: a successful task, an
                        // unsuccessful task, or an exception while reading flags.
                        mySplashWisdom.initAds();
                        return;
                    }
                    mySplashWisdom.initAds();
                    return;
                } catch (Exception unused) {
                    mySplashWisdom.initAds();
                    return;
                }
            default:
                ((IntentDispatcher) owner).dispatch((Intent) arg);
                return;
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Returning true consumes the click. Other items return false and pass on to other
        // handlers.
        if (menuItem.getItemId() == R.id.action_privacy_options) {
            // Fails fast with an uninitialized-property error when the consent manager is unset,
            // so the throw after it is never reached.
            if (((MySplashWisdom) this.target).googleMobileAdsConsentManager == null) {
                KotlinUtils.throwUninitializedPropertyAccessException("googleMobileAdsConsentManager");
                throw null;
            }
            MySplashWisdom mySplashWisdom = (MySplashWisdom) this.argument;
            PrivacyFormListener privacyFormListener = new PrivacyFormListener(mySplashWisdom, 0);
            zza.zza(mySplashWisdom).zzc().zze(mySplashWisdom, privacyFormListener);
            return true;
        }
        return false;
    }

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

    @Override
    public Object then(Task task) throws Exception {
        switch (this.kind) {
            case 6:
                handleFetchResult(task);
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
                Integer responseCode = null;
                try {
                    try {
                        // A failed connection task is rethrown as IOException so it gets the same
                        // handling as an I/O error on the streams below.
                        if (!connectionTask.isSuccessful()) {
                            throw new IOException(connectionTask.getException());
                        }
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
                        String message = responseCode.intValue() == 403 ? ConfigFetchTask.readErrorBody(configFetchTask.connection.getErrorStream()) : format;
                        new FirebaseRemoteConfigServerException(responseCode.intValue(), message, 0);
                        configFetchTask.onFailure();
                    } else {
                        configFetchTask.onSuccess();
                    }
                    throw t;
                }
                // The normal exit runs the same cleanup and status handling as the Throwable path
                // above, so the streams close and the running flag clears whether or not a request
                // was started.
                configFetchTask.closeStreams(inputStream, errorStream);
                configFetchTask.setRunning(false);
                boolean retryable = !configFetchTask.realtime && (responseCode == null || ConfigFetchTask.isRetryable(responseCode));
                if (retryable) {
                    configFetchTask.saveBackoff(new Date(clock.currentTimeMillis()));
                }
                // A non-retryable status other than 200 reports failure, while 200 and every
                // retryable outcome report success. Both paths then clear the connection and
                // pending request and return an empty completed task.
                if (!retryable && responseCode.intValue() != 200) {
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
}
