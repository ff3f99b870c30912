/*
 * A callback that receives one translated string when a translation finishes.
 */
package callbacks;

public interface TranslationCallback {
    void onTranslated(String text);
}
