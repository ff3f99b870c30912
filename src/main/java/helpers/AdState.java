/*
 * Holds one process-wide flag; it is false until some code sets it.
 */
package helpers;

public final class AdState {
    public static boolean adsBlocked;
}
