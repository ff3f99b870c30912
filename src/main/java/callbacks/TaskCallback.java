/*
 * Receives the chunk list and hands it to the dictionary screen for playback, using the language
 * stored at construction.
 */
package callbacks;

import java.util.ArrayList;

import app.fragments.DictionaryFragment;
import app.model.TranslationLanguage;

/**
 * Kind 15: the dictionary result was split into chunks; the first chunk starts playing on the
 * dictionary screen.
 */
public final class TaskCallback implements ListCallback {
    public final int kind;
    public final Object target;
    public final TranslationLanguage language;
    public final boolean flag;

    public TaskCallback(int kind, Object target, TranslationLanguage language, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.language = language;
        this.flag = flag;
    }

    @Override
    public final void onChunksReady(ArrayList list) {
        // target must be a DictionaryFragment, or this cast throws.
        DictionaryFragment fragment = (DictionaryFragment) target;
        fragment.showLoading();
        // showLoading runs first. Index 0 starts playback at the first chunk, and language.code
        // picks the speech language.
        DictionaryFragment.playSpeech(fragment, 0, list, language.code);
    }
}
