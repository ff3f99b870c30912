package app.listener;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ads.interstitial.InterstitialManager;
import app.fragments.FragmentCallbacks;
import app.fragments.LoadImageCameraFragment2;
import app.filter.ContactListModel;
import app.filter.ContactViewHolder;
import app.filter.SentenceViewHolder;
import app.filter.TrackViewHolder;
import app.language.LanguageEntry;
import app.language.LanguageItem2;
import app.support2.TranslatorUtils;
import app.widget.EditTextController;
import app.widget.PasswordToggle;
import app.widget.ToggleHelper;

import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.LanguageCountriesActivity;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.PrivacyPolicyWisdom;

/**
 * One click listener shared by unrelated views. kind picks the branch, and target must be the type
 * that branch casts to, or the click throws ClassCastException.
 */
public final class ClickDispatcher implements View.OnClickListener {

    public final Object target;

    public final int kind;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object targetObj = this.target;
        switch (this.kind) {
            case 0:
                int i8 = LanguageCountriesActivity.DEFAULT_POS;
                ((LanguageCountriesActivity) targetObj).finish();
                break;
            case 1:
                int i9 = PrivacyPolicyWisdom.INITIAL_STATE;
                ((PrivacyPolicyWisdom) targetObj).finish();
                break;
            case 2:
                ContactViewHolder holder = (ContactViewHolder) targetObj;
                ContactListModel dataSource = holder.model;
                try {
                    int pos = holder.getPosition();
                    // The position is NO_POSITION while the item is being removed or rebound. Such
                    // clicks are ignored.
                    if (pos != RecyclerView.NO_POSITION) {
                        GenericDispatcher langCountry = dataSource.listener;
                        if (langCountry != null) {
                            // List kinds 44 and 1 report the item's ttsCode. Every other kind
                            // reports localCode.
                            if (dataSource.kind == 44) {
                                langCountry.returnLanguage((LanguageItem2) dataSource.items.get(pos), ((LanguageItem2) dataSource.items.get(pos)).ttsCode);
                            } else if (dataSource.kind == 1) {
                                langCountry.returnLanguage((LanguageItem2) dataSource.items.get(pos), ((LanguageItem2) dataSource.items.get(pos)).ttsCode);
                            } else {
                                langCountry.returnLanguage((LanguageItem2) dataSource.items.get(pos), ((LanguageItem2) dataSource.items.get(pos)).localCode);
                            }
                        }
                    }
                } catch (Exception e) {

                }
                break;
            case 3:
                TrackViewHolder viewHolder = (TrackViewHolder) targetObj;

                // isExpanded true means layout2 is currently hidden. A click shows it and clears
                // the flag; the next click hides it and sets the flag again.
                if (viewHolder.isExpanded) {
                    viewHolder.layout2.setVisibility(View.VISIBLE);
                    viewHolder.isExpanded = false;
                } else {
                    viewHolder.isExpanded = true;
                    viewHolder.layout2.setVisibility(View.GONE);
                }
                break;
            case 4:
                SentenceViewHolder sentenceViewHolder = (SentenceViewHolder) targetObj;
                sentenceViewHolder.getClass();
                try {
                    // The entry's code is looked up in supportedLanguages. Failures are swallowed,
                    // so nothing is spoken.
                    LanguageItem2 langItem = (LanguageItem2) TranslatorUtils.supportedLanguages.get(((LanguageEntry) sentenceViewHolder.host.items.get(sentenceViewHolder.getPosition())).code);
                    String str = sentenceViewHolder.labelText.getText().toString().trim();
                    sentenceViewHolder.speakText(str, langItem);
                } catch (Exception e2) {

                }
                break;
            case 5:
                ((com.google.android.material.datepicker.m_2) targetObj).h();
                throw null;
            case 6:
                LoadImageCameraFragment2 loadImageCameraFragment = (LoadImageCameraFragment2) targetObj;
                InterstitialManager.instance.requestInterstitial(loadImageCameraFragment.target, loadImageCameraFragment.requireActivity(), new FragmentCallbacks(loadImageCameraFragment, 1));
                break;
            case 7:
                ToggleHelper toggleHelper = (ToggleHelper) targetObj;
                // Without an input field nothing is cleared and the state is not refreshed.
                // updateState runs after clearing so it sees the empty text.
                if (toggleHelper.input != null) {
                    Editable text = toggleHelper.input.getText();
                    if (text != null) {
                        text.clear();
                    }
                    toggleHelper.updateState();
                }
                break;
            case 8:
                EditTextController controller = (EditTextController) targetObj;
                controller.clearInput();
                break;
            default:
                PasswordToggle toggle = (PasswordToggle) targetObj;
                if (toggle.editText != null) {
                    // The caret end is read before the transformation changes and restored
                    // afterwards. A negative value means there is no selection, so nothing is
                    // restored.
                    int start = toggle.editText.getSelectionEnd();

                    // Perform the toggle logic
                    if (toggle.editText != null &&
                            toggle.editText.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        // A null transformation shows plain text. Any other current method counts
                        // as hidden and is switched to the password mask.
                        toggle.editText.setTransformationMethod(null);
                    } else {
                        toggle.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }

                    // Restore selection
                    if (start >= 0) {
                        toggle.editText.setSelection(start);
                    }
                    toggle.updateState();
                }
                break;
        }
    }
}
