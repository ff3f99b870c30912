package image.options;

/** Preferred format for decoding images. */
public enum DecodeFormat {
  PREFER_ARGB_8888,

  PREFER_RGB_565;

  /**
   * The default is the 32-bit ARGB choice, which keeps an alpha channel.
   */
  public static final DecodeFormat DEFAULT = PREFER_ARGB_8888;

}
