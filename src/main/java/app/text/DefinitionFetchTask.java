/*
 * Fetches a dictionary entry for a word in the background and turns it into HTML text for a
 * callback. doInBackground formats args[0] and args[1] into the primary dictionary URL, installs a
 * TLS socket factory as the process-wide HTTPS default, and reads the reply through an
 * instrumented HttpURLConnection; any status other than 200 switches to the fallback URL, fetched
 * with the Apache client. Primary JSON is rendered with buildDefinitionHtml and fallback JSON with
 * buildMeaningHtml, for a single object or for each object of an array, all appended into one
 * StringBuilder. onPostExecute hands that text, or an empty string, to callback.
 */
package app.text;

import task.AsyncTaskBase;

import com.google.firebase.perf.network.FirebasePerfHttpClient;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import app.fragments.ResultCallback;

import app.support.Tls12SocketFactory;

import app.support.TranslatorUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.SSLContext;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class DefinitionFetchTask extends AsyncTaskBase {

    /**
     * Set before the task finishes to receive the text on the UI thread; while it is null,
     * onPostExecute does nothing.
     */
    public ResultCallback callback;

    @Override
    public final Object doInBackground(Object[] params) {

                // params must be a String array with at least two elements, which fill the two
                // format slots of both URLs in the same order; with fewer, the format call throws
                // outside any catch.
                String[] args = (String[]) params;
                StringBuilder result = new StringBuilder();
                // Stays null when args is null; new URL(null) then throws inside the try below,
                // the catch swallows it, and the task returns an empty builder.
                String request = null;

                if (args != null) {
                    request = String.format(TranslatorUtils.dictionaryApiUrl, args[0], args[1]);
                }

                try {
                    SSLContext sslContext = SSLContext.getInstance("TLS");
                    // Null arguments select the default key managers, trust managers and random
                    // source.
                    sslContext.init(null, null, null);

                    // Use Tls12SocketFactory to wrap default SSL socket factory
                    Tls12SocketFactory factory = new Tls12SocketFactory();
                    factory.delegate = sslContext.getSocketFactory();

                    // This static setter replaces the default for every HttpsURLConnection opened
                    // afterwards in the process, not only this request; if anything above throws,
                    // the catch leaves the previous default in place.
                    javax.net.ssl.HttpsURLConnection.setDefaultSSLSocketFactory(factory);
                } catch (Exception e) {
                }

                Object json = null;
                Object fallbackJson = null;
                try {
                    URL link = new URL(request);
                    HttpURLConnection con = (HttpURLConnection)
                            FirebasePerfUrlConnection.instrument(link.openConnection());

                    // Reading the status sends the request; every code other than 200, such as 404
                    // or 500, takes the fallback branch.
                    int statusCode = con.getResponseCode();
                    if (statusCode == HttpURLConnection.HTTP_OK) {
                        BufferedReader reader = new BufferedReader(new InputStreamReader(con.getInputStream()));
                        String jsonStr;
                        StringBuilder summaryBuilder = new StringBuilder();

                        // readLine strips the line breaks, so lines are joined with no separator,
                        // which does not change the meaning of JSON.
                        while ((jsonStr = reader.readLine()) != null) {
                            summaryBuilder.append(jsonStr);
                        }
                        reader.close();
                        con.disconnect();

                        String jsonResponse = summaryBuilder.toString().trim();
                        if (!jsonResponse.isEmpty()) {
                            // nextValue yields a JSONObject for a body starting with '{' and a
                            // JSONArray for one starting with '['; any other value is kept but
                            // matches neither branch below, so it adds no text.
                            json = new JSONTokener(jsonResponse).nextValue();
                        }
                        fallbackJson = null;

                    } else {
                        // The fallback formats the same params with TranslatorUtils.dictionaryFallbackUrl
                        // and sends them through the Apache client.
                        request =args != null
                                ? String.format(TranslatorUtils.dictionaryFallbackUrl, args[0],  args[1])
                                : request;
                        HttpGet httpGet;
                        httpGet = new HttpGet(request);

                        con.disconnect();
                        // Execute request and convert response to string; the client is shut down
                        // once the body is read.
                        DefaultHttpClient client = new DefaultHttpClient();
                        String fallback;
                        try {
                            // The finally shuts down the client's connection manager whether
                            // execute and reading succeed or throw.
                            fallback = EntityUtils.toString(
                                    FirebasePerfHttpClient.execute(client, httpGet).getEntity());
                        } finally {
                            client.getConnectionManager().shutdown();
                        }

                        // Empty bodies and "No definitions found" replies are not parsed, so fallbackJson
                        // stays null.
                        if (!(fallback == null || fallback.isEmpty() || fallback.contains("No definitions found"))) {
                            fallbackJson = new JSONTokener(fallback).nextValue();
                        }
                    }


                } catch (Exception e) {
                    // A failure in either fetch leaves json and fallbackJson as they were, so the
                    // result builder stays empty.
                    e.printStackTrace();
                }
                JSONArray jsonArray = null;
                JSONObject jsonObject = null;

                try {
                    // At most one of json and fallbackJson is set, so output comes from
                    // buildDefinitionHtml or buildMeaningHtml, never both.
                    if (json != null) {

                        if (json instanceof JSONObject) {
                            jsonObject = (JSONObject) json;

                            try {
                                if (jsonObject.has("pronunciation")) {
                                    String pronunciation = jsonObject.getString("pronunciation");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            result.append(TranslatorUtils.buildDefinitionHtml(jsonObject));

                        } else if (json instanceof JSONArray) {
                            jsonArray = (JSONArray) json;

                            // getJSONObject throws for an element that is not an object; the catch
                            // below stops the loop there but keeps the HTML already appended for
                            // earlier elements.
                            for (int x = 0; x < jsonArray.length(); x++) {
                                jsonObject = jsonArray.getJSONObject(x);
                                if (jsonObject != null) {
                                    try {
                                        if (jsonObject.has("pronunciation")) {
                                            String pronunciation = jsonObject.getString("pronunciation");
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    result.append(TranslatorUtils.buildDefinitionHtml(jsonObject));
                                }
                            }
                        }
                    }

                    if (fallbackJson != null) {

                        if (fallbackJson instanceof JSONObject) {
                            jsonObject = (JSONObject) fallbackJson;

                            try {
                                if (jsonObject.has("pronunciation")) {
                                    String pronunciation = jsonObject.getString("pronunciation");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            result.append(TranslatorUtils.buildMeaningHtml(jsonObject));

                        } else if (fallbackJson instanceof JSONArray) {
                            jsonArray = (JSONArray) fallbackJson;

                            for (int x = 0; x < jsonArray.length(); x++) {
                                jsonObject = jsonArray.getJSONObject(x);
                                if (jsonObject != null) {
                                    try {
                                        if (jsonObject.has("pronunciation")) {
                                            String pronunciation = jsonObject.getString("pronunciation");
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    result.append(TranslatorUtils.buildMeaningHtml(jsonObject));
                                }
                            }
                        }
                    }

                } catch (Exception e) {
                }
                // Returns the StringBuilder itself, which onPostExecute casts back.
                return result;
    }

    @Override
    public final void onPostExecute(Object result) {

                StringBuilder resultBuilder = (StringBuilder) result;


                if(callback!=null){

                    try{
                        // An empty builder and any exception while delivering both send "", so a
                        // set callback always receives a non-null string.
                        if(resultBuilder!=null && !resultBuilder.toString().equals("")){

                            String text = resultBuilder.toString();
                            callback.loadResult( text);

                        }
                        else{

                            callback.loadResult("");
                        }

                    }catch(Exception e){
                        callback.loadResult("");
                    }

                }
            }

    public DefinitionFetchTask(int i) {
        super(i);
    }
}
