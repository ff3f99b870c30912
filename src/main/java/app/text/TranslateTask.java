/*
 * Translates sourceText into the target language through TranslationService and records successful
 * results in a history table. The constructor resolves both languages from TranslatorUtils lists
 * chosen by checkData and copies their names, flags and codes into final fields. doInBackground
 * sends the text in one request, or in space-cut pieces from splitText when it is longer than 5000
 * characters, keeps the part of each reply before the first '+', decodes HTML, and concatenates
 * the pieces. A non-empty result is saved as a history row unless auto paste mode is on, historyDb
 * is null or history saving is off, and the result or null reaches callback in onPostExecute.
 */
package app.text;

import task.AsyncTaskBase;

import app.encoding.TranslationService;

import android.content.ContentValues;
import android.os.Build;
import android.text.Html;

import androidx.core.text.HtmlCompat;

import callbacks.TranslationCallback;

import app.model.TranslationLanguage;

import app.support.TranslatorUtils;

import app.settings.AppSettings;

import app.db.ChatDatabase;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public final class TranslateTask extends AsyncTaskBase {
    public final String fromLang, toLang, fromCode, toCode, sourceText;
    public final int position, positionFrom, checkData, fromFlag, toFlag;
    public final boolean autoDetect;
    public final ChatDatabase historyDb;
    public final AppSettings appSettings;
    public TranslationCallback callback;

    public TranslateTask(String sourceText, AppSettings appSettings, ChatDatabase db, int positionFrom, int position, int checkData, boolean autoDetect) {
        super(0);
        TranslationLanguage fromItem;
        TranslationLanguage toItem;

        // checkData 0 takes the source from supportedLanguages and the target from allLanguages; 5
        // or 6 takes both from supportedLanguages; any other value takes both from allLanguages.
        // Indices must be valid for the chosen list, or get throws in the constructor.
        if (checkData == 0) {
            fromItem = TranslatorUtils.supportedLanguages.get(positionFrom);
            toItem = TranslatorUtils.allLanguages.get(position);
        } else if (checkData == 5 || checkData == 6) {
            fromItem = TranslatorUtils.supportedLanguages.get(positionFrom);
            toItem = TranslatorUtils.supportedLanguages.get(position);
        } else {
            fromItem = TranslatorUtils.allLanguages.get(positionFrom);
            toItem = TranslatorUtils.allLanguages.get(position);
        }
        this.fromLang = fromItem.name;
        this.fromFlag = fromItem.flag;
        this.toLang = toItem.name;
        this.toFlag = toItem.flag;
        this.fromCode = fromItem.code;
        this.toCode = toItem.code;
        this.sourceText = sourceText;
        this.appSettings = appSettings;
        this.historyDb = db;
        this.position = position;
        this.positionFrom = positionFrom;
        this.checkData = checkData;
        this.autoDetect = autoDetect;
    }
    @Override
    public final Object doInBackground(Object[] params) {
        String fromCode = this.fromCode;
        String toCode = this.toCode;

        String text = sourceText;

        StringBuilder result = new StringBuilder();
        try {
            // A null sourceText throws here and the catch returns null.
            int len = text.length();
            // The source code becomes "auto" when the autopastetrans preference is on or
            // autoDetect is set, and fromCode otherwise.
            String pasteTrans = AppSettings.prefs.getBoolean("autopastetrans", false) || autoDetect
                    ? "auto"
                    : fromCode;

            // Texts of up to 5000 characters go in one request; a 12000-character text goes in
            // several space-cut pieces.
            if (len > 5000) {
                ArrayList<String> chunkList = splitText(text);
                if (chunkList.size() > 0) {
                    for (String chunk : chunkList) {
                        String rawResponse = TranslationService.translateText(chunk, toCode, pasteTrans);
                        // A chunk with no translation fails the whole text.
                        if (rawResponse.isEmpty()) {
                            return null;
                        }
                        // Splits on a literal '+' (the regex escape is needed) and keeps only the
                        // first piece: a reply of Hola+es gives Hola, and a reply without '+' is
                        // kept whole.
                        String[] responseArray = rawResponse.split("\\+");
                        if (responseArray.length > 0) {
                            // Decode HTML entities before appending
                            String decoded = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                                    ? HtmlCompat.fromHtml(responseArray[0], HtmlCompat.FROM_HTML_MODE_LEGACY)
                                    : Html.fromHtml(responseArray[0])).toString();
                            result.append(decoded);
                        }
                    }
                }
            } else {
                // An empty reply splits into one empty element, appends nothing, and ends in a
                // null result.
                String rawResponse = TranslationService.translateText(text, toCode, pasteTrans);
                String[] responseArray = rawResponse.split("\\+");

                if (responseArray.length > 0) {
                    String decoded = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                            ? HtmlCompat.fromHtml(responseArray[0], HtmlCompat.FROM_HTML_MODE_LEGACY)
                            : Html.fromHtml(responseArray[0])).toString();
                    result.append(decoded);
                }
            }
        } catch (Exception e) {
            return null;
        }

        // A failure (an exception, a chunk or a text with no translation) gives null, which skips
        // the history write and reaches the callback as a failed translation.
        String finalResult = result.toString();
        if (!finalResult.equals("")) {
            // The autopastetrans preference is read again here, so auto paste translations are
            // never saved.
            if (!AppSettings.prefs.getBoolean("autopastetrans", false) && this.historyDb != null) {
                boolean shouldSave = AppSettings.prefs.getBoolean("savetranslationhistory", true);
                if (shouldSave) {
                    // Pattern gives day-month-year and a 12-hour time with AM or PM in English.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy hh:mma", Locale.ENGLISH);
                    String datetimeText = dateFormat.format(Calendar.getInstance().getTime());
                    ContentValues values = new ContentValues();
                    // Column names are wrapped in backticks; from_lang and from_name_country both
                    // get fromLang, as to_lang and to_name_country both get toLang.
                    values.put("`from_lang`",  fromLang);
                    values.put("`from_text`",             sourceText);
                    values.put("`from_image_country`",    fromFlag);
                    values.put("`from_name_country`",    fromLang);
                    values.put("`from_code`",             fromCode);
                    values.put("`datetime_text`",         datetimeText);
                    values.put("`to_lang`",  toLang);
                    values.put("`to_text`",                 finalResult);
                    values.put("`to_image_country`",       toFlag);
                    values.put("`to_name_country`",       toLang);
                    values.put("`to_code`",                toCode);
                    values.put("`position`",                position);
                    values.put("`positionfrom`",              positionFrom);
                    values.put("`Checkdata`",              checkData);
                    // Writes through the static ChatDatabase.database; the historyDb field only
                    // decides whether this runs.
                    ChatDatabase.database.insert("dbgreen", null, values);
                }
            }
        }

        // An empty result becomes null so the callback sees it as a failure.
        return finalResult.equals("") ? null : finalResult;
    }


    // Splits text into chunks of at most 5000 characters, cutting each chunk at its last space
    public static ArrayList <String> splitText(String returnText) {
        try {

            ArrayList<String> list = new ArrayList<>();

            int currentPosition = 0;

            while (currentPosition < returnText.length()) {

                // Takes up to 5000 characters from the current position.
                list.add(returnText.substring(currentPosition, Math.min(currentPosition + 5000, returnText.length())));

                if (list.get(list.size()-1).startsWith(" ")) {

                    if (list.get(list.size()-1).substring(1).contains(" ")) {
                        // For a chunk that starts with a space, keeps that space plus the text
                        // before the last later space, so the cut space opens the next chunk; with
                        // no later space the chunk stays whole.
                        list.set(list.size()-1, " " + (list.get(list.size()-1)).substring(1, list.get(list.size()-1).substring(1).lastIndexOf(32) + 1));
                    }


                } else if (list.get(list.size()-1).contains(" ")) {
                    // Cuts before the last space, leaving that space to begin the next chunk; a
                    // chunk with no space keeps its full length. Example: last space at index 4990
                    // gives a first chunk of 4990 characters.
                    list.set(list.size()-1, ((list.get(list.size()-1)).substring(0, list.get(list.size()-1).lastIndexOf(32))));
                }
                // Every chunk has at least one character, so the position always advances and the
                // loop ends.
                currentPosition +=(list.get(list.size()-1)).length();
                if(returnText.length()<currentPosition+5000){

                    // When fewer than 5000 characters remain, the rest is added uncut and the loop
                    // stops.
                    if (currentPosition < returnText.length()) list.add(returnText.substring(currentPosition,Math.min(currentPosition+5000,returnText.length())));
                    break;
                }
            }
            return list;
        } catch (Exception | OutOfMemoryError e) {
            // Failure gives an empty list, which fails the translation.
            return new ArrayList<>();
        }

    }

    @Override
    public final void onPostExecute(Object result) {

            // A null result is passed on as null; any exception thrown by the callback is
            // swallowed.
            String resultStr = (String) result;
            try {
                TranslationCallback callback = this.callback;
                if (callback != null) {
                    callback.onTranslated(resultStr);
                }
            } catch (Exception e) {
            }

            }
}
