/*
 * Callback held in InterstitialManager.closeListener; ManagerTask calls onAdClosed on it when it
 * runs.
 */
package ads.interstitial;

public interface AdCloseListener {
    void onAdClosed();
}
