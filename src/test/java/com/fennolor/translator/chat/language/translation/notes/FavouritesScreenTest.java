/*
 * Drives the favourites screen end to end under Robolectric. Setup pins the two spinner prefs,
 * starts the main activity against the local services and empties the dbfavourites table. On the
 * text tab it then translates two phrases and taps conversationButton after each, so both become
 * favourites. Finally it drops earlier recorded starts, taps the main-screen view that must start
 * MyFavouritesWisdom and builds that activity from the captured intent. Every test therefore
 * begins with exactly two favourites, "water" saved after "good night", and checks them through
 * both the table and the screen.
 */
package com.fennolor.translator.chat.language.translation.notes;

import static com.fennolor.translator.chat.language.translation.notes.ScreenTests.nextStarted;
import static com.fennolor.translator.chat.language.translation.notes.ScreenTests.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.MyFavouritesWisdom;
import com.fennolor.translator.chat.language.translation.notes.new_main_activity.MainTabActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.db.ChatDatabase;
import app.filter.FavouriteViewHolder;
import app.fragments.TranslateFragment;
import app.settings.AppSettings;

/** A favourite added on the text tab, on the favourites screen: open it, delete it, delete all. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FavouritesScreenTest {
    /**
     * Built in setup from the intent the main screen fired, so it receives the same extras a real
     * tap would send.
     */
    MyFavouritesWisdom screen;

    @Before
    public void addFavouriteThenOpenFavourites() throws Exception {
        LocalServices.start();
        ScreenTests.deviceServices();
        AppSettings.getInstance(RuntimeEnvironment.getApplication());
        // Fixed spinner values keep the translation direction identical on every run;
        // opensAFavouriteInTheTranslator later checks that From is still 27.
        AppSettings.prefs.edit().putInt("SpinnerValueFrom", 27).putInt("SpinnerValueTo", 108).commit();
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // Idling runs work posted during setup, such as attaching fragments, before the fragment
        // manager is searched.
        ShadowLooper.shadowMainLooper().idle();
        // The table is cleared once the activity exists and before anything is added, so the
        // counts below start from zero.
        ChatDatabase.database.delete("dbfavourites", null, null);
        TranslateFragment text = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TranslateFragment) text = (TranslateFragment) f;
        }
        // Copied into an effectively final local so the waitUntil lambda can capture it.
        TranslateFragment tab = text;
        for (String s : new String[]{"good night", "water"}) {
            // Emptying the output first makes the waitUntil condition mean this phrase's
            // translation has arrived, not the previous one still showing.
            tab.binding.outputText.setText("");
            tab.binding.inputText.setText(s);
            tab.binding.swapButton.performClick();
            waitUntil(() -> tab.binding.outputText.getText().length() > 0);
            // Tapped only once the output is filled, so the saved favourite holds both the phrase
            // and its translation.
            tab.binding.conversationButton.performClick();
        }
        // Discards activities started so far, so nextStarted returns the one caused by the next
        // click.
        ScreenTests.drainStarted(main);
        main.findViewById(0x7f090220).performClick();
        Intent open = nextStarted(main);
        assertEquals(MyFavouritesWisdom.class.getName(), open.getComponent().getClassName());
        screen = Robolectric.buildActivity(MyFavouritesWisdom.class, open).setup().get();
        ShadowLooper.shadowMainLooper().idle();
    }

    RecyclerView list() {
        RecyclerView list = (RecyclerView) screen.binding.favouritesList;
        // 720 by 1280 pixels is the 360 by 640 dp config at xhdpi's factor of two. Without a
        // measure and layout pass, RecyclerView binds no holders and
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list;
    }

    long rows() {
        // Counts rows in the table itself, so a delete must reach the database and not only the
        // adapter.
        return DatabaseUtils.queryNumEntries(ChatDatabase.database, "dbfavourites");
    }

    @Test
    public void listsFavouritesNewestFirst() {
        RecyclerView list = list();
        assertEquals(2, list.getAdapter().getItemCount());
        FavouriteViewHolder row = (FavouriteViewHolder) list.findViewHolderForAdapterPosition(0);
        // Position 0 holds "water" because it was added second and the list shows the newest
        // first.
        assertEquals("water", row.titleText.getText().toString());
        assertEquals("agua", row.subtitleText.getText().toString());
        assertEquals(View.GONE, screen.binding.emptyView.getVisibility());
    }

    @Test
    public void opensAFavouriteInTheTranslator() {
        // Position 1 is the older favourite, "good night", whose text must travel in the "text"
        // extra.
        FavouriteViewHolder row = (FavouriteViewHolder) list().findViewHolderForAdapterPosition(1);
        row.itemView.findViewById(0x7f0903a7).performClick();
        Intent main = nextStarted(screen);
        assertEquals(MainTabActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("good night", main.getStringExtra("text"));
        // Masking the flags checks that FLAG_ACTIVITY_CLEAR_TOP is set; opening a favourite must
        // also leave the stored From spinner value unchanged.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertEquals(27, AppSettings.getSpinnerValueFrom());
    }

    @Test
    public void deletesOneFavourite() {
        FavouriteViewHolder row = (FavouriteViewHolder) list().findViewHolderForAdapterPosition(0);
        // Removing position 0 ("water") must leave one row in the table and one entry in
        // screen.favourites, namely the older "good night".
        row.itemView.findViewById(0x7f090127).performClick();
        assertEquals(1, rows());
        assertEquals(1, screen.favourites.size());
        assertEquals("good night", screen.favourites.get(0).title);
    }

    @Test
    public void deletesAllThroughTheDialog() {
        screen.binding.deleteAllButton.performClick();
        assertTrue(screen.dialog.isShowing());
        // Clicking this dialog view must empty the table and make emptyView visible.
        screen.dialogView.findViewById(0x7f09039c).performClick();
        assertEquals(0, rows());
        assertEquals(View.VISIBLE, screen.binding.emptyView.getVisibility());
    }

    @Test
    public void backCloses() {
        screen.binding.backButton.performClick();
        // The screen's own back button must finish the activity.
        assertTrue(screen.isFinishing());
    }
}
