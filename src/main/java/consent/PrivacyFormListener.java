/*
 * A listener for consent-form dismissal that shows a short toast with the error message whenever
 * the form reports an error.
 */
package consent;

import android.app.Activity;
import android.widget.Toast;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class PrivacyFormListener implements ConsentForm.OnConsentFormDismissedListener {
    public final Activity activity;
    public final int kind;

    public PrivacyFormListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onConsentFormDismissed(FormError formError) {
        // A form that could not be shown reports its error; a closed form needs nothing more.
        if (formError != null) {
            Toast.makeText(activity, formError.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
