/*
 * Dispatches clicks on PronounceActivity controls by the kind given at construction. The actions
 * are: clear the input, go back, speak the input text, show recent history, start voice input,
 * copy, open the camera translator, open the language list, and a default action on non-empty
 * input. Most branches read the current pronunciation language from TranslatorUtils.allLanguages
 * at the index returned by AppSettings.getPronounce(). Work is handed to other listeners in this
 * package: PlayerPreparedListener starts TTS playback, PronounceCallbacks continues after an
 * interstitial or a history tap, and DialogClickListener and DismissDialogListener serve the
 * dialogs built here.
 */
package app.listener;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.ToastsAndEvents;
import com.fennolor.translator.chat.language.translation.notes.R;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.PronounceActivity;

import app.db.ChatDatabase;
import app.dispatch.MultiTaskHandler;
import app.filter.ItemListAdapter;
import app.history.CopyPasteHelper;
import app.listeners.DialogDismissListener;
import app.listeners.PlaybackCompletionListener;
import app.model.HistoryItem;
import app.model.TranslationLanguage;
import app.settings.AppSettings;
import app.sheet.NotesDialog;
import app.support.ConsentHelper;
import app.support.TranslatorUtils;
import app.text.DocumentTextTask;
import kotlin.jvm.internal.Intrinsics;
import views.ViewFinder;
import ads.interstitial.InterstitialManager;

import java.util.ArrayList;
import android.content.pm.PackageManager;

/**
 * Kinds 0 through 7 each have their own branch in onClick. Any other value takes the default
 * branch.
 */
public final class PronounceClickListener implements View.OnClickListener {

    public final int kind;
    public final PronounceActivity activity;

    public PronounceClickListener(PronounceActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The outer try passes anything not caught inside a branch to rethrow. That throwable
        // reaches the caller unchanged.
        try {
            PronounceActivity activity = this.activity;
            switch (kind) {
                case 0:
                    activity.getClass();
                    // Clearing fails quietly. An exception from any step skips the steps after it.
                    try {
                        activity.updateAdVisibility();
                        activity.binding.inputText.setText("");
                        activity.stopPlayer();
                    } catch (Exception unused) {
                    }
                    break;
                case 1:
                    activity.handleBack();
                    break;
                case 2:
                    // Input that is only whitespace counts as empty. For example, "  " trims to
                    // "", so only a toast is shown.
                    if (TextUtils.isEmpty(activity.binding.inputText.getText().toString().trim())) {
                        ToastsAndEvents.showShort(activity, activity.getString(R.string.enter_text_to_speak));
                    } else {
                        ArrayList<TranslationLanguage> arrayList = TranslatorUtils.allLanguages;
                        activity.purchaseHelper.getClass();
                        // The language is resolved once here and passed on to either the long-text
                        // task or the single TTS request.
                        final TranslationLanguage languageItem = arrayList.get(AppSettings.getPronounce());
                        ToastsAndEvents.logEvent(activity, "Pronounce_Done");
                        // When activity.speaking is set, the click tries to speak the trimmed
                        // text.
                        if (activity.speaking) {
                            String trim = activity.binding.inputText.getText().toString().trim();
                            try {
                                // The availability check runs before the network check, so an
                                // unsupported language reports that even when offline.
                                if (!languageItem.ttsAvailable) {
                                    ToastsAndEvents.showShort(activity, activity.getString(R.string.support_not_available));
                                    return;
                                }
                                if (!ConsentHelper.getInstance(activity).hasNetworkConnection()) {
                                    ToastsAndEvents.showShort(activity, activity.getString(R.string.no_internet));
                                    return;
                                }
                                // Text longer than 150 characters (for example 151) goes to a
                                // DocumentTextTask instead of a single TTS request. The task is
                                // stored in activity.speakTask, and its result goes to a
                                // MultiTaskHandler carrying the language.
                                if (trim.length() > 150) {
                                    // The task gets the trimmed text and the second argument 1.
                                    // The return skips the single-request path below.
                                    DocumentTextTask documentTextTask = new DocumentTextTask(trim, 1);
                                    activity.speakTask = documentTextTask;
                                    documentTextTask.listener = new MultiTaskHandler(26, activity, languageItem);
                                    documentTextTask.execute(new Void[0]);
                                    return;
                                }
                                try {
                                    // The loading view is shown and any current player is stopped
                                    // before a new MediaPlayer replaces activity.mediaPlayer.
                                    activity.showLoadingView();
                                    activity.stopPlayer();
                                    MediaPlayer mediaPlayer = new MediaPlayer();
                                    activity.mediaPlayer = mediaPlayer;
                                    // The data source is a TTS URI built from the text and the
                                    // language's TTS code. prepareAsync returns at once, and
                                    // PlayerPreparedListener kind 0 starts playback once the
                                    // player is ready.
                                    mediaPlayer.setDataSource(activity, TranslatorUtils.buildTtsUri(trim, languageItem.ttsCode));
                                    activity.mediaPlayer.setOnPreparedListener(new PlayerPreparedListener(activity, 0));
                                    // PlaybackCompletionListener kind 1 receives the end of
                                    // playback.
                                    activity.mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(activity, 1));
                                    activity.mediaPlayer.prepareAsync();
                                    return;
                                } catch (Exception unused2) {
                                    // A failure while building or preparing the player puts the
                                    // view back to idle.
                                    activity.showIdleView();
                                    return;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                return;
                            }
                        }
                        // When speaking is not set, the view returns to idle and the player stops.
                        activity.showIdleView();
                        activity.stopPlayer();
                        break;
                    }
                    break;
                case 3:
                    // The list is reset first. It stays empty when there are no rows or the query
                    // fails.
                    activity.pronounceList = new ArrayList();
                    activity.chatDatabase.getClass();
                    ArrayList historyList = null;
                    Cursor cursor = null;
                    try {
                        // Reads the listed columns of the dbgreen table with DISTINCT set, with no
                        // filter and no ordering, so row order is whatever the database returns.
                        cursor = ChatDatabase.database.query(true, "dbgreen",
                                new String[]{"`id`", "`from_lang`", "`from_text`",
                                "`from_image_country`", "`from_name_country`", "`from_code`",
                                "`datetime_text`", "`to_lang`", "`to_text`", "`to_image_country`",
                                "`to_name_country`", "`to_code`", "`position`", "`positionfrom`",
                                "`Checkdata`"}, null, null, null, null, null, null);
                        if (cursor != null && cursor.getCount() > 0) {
                            // Rows are read from newest to oldest; at most the ten newest are listed.
                            cursor.moveToLast();
                            historyList = new ArrayList();
                            // The loop walks back to the first row even after ten items are held.
                            // Rows past the tenth are skipped.
                            while (!cursor.isBeforeFirst()) {
                                if (historyList.size() < 10) {
                                    int id = cursor.getInt(cursor.getColumnIndex("id"));
                                    String fromLang = cursor.getString(cursor.getColumnIndex("from_lang"));
                                    String fromText = cursor.getString(cursor.getColumnIndex("from_text"));
                                    // The values of from_image_country, to_lang and
                                    // to_image_country are read but not passed to HistoryItem.
                                    cursor.getInt(cursor.getColumnIndex("from_image_country"));
                                    String fromNameCountry = cursor.getString(cursor.getColumnIndex("from_name_country"));
                                    String fromCode = cursor.getString(cursor.getColumnIndex("from_code"));
                                    String datetimeText = cursor.getString(cursor.getColumnIndex("datetime_text"));
                                    cursor.getString(cursor.getColumnIndex("to_lang"));
                                    String toText = cursor.getString(cursor.getColumnIndex("to_text"));
                                    cursor.getInt(cursor.getColumnIndex("to_image_country"));
                                    String toNameCountry = cursor.getString(cursor.getColumnIndex("to_name_country"));
                                    String toCode = cursor.getString(cursor.getColumnIndex("to_code"));
                                    int position = cursor.getInt(cursor.getColumnIndex("position"));
                                    int positionFrom = cursor.getInt(cursor.getColumnIndex("positionfrom"));
                                    int checkData = cursor.getInt(cursor.getColumnIndex("Checkdata"));
                                    historyList.add(new HistoryItem(id, fromLang, fromText, fromNameCountry,
                                            fromCode, datetimeText, toText, toNameCountry, toCode, position,
                                            positionFrom, checkData));
                                }
                                cursor.moveToPrevious();
                            }
                        }
                    } catch (Exception unused3) {
                    } finally {
                        // A failed query or read leaves historyList null or only partly filled.
                        // The cursor is closed in either case.
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    // A null list becomes an empty one, so the dialog shows its empty state.
                    activity.pronounceList = historyList != null ? historyList : new ArrayList();
                    NotesDialog notesDialog = new NotesDialog(activity);
                    View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_pronounce_history, null, false);
                    // missingId holds the id currently being checked, so the exception below names the
                    // first required view missing from the inflated layout.
                    int missingId = R.id.close_button;
                    AppCompatImageView closeButton = ViewFinder.findChildViewById(R.id.close_button, dialogView);
                    if (closeButton != null) {
                        missingId = R.id.close_text;
                        TextView textView = ViewFinder.findChildViewById(R.id.close_text, dialogView);
                        if (textView != null) {
                            missingId = R.id.history_empty_layout;
                            LinearLayout linearLayout = ViewFinder.findChildViewById(R.id.history_empty_layout, dialogView);
                            if (linearLayout != null) {
                                missingId = R.id.pronounce_history_list;
                                RecyclerView recyclerView = ViewFinder.findChildViewById(R.id.pronounce_history_list, dialogView);
                                if (recyclerView != null) {
                                    missingId = R.id.toolbar;
                                    if (ViewFinder.findChildViewById(R.id.toolbar, dialogView) != null) {
                                        // The root of the inflated layout is cast to
                                        // RelativeLayout and becomes the dialog's content.
                                        RelativeLayout rootLayout = (RelativeLayout) dialogView;
                                        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                                        ArrayList<HistoryItem> historyItems = activity.pronounceList;
                                        // Throws for a null list, using the name "dataNotes".
                                        // pronounceList was set to a non-null list just above.
                                        Intrinsics.checkNotNullParameter(historyItems, "dataNotes");
                                        ItemListAdapter itemListAdapter = new ItemListAdapter();
                                        itemListAdapter.items = historyItems;
                                        recyclerView.setAdapter(itemListAdapter);
                                        // An empty list hides the RecyclerView and shows the
                                        // empty-history layout instead.
                                        if (activity.pronounceList.isEmpty()) {
                                            recyclerView.setVisibility(View.GONE);
                                            linearLayout.setVisibility(View.VISIBLE);
                                        } else {
                                            recyclerView.setVisibility(View.VISIBLE);
                                            linearLayout.setVisibility(View.GONE);
                                        }
                                        // Taps on history rows go to PronounceCallbacks kind 0.
                                        itemListAdapter.listener = new PronounceCallbacks(activity, 0);
                                        // Both the close icon and the close text dismiss the
                                        // dialog.
                                        closeButton.setOnClickListener(new DismissDialogListener(notesDialog, 0));
                                        textView.setOnClickListener(new DismissDialogListener(notesDialog, 1));
                                        notesDialog.setContentView(rootLayout);
                                        // The window background is made transparent only when a
                                        // window exists.
                                        if (notesDialog.getWindow() != null) {
                                            notesDialog.getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(activity, R.color.transparent)));
                                        }
                                        notesDialog.setCanceledOnTouchOutside(true);
                                        notesDialog.show();
                                        return;
                                    }
                                }
                            }
                        }
                    }
                    // Reached only when a required view lookup returned null. The message carries
                    // the resource name of the id in missingId.
                    throw new NullPointerException("Missing required view with ID: ".concat(dialogView.getResources().getResourceName(missingId)));
                case 4:
                    // Playback stops before voice input starts.
                    activity.stopPlayer();
                    try {
                        ArrayList<TranslationLanguage> speechLanguages = TranslatorUtils.allLanguages;
                        activity.purchaseHelper.getClass();
                        TranslationLanguage speechLanguage = speechLanguages.get(AppSettings.getPronounce());
                        // An empty speech code shows a toast and calls
                        // TranslatorUtils.openGoogleSearchStore instead of launching recognition.
                        if (!speechLanguage.speechCode.equals("")) {
                            // Checks that at least one activity handles RECOGNIZE_SPEECH before
                            // launching. With none, the same toast-and-store fallback runs.
                            if (activity.getPackageManager().queryIntentActivities(new Intent("android.speech.action.RECOGNIZE_SPEECH"), 0).size() != 0) {
                                Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                                // Requests free-form recognition in the language's speech code,
                                // with up to 5 alternatives and a prompt that names the language
                                // label. The results come back through speechLauncher.
                                intent.putExtra("android.speech.extra.LANGUAGE", speechLanguage.speechCode);
                                intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                                intent.putExtra("android.speech.extra.PROMPT", activity.getString(R.string.speak_now) + "( " + speechLanguage.label + " )");
                                intent.putExtra("android.speech.extra.MAX_RESULTS", 5);
                                activity.speechLauncher.launch(intent);
                                break;
                            } else {
                                ToastsAndEvents.showShort(activity, activity.getString(R.string.no_speech_recognizer));
                                TranslatorUtils.openGoogleSearchStore(activity);
                                break;
                            }
                        } else {
                            ToastsAndEvents.showShort(activity, activity.getString(R.string.speech_language_not_supported));
                            TranslatorUtils.openGoogleSearchStore(activity);
                            break;
                        }
                    } catch (Exception unused4) {
                        // Any exception here, such as an index outside allLanguages, ends the
                        // click silently.
                        return;
                    }
                // Kind 5 copies the input field with CopyPasteHelper. Failures are ignored.
                case 5:
                    activity.getClass();
                    try {
                        CopyPasteHelper.getInstance(activity).copyFrom(activity.binding.inputText);
                        return;
                    } catch (Exception unused5) {
                        return;
                    }
                case 6:
                    // When the permission is already held, camera support for the current language
                    // decides between the interstitial and a toast.
                    if (ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                        ArrayList<TranslationLanguage> cameraLanguages = TranslatorUtils.allLanguages;
                        activity.purchaseHelper.getClass();
                        if (cameraLanguages.get(AppSettings.getPronounce()).cameraSupported) {
                            // The camera screen opens only after the interstitial flow calls
                            // PronounceCallbacks kind 1.
                            InterstitialManager.instance.requestInterstitial(activity.purchaseHelper, activity, new PronounceCallbacks(activity, 1));
                            break;
                        } else {
                            ToastsAndEvents.showShort(activity, activity.getString(R.string.camera_not_supported));
                            return;
                        }
                    } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.CAMERA")) {
                        // When the system asks for a rationale, a dialog explains it first. Its OK
                        // button requests the permission through DialogClickListener kind 1.
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                        alertDialogBuilder.setTitle("Camera Permission Alert!");
                        alertDialogBuilder.setMessage("Take camera permission for camera or Photo translation");
                        DialogDismissListener dialogDismissListener = new DialogDismissListener(2);
                        alertDialogBuilder.setNegativeButton("Cancel", dialogDismissListener);
                        DialogClickListener dialogClickListener = new DialogClickListener(activity, 1);
                        alertDialogBuilder.setPositiveButton("OK", dialogClickListener);
                        alertDialogBuilder.create().show();
                        return;
                    } else {
                        // Without a rationale, the permission is requested directly.
                        activity.settingsLauncher.launch("android.permission.CAMERA");
                        return;
                    }
                case 7:
                    activity.stopPlayer();
                    // Playback stops first. After the interstitial, PronounceCallbacks kind 2
                    // opens the language list.
                    InterstitialManager.instance.requestInterstitial(activity.purchaseHelper, activity, new PronounceCallbacks(activity, 2));
                    return;
                default:
                    // The default branch needs non-empty trimmed input. PronounceActivityListener
                    // continues after the interstitial.
                    if (!TextUtils.isEmpty(activity.binding.inputText.getText().toString().trim())) {
                        InterstitialManager.instance.requestInterstitial(activity.purchaseHelper, activity, new PronounceActivityListener(activity));
                        return;
                    } else {
                        ToastsAndEvents.showShort(activity, activity.getString(R.string.no_text_detected));
                        return;
                    }
            }
        } catch (Throwable th) {
            // rethrow passes on the same throwable without wrapping it, checked exceptions
            // included.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it never fails and the original throwable
        // propagates as it is. At the call site T is inferred as RuntimeException, so onClick
        // needs no throws clause.
        throw (T) thrown;
    }
}
