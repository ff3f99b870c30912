/*
 * Runs one of two background jobs chosen by kind. With kind 0 it takes a document Uri, empties the
 * activity's external files directory, copies the document there as temp plus an extension taken
 * from the Uri text or its MIME type, then extracts text according to that extension and passes
 * the String to a FragmentCallbacks listener. Any other kind splits the payload string with
 * TranslatorUtils.splitIntoChunks and passes the list to a ListCallback. payload must be an
 * Activity for kind 0 and a String otherwise, and listener must be the matching callback type, or
 * the casts fail.
 */
package app.text;

import task.AsyncTaskBase;

import android.app.Activity;
import android.content.ContentResolver;
import android.net.Uri;
import android.os.Message;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import app.fragments.FragmentCallbacks;

import callbacks.ListCallback;

import office.DocTextExtractor;
import office.DocxTextExtractor;

import messaging.MessageHandler;

import app.support.TranslatorUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Objects;

public final class DocumentTextTask extends AsyncTaskBase {

    /**
     * Holds the host Activity for kind 0 and the text to split for any other kind.
     */
    public final Object payload;
    public final int kind;
    /**
     * Assigned after construction; when null, the result is dropped.
     */
    public Object listener;

    public DocumentTextTask(Object obj, int type) {
        super(0);
        kind = type;
        payload = obj;
    }

    @Override
    public final Object doInBackground(Object[] params) {

        switch (kind) {
            case 0: {

                // Only the first Uri is used.
                Uri[] uris = (Uri[]) params;
                String returnText = null;
                if (uris != null) {
                    Uri uri = uris[0];

                    Activity host = (Activity) payload;
                    File filesDir = host.getExternalFilesDir(null);
                    // Throws when external storage is unavailable; this happens outside the try,
                    // so the exception leaves doInBackground.
                    Objects.requireNonNull(filesDir);
                    String filesPath = filesDir.toString();
                    File dir = new File(filesPath);
                    // Deletes each plain file and empty directory directly inside; File.delete
                    // fails on a non-empty subdirectory, so those stay.
                    if (dir.isDirectory()) {
                        String[] list = dir.list();
                        if (list != null) {
                            for (String string : list) {
                                new File(dir, string).delete();
                            }
                        }
                    }
                    // Copy the picked document into a temp file in the external files dir
                    InputStream is = null;
                    OutputStream os = null;
                    try {
                        ContentResolver resolver = host.getContentResolver();
                        if (resolver != null) {
                            is = resolver.openInputStream(uri);
                            if (is != null) {
                                String extension;
                                String uriChecked = uri.toString();
                                // The Uri text is checked first; content Uris often carry no
                                // extension, and then the MIME type decides.
                                if (uriChecked.endsWith(".pdf")) {
                                    extension = ".pdf";
                                } else if (uriChecked.endsWith(".docx")) {
                                    extension = ".docx";
                                } else if (uriChecked.endsWith(".doc")) {
                                    extension = ".doc";
                                } else if (uriChecked.endsWith(".txt")) {
                                    extension = ".txt";
                                } else {
                                    extension = "";
                                }
                                if (extension.equals("")) {
                                    String mimeType = resolver.getType(uri);
                                    // A null MIME type throws here, inside the try, so returnText
                                    // stays null and the result is null.
                                    Objects.requireNonNull(mimeType);
                                    // When the MIME type is unrecognised this is "", the temp file
                                    // gets no extension, and the checks below all fail, giving "".
                                    extension = getExtension(mimeType);
                                }

                                File tmpFile = new File(host.getExternalFilesDir(null), File.separator + "temp" + extension);

                                if (tmpFile.exists()) {
                                    tmpFile.delete();
                                }

                                os = new FileOutputStream(tmpFile);
                                byte[] buffer = new byte[1024];
                                int byteCount;
                                // read returns -1 at end of stream, which ends the loop.
                                while ((byteCount = is.read(buffer)) > 0) {
                                    os.write(buffer, 0, byteCount);
                                }
                                os.close();
                                is.close();
                                // Set only after the whole copy succeeded, so a failed copy yields
                                // a null result.
                                returnText = tmpFile.getAbsolutePath();

                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // A failed copy closes both streams too.
                        try {
                            if (os != null) os.close();
                            if (is != null) is.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
                // Results are null when no copy was made, "" for an unrecognised extension, and
                // the extracted text otherwise.
                if (returnText != null) {
                    if (!returnText.equals("")) {
                        if (returnText.toLowerCase().endsWith(".doc")) {
                            // Holding the class lock lets only one .doc extraction run at a time
                            // across all tasks in the process; the inner lock on the same class is
                            // reentrant.
                            synchronized (DocTextExtractor.class) {

                                synchronized (DocTextExtractor.class) {
                                    try {
                                        return DocTextExtractor.readDocText(returnText, new int[1]);
                                    } catch (java.lang.OutOfMemoryError o) {
                                    } catch (Exception ex) {
                                        String msg = ex.getMessage();
                                        // Sends the exception message as the obj of a message with
                                        // what 1 to MessageHandler.handler, which handles it on
                                        // that handler's thread.
                                        Message.obtain(MessageHandler.handler, 1, msg)
                                                .sendToTarget();
                                        return null;
                                    }

                                }
                                // Reached after an OutOfMemoryError, so the listener receives
                                // null.
                                return null;

                            }
                        }
                        if (returnText.toLowerCase().endsWith(".docx")) {
                            return DocxTextExtractor.readDocxText(returnText);
                        }
                        if (returnText.toLowerCase().endsWith(".pdf")) {
                            return extractPdfText(returnText);
                        }
                        if (returnText.toLowerCase().endsWith(".txt")) {
                            return readTextFile(returnText);
                        }
                    }
                    return "";
                }
                return null;
            }
            default: {
                // Any kind other than 0 splits the payload string.
                return TranslatorUtils.splitIntoChunks((String) payload);
            }


        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onPostExecute(Object result) {
        switch (kind) {
            case 0: {
                // May be null or "" as described in doInBackground.
                String text = (String) result;
                FragmentCallbacks textListener = (FragmentCallbacks) listener;
                if (textListener != null) {
                    textListener.onTranslated(text);
                }
                break;
            }
            default: {
                // Unchecked cast of the list built by splitIntoChunks.
                ArrayList<String> chunks = (ArrayList<String>) result;
                ListCallback chunkListener = (ListCallback) listener;
                if (chunkListener != null) {
                    chunkListener.onChunksReady(chunks);
                }
                break;
            }

        }
    }
    /**
     * Substring tests run in order, so the first match wins: a docx MIME type such as
     * application/vnd.openxmlformats-officedocument.wordprocessingml.document also contains "doc",
     * and only the earlier docx test keeps it from mapping to .doc. For example text/plain gives
     * .txt, and a type matching nothing gives "".
     */
    public static String getExtension(String mime) {
        return mime.contains("pdf") || mime.contains("application/pdf")
                ? ".pdf"
                : mime.contains("docx") ||
                mime.contains(
                        "vnd.openxmlformats-officedocument.wordprocessingml.document") ||
                mime.contains(
                        "application/vnd.openxmlformats-officedocument.wordprocessingml" +
                                ".document")
                ? ".docx"
                : mime.contains("doc") ||
                mime.contains("msword") ||
                mime.contains("application/msword")
                ? ".doc"
                : mime.contains("txt") || mime.contains("text/plain")
                ? ".txt"
                : "";
    }

    /**
     * Synchronized on this task object, so it serialises calls only on the same instance.
     */
    public synchronized String extractPdfText(String filePath) {
        StringBuilder sb = new StringBuilder();
        PdfReader reader = null;
        try {
            reader = new PdfReader(filePath);
            int pages = reader.getNumberOfPages();

            // Page numbers are 1-based, so the pre-increment passes 1 to pages; each page's text
            // is trimmed and followed by a newline.
            for (int i = 0; i < pages; ) {
                sb.append(
                        PdfTextExtractor.getTextFromPage(reader, ++i)
                                .trim())
                        .append("\n");
            }
            // A failure while closing still lands in the outer catch, which keeps the text
            // already built.
            reader.close();

        } catch (Exception e) {
            // A page that fails to extract still closes the reader.
            if (reader != null) {
                // Text from pages before the failing one is still returned.
                reader.close();
            }
        }
        return sb.toString();
    }

    /**
     * Each line gets a '\n' after it, so Windows line breaks become '\n' and the text always ends
     * with one; FileReader uses the platform default charset, and an IOException returns the lines
     * read so far.
     */
    public synchronized String readTextFile(String fileName) {
        StringBuilder text = new StringBuilder();
        try {
            BufferedReader br = new BufferedReader(new FileReader(fileName));
            String line;
            while ((line = br.readLine()) != null) {
                text.append(line);
                text.append('\n');
            }

            br.close();
        } catch (IOException e) {

        }
        return text.toString();

    }

}
