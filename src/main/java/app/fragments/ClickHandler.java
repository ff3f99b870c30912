/*
 * Routes clicks on the dictionary screen to one of seven behaviours, chosen by the action code
 * given at construction: voice input, the language picker dialog, a definition lookup, clearing,
 * sharing, copying and speaking the result. Every branch reads or writes state held on the shared
 * DictionaryFragment, such as binding, settings, lastText and isReady. lastText is the plain-text
 * result that ResultCallback fills after a lookup. Case 3 empties it, and cases 4 and 5 and the
 * default branch act only when it is non-empty. A lookup is handed to a DefinitionFetchTask whose
 * callback is a ResultCallback bound to the same fragment.
 */
package app.fragments;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennolor.translator.chat.language.translation.notes.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.filter.DictionaryLanguageAdapter;
import app.model.LanguageEntry;
import app.model.TranslationLanguage;
import app.support.ConsentHelper;
import app.support.TranslatorUtils;
import app.text.DefinitionFetchTask;
import app.ui.FragmentClickListener;

import java.util.ArrayList;

/**
 * One instance is attached per clickable view, and action selects the branch in onClick. Any value
 * other than 0 to 5 falls through to the speak/stop branch.
 */
public final class ClickHandler implements View.OnClickListener {

    public final int action;
    public final DictionaryFragment fragment;

    public ClickHandler(DictionaryFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Several branches wrap their work in try blocks that swallow exceptions. A failure there,
        // such as requireActivity throwing while the fragment is detached, leaves the screen
        // unchanged and shows no message.
        switch (action) {
            case 0: {
                try {
                    // Speech recognition starts only when a network connection is reported.
                    // Otherwise a long toast with the no_internet_available string is shown.
                    if (ConsentHelper.getInstance(fragment.requireActivity()).hasNetworkConnection()) {
                        fragment.startSpeechRecognition();
                    } else {
                        com.bumptech.glide.ToastsAndEvents.showLong(fragment.requireActivity(), fragment.getString(R.string.no_internet_available));
                    }
                } catch (Exception ignored) { }
            }
            break;
            case 1: {
                com.bumptech.glide.ToastsAndEvents.logEvent(fragment.requireActivity(), "langauge_dialog");
                Activity activity = fragment.requireActivity();
                MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(activity);
                // The layout is inflated with no parent because the dialog builder attaches it
                // through setView further down.
                final View dialogView = LayoutInflater.from(fragment.requireActivity())
                        .inflate(R.layout.languages_dialog, null);

                final RecyclerView recyclerView = dialogView.findViewById(R.id.list_view);
                final EditText editText = dialogView.findViewById(R.id.edt_txt);
                final ImageView imageView = dialogView.findViewById(R.id.cancel_icon);
                imageView.setOnClickListener(new FragmentClickListener(fragment, 5));

                // A fresh list replaces any earlier one, so opening the dialog again does not
                // duplicate the thirteen entries added below. Each entry carries an id from 0 to
                // 12, a flag drawable, a display name and a language code.
                fragment.languages = new ArrayList();
                fragment.requireActivity();
                recyclerView.setLayoutManager(new LinearLayoutManager(fragment.requireActivity()));

                fragment.languages.add(new LanguageEntry(0, R.drawable.ar, "Arabic", "ar"));
                fragment.languages.add(new LanguageEntry(1, R.drawable.pt, "Brazilian Portuguese", "pt-BR"));
                fragment.languages.add(new LanguageEntry(2, R.drawable.ch, "Chinese", "zh-CN"));
                fragment.languages.add(new LanguageEntry(3, R.drawable.en, "English", "en"));
                fragment.languages.add(new LanguageEntry(4, R.drawable.fr, "French", "fr"));
                fragment.languages.add(new LanguageEntry(5, R.drawable.de, "German", "de"));
                fragment.languages.add(new LanguageEntry(6, R.drawable.hi, "Hindi", "hi"));
                fragment.languages.add(new LanguageEntry(7, R.drawable.it, "Italian", "it"));
                fragment.languages.add(new LanguageEntry(8, R.drawable.ja, "Japanese", "ja"));
                fragment.languages.add(new LanguageEntry(9, R.drawable.ko, "Korean", "ko"));
                fragment.languages.add(new LanguageEntry(10, R.drawable.ru, "Russian", "ru"));
                fragment.languages.add(new LanguageEntry(11, R.drawable.es, "Spanish", "es"));
                fragment.languages.add(new LanguageEntry(12, R.drawable.tr, "Turkish", "tr"));

                // The adapter is kept on the fragment because SearchTextWatcher filters it through
                // fragment.languageAdapter. The ResultCallback given to it is bound to the same
                // fragment.
                fragment.languageAdapter = new DictionaryLanguageAdapter(fragment.requireActivity(), fragment.languages);
                fragment.languageAdapter.resultCallback = new ResultCallback(fragment);
                recyclerView.setAdapter(fragment.languageAdapter);
                // Each edit in the search box re-filters the list through SearchTextWatcher.
                editText.addTextChangedListener(new SearchTextWatcher(fragment, editText));

                alertDialogBuilder.setView(dialogView);
                // The built dialog is stored in fragment.languageDialog, replacing any earlier
                // one. Being cancelable and canceled on touch outside, it closes on back press or
                // on a tap outside it.
                fragment.languageDialog = alertDialogBuilder.create();
                fragment.languageDialog.setCancelable(true);

                // The window background is made transparent so only the inflated layout is drawn,
                // without the builder's default background.
                if (fragment.languageDialog.getWindow() != null) {
                    fragment.languageDialog.getWindow().setBackgroundDrawable(new
                            ColorDrawable(Color.TRANSPARENT));
                }
                fragment.languageDialog.setCanceledOnTouchOutside(true);
                fragment.languageDialog.show();
                break;
            }
            case 2: {
                // The query is trimmed first, so input made only of spaces counts as empty and
                // gets the "Enter Word for Search" toast.
                String text = fragment.binding.inputText.getText().toString().trim();
                if (text.isEmpty()) {
                    com.bumptech.glide.ToastsAndEvents.showLong(fragment.requireActivity(), "Enter Word for Search");
                } else if (ConsentHelper.getInstance(fragment.requireActivity()).hasNetworkConnection()) {
                    Activity activity = fragment.requireActivity();
                    View inputView = fragment.binding.inputText;
                    try {
                        // Hides the soft keyboard using the input field's window token. A missing
                        // service or any exception skips only this step, and the lookup still goes
                        // ahead.
                        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (inputMethodManager != null) {
                            inputMethodManager.hideSoftInputFromWindow(inputView.getWindowToken(), 0);
                        }
                    } catch (Exception ignored) { }

                    // Swaps the empty placeholder for the loading indicator.
                    // ResultCallback.loadResult hides the loading view and shows the empty layout
                    // again when content arrives.
                    fragment.binding.emptyLayout.setVisibility(View.GONE);
                    fragment.binding.loadingView.setVisibility(View.VISIBLE);
                    fragment.binding.inputText.getText().toString();

                    // dictionaryLanguageNames, dictionaryLanguageCodes and dictionaryLanguageFlags are all indexed by the same
                    // spinner value, so they need equal length and matching order.
                    String dictSource = TranslatorUtils.dictionaryLanguageNames[fragment.settings.getDictionarySpinner()];
                    final String dictVoiceId = TranslatorUtils.dictionaryLanguageCodes[fragment.settings.getDictionarySpinner()];
                    final int heading = TranslatorUtils.dictionaryLanguageFlags[fragment.settings.getDictionarySpinner()];

                    DefinitionFetchTask task = new DefinitionFetchTask(0);

                    if (dictVoiceId.contains("-")) {
                        String dialect = dictVoiceId.substring(0, dictVoiceId.indexOf("-") - 1);
                    }

                    // Each search creates a new task and a new ResultCallback. The earlier
                    // fragment.definitionTask reference is overwritten here, not cancelled.
                    fragment.definitionTask = task;
                    fragment.definitionTask.callback = new ResultCallback(fragment);
                    // Arguments are the spinner's dictionaryLanguageCodes entry and the trimmed query, re-read
                    // at call time.
                    fragment.definitionTask.execute(
                            new String[]{TranslatorUtils.dictionaryLanguageCodes[fragment.settings.getDictionarySpinner()], fragment.binding.inputText.getText().toString().trim()}
                    );
                } else {
                    com.bumptech.glide.ToastsAndEvents.showLong(fragment.requireActivity(), fragment.getString(R.string.no_internet_available));
                }
            }
            break;
            case 3: {
                // Resets the result. Emptying lastText makes share, copy and speak report that no
                // text exists, and the web view is cleared and pointed at about:blank so the
                // previous definition is no longer drawn.
                fragment.lastText = "";
                fragment.binding.webView.clearView();
                fragment.binding.webView.removeAllViews();
                fragment.binding.webView.clearCache(true);
                fragment.binding.webView.clearHistory();
                fragment.binding.webView.loadUrl("about:blank");
                fragment.binding.inputText.setText("");
                // The action buttons become INVISIBLE and keep their layout space, while the web
                // view becomes GONE and frees its space.
                fragment.binding.actionView.setVisibility(View.INVISIBLE);
                fragment.binding.shareResultButton.setVisibility(View.INVISIBLE);
                fragment.binding.speakResultButton.setVisibility(View.INVISIBLE);
                fragment.binding.copyResultButton.setVisibility(View.INVISIBLE);
                fragment.binding.webView.setVisibility(View.GONE);
                fragment.refreshBanner();
            }
            break;
            case 4: {
                // Shares lastText, the plain-text form of the last result, not the HTML shown in
                // the web view.
                String textToShare = fragment.lastText;
                if (textToShare.isEmpty()) {
                    com.bumptech.glide.ToastsAndEvents.showLong(fragment.requireActivity(), "Text is not available for share");
                    // This return ends onClick just as break would, since nothing follows the
                    // switch.
                    return;
                }
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, textToShare);
                    // If no installed app handles ACTION_SEND for text/plain, nothing is shown and
                    // the click does nothing.
                    if (shareIntent.resolveActivity(fragment.requireActivity()
                            .getPackageManager()) != null) {
                        fragment.startActivity(Intent.createChooser(shareIntent, "Share via"));
                    }
                } catch (Exception ignored) { }
            }
            break;
            case 5: {
                String lastText = fragment.lastText;
                try {
                    if (lastText.isEmpty()) {
                        com.bumptech.glide.ToastsAndEvents.showLong(fragment.requireActivity(), "Text not found");
                    } else if (fragment.clipboard != null) {
                        ClipData clipData = ClipData.newPlainText("copyText", lastText);
                        fragment.clipboard.setPrimaryClip(clipData);
                        com.bumptech.glide.ToastsAndEvents.showLong(fragment.requireActivity(), fragment.getString(R.string.copy_text));
                    }
                } catch (Exception ignored) { }
            }
            break;
            default: {
                // Speak/stop toggle. An empty or null lastText skips to the short
                // it_s_empty_result toast.
                if (!TextUtils.isEmpty(fragment.lastText)) {
                    try {
                        // isReady true means idle, and it is cleared before speaking so the next
                        // click takes the stop branch. The spinner position picks a fixed index in
                        // TranslatorUtils.allLanguages; for example, position 2 speaks with
                        // allLanguages.get(18). A position outside 0 to 12 speaks nothing, yet
                        // isReady is still left false.
                        if (fragment.isReady) {
                            fragment.isReady = false;
                            switch(fragment.settings.getDictionarySpinner()) {
                                case 0:
                                    fragment.speakText(fragment.lastText, (TranslationLanguage) TranslatorUtils.allLanguages.get(3));
                                    break;
                                case 1:
                                    fragment.speakText(fragment.lastText, (TranslationLanguage) TranslatorUtils.allLanguages.get(91));
                                    break;
                                case 2:
                                    fragment.speakText(fragment.lastText, (TranslationLanguage) TranslatorUtils.allLanguages.get(18));
                                    break;
                                case 3:
                                    fragment.speakText(fragment.lastText, (TranslationLanguage) TranslatorUtils.allLanguages.get(27));
                                    break;
                                case 4:
                                    fragment.speakText(fragment.lastText, (TranslationLanguage) TranslatorUtils.allLanguages.get(33));
                                    break;
                                case 5:
                                    fragment.speakText(fragment.lastText, (TranslationLanguage) TranslatorUtils.allLanguages.get(37));
                                    break;
                                case 6:
                                    fragment.speakText(fragment.lastText, (TranslationLanguage) TranslatorUtils.allLanguages.get(45));
                                    break;
                                case 7:
                                    fragment.speakText(fragment.lastText, (TranslationLanguage) TranslatorUtils.allLanguages.get(53));
                                    break;
                                case 8:
                                    fragment.speakText(fragment.lastText, (TranslationLanguage) TranslatorUtils.allLanguages.get(54));
                                    break;
                                case 9:
                                    fragment.speakText(fragment.lastText, (TranslationLanguage) TranslatorUtils.allLanguages.get(61));
                                    break;
                                case 10:
                                    fragment.speakText(fragment.lastText, (TranslationLanguage) TranslatorUtils.allLanguages.get(95));
                                    break;
                                case 11:
                                    fragment.speakText(fragment.lastText, (TranslationLanguage) TranslatorUtils.allLanguages.get(108));
                                    break;
                                case 12:
                                    fragment.speakText(fragment.lastText, (TranslationLanguage) TranslatorUtils.allLanguages.get(119));
                                    break;
                                default:
                                    break;
                            }
                        } else {
                            // While not ready, a click returns the UI to its ready state and stops
                            // playback instead of starting new speech.
                            fragment.showReadyState();
                            fragment.stopPlayback();
                        }
                    } catch (Exception ignored) { }
                } else {
                    com.bumptech.glide.ToastsAndEvents.showShort(fragment.requireActivity(),
                            fragment.getString(R.string.it_s_empty_result));
                }
            }
        }
    }
}
