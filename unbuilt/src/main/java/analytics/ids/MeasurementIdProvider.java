/*
 * Shared singleton whose getAppId returns the int from a static measurement library call.
 */
package analytics.ids;

public final class MeasurementIdProvider {
   public static final MeasurementIdProvider INSTANCE = new MeasurementIdProvider();

   public final int getAppId() {
      return com.google.android.gms.measurement.internal.a_2.a();
   }
}
