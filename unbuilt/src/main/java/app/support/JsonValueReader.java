/*
 * Reads one value from a JsonReader and may throw IOException.
 */
package app.support;

import android.util.JsonReader;

import java.io.IOException;

public interface JsonValueReader {
    Object read(JsonReader jsonReader) throws IOException;
}
