/*
 * Mutable row of a language list: id, display label, native name, code, selection state and a flag
 * drawable resource id, all set through the one constructor.
 */
package models;

public final class LanguageItem {
    public int id;
    public String label;
    public String nativeName;
    public String code;
    public boolean selected;
    public int flagRes;

    public LanguageItem(int id, String label, String nativeName, String code, boolean selected, int flagRes) {
        this.id = id;
        this.label = label;
        this.nativeName = nativeName;
        this.code = code;
        this.selected = selected;
        this.flagRes = flagRes;
    }
}
