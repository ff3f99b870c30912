/*
 * A mutable holder with public fields and no constructor, so ints read 0 and strings null until
 * they are filled in.
 */
package app.model;

/**
 * A favourite translation: its row id, source text (title), translation (subtitle) and the
 * allLanguages indexes of both languages.
 */
public final class TranslationItem {
    public int id;
    public String title;
    public String subtitle;
    public int sourceIndex;
    public int targetIndex;
}
