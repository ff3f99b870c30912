/*
 * Displays the activity_privacy_policy layout edge to edge, with an inset listener on its root and
 * ClickDispatcher code 1 on its back button.
 */
package com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom;

import androidx.core.view.ViewCompat;

import app.startup.BaseActivity;

import app.support.DispatchingCallback;

import app.listener.ClickDispatcher;

import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import com.fennolor.translator.chat.language.translation.notes.R;

/**
 * Shows a fixed layout. handleBack closes it.
 */
public class PrivacyPolicyWisdom extends BaseActivity {
    public static final int STABLE = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Edge-to-edge must be enabled before setContentView.
        EdgeToEdge.enable(PrivacyPolicyWisdom.this);
        setContentView(R.layout.activity_privacy_policy);

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.privacy_root), new DispatchingCallback(19));
        // Throws NullPointerException if the layout has no back_button.
        findViewById(R.id.back_button).setOnClickListener(new ClickDispatcher(this, 1));
    }

    @Override
    public final void handleBack() {
        finish();
    }
}
