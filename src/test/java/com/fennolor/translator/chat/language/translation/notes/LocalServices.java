/*
 * Starts the local service server once per JVM and, on every call, points the system property,
 * TranslationService and both dictionary URL templates at it. Any test can therefore call it
 * first, in any order.
 */
package com.fennolor.translator.chat.language.translation.notes;

import app.encoding.TranslationService;
import app.support.TranslatorUtils;
import java.io.IOException;
import server.ServiceServer;

/** Starts the local replacement of the web services and points the app's one setting (translator.server) at it. */
public final class LocalServices {
    private static String url;

    public static synchronized String start() throws IOException {
        if (url == null) url = ServiceServer.start();
        System.setProperty("translator.server", url);
        TranslationService.serverUrl = url;
        TranslatorUtils.dictionaryApiUrl = url + "/api/v2/entries/%s/%s";
        TranslatorUtils.dictionaryFallbackUrl = url + "/api/v1/entries/%s/%s";
        return url;
    }
}
