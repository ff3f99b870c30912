/*
 * An immutable value set once through the constructor. None of the ints is range-checked, so a bad
 * language index only shows up where the index is used.
 */
package app.model;

/**
 * One row of the conversation chat list: the spoken text, its translation, both flags and the
 * supportedLanguages index of the language translated into.
 */
public class ConversationItem {
    public final int type, sourceImage, targetImage, language;
    public final String sourceText, targetText;

    public ConversationItem(int type, String sourceText, String targetText, int sourceImage, int targetImage, int language) {
        this.type = type;
        this.sourceText = sourceText;
        this.targetText = targetText;
        this.sourceImage = sourceImage;
        this.targetImage = targetImage;
        this.language = language;
    }
}
