/*
 * Applies window insets as padding to the view this listener is attached to, with kind choosing
 * one of two behaviours. One group pads by the system bars alone and passes the insets on
 * unchanged. The other pads by the system bars together with the display cutout and returns
 * CONSUMED. Every branch sets all four sides through setPadding, so padding from layout XML or
 * earlier code is replaced on each insets pass. Nothing is kept between calls.
 */
package app.support;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import kotlin.jvm.internal.Intrinsics;

import com.fennolor.translator.chat.language.translation.notes.my_notes_wisdom.EditNotesActivityWisdom;
import com.fennolor.translator.chat.language.translation.notes.my_notes_wisdom.NotesActivityWisdom;
import com.fennolor.translator.chat.language.translation.notes.my_notes_wisdom.NotesExpandActivityWisdom;
import com.fennolor.translator.chat.language.translation.notes.my_notes_wisdom.SearchNotesActivityWisdom;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.ConversationActivity;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.LanguageCountriesActivity;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.LanguageLocaleActivity;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.MyFavouritesWisdom;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.MyFullScreenTextWisdom;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.MySettingsWisdom;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.MySplashWisdom;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.OnBoardingScreenActivity;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.PrivacyPolicyWisdom;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.PronounceActivity;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.PurchaseScreenActivity;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.WisdomCameraTranslator;
import com.fennolor.translator.chat.language.translation.notes.mytodo_list_wisdom.MyTodoListActivity;
import com.fennolor.translator.chat.language.translation.notes.new_main_activity.MainTabActivity;

/**
 * Window insets listener; kind selects the branch. Unlisted kinds fall to the default branch.
 */
public final class DispatchingCallback implements OnApplyWindowInsetsListener {
    /**
     * Fixed at construction. Kinds 11, 12, 14, 15, 16, 19, 20 and 24 take the cutout-and-consume
     * path; every other value, including 5 or 23, pads by system bars only.
     */
    public final int kind;

    public DispatchingCallback(int i) {
        this.kind = i;
    }

    /**
     * The first argument is discarded and only the kind is kept, so this behaves exactly like the
     * one-argument constructor.
     */
    public DispatchingCallback(Object ignored, int i) {
        this.kind = i;
    }

    /**
     * The framework calls this with the view and its current insets; the returned value is what is
     * dispatched on to the view's children.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // System bar cases return the incoming insets, while system bar and cutout cases return
        // CONSUMED instead. Unlisted kinds take the default branch.
        switch (this.kind) {
            // Example: a 24 px status bar and a 48 px navigation bar in portrait give padding left
            // 0, top 24, right 0, bottom 48.
            case 1: {
                // These checks reject a null view and a null getInsets result before setPadding
                // runs.
                Intrinsics.checkNotNullParameter(view, "v");
                Insets padding = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                Intrinsics.checkNotNullExpressionValue(padding, "getInsets(...)");
                view.setPadding(padding.left, padding.top, padding.right, padding.bottom);
                // Returning the same insets lets child views see them too, so a child with its own
                // insets listener can pad again for the same bars.
                return insets;
            }
            // Same system-bar padding as kind 1; kinds 3, 4, 13, 17, 18, 21, 22 and the default
            // branch are identical copies.
            case 2: {
                Intrinsics.checkNotNullParameter(view, "v");
                Insets padding = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                Intrinsics.checkNotNullExpressionValue(padding, "getInsets(...)");
                view.setPadding(padding.left, padding.top, padding.right, padding.bottom);
                return insets;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(view, "v");
                Insets padding = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                Intrinsics.checkNotNullExpressionValue(padding, "getInsets(...)");
                view.setPadding(padding.left, padding.top, padding.right, padding.bottom);
                return insets;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(view, "v");
                Insets padding = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                Intrinsics.checkNotNullExpressionValue(padding, "getInsets(...)");
                view.setPadding(padding.left, padding.top, padding.right, padding.bottom);
                return insets;
            }
            // Combining the two type masks makes getInsets take the larger value on each side. For
            // example, a 24 px status bar beside an 80 px top cutout gives top padding 80, not
            // 104.
            case 11: {
                Insets padding = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
                // This path has no null checks, so a null view fails only at setPadding.
                view.setPadding(padding.left, padding.top, padding.right, padding.bottom);
                // Returning CONSUMED leaves child views with no insets from this pass, so their
                // own insets listeners see nothing to apply.
                return WindowInsetsCompat.CONSUMED;
            }
            // Identical to kind 11.
            case 12: {
                Insets padding = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
                view.setPadding(padding.left, padding.top, padding.right, padding.bottom);
                return WindowInsetsCompat.CONSUMED;
            }
            case 13: {
                Intrinsics.checkNotNullParameter(view, "v");
                Insets padding = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                Intrinsics.checkNotNullExpressionValue(padding, "getInsets(...)");
                view.setPadding(padding.left, padding.top, padding.right, padding.bottom);
                return insets;
            }
            // Kinds 14, 15, 16, 19, 20 and 24 repeat kind 11 exactly, so a change to one cutout
            // case usually has to be made in all of them.
            case 14: {
                Insets padding = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
                view.setPadding(padding.left, padding.top, padding.right, padding.bottom);
                return WindowInsetsCompat.CONSUMED;
            }
            case 15: {
                Insets padding = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
                view.setPadding(padding.left, padding.top, padding.right, padding.bottom);
                return WindowInsetsCompat.CONSUMED;
            }
            case 16: {
                Insets padding = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
                view.setPadding(padding.left, padding.top, padding.right, padding.bottom);
                return WindowInsetsCompat.CONSUMED;
            }
            case 17: {
                Intrinsics.checkNotNullParameter(view, "v");
                Insets padding = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                Intrinsics.checkNotNullExpressionValue(padding, "getInsets(...)");
                view.setPadding(padding.left, padding.top, padding.right, padding.bottom);
                return insets;
            }
            case 18: {
                Intrinsics.checkNotNullParameter(view, "v");
                Insets padding = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                Intrinsics.checkNotNullExpressionValue(padding, "getInsets(...)");
                view.setPadding(padding.left, padding.top, padding.right, padding.bottom);
                return insets;
            }
            case 19: {
                Insets padding = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
                view.setPadding(padding.left, padding.top, padding.right, padding.bottom);
                return WindowInsetsCompat.CONSUMED;
            }
            case 20: {
                Insets padding = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
                view.setPadding(padding.left, padding.top, padding.right, padding.bottom);
                return WindowInsetsCompat.CONSUMED;
            }
            case 21: {
                Intrinsics.checkNotNullParameter(view, "v");
                Insets padding = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                Intrinsics.checkNotNullExpressionValue(padding, "getInsets(...)");
                view.setPadding(padding.left, padding.top, padding.right, padding.bottom);
                return insets;
            }
            case 22: {
                Intrinsics.checkNotNullParameter(view, "v");
                Insets padding = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                Intrinsics.checkNotNullExpressionValue(padding, "getInsets(...)");
                view.setPadding(padding.left, padding.top, padding.right, padding.bottom);
                return insets;
            }
            // Kind 23 has no case of its own, so it pads by system bars only and does not consume.
            case 24: {
                Insets padding = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
                view.setPadding(padding.left, padding.top, padding.right, padding.bottom);
                return WindowInsetsCompat.CONSUMED;
            }
            // Reached by any kind not listed, including 0, 5 to 10, 23, negative values and values
            // above 24; it behaves like kind 1.
            default: {
                Intrinsics.checkNotNullParameter(view, "v");
                Insets padding = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                Intrinsics.checkNotNullExpressionValue(padding, "getInsets(...)");
                view.setPadding(padding.left, padding.top, padding.right, padding.bottom);
                return insets;
            }
        }
    }

}
