package image.options;

import android.content.Context;

import engine.Resource;

/**
 * Interface for a resource transformation.
 */
public interface Transformation extends CacheKey {

  /**
   * @return The given resource transformed.
   * @param context The context.
   * @param resource The resource that will be transformed.
   * @param outWidth The width to use when creating the transformed resource.
   * @param outHeight The height to use when creating the transformed resource.
   */
  Resource transform(Context context, Resource resource, int outWidth, int outHeight);
}
