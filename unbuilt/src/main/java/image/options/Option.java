/*
 * Pairs a non-empty string key with a default value and a CacheKeyUpdater; equality and hashing
 * use the key alone.
 */
package image.options;

import android.text.TextUtils;

import cache.NoOpKeyUpdater;

/**
 * A named option with a default value, identified by its key.
 */
public final class Option {
  public static final NoOpKeyUpdater NO_OP_UPDATER = new NoOpKeyUpdater();
  public final String key;
  public final Object value;
  public final CacheKeyUpdater updater;
  /**
   * Encoded key bytes, filled lazily by Options when it builds a cache key; volatile, so a value
   * written on one thread is seen by others.
   */
  public volatile byte[] keyBytes;

  /**
   * The arguments come value first, then key; the option gets the shared no-op updater.
   */
  public static Option of(Object value, String key) {
    return new Option(key, value, NO_OP_UPDATER);
  }

  public Option(String key, Object value, CacheKeyUpdater updater) {
    // TextUtils.isEmpty is true for null as well as for an empty string, so both are rejected.
    if (TextUtils.isEmpty(key)) {
      throw new IllegalArgumentException("Must not be null or empty");
    }

    this.key = key;
    this.value = value;
    this.updater = updater;
  }

  @Override
  public final boolean equals(Object o) {
    if (o instanceof Option) {
      Option other = (Option) o;
      // Options with equal keys are equal even when their defaults or updaters differ.
      return key.equals(other.key);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return key.hashCode();
  }

  @Override
  public final String toString() {
    return "Option{" + "key='" + key + '\'' + '}';
  }
}
