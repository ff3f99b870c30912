/*
 * Shows the onboarding screen. onCreate inflates the layout, checks six required child views in a
 * fixed order and builds the binding from them. It then sets up the status bar, an optional native
 * ad, an optional interstitial preload, a lifecycle-bound progress animation and two click
 * listeners. Every ad step depends on TranslatorUtils flags, purchase state and a network check.
 * handleBack either routes through InterstitialManager with a close listener or opens
 * MainTabActivity directly.
 */
package com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom

import ads.interstitial.InterstitialManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import app.camera.ActivityOnboardingBinding
import app.listener.OnBoardingProgressAnimation
import app.listener.GenericDispatcher
import app.listener.OnBoardingClickListener
import app.preferences.PreferenceUtils
import app.settings.AppSettings
import app.startup.BaseActivity
import app.support.DispatchingCallback
import app.support.ConsentHelper
import app.support.TranslatorUtils
import views.ViewFinder
import com.bumptech.glide.ToastsAndEvents
import com.fennolor.translator.chat.language.translation.notes.R
import com.fennolor.translator.chat.language.translation.notes.new_main_activity.MainTabActivity
import kotlinx.coroutines.launch

class OnBoardingScreenActivity : BaseActivity() {

    lateinit var binding: ActivityOnboardingBinding
    /**
     * Stays false unless the launching intent's extras hold isFromSplash set to true, because
     * Bundle.getBoolean returns false for a missing key.
     */
    @JvmField var fromSplash: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        // The layout is inflated without a parent. It becomes the content view only after all six
        // lookups below succeed.
        val view = layoutInflater.inflate(R.layout.activity_onboarding, null, false)
        // id of the view that is checked next; reported if it is missing
        var missingId = R.id.back_button
        val imageView = ViewFinder.findChildViewById(R.id.back_button, view) as AppCompatImageView?
        if (imageView != null) {
            // rootLayout is passed twice to the binding constructor, once as the root.
            val rootLayout = view as RelativeLayout
            missingId = R.id.progress_bar
            val progressBar = ViewFinder.findChildViewById(R.id.progress_bar, view) as ProgressBar?
            if (progressBar != null) {
                missingId = R.id.main_container
                // main_container and toolbar are checked only for presence and are not stored in
                // the binding.
                if (ViewFinder.findChildViewById(R.id.main_container, view) as LinearLayout? != null) {
                    missingId = R.id.banner_container
                    val adContainer = ViewFinder.findChildViewById(R.id.banner_container, view) as FrameLayout?
                    if (adContainer != null) {
                        missingId = R.id.next_text
                        val textView = ViewFinder.findChildViewById(R.id.next_text, view) as TextView?
                        if (textView != null) {
                            missingId = R.id.toolbar
                            if (ViewFinder.findChildViewById(R.id.toolbar, view) as LinearLayout? != null) {
                                binding = ActivityOnboardingBinding(rootLayout, imageView, rootLayout, progressBar, adContainer, textView)
                                setContentView(binding.root as RelativeLayout)
                                // Any exception while styling the window is ignored, and the
                                // screen is still set up.
                                try {
                                    val window = window
                                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                                    // statusBarColor only takes effect with system bar backgrounds
                                    // drawn and the translucent status flag cleared, which is why
                                    // these two calls come first.
                                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                                    // This assignment replaces all other systemUiVisibility flags
                                    // instead of adding to them. The light-status-bar flag gives
                                    // dark status icons over the color6 background.
                                    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                                    window.statusBarColor = ContextCompat.getColor(this, R.color.color6)
                                } catch (e: Exception) {
                                }

                                ToastsAndEvents.logEvent(this, "On_Board_Activity")

                                intent.extras?.let {
                                    fromSplash = it.getBoolean("isFromSplash")
                                }

                                // Because enableEdgeToEdge lets content draw under the system
                                // bars, window insets for mainLayout are passed to this listener.
                                ViewCompat.setOnApplyWindowInsetsListener(binding.mainLayout as RelativeLayout, DispatchingCallback(18))

                                // The native ad loads only when the flag is on, the user is not
                                // ad-free and a network is available. Otherwise the container is
                                // emptied and set to GONE, so it takes no layout space.
                                if (TranslatorUtils.onBoardingNativeEnable && !PreferenceUtils.isAdFree(purchaseHelper) && ConsentHelper.getInstance(this).hasNetworkConnection()) {
                                    nativeAdLoader.loadNativeAd(TranslatorUtils.onBoardingNativeEnable, TranslatorUtils.onBoardingNativeLarge, false, binding.adContainer as FrameLayout, TranslatorUtils.onBoardingCtaTopNativeEnable)
                                } else {
                                    (binding.adContainer as FrameLayout).removeAllViews()
                                    (binding.adContainer as FrameLayout).setVisibility(View.GONE)
                                }

                                // The interstitial is loaded here so it may be ready by the time
                                // handleBack tries to show it.
                                if (TranslatorUtils.interstitialOnBoardingEnable) {
                                    if (ConsentHelper.getInstance(this).hasNetworkConnection()) {
                                        InterstitialManager.loadAdIfNeeded(purchaseHelper, this)
                                    }
                                }

                                // lifecycleScope cancels this coroutine when the activity is
                                // destroyed, so the animation cannot outlive the screen.
                                lifecycleScope.launch { OnBoardingProgressAnimation(this@OnBoardingScreenActivity).invoke() }

                                (binding.textView as TextView).setOnClickListener(
                                    OnBoardingClickListener(this, 0)
                                )

                                (binding.imageView as AppCompatImageView).setOnClickListener(
                                    OnBoardingClickListener(this, 1)
                                )
                                // Reached only when all six views were found, and it skips the
                                // throw below. The two click listeners share one class, told apart
                                // by 0 for the next text and 1 for the back image.
                                return
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup. Example: if back_button and progress_bar exist but
        // main_container does not, missingId was last set to main_container, so that resource name
        // is reported.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * With the onboarding interstitial flag off, this goes straight to MainTabActivity. With it
     * on, the GenericDispatcher is registered as InterstitialManager.closeListener before anything
     * else. The ad is shown only when there is a network, no purchase, no other ad showing, no
     * load in progress and a loaded ad. Every other path calls onAdClosed on the listener at once.
     */
    override fun handleBack() {
        if (TranslatorUtils.interstitialOnBoardingEnable) {
            val prefs = purchaseHelper
            val listener = GenericDispatcher(this, 1)
            InterstitialManager.closeListener = listener
            if (ConsentHelper.getInstance(this).hasNetworkConnection() && !AppSettings.isAppPurchased() && !TranslatorUtils.adShowing && !InterstitialManager.loading) {
                if (InterstitialManager.interstitialAd != null) {
                    InterstitialManager.show(prefs, this)
                    return
                }
                listener.onAdClosed()
                return
            }
            listener.onAdClosed()
            return
        }
        // FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing MainTabActivity in the
        // task, and finish removes this screen from the back stack.
        startActivity(Intent(this@OnBoardingScreenActivity, MainTabActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        finish()
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
