/*
 * The eight constructor arguments fan out into the alias fields below. Every field is final except
 * description, which starts as the speech code but can be reassigned, and offline, which starts
 * false.
 */
package app.model;

/**
 * One language of TranslatorUtils.allLanguages. Callers read each value under several names, so
 * the aliases below hold the same value.
 */
public class TranslationLanguage {
    public final String code, abbr, abbreviation, ttsCode, voiceCode;
    public final String name, label;
    public final int flag, flagRes, flagResId;
    /**
     * Both box the same int as flag, so neither is null after construction.
     */
    public final Integer flagUrl, iconUrl;
    /**
     * All six come from the single speechSupported argument, so ttsSupported, onlineSupported and
     * the rest are true or false together with speech.
     */
    public final boolean speechSupported, ttsSupported, ttsAvailable, voiceSupported, onlineSupported, available;
    public final String speechCode, languageCode, localeCode;
    public final int speechIndex, position;
    public final boolean cameraSupported, supported;
    public String description;
    public boolean offline = false;

    public TranslationLanguage(String code, int flag, String name, boolean speechSupported, String speechCode, int speechIndex, int position, boolean cameraSupported) {
        this.code = this.abbr = this.abbreviation = this.ttsCode = this.voiceCode = code;
        this.name = this.label = name;
        this.flag = this.flagRes = this.flagResId = flag;
        this.flagUrl = this.iconUrl = flag;
        this.speechSupported = this.ttsSupported = this.ttsAvailable = this.voiceSupported = this.onlineSupported = this.available = speechSupported;
        this.speechCode = this.languageCode = this.localeCode = this.description = speechCode;
        this.speechIndex = speechIndex;
        this.position = position;
        this.cameraSupported = cameraSupported;
        // Derived from speechIndex: -1 gives false, and 0 or more gives true. It does not depend
        // on speechSupported.
        this.supported = speechIndex >= 0;
    }
}
