/*
 * A static flag, languageActivity, shared across the process and false until set.
 */
package ads;

public final class AdsHolder {
    public static boolean languageActivity;
}
