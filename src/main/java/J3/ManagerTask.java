package J3;

import ads.interstitial.AdCloseListener;
import ads.interstitial.InterstitialManager;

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
