/*
 * Maps Option keys to chosen values and falls back to an option's default when it has no entry.
 * Its entries are written into a disk cache key through each option's own updater.
 */
package image.options;

import java.security.MessageDigest;

import collection.IndexedMap;
import util.IndexedArrayMap;

/**
 * A mapping of {@link Option}s to values.
 */
public final class Options implements CacheKey {
  public final IndexedArrayMap values = new IndexedArrayMap(0);

  @Override
  public final void updateDiskCacheKey(MessageDigest messageDigest) {
	// Entries are fed in the map's index order, so the digest depends on that order as well as on
	// the contents.
	for (int i = 0; i < values.size; i++) {
      Option option = (Option) values.keyAt(i);
      Object value =  values.valueAt(i);

	  CacheKeyUpdater callback = option.updater;

      // Key bytes are computed once and cached on the option.
      if (option.keyBytes == null) {
        // Encoding happens only on the first use of an option; later keys reuse the stored bytes.
        option.keyBytes = option.key.getBytes(CacheKey.CHARSET);
      }

      callback.update(option.keyBytes, value, messageDigest);
    }
  }

  public final Object getValue(Option option) {
	IndexedMap map = values;
	// Presence is checked with containsKey, so the default is used only when the option has no
	// entry.
	if (map.containsKey(option)) {
      return map.get(option);
    }
    return option.value;
  }

  @Override
  public final boolean equals(Object o) {
    if (o instanceof Options) {
      Options other = (Options) o;
      return values.equals(other.values);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return values.hashCode();
  }

  @Override
  public final String toString() {
    return "Options{" + "values=" + values + '}';
  }
}
