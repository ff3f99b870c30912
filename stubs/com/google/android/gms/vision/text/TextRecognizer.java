// Stand-in for Play services vision com.google.android.gms.vision.text.TextRecognizer (unserved): hands on to Tesseract through Tess4J; finds no text when Tesseract cannot run.
package com.google.android.gms.vision.text;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.Log;
import android.util.SparseArray;

import com.google.android.gms.vision.Frame;
import com.sun.jna.Pointer;

import net.sourceforge.tess4j.ITessAPI;
import net.sourceforge.tess4j.TessAPI;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;

public class TextRecognizer {
    private static final String TAG = "TextRecognizer";

    private TextRecognizer() {
    }

    public boolean isOperational() {
        return true;
    }

    public SparseArray<TextBlock> detect(Frame frame) {
        SparseArray<TextBlock> blocks = new SparseArray<>();
        Bitmap bitmap = frame.getBitmap();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        ByteBuffer buffer = ByteBuffer.allocateDirect(pixels.length * 4);
        for (int pixel : pixels) {
            buffer.put((byte) (pixel >> 16)).put((byte) (pixel >> 8)).put((byte) pixel).put((byte) 0xff);
        }
        buffer.flip();
        try {
            TessAPI api = TessAPI.INSTANCE;
            ITessAPI.TessBaseAPI handle = api.TessBaseAPICreate();
            try {
                if (api.TessBaseAPIInit3(handle, tessdata(), System.getProperty("ocr.language", "eng")) != 0) {
                    Log.w(TAG, "Tesseract could not load its language data from " + tessdata());
                    return blocks;
                }
                api.TessBaseAPISetImage(handle, buffer, width, height, 4, width * 4);
                if (api.TessBaseAPIRecognize(handle, null) != 0) {
                    return blocks;
                }
                ITessAPI.TessResultIterator iterator = api.TessBaseAPIGetIterator(handle);
                if (iterator == null) {
                    return blocks;
                }
                int level = ITessAPI.TessPageIteratorLevel.RIL_BLOCK;
                do {
                    Pointer text = api.TessResultIteratorGetUTF8Text(iterator, level);
                    if (text == null) {
                        continue;
                    }
                    String value = text.getString(0, "UTF-8").trim();
                    api.TessDeleteText(text);
                    if (value.isEmpty()) {
                        continue;
                    }
                    IntBuffer left = IntBuffer.allocate(1), top = IntBuffer.allocate(1), right = IntBuffer.allocate(1), bottom = IntBuffer.allocate(1);
                    api.TessPageIteratorBoundingBox(api.TessResultIteratorGetPageIterator(iterator), level, left, top, right, bottom);
                    blocks.append(blocks.size(), new TextBlock(value, new Rect(left.get(0), top.get(0), right.get(0), bottom.get(0))));
                } while (api.TessResultIteratorNext(iterator, level) != 0);
                api.TessResultIteratorDelete(iterator);
            } finally {
                api.TessBaseAPIEnd(handle);
                api.TessBaseAPIDelete(handle);
            }
        } catch (Throwable e) {
            Log.w(TAG, "Tesseract is not available, no text found", e);
        }
        return blocks;
    }

    public void release() {
    }

    private static String tessdata() {
        String path = System.getProperty("ocr.tessdata");
        if (path == null) {
            path = System.getenv("TESSDATA_PREFIX");
        }
        if (path == null || !new File(path).isDirectory()) {
            path = "/usr/share/tesseract-ocr/5/tessdata";
        }
        return path;
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public TextRecognizer build() {
            return new TextRecognizer();
        }
    }
}
