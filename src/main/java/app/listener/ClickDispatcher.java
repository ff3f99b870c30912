/*
 * Routes clicks from many unrelated views through one listener. kind picks the branch, and target
 * is cast to the single type that branch expects. The branches close an activity, pass a language
 * row tap to its adapter's item listener, toggle a row's second layout, speak a sentence row, or
 * request an interstitial for the document screen. Kinds without a case, such as 5, do nothing.
 */
package app.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ads.interstitial.InterstitialManager;
import app.fragments.FragmentCallbacks;
import app.fragments.DocumentTranslateFragment;
import app.filter.LanguageCountryAdapter;
import app.filter.LanguageCountryViewHolder;
import app.filter.SentenceViewHolder;
import app.filter.TrackViewHolder;
import app.model.ConversationItem;
import app.model.TranslationLanguage;
import app.support.TranslatorUtils;

import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.LanguageCountriesActivity;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.PrivacyPolicyWisdom;

public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Its type depends on kind, and onClick casts it inside each branch.
     */
    public final Object target;

    /**
     * Fixed at construction, so one instance always performs the same click action.
     */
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
                ((LanguageCountriesActivity) targetObj).finish();
                break;
            case 1:
                ((PrivacyPolicyWisdom) targetObj).finish();
                break;
            case 2:
                LanguageCountryViewHolder holder = (LanguageCountryViewHolder) targetObj;
                LanguageCountryAdapter dataSource = holder.model;
                try {
                    // getPosition returns NO_POSITION when the holder is not bound to a row, and
                    // such taps are dropped instead of being used as an index into items.
                    int pos = holder.getPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        // This listener is the GenericDispatcher whose returnLanguage puts the
                        // picked index into the list activity's result and finishes it; a null
                        // listener makes the tap a no-op.
                        GenericDispatcher itemListener = dataSource.itemClickListener;
                        if (itemListener != null) {
                            // List kinds 44 and 1 report the item's index in allLanguages, and every
                            // other kind its index in supportedLanguages.
                            if (dataSource.kind == 44) {
                                itemListener.returnLanguage(dataSource.items.get(pos), dataSource.items.get(pos).position);
                            } else if (dataSource.kind == 1) {
                                itemListener.returnLanguage(dataSource.items.get(pos), dataSource.items.get(pos).position);
                            } else {
                                // indexOf compares with equals, so an item absent from
                                // supportedLanguages reports -1.
                                itemListener.returnLanguage(dataSource.items.get(pos), TranslatorUtils.supportedLanguages.indexOf(dataSource.items.get(pos)));
                            }
                        }
                    }
                } catch (Exception e) {

                }
                break;
            case 3:
                TrackViewHolder viewHolder = (TrackViewHolder) targetObj;

                // targetHidden true means layout2 is currently hidden. A click shows it and clears
                // the flag; the next click hides it and sets the flag again.
                if (viewHolder.targetHidden) {
                    viewHolder.layout2.setVisibility(View.VISIBLE);
                    viewHolder.targetHidden = false;
                } else {
                    viewHolder.targetHidden = true;
                    viewHolder.layout2.setVisibility(View.GONE);
                }
                break;
            case 4:
                SentenceViewHolder sentenceViewHolder = (SentenceViewHolder) targetObj;
                // getClass on a null holder throws NullPointerException before any lookup.
                sentenceViewHolder.getClass();
                try {
                    // The row's ConversationItem holds a language index into supportedLanguages;
                    // an out-of-range index throws, and the catch below ends the click without
                    // speaking.
                    TranslationLanguage langItem = (TranslationLanguage) TranslatorUtils.supportedLanguages.get(((ConversationItem) sentenceViewHolder.host.tracks.get(sentenceViewHolder.getPosition())).language);
                    String text = sentenceViewHolder.rowTargetText.getText().toString().trim();
                    sentenceViewHolder.speakText(text, langItem);
                } catch (Exception e2) {

                }
                break;
            case 6:
                DocumentTranslateFragment documentFragment = (DocumentTranslateFragment) targetObj;
                // Passes the document fragment's settings and host activity to the ad manager,
                // with a FragmentCallbacks of kind 1 as the callback.
                InterstitialManager.instance.requestInterstitial(documentFragment.appSettings, documentFragment.requireActivity(), new FragmentCallbacks(documentFragment, 1));
                break;
        }
    }
}
