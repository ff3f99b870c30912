/*
 * Forwards a click on the onboarding screen to the activity's handleBack. The kind given at
 * construction is stored, but onClick ignores it, so all instances act the same.
 */
package app.listener;

import android.view.View;

import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.OnBoardingScreenActivity;

public final class OnBoardingClickListener implements View.OnClickListener {
    public final OnBoardingScreenActivity activity;
    public final int kind;

    public OnBoardingClickListener(OnBoardingScreenActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.handleBack();
    }
}
