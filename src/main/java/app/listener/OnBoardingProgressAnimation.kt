/*
 * Fills the onboarding progress bar from 0 to 100 in steps of one, pausing 30 ms after each, so a
 * full run takes about three seconds. It sets the view directly, so it must run on the main
 * thread.
 */
package app.listener

import android.widget.ProgressBar
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.OnBoardingScreenActivity
import kotlinx.coroutines.delay

class OnBoardingProgressAnimation(val activity: OnBoardingScreenActivity) {

    suspend fun invoke() {
        val progressBar = activity.binding.progressBar as ProgressBar
        for (progress in 0..100) {
            progressBar.progress = progress
            delay(30)
        }
    }
}
