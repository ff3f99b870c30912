/*
 * Contract for reading an image's type and its orientation value, each from either a ByteBuffer or
 * an InputStream. The orientation methods also take a ByteArrayPool, and every method may throw
 * IOException.
 */
package image.options;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import pool.ByteArrayPool;

/**
 * An interface for parsing the type of an image.
 */
public interface ImageTypeParser {
  ImageHeaderParser.ImageType getImageType(ByteBuffer byteBuffer) throws IOException;
  ImageHeaderParser.ImageType getImageTypeFromStream(InputStream inputStream) throws IOException;
  int getOrientation(ByteBuffer byteBuffer, ByteArrayPool byteArrayPool) throws IOException;
  int getOrientationFromStream(InputStream inputStream, ByteArrayPool byteArrayPool) throws IOException;
}
