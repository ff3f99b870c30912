/*
 * Shows stored translation history, newest first, with a clear-all button, and shows a banner in
 * an ad container for non-premium users with a network connection. onCreateView builds the binding
 * from four required child views. onViewCreated then loads the rows of dbgreen into HistoryItem
 * objects and shows the list through a TrackAdapter only when rows exist. The public fields are
 * shared with DialogActionListener, which reads and changes them to confirm and carry out the
 * clear, and onDestroy releases the media player the adapter may hold.
 */
package app.fragments;

import app.db.ChatDatabase;
import app.filter.TrackAdapter;
import app.model.HistoryItem;
import app.preferences.PreferenceUtils;
import app.support.ConsentHelper;
import app.support.NativeAdBinder;
import app.support.TranslatorUtils;
import app.base.BaseFragment;
import bindings.FragmentHistoryBinding;
import com.fennolor.translator.chat.language.translation.notes.R;
import observers.LiveDataObserver;
import views.ViewFinder;

import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class HistoryFragment extends BaseFragment {
    /**
     * Raw list of HistoryItem objects. It is null after onViewCreated when no rows were read.
     */
    public ArrayList history;
    public FragmentHistoryBinding binding;
    /**
     * Created only when history has rows and null otherwise, which both DialogActionListener and
     * onDestroy check.
     */
    public TrackAdapter adapter;
    /**
     * Confirmation layout inflated once in onViewCreated and reused by every dialog built from it.
     */
    public View dialogView;
    public AlertDialog dialog;

    @Override
    public final void onDestroy() {
        super.onDestroy();
        TrackAdapter historyAdapter = this.adapter;
        if (historyAdapter != null) {
            try {
                // The player is stopped only while playing, because stop is not valid from every
                // MediaPlayer state, whereas release is. The field is then nulled so nothing
                // touches the released player.
                MediaPlayer mediaPlayer = historyAdapter.mediaPlayer;
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        historyAdapter.mediaPlayer.stop();
                    }
                    historyAdapter.mediaPlayer.release();
                    historyAdapter.mediaPlayer = null;
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // When the fragment is not visible, the ad container's visibility is left as it is.
        if (isVisible()) {
            if (!PreferenceUtils.isPremium(settings) && ConsentHelper.getInstance(this.requireActivity()).hasNetworkConnection()) {
                this.binding.adContainer.setVisibility(View.VISIBLE);
                // The return skips the hide below, so the container stays visible while the banner
                // loads.
                adLoader.loadBanner(TranslatorUtils.nativeHistoryEnable, TranslatorUtils.historyCtaTopNativeEnable, true,
                        (FrameLayout) this.binding.adContainer, false);
                return;
            }
            this.binding.adContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(this.activity);
        Cursor cursor = null;
        ArrayList historyList = null;
        // Inflated without a parent. DialogActionListener detaches it from any earlier dialog
        // before reusing it.
        this.dialogView = inflater.inflate(R.layout.dialog_confirm, null);

        NativeAdBinder.loadingState.observe(this.getViewLifecycleOwner(), new LiveDataObserver(this, 5));

        // Code 0 makes a click open the confirmation dialog.
        this.binding.clearButton.setOnClickListener(new DialogActionListener(this, 0));

        // This list is replaced after loading, possibly by null.
        this.history = new ArrayList();

        // Stored translations are read from the last row backwards, newest first.
        try {
            // Passing true as the first argument makes the query DISTINCT, so identical rows
            // collapse into one entry. No selection is given, so every row of the table is read.
            cursor = ChatDatabase.database.query(true, "dbgreen",
                    new String[]{"`id`", "`from_lang`", "`from_text`", "`from_image_country`",
                            "`from_name_country`", "`from_code`", "`datetime_text`", "`to_lang`", "`to_text`",
                            "`to_image_country`", "`to_name_country`", "`to_code`", "`position`",
                            "`positionfrom`", "`Checkdata`"}, null, null, null, null, null, null);

            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToLast();
                historyList = new ArrayList();

                // Walks from the last row toward the first, and moveToPrevious on the first row
                // leaves the cursor before-first, which ends the loop. With three rows, items are
                // added in the order 3, 2, 1.
                while (!cursor.isBeforeFirst()) {
                    int id = cursor.getInt(cursor.getColumnIndex("id"));
                    String fromLang = cursor.getString(cursor.getColumnIndex("from_lang"));
                    String fromText = cursor.getString(cursor.getColumnIndex("from_text"));
                    cursor.getInt(cursor.getColumnIndex("from_image_country"));
                    String fromNameCountry = cursor.getString(cursor.getColumnIndex("from_name_country"));
                    String fromCode = cursor.getString(cursor.getColumnIndex("from_code"));
                    String datetimeText = cursor.getString(cursor.getColumnIndex("datetime_text"));
                    cursor.getString(cursor.getColumnIndex("to_lang"));
                    String toText = cursor.getString(cursor.getColumnIndex("to_text"));
                    cursor.getInt(cursor.getColumnIndex("to_image_country"));
                    String toNameCountry = cursor.getString(cursor.getColumnIndex("to_name_country"));
                    String toCode = cursor.getString(cursor.getColumnIndex("to_code"));
                    int position = cursor.getInt(cursor.getColumnIndex("position"));
                    int positionFrom = cursor.getInt(cursor.getColumnIndex("positionfrom"));
                    int checkData = cursor.getInt(cursor.getColumnIndex("Checkdata"));

                    HistoryItem item = new HistoryItem(
                            id, fromLang, fromText, fromNameCountry, fromCode,
                            datetimeText, toText, toNameCountry, toCode,
                            position, positionFrom, checkData
                    );

                    historyList.add(item);
                    cursor.moveToPrevious();
                }
            }
        } catch (Exception e) {
        } finally {
            // Closed on every path, including when an exception stops the loop partway.
            if (cursor != null) {
                cursor.close();
            }
        }

        // historyList is assigned outside the try. A failure partway through therefore keeps the
        // items read so far, and an empty table or failed query leaves null.
        this.history = historyList;

        // With no rows, the views keep their inflated visibility and no adapter is set.
        if (historyList != null && historyList.size() > 0) {
            this.binding.historyList.setVisibility(View.VISIBLE);
            this.binding.clearButton.setVisibility(View.VISIBLE);
            this.binding.emptyLayout.setVisibility(View.GONE);

            ((RecyclerView) this.binding.historyList).setLayoutManager(new LinearLayoutManager(this.activity));

            // Receives the same list instance that DialogActionListener clears before calling
            // notifyDataSetChanged.
            this.adapter = new TrackAdapter(
                    this.activity,
                    this.history,
                    this.database
            );

            ((RecyclerView) this.binding.historyList).setAdapter(this.adapter);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history, container, false);
        // Holds the ID of the lookup in progress so the exception below names the view that was
        // absent.
        int missingId;
        // Every required child view must exist, otherwise the first missing one is reported.
        bind: {
            missingId = R.id.clear_history_button;
            TextView clearButton = ViewFinder.findChildViewById(R.id.clear_history_button, view);
            if (clearButton == null) break bind;
            missingId = R.id.ad_container;
            FrameLayout adContainer = ViewFinder.findChildViewById(R.id.ad_container, view);
            if (adContainer == null) break bind;
            missingId = R.id.empty_layout;
            LinearLayout emptyLayout = ViewFinder.findChildViewById(R.id.empty_layout, view);
            if (emptyLayout == null) break bind;
            missingId = R.id.history_list;
            RecyclerView historyList = ViewFinder.findChildViewById(R.id.history_list, view);
            if (historyList == null) break bind;
            // The inflated root must be a RelativeLayout, otherwise this cast throws.
            RelativeLayout root = (RelativeLayout) view;
            binding = new FragmentHistoryBinding(root, clearButton, adContainer, emptyLayout, historyList);
            return root;
        }
        // For example, a layout without history_list ends here with missingId set to
        // R.id.history_list, and the message names that resource.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
