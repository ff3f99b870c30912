/*
 * Turns text edits in four kinds of input field into actions on the screen held in target. Kind 0
 * runs a title search over the notes or reloads them all. Kinds 1 and 2 filter a language list
 * adapter. Kind 3 keeps the translate screen's favourite star in step with the input.
 * beforeTextChanged does nothing, and only kind 3 acts in afterTextChanged. Android calls that
 * after onTextChanged, so kind 3's final star state comes from afterTextChanged.
 */
package app.listeners;

import app.core.MultiTypeHolder;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import app.db.ChatDatabase;
import app.filter.ListFilter;
import app.filter.LanguageCountryAdapter;
import app.filter.LanguageAdapter;
import app.fragments.TranslateFragment;
import app.notes.viewmodel.NotesViewModel;

import com.fennolor.translator.chat.language.translation.notes.R;
import com.fennolor.translator.chat.language.translation.notes.my_notes_wisdom.SearchNotesActivityWisdom;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.LanguageCountriesActivity;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.LanguageLocaleActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Target type per kind: 0 SearchNotesActivityWisdom, 1 LanguageCountriesActivity, 2
 * LanguageLocaleActivity, 3 TranslateFragment. A wrong type throws ClassCastException.
 */
public final class MultiTextWatcher implements TextWatcher {
    /**
     * Selects the branch in each callback; values outside 0 to 3 make every callback a no-op.
     */
    public final int kind;
    /**
     * Cast to the type named for kind on each event, never at construction.
     */
    public final Object target;

    /**
     * Arguments come target first, then kind.
     */
    public MultiTextWatcher(Object target, int kind) {
        this.kind = kind;this.target=target;
    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // No kind reacts before the change.
        switch (this.kind) {
            case 0: break;
            case 1:  break;
            case 2:  break;
            case 3: break;
            default: break;
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.kind) {
            case 0:
                // The query is read back from the activity's binding, not from charSequence, and
                // then trimmed.
                MultiTypeHolder multiTypeHolder = ((SearchNotesActivityWisdom)target).binding;
                if (multiTypeHolder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String query = StringsKt.trim((CharSequence) String.valueOf(((AppCompatEditText)multiTypeHolder.quaternary).getText())).toString();
                // An entry of only spaces trims to empty and takes the reload-all branch.
                if (query.length() > 0) {

                    NotesViewModel notesViewModel = ((SearchNotesActivityWisdom)target).viewModel;
                    if (notesViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("notesViewModel");
                        throw null;
                    }

                    // LIKE pattern matching the query anywhere in the title
                    StringBuilder sb = new StringBuilder("%");
                    // A query of "tea" becomes the pattern "%tea%".
                    sb.append(query);
                    sb.append("%");
                    String pattern = sb.toString();
                    ArrayList arrayList = new ArrayList();
                    // The search result is copied into a new list before being set, so the
                    // LiveData gets a different list object on each keystroke.
                    arrayList.addAll((List) notesViewModel.repository.search(pattern));
                    notesViewModel.notesList.setValue(arrayList);
                } else {

                    NotesViewModel allNotesViewModel = ((SearchNotesActivityWisdom)target).viewModel;
                    if (allNotesViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("notesViewModel");
                        throw null;
                    }

                    // Clearing the search box restores the full note list.
                    allNotesViewModel.loadNotes();
                }
                break;
            case 1:
                // Any exception while reading or filtering is swallowed, and a null adapter means
                // no filtering.
                try {
                    String text = ((EditText) ((LanguageCountriesActivity)target).binding.searchEdit).getText().toString().trim();
                    LanguageCountryAdapter countryAdapter = ((LanguageCountriesActivity)target).adapter;
                    if (countryAdapter != null) {
                        // Kind 1 filters with the trimmed text from searchEdit, so "  fr " filters
                        // as "fr".
                        ListFilter listFilter = new ListFilter(countryAdapter, 0);

                        listFilter.filter(text);
                        break;
                    }
                } catch (Exception ignored) {
                }
                break;
            case 2:
                LanguageAdapter languageAdapter = ((LanguageLocaleActivity)target).adapter;
                if (languageAdapter != null) {

                    // Unlike kind 1, the raw charSequence is passed untrimmed.
                    new ListFilter(languageAdapter, 2).filter(charSequence);
                    break;
                }
                break;
            case 3:
                // Non-empty text first resets the star to empty. Empty text leaves it here, and
                // afterTextChanged then sets it to empty.
                if (charSequence.length() != 0) {
                    ((TranslateFragment)target).binding.favouriteIcon.setImageResource(R.drawable.star_empty);
                    return;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        switch (this.kind) {

            case 3:

                // Read again from inputText and trimmed, so input of only spaces counts as empty
                // and shows an empty star.
                String trim = ((TranslateFragment)target).binding.inputText.getText().toString().trim();
                if (!TextUtils.isEmpty(trim)) {
                    // With no chatDatabase the icon keeps the state set in onTextChanged.
                    // isFavourite is called statically, so this check only gates the lookup.
                    if (((TranslateFragment)target).chatDatabase != null) {
                        if (ChatDatabase.isFavourite(trim)) {
                            ((TranslateFragment)target).binding.favouriteIcon.setImageResource(R.drawable.star_filled);
                        } else {
                            ((TranslateFragment)target).binding.favouriteIcon.setImageResource(R.drawable.star_empty);
                        }
                    }
                } else {
                    ((TranslateFragment)target).binding.favouriteIcon.setImageResource(R.drawable.star_empty);
                }
                break;
            default:
                break;
        }
    }
}
