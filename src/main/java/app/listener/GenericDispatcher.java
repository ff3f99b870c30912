/*
 * Implements ad-close, activity-result, task-success and consent-failure callbacks for several
 * screens over one target object. Closing the onboarding ad moves on to the purchase screen or the
 * main tabs and finishes onboarding. Activity results either decode a cropped image at reduced
 * size for text recognition or put the top speech candidate into a to-do input. returnLanguage is
 * the item listener that language rows reach through ClickDispatcher. It turns the picked index
 * into a result extra keyed by which caller opened the list, and the conversation handlers read
 * the chat keys back.
 */
package app.listener;

import app.model.TranslationLanguage;
import app.preferences.PreferenceUtils;
import app.support.AdEventListener;
import app.support.ConsentHelper;
import app.support.TranslatorUtils;
import todo.ui.TodoListFragment;
import ads.interstitial.AdCloseListener;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import com.canhub.cropper.CropImageView;

import com.fennolor.translator.chat.language.translation.notes.R;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.LanguageCountriesActivity;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.OnBoardingScreenActivity;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.PurchaseScreenActivity;
import com.fennolor.translator.chat.language.translation.notes.myfragments_wisdom.LoadImageCameraFragment;
import com.fennolor.translator.chat.language.translation.notes.new_main_activity.MainTabActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import kotlin.jvm.functions.Function1;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.speech.RecognizerIntent;
import android.widget.EditText;
import android.util.DisplayMetrics;

/**
 * Shared implementation of many unrelated callbacks. kind selects the branch in onActivityResult.
 * Every other method assumes one fixed target type, and a mismatched target throws
 * ClassCastException.
 */
public final class GenericDispatcher implements AdCloseListener, ActivityResultCallback, OnSuccessListener, ConsentInformation.OnConsentInfoUpdateFailureListener {

    /**
     * Cast per callback: onboarding activity, crop or to-do fragment, language list activity,
     * AdEventListener or Function1.
     */
    public final Object target;

    /**
     * 2 means a crop result, and every other value is handled as a speech result.
     */
    public final int kind;

    public GenericDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAdClosed() {
        boolean showPurchaseScreen = TranslatorUtils.afterSplashOnBoardingIapScreenEnable;
        OnBoardingScreenActivity onboarding = (OnBoardingScreenActivity) this.target;

        // All four must hold to show the purchase screen: the after-splash flag is on, no purchase
        // is recorded, onboarding came from the splash, and there is a network connection. Failing
        // any one of them goes straight to the main tabs.
        if (showPurchaseScreen && !PreferenceUtils.isPurchased(onboarding.purchaseHelper) && onboarding.fromSplash && ConsentHelper.getInstance(onboarding).hasNetworkConnection()) {
            onboarding.startActivity(new Intent(onboarding, PurchaseScreenActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .putExtra("isFromSplash", true));
        } else {
            onboarding.startActivity(new Intent(onboarding, MainTabActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        }
        // Runs on both paths, so onboarding is closed whichever screen follows.
        onboarding.finish();
    }

    @Override
    public void onActivityResult(Object obj) {
        switch (this.kind) {
            case 2:
                CropImageView.CropResult result = (CropImageView.CropResult) obj;
                // A result with no error counts as success even if its content uri is null, in
                // which case nothing happens.
                boolean isSuccess = result.getError() == null;

                LoadImageCameraFragment imageFrag = (LoadImageCameraFragment) this.target;
                if (isSuccess) {
                    Uri imageUri = result.getUriContent();
                    if (imageUri != null) {
                        ContentResolver resolver = imageFrag.requireActivity().getContentResolver();
                        Bitmap bitmapLocal = null;

                        InputStream imageStream = null;
                        try {
                            imageStream = resolver.openInputStream(imageUri);
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                            // A sample size of 2 halves each dimension, so a 4000x3000 crop
                            // decodes as 2000x1500, a quarter of the pixels.
                            options.inSampleSize = 2;
                            options.inScreenDensity = DisplayMetrics.DENSITY_LOW;
                            // decodeStream returns null for data it cannot decode, and that null
                            // is passed on to recognizeText.
                            bitmapLocal = BitmapFactory.decodeStream(imageStream, null, options);
                            // recognizeText must be finished with the bitmap when it returns,
                            // because the finally block recycles it right afterwards.
                            imageFrag.recognizeText(bitmapLocal);
                        } catch (FileNotFoundException e) {
                            // Nothing to decode when the picked file is missing
                        } finally {
                            // Recycling and closing run on success and after FileNotFoundException
                            // alike; other exceptions also pass through this cleanup before
                            // propagating.
                            if (bitmapLocal != null) {
                                bitmapLocal.recycle();
                            }
                            if (imageStream != null) {
                                try {
                                    imageStream.close();
                                } catch (IOException ex) {

                                }
                            }
                        }
                    }
                } else {

                    // Shown when the cropper reports an error, with no decoding attempted.
                    com.bumptech.glide.ToastsAndEvents.showShort(imageFrag.requireActivity(), imageFrag.getString(R.string.error_loading_image_error_text));
                }
                break;
            default:
                ActivityResult speechResult = (ActivityResult) obj;
                TodoListFragment frag = (TodoListFragment) this.target;
                frag.getClass();
                if (speechResult.getResultCode() == Activity.RESULT_OK && speechResult.getData() != null) {
                    ArrayList<String> dialogList = speechResult.getData().getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    // Uses only the recognizer's first candidate and ignores the rest of the list.
                    String bestResult = dialogList.get(0);

                    EditText inputField = frag.binding.input;
                    inputField.setText(bestResult);
                }
                break;
        }
    }
    /**
     * The target must be the language list activity. Its languagePosition says which screen asked,
     * and pos is the index ClickDispatcher reported for the tapped row.
     */
    public void returnLanguage(TranslationLanguage langModel, int pos) {

        LanguageCountriesActivity langCountryAct = (LanguageCountriesActivity) this.target;
        int listPosition = langCountryAct.languagePosition;

        // Each handled value sets RESULT_OK with one int extra and finishes the list. For example,
        // languagePosition 7 returns pos under fromChatLangPosition, which FromLangResultHandler
        // reads. Values other than 1, 2, 5, 7, 8, 11 and 44 set no result and leave the list open.
        if (listPosition == 1) {
            Intent fromResult = new Intent();
            fromResult.putExtra("fromLangPosition", pos);
            langCountryAct.setResult(Activity.RESULT_OK, fromResult);
            langCountryAct.finish();

        } else if (listPosition == 2) {
            Intent toResult = new Intent();
            toResult.putExtra("toLangPosition", pos);
            langCountryAct.setResult(Activity.RESULT_OK, toResult);
            langCountryAct.finish();

        } else if (listPosition == 5) {
            Intent fileResult = new Intent();
            fileResult.putExtra("fileLangPosition", pos);
            langCountryAct.setResult(Activity.RESULT_OK, fileResult);
            langCountryAct.finish();

        } else if (listPosition == 7) {
            Intent chatFromResult = new Intent();
            chatFromResult.putExtra("fromChatLangPosition", pos);
            langCountryAct.setResult(Activity.RESULT_OK, chatFromResult);
            langCountryAct.finish();

        } else if (listPosition == 8) {
            Intent chatToResult = new Intent();
            chatToResult.putExtra("toChatLangPosition", pos);
            langCountryAct.setResult(Activity.RESULT_OK, chatToResult);
            langCountryAct.finish();

        } else if (listPosition == 11) {
            Intent noteResult = new Intent();
            noteResult.putExtra("fromNoteLangPosition", pos);
            langCountryAct.setResult(Activity.RESULT_OK, noteResult);
            langCountryAct.finish();

        } else if (listPosition == 44) {
            // Only the pronunciation case also stores the whole language in the shared
            // selectedLanguage, alongside the index.
            TranslatorUtils.selectedLanguage = langModel;

            Intent pronounceResult = new Intent();
            pronounceResult.putExtra("fromLangPronounce", pos);
            langCountryAct.setResult(Activity.RESULT_OK, pronounceResult);
            langCountryAct.finish();
        }
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {

        // Ads are initialized even when the consent update fails, and the error itself is not
        // read.
        AdEventListener adsListener = (AdEventListener) this.target;
        adsListener.initializeAds();
    }

    @Override
    public void onSuccess(Object obj) {
        // Passes the task result unchanged to the Kotlin function held as target.
        Function1 callback = (Function1) this.target;
        callback.invoke(obj);
    }

}
