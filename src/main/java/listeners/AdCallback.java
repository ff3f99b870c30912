/*
 * When onAdFinished runs, it turns loading back on in the AppOpenManager and asks it to load
 * another ad with its stored adId, so the next load starts once the current ad is done.
 */
package listeners;

import com.fennolor.translator.chat.language.translation.notes.handle_all_admob_ads.applovin_admob_inter.AppOpenManager;

public final class AdCallback {
    public final int kind;
    public final AppOpenManager manager;

    public AdCallback(int kind, AppOpenManager manager) {
        this.kind = kind;
        this.manager = manager;
    }

    public void onAdFinished() {
        manager.isLoadAllowed = true;
        manager.loadAd(manager.adId, false, false);
    }
}
