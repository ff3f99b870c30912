/*
 * Runnable that calls onAdClosed on InterstitialManager.closeListener when one is set; for kind 1
 * it calls InterstitialManager.reset first.
 */
package ads.interstitial;

public final class ManagerTask implements Runnable {
    public final int kind;

    public ManagerTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            InterstitialManager.reset();
        }
        AdCloseListener listener = InterstitialManager.closeListener;
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
