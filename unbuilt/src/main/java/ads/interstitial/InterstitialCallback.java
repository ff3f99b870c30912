/*
 * Routes full-screen ad events to one of two receivers, chosen by mode. The two-argument
 * constructor sets mode 1 and stores the adapter in owner and the mediation listener in host. Each
 * event's mode 1 branch casts these back to forward close and open events, while a failed show
 * only reaches the base class.
 */
package ads.interstitial;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

/**
 * One callback class with two roles chosen by mode. Mode 0 drives this app's interstitial flow
 * through InterstitialManager, and mode 1 forwards events to a mediation listener. owner and host
 * are cast back per mode, so a mismatched pair fails with ClassCastException.
 */
public final class InterstitialCallback extends FullScreenContentCallback {
    public InterstitialCallback(AbstractAdViewAdapter wrapper, MediationInterstitialListener listener) {
        this.mode = 1;
        this.owner = wrapper;
        this.host = listener;
    }


            // Mode 1 only reports the close to the mediation listener; no manager state is
            // touched.
            default:
                ((MediationInterstitialListener) ref2).onAdClosed((AbstractAdViewAdapter) ref);
                return;

            default:
                // In mode 1 a failed show is not forwarded to the mediation listener.
                super.onAdFailedToShowFullScreenContent(adError);
                return;

            default:
                /**
                 * Mode 1 tells the mediation listener the ad opened, passing the adapter kept in
                 * owner.
                 */
                Object ref = this.host;
                ((MediationInterstitialListener) ref).onAdOpened((AbstractAdViewAdapter) this.owner);
                return;
}
