/*
 * An immutable history row. Its constructor copies some columns into several fields so that list
 * code can read them under different names.
 */
package app.model;

/**
 * One row of the translation history table dbgreen.
 */
public class HistoryItem {
    public final int id, targetLanguage, sourceLanguage, type;
    public final String fromLang, sourceText, sourceLabel, sourceLanguageCode, header, translatedText, targetLabel, targetLanguageCode;
    public final String title, subtitle, detail, text;

    public HistoryItem(int id, String fromLang, String fromText, String fromNameCountry, String fromCode, String datetime, String toText, String toNameCountry, String toCode, int position, int positionFrom, int checkData) {
        this.id = id;
        this.fromLang = fromLang;
        // title repeats the source text, header and detail hold the date-time, and subtitle and
        // text repeat the translation. fromLang and fromCode stay separate fields.
        this.sourceText = this.title = fromText;
        this.sourceLabel = fromNameCountry;
        this.sourceLanguageCode = fromCode;
        this.header = this.detail = datetime;
        this.translatedText = this.subtitle = this.text = toText;
        this.targetLabel = toNameCountry;
        this.targetLanguageCode = toCode;
        // position is stored as targetLanguage, positionFrom as sourceLanguage, and checkData as
        // type.
        this.targetLanguage = position;
        this.sourceLanguage = positionFrom;
        this.type = checkData;
    }
}
