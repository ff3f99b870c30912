package app.listener;

import app.activityresult.LauncherResult;
import app.activityresult.LauncherResultCallback;
import app.callback.ValueReceiver;
import app.camera.ActivityBinding;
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
import app.consent.ConsentListener;
import app.consent.ErrorResult;
import app.core.CapturedImage;
import app.core.ReceiverHolder;
import app.coroutines.CompletionCallback;
import app.coroutines.DeferredImpl;
import app.deferred.DeferredListener;
import app.dialog.PickResult;
import app.docx.DocxTextExtractor;
import app.flash.OnFlashCallback;
import app.future.CompletedFuture;
import app.future.FutureCallbackSource;
import app.language.LanguageItem2;
import app.listenable.FutureResult;
import app.messaging.IntentHandler;
import app.messaging.ResultHolder;
import app.messaging.TopicMessage;
import app.messaging.TopicRequest;
import app.messaging.TopicStore;
import app.preferences.PreferenceUtils;
import app.runner.RunnableWrapper;
import app.source.SourceUtils;
import app.support2.AdEventListener;
import app.support2.ConsentHelper;
import app.support2.TranslatorUtils;
import app.timeout.RetryingFuture;
import todo.ui.TodoListFragment;
import app.versions.ProviderHolder;
import app.widget.TimeoutHolder;
import ads.interstitial.AdCloseListener;

import com.fennolor.translator.chat.language.translation.notes.R;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.LanguageCountriesActivity;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.OnBoardingScreenActivity;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.PurchaseScreenActivity;
import com.fennolor.translator.chat.language.translation.notes.myfragments_wisdom.LoadImageCameraFragment;
import com.fennolor.translator.chat.language.translation.notes.new_main_activity.MainTabActivity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.util.Log;
import android.widget.EditText;

/**
 * Shared implementation of many unrelated callbacks. kind selects the branch in handleResult,
 * attachCompleter and onComplete. Every other method assumes one fixed target type, and a
 * mismatched target throws ClassCastException.
 */
public final class GenericDispatcher implements AdCloseListener, LauncherResultCallback, CompleterAttachable, SuccessContinuation, Continuation, OnCompleteListener, OnSuccessListener, ConsentListener, FutureCallbackSource, ContentModelImpl {

    public final Object target;

    public final int kind;

    public GenericDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Always kind 17. Only the helper is kept, because attachCompleter case 17 is the one that
     * uses it.
     */
    public GenericDispatcher(CameraSession session, CaptureHelper helper) {
        this.kind = 17;
        this.target = helper;
    }

    @Override
    public void onAdClosed() {
        int initialValue = OnBoardingScreenActivity.DEFAULT_VALUE;

        boolean showPurchaseScreen = TranslatorUtils.purchaseScreenEnabled;
        OnBoardingScreenActivity onboarding = (OnBoardingScreenActivity) this.target;

        // The purchase screen opens only if it is enabled, nothing has been bought, onboarding
        // came from the splash and a network is available. Otherwise the main tabs open.
        // Onboarding finishes in both cases.
        if (showPurchaseScreen && !PreferenceUtils.isPurchased(onboarding.prefs) && onboarding.fromSplash && ConsentHelper.getInstance(onboarding).hasNetworkConnection()) {
            onboarding.startActivity(new Intent(onboarding, PurchaseScreenActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .putExtra("isFromSplash", true));
        } else {
            onboarding.startActivity(new Intent(onboarding, MainTabActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        }
        onboarding.finish();
    }

    @Override
    public void handleResult(Object obj) {
        switch (this.kind) {
            case 2:
                PickResult result = (PickResult) obj;
                // A pick counts as successful exactly when it carries no error.
                boolean isSuccess = result.error == null;

                LoadImageCameraFragment imageFrag = (LoadImageCameraFragment) this.target;
                if (isSuccess) {
                    Uri imageUri = result.uri;
                    if (imageUri != null) {
                        ContentResolver resolver = imageFrag.requireActivity().getContentResolver();
                        Bitmap bitmapLocal = null;

                        InputStream inputStr = null;
                        try {
                            inputStr = resolver.openInputStream(imageUri);
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                            // A sample size of 2 decodes half the width and half the height. For
                            // example, a 4000x3000 image becomes 2000x1500, a quarter of the
                            // pixels.
                            options.inSampleSize = 2;
                            options.inScreenDensity = 120;
                            // decodeStream returns null for data it cannot decode, and that null
                            // goes on to recognizeText.
                            bitmapLocal = BitmapFactory.decodeStream(inputStr, null, options);
                            imageFrag.recognizeText(bitmapLocal);
                        } catch (FileNotFoundException e) {
                            // Nothing to decode when the picked file is missing
                        } finally {
                            // The bitmap is recycled as soon as recognizeText returns, so
                            // recognizeText must not keep it for later use.
                            if (bitmapLocal != null) {
                                bitmapLocal.recycle();
                            }
                            if (inputStr != null) {
                                try {
                                    // A failure to close the stream is ignored.
                                    inputStr.close();
                                } catch (IOException ex) {

                                }
                            }
                        }
                    }
                } else {

                    com.bumptech.glide.c_2.a(imageFrag.requireActivity(), imageFrag.getString(R.string.error_loading_image_error_text));
                }
                break;
            default:
                LauncherResult result1 = (LauncherResult) obj;
                TodoListFragment frag = (TodoListFragment) this.target;
                frag.getClass();
                if (result1.resultCode == -1 && result1.data != null) {
                    ArrayList<String> dialogList = result1.data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    // Takes the first recognizer result, the one ranked most likely.
                    String reTextFinalVal = dialogList.get(0);

                    EditText reText = (EditText) frag.binding.input;
                    reText.setText(reTextFinalVal);
                }
                break;
        }
    }

    @Override
    public FutureResult apply(Object obj) {
        Boolean bit = (Boolean) obj;
        CameraSession sess = (CameraSession) this.target;
        sess.getClass();
        // Only Boolean.TRUE starts waiting. FALSE or null returns an already completed null
        // result.
        if (Boolean.TRUE.equals(bit)) {
            long givenTimeout = sess.timeout;

            TimeoutHolder converter = new TimeoutHolder(4);

            // timeout is kept in nanoseconds. For example, 5_000_000_000 ns becomes 5000 ms here.
            long convertedTime = TimeUnit.NANOSECONDS.toMillis(givenTimeout);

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
        return CompletedFuture.NULL_RESULT;
    }

    /**
     * Every branch returns a label string. Except for case 16, each branch hands direct to code
     * that completes it later.
     */
    @Override
    public Object attachCompleter(CaptureSpec direct) {
        Object res = null;

        switch (this.kind) {
            case 13:
                CameraSessionManager utility = (CameraSessionManager) this.target;
                utility.getClass();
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
                AtomicReference<OnFlashCallback> atomic21 = (AtomicReference<OnFlashCallback>) this.target;
                OnFlashCallback internalCallback = new OnFlashCallback(direct, 1);
                // set() replaces any callback held before, so only the latest capture is
                // signalled.
                atomic21.set(internalCallback);
                res = "OnScreenFlashUiApplied";
                break;
            case 21:
                ReceiverHolder receiverData = (ReceiverHolder) this.target;
                Executor executor3 = (Executor) receiverData.executor;

                TaskRunnable runnable3 = new TaskRunnable(5, receiverData, direct);
                executor3.execute(runnable3);

                String logTextComplter = "FetchData for CameraAvailability";

                return logTextComplter;
            case 22:
                AePrecaptureTrigger takeIncrease = (AePrecaptureTrigger) this.target;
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
                DeferredListener listTest9 = new DeferredListener(2, direct, deferred5);
                CompletionCallback completion7 = new CompletionCallback(listTest9, 1);
                deferred5.addCompletion(true, completion7);
                res = "Deferred.asListenableFuture";
                break;
            default:
                CaptureCallbackHolder callbackHandle = (CaptureCallbackHolder) this.target;
                callbackHandle.completer = direct;
                // The label includes the holder's own toString.
                res = "RequestCompleteListener[" + callbackHandle + "]";
        }

        return res;
    }

    @Override
    public void onZslImage(FrameReader reader) {

        ZslController trackNo = (ZslController) this.target;

        trackNo.getClass();

        try {
            // Returns null when no frame is waiting. An IllegalStateException is logged and not
            // rethrown.
            CapturedImage proxyVal = reader.acquireLatestImage();
            if (proxyVal != null) {
                trackNo.imageBuffer.enqueue(proxyVal);
                return;
            }
        } catch (IllegalStateException e) {
            SourceUtils.log("ZslControlImpl", "Failed to acquire latest image IllegalStateException = " + e.getMessage());
        }
    }

    /**
     * The caller's languagePosition picks the extra key for pos. Any value not listed leaves the
     * activity open with no result set.
     */
    public void returnLanguage(LanguageItem2 langModel, int pos) {

        LanguageCountriesActivity langCountryAct = (LanguageCountriesActivity) this.target;
        int blockPos = langCountryAct.languagePosition;

        if (blockPos == 1) {
            Intent cgInt = new Intent();
            cgInt.putExtra("fromLangPosition", pos);
            langCountryAct.setResult(Activity.RESULT_OK, cgInt);
            langCountryAct.finish();

        } else if (blockPos == 2) {
            Intent translate = new Intent();
            translate.putExtra("toLangPosition", pos);
            langCountryAct.setResult(Activity.RESULT_OK, translate);
            langCountryAct.finish();

        } else if (blockPos == 5) {
            Intent fileTa = new Intent();
            fileTa.putExtra("fileLangPosition", pos);
            langCountryAct.setResult(Activity.RESULT_OK, fileTa);
            langCountryAct.finish();

        } else if (blockPos == 7) {
            Intent convesFrom = new Intent();
            convesFrom.putExtra("fromChatLangPosition", pos);
            langCountryAct.setResult(Activity.RESULT_OK, convesFrom);
            langCountryAct.finish();

        } else if (blockPos == 8) {
            Intent convToLanguage = new Intent();
            convToLanguage.putExtra("toChatLangPosition", pos);
            langCountryAct.setResult(Activity.RESULT_OK, convToLanguage);
            langCountryAct.finish();

        } else if (blockPos == 11) {
            Intent noteNoteVal = new Intent();
            noteNoteVal.putExtra("fromNoteLangPosition", pos);
            langCountryAct.setResult(Activity.RESULT_OK, noteNoteVal);
            langCountryAct.finish();

        } else if (blockPos == 44) {
            // Kind 44 also publishes the chosen language globally before returning.
            TranslatorUtils.selectedLanguage = langModel;

            Intent langIntent = new Intent();
            langIntent.putExtra("fromLangPronounce", pos);
            langCountryAct.setResult(Activity.RESULT_OK, langIntent);
            langCountryAct.finish();
        }
    }

    @Override
    public void onComplete(Task task) {
        switch (this.kind) {
            case 7:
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
                ScheduledFuture schedulingFut = (ScheduledFuture) this.target;
                // cancel(false) does not interrupt a run that has already started.
                schedulingFut.cancel(false);
                break;
        }
    }

    @Override
    public void onConsentInfoUpdateFailure(ErrorResult error) {

        AdEventListener adsListener = (AdEventListener) this.target;
        adsListener.onFailure();
    }

    @Override
    public void onSuccess(Object obj) {
        int initialTab = MainTabActivity.INITIAL_TAB;

        ValueReceiver dataConv = (ValueReceiver) this.target;
        dataConv.invoke(obj);
    }

    @Override
    public Task then(Object obj) {
        String str = (String) this.target;
        TopicRequest postPlan = (TopicRequest) obj;

        ProviderHolder wrapped = FirebaseMessaging.l;
        postPlan.getClass();

        // The "S" message for the topic is queued under the store's lock.
        TopicMessage data = new TopicMessage("S", str);
        TopicStore forHandler = postPlan.topicStore;

        synchronized (forHandler) {
            forHandler.queue.enqueue(data.serialized);
        }

        TaskCompletionSource task = new TaskCompletionSource<>();
        // The pending task is registered before syncing starts, so an early completion cannot be
        // missed.
        postPlan.registerPending(data, task);
        Task pendingTask = task.getTask();
        postPlan.startSync();
        return pendingTask;
    }

    @Override
    public Object then(Task task) throws IOException {
        String value = null;
        ((ActivityBinding) this.target).getClass();
        // getResult(IOException.class) rethrows the failed task's IOException as it is.
        Bundle bundleExtra = (Bundle) ((Task<?>) task).getResult(IOException.class);
        if (bundleExtra == null) {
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

                String error = bundleExtra.getString("error");
                String err = error;
                if ("RST".equals(err)) {
                    throw new IOException("INSTANCE_ID_RESET");
                }

                if (err != null) {
                    throw new IOException(err);
                } else {
                    Log.w("FirebaseMessaging", "Unexpected response: " + bundleExtra, new Throwable());
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
            }
        }

        return value;
    }


}
