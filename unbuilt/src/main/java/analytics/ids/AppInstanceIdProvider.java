/*
 * Shared singleton whose getAppInstanceId returns the int from a static measurement library call.
 */
package analytics.ids;

public final class AppInstanceIdProvider {
	public static final AppInstanceIdProvider INSTANCE = new AppInstanceIdProvider();

	public final int getAppInstanceId() {
		return com.google.android.gms.measurement.internal.a_2.g();
	}
}
