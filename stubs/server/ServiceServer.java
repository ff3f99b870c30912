// Stands in for the translation web service (translate_a/single, translate_a/t) and its text-to-speech audio (translate_tts); it also serves the dictionary replacement (dictserver) under /api/.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A small HTTP server on 127.0.0.1. It translates word by word with the table in words.tsv (first
 * line: language codes, then one meaning a line); words it does not know pass through unchanged.
 */
public final class ServiceServer implements HttpHandler {
    /** A test may turn translate_a/single off (it then answers 503) to reach the translate_a/t fallback. */
    public static volatile boolean singleEnabled = true;
    public final HttpServer server;
    public final List<String> codes = new ArrayList<>();
    public final List<String[]> rows = new ArrayList<>();

    public ServiceServer(int port, File words) throws IOException {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(words), StandardCharsets.UTF_8))) {
            String line = reader.readLine();
            for (String code : line.split("\t")) codes.add(code.trim());
            while ((line = reader.readLine()) != null) {
                if (!line.trim().isEmpty()) rows.add(line.split("\t"));
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/translate_a/", this);
        server.createContext("/translate_tts", this);
        server.createContext("/api/", dictserver.DictionaryServer.handler());
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "service-server");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
    }

    /** Starts a server on a free port with the word table shipped in stubs/server and returns its base URL. */
    public static String start() throws IOException {
        File words = new File(System.getProperty("translator.words", "stubs/server/words.tsv"));
        ServiceServer service = new ServiceServer(0, words);
        return "http://127.0.0.1:" + service.server.getAddress().getPort();
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        Map<String, String> params = new HashMap<>();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        String text = params.getOrDefault("q", "");
        String sl = params.getOrDefault("sl", "auto");
        String tl = params.getOrDefault("tl", "en");
        if (path.endsWith("/translate_a/single") && !singleEnabled) {
            send(exchange, 503, "text/plain", "unavailable".getBytes(StandardCharsets.UTF_8));
        } else if (path.endsWith("/translate_a/single")) {
            String translated = translate(text, sl, tl);
            // Unlike the real service, which names the language it detected when sl is auto, this
            // reply echoes sl as sent, so a request without sl gets "auto" back.
            send(exchange, 200, "application/json; charset=UTF-8", ("[[[" + quote(translated) + "," + quote(text) + ",null,null,1]],null," + quote(sl) + "]").getBytes(StandardCharsets.UTF_8));
        } else if (path.endsWith("/translate_a/t")) {
            send(exchange, 200, "application/json; charset=UTF-8", ("[" + quote(translate(text, sl, tl)) + "]").getBytes(StandardCharsets.UTF_8));
        } else if (path.endsWith("/translate_tts")) {
            // The real endpoint returns spoken audio; this one returns silent WAV bytes, a tenth
            // of a second per character of q and never less than that for empty text.
            send(exchange, 200, "audio/wav", silence(text.length()));
        } else {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    public String translate(String text, String sl, String tl) {
        int to = column(tl);
        StringBuilder out = new StringBuilder();
        StringBuilder word = new StringBuilder();
        for (int i = 0; i <= text.length(); i++) {
            char ch = i < text.length() ? text.charAt(i) : ' ';
            if (Character.isLetter(ch) || ch == '\'') {
                word.append(ch);
                continue;
            }
            out.append(translateWord(word.toString(), column(sl), to));
            word.setLength(0);
            if (i < text.length()) out.append(ch);
        }
        return out.toString();
    }

    public String translateWord(String word, int from, int to) {
        if (word.isEmpty() || to < 0) return word;
        String lower = word.toLowerCase();
        for (String[] row : rows) {
            for (int col = 0; col < row.length; col++) {
                if ((from < 0 || col == from) && row[col].trim().equals(lower) && to < row.length) {
                    String translated = row[to].trim();
                    return Character.isUpperCase(word.charAt(0)) ? Character.toUpperCase(translated.charAt(0)) + translated.substring(1) : translated;
                }
            }
        }
        return word;
    }

    public int column(String code) {
        String lower = code.toLowerCase();
        int i = codes.indexOf(lower);
        return i >= 0 ? i : codes.indexOf(lower.split("-")[0]);
    }

    public static String quote(String s) {
        StringBuilder quoted = new StringBuilder("\"");
        for (char ch : s.toCharArray()) {
            if (ch == '"' || ch == '\\') quoted.append('\\').append(ch);
            else if (ch < 0x20) quoted.append(String.format("\\u%04x", (int) ch));
            else quoted.append(ch);
        }
        return quoted.append('"').toString();
    }

    /** A mono 8 kHz 8-bit WAV of silence, a tenth of a second a character. */
    public static byte[] silence(int chars) {
        int samples = Math.max(1, chars) * 800;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int[] header = {0x46464952, 36 + samples, 0x45564157, 0x20746d66, 16, 0x00010001, 8000, 8000, 0x00080001, 0x61746164, samples};
        for (int v : header) {
            out.write(v); out.write(v >> 8); out.write(v >> 16); out.write(v >> 24);
        }
        for (int i = 0; i < samples; i++) out.write(0x80);
        return out.toByteArray();
    }

    public static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
