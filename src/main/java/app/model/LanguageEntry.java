/*
 * Immutable once built. No field is checked, so a negative id or an empty code passes through
 * unchanged.
 */
package app.model;

/**
 * A dictionary language: its spinner index, flag, name and API code.
 */
public final class LanguageEntry {
    public final int id;
    public final int flag;
    public final String name;
    public final String code;

    public LanguageEntry(int id, int flag, String name, String code) {
        this.id = id;
        this.flag = flag;
        this.name = name;
        this.code = code;
    }
}
