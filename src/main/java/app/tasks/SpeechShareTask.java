/*
 * doInBackground downloads the speech audio off the main thread, and onPostExecute shares the
 * file. packageName is set in the first step and read in the second to build the provider
 * authority.
 */
package app.tasks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import app.support.TranslatorUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import task.AsyncTaskBase;

/**
 * Saves the spoken audio of a text ({text, language code, package name}) to a file and offers it to
 * the share sheet.
 */
public final class SpeechShareTask extends AsyncTaskBase {
    public final Context context;
    public String packageName;

    public SpeechShareTask(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public Object doInBackground(Object[] params) {
        String[] values = (String[]) params;
        packageName = values[2];
        // Every run writes the same cache file, so a later run overwrites the audio of an earlier
        // one.
        File file = new File(context.getCacheDir(), "speech.mp3");
        // Both streams close automatically. Any failure, network or file, returns null, and
        // onPostExecute then does nothing.
        try (InputStream in = new URL(TranslatorUtils.buildTtsUri(values[0], values[1]).toString()).openStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void onPostExecute(Object result) {
        if (result == null) {
            return;
        }
        // The authority is the package name plus .provider, so a package a.b gives a.b.provider. A
        // FileProvider must be declared with that authority, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(context, packageName + ".provider", (File) result);
        Intent intent = new Intent(Intent.ACTION_SEND).setType("audio/mpeg").putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The read grant lets the receiving app open the Uri. The new-task flag lets the chooser
        // start even when context is not an Activity.
        context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
