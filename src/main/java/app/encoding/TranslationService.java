/*
 * Translates text by asking a series of web translation endpoints in a fixed order and returning
 * the first non-empty answer. translateText builds each query URL, fetchUrlContent performs the
 * blocking GET and returns the body as one string, and the answer is parsed either inline as
 * nested arrays or by parseTranslationJson. The static serverUrl, read once from a system
 * property, is shared by every request and can redirect them all to another host. Every failure is
 * swallowed, so callers only ever get a string, possibly empty; on Android's main thread the
 * network call throws, is caught, and yields "".
 */
package app.encoding;

import android.text.TextUtils;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * The app's calls to the translation service. The library parts that were merged with it are in
 * unbuilt/src/main/java/app/encoding/AbstractValueDecoder.java.
 */
public abstract class TranslationService {
    // Base address that replaces the scheme and host of every service URL below; null keeps them.
    public static String serverUrl = System.getProperty("translator.server");
    /**
     * Concatenates translated text from two shapes. {"sentences":[{"trans":"Hola
     * "},{"trans":"mundo"}]} gives "Hola mundo", and ["a","b"] gives "ab". Any other value gives
     * "".
     */
    public static String parseTranslationJson(String json) {
        StringBuilder result = null;
        try {
            result = new StringBuilder();
            // On malformed JSON the catch keeps whatever was appended before the failure, which
            // may be "".
            Object jsonObject = new JSONTokener(json).nextValue();
            if(jsonObject instanceof JSONObject){
                JSONObject jsonObject1 = (JSONObject) jsonObject;
                // Without a "sentences" key the object contributes nothing and the result is "".
                if(jsonObject1.has("sentences")){
                    JSONArray jsonArray = jsonObject1.getJSONArray("sentences");
                    // Segments are appended with no separator, so any spacing between words must
                    // come from the service's own trans values.
                    for (int i = 0;i<jsonArray.length();i++ ) {
                        JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                        if(jsonObject2 != null && jsonObject2.has("trans")){
                            result.append(jsonObject2.getString("trans"));
                        }
                    }
                }
            }else if(jsonObject instanceof JSONArray){
                JSONArray jsonArray = (JSONArray) jsonObject;
                for (int i = 0;i<jsonArray.length();i++ ) {
                    result.append(jsonArray.getString(i));
                }


            }else if(jsonObject instanceof ArrayList){
                ArrayList arrayList = (ArrayList) jsonObject;
                for (int i = 0;i<arrayList.size();i++ ) {
                    Object arrayItem = arrayList.get(i);
                    if (arrayItem instanceof ArrayList) {
                        ArrayList arrayItemList = (ArrayList) arrayItem;
                        if (arrayItemList.size() > 0) {
                            arrayItem = arrayItemList.get(0);
                            if (arrayItem instanceof String) {
                                result.append((String) arrayItem);
                            }
                        }
                    } else if (arrayItem instanceof String) {
                        result.append((String) arrayItem);
                    }
                }


            }
        } catch (JSONException e) {

        }

        // result is never null here, because its assignment is the first statement of the try and
        // cannot throw.
        return result.toString();
    }
    /**
     * Returns the response body with line breaks removed, because readLine drops terminators and
     * lines are joined with no separator. Any failure, including an HTTP error status that makes
     * getInputStream throw, is printed and returns what was read so far.
     */
    public static String fetchUrlContent(String url) {
        HttpURLConnection jc = null;
        StringBuilder buffer = new StringBuilder();
        try {
            URL u = new URL(serverUrl == null ? url : url.replaceFirst("^https://[^/]+", serverUrl));
            // Wrapped by Firebase Performance so the request is recorded as a network trace.
            jc = (HttpURLConnection) FirebasePerfUrlConnection.instrument(u.openConnection());
            jc.setRequestProperty("Accept-Charset", "UTF-8");
            jc.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            jc.setRequestProperty("Accept", "application/json");
            jc.addRequestProperty("User-Agent", "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1; SV1; .NET CLR 1.1.4322; .NET CLR 2.0.50727; .NET CLR 3.0.04506.30)");
            // The body is decoded as UTF-8 whatever charset the server declares.
            BufferedReader r = new BufferedReader(new InputStreamReader(jc.getInputStream(), "UTF-8"));
            String line;
            while ((line = r.readLine()) != null) {
                buffer.append(line);
            }
            r.close();
        }catch (Exception ignore){
            ignore.printStackTrace();
        }finally {
            // Runs on success and failure alike, so the connection is always released.
            if(jc != null){
                jc.disconnect();
            }
        }
        return buffer.toString();
    }
    /**
     * The target language comes before the source language in the parameters. Endpoints are tried
     * in turn, and the result is "" if none yields text.
     */
    public static String translateText(String textToTranslate, String to, String from) {
        try {
            // All three inputs are URL-encoded as UTF-8 before going into the query string. A null
            // argument ends in the outer catch and returns "".
            String tl = URLEncoder.encode(to, "UTF-8");
            String sl = URLEncoder.encode(from, "UTF-8");
            String q = URLEncoder.encode(textToTranslate, "UTF-8");
            StringBuilder buffer = new StringBuilder();
            // from goes into sl and to into tl, reversing the method's own parameter order; the
            // text is sent last and dt=t asks for translated segments only.
            String result = fetchUrlContent("https://translate.google.com/translate_a/single?&client=gtx&sl=" + sl + "&tl=" + tl + "&q=" + q + "&dt=t");
            String trans;
            if (!TextUtils.isEmpty(result)) {
                try {
                    // Expects an array whose first element lists segments, each with the
                    // translated text at index 0. A parse failure keeps the segments already
                    // appended.
                    JSONArray sentences = new JSONArray(result).getJSONArray(0);

                    // A body of [[["Hola ","Hello "],["mundo","world"]]] gives the segments "Hola
                    // " and "mundo", so the buffer becomes "Hola mundo".
                    for (int i = 0; i < sentences.length(); ++i) {
                        trans = sentences.getJSONArray(i).getString(0);
                        // getString turns a JSON null into the text "null", so such segments are
                        // skipped along with empty ones.
                        if (!TextUtils.isEmpty(trans) && !trans.equals("null")) {
                            buffer.append(trans);
                        }
                    }
                } catch (Exception ignored) {
                }
            }

            // Each further endpoint is only used while nothing has been translated yet.
            if (buffer.toString().isEmpty()) {
                // The second endpoint sends the same query to another host with explicit UTF-8
                // input and output encodings, and its answer has the same nested-array shape.
                result = fetchUrlContent("https://translate.googleapis.com/translate_a/single?client=gtx&sl=" + sl + "&tl=" + tl + "&dt=t&ie=UTF-8&ae=UTF-8&oe=UTF-8&q=" + q);
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONArray sentences = new JSONArray(result).getJSONArray(0);

                        for (int i = 0; i < sentences.length(); ++i) {
                            trans = sentences.getJSONArray(i).getString(0);
                            if (!TextUtils.isEmpty(trans) && !trans.equals("null")) {
                                buffer.append(trans);
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }
            }

            // clients1 is requested even when text was already found, but its body is only
            // appended while the buffer is still empty; so a success on the first endpoint still
            // costs two requests.
            String result1 = fetchUrlContent("https://clients1.google.com/translate_a/t?client=dict-chrome-ex&sl=" + sl + "&tl=" + tl + "&q=" + q + "&dt=t");
            if (buffer.toString().isEmpty() && !TextUtils.isEmpty(result1)) {
                buffer.append(parseTranslationJson(result1));
            }

            // clients2 through clients5 repeat the same dict-chrome-ex query in turn, each only
            // while nothing has been found, and their bodies go through parseTranslationJson,
            // which accepts a sentences object or a plain string array. When every endpoint fails,
            // seven requests are made and "" is returned.
            if (buffer.toString().isEmpty()) {
                result1 = fetchUrlContent("https://clients2.google.com/translate_a/t?client=dict-chrome-ex&sl=" + sl + "&tl=" + tl + "&q=" + q + "&dt=t");
                if (!TextUtils.isEmpty(result1)) {
                    buffer.append(parseTranslationJson(result1));
                }
            }

            if (buffer.toString().isEmpty()) {
                result1 = fetchUrlContent("https://clients3.google.com/translate_a/t?client=dict-chrome-ex&sl=" + sl + "&tl=" + tl + "&q=" + q + "&dt=t");
                if (!TextUtils.isEmpty(result1)) {
                    buffer.append(parseTranslationJson(result1));
                }
            }

            if (buffer.toString().isEmpty()) {
                result1 = fetchUrlContent("https://clients4.google.com/translate_a/t?client=dict-chrome-ex&sl=" + sl + "&tl=" + tl + "&q=" + q + "&dt=t");
                if (!TextUtils.isEmpty(result1)) {
                    buffer.append(parseTranslationJson(result1));
                }
            }

            if (buffer.toString().isEmpty()) {
                result1 = fetchUrlContent("https://clients5.google.com/translate_a/t?client=dict-chrome-ex&sl=" + sl + "&tl=" + tl + "&q=" + q + "&dt=t");
                if (!TextUtils.isEmpty(result1)) {
                    buffer.append(parseTranslationJson(result1));
                }
            }

            String translatedText = buffer.toString();
            return translatedText;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
