package image.options;

import java.io.IOException;

import engine.Resource;

/**
 * Decodes a resource from a source object.
 */
public interface ResourceDecoder {
  /**
   * Reports whether this decoder accepts the source under the given options.
   */
  boolean handles(Object source, Options options) throws IOException;

  Resource decode(Object source, int width, int height, Options options)
      throws IOException;
}
