/*
 * Handles clicks for three flows, chosen by kind, and casts the three Object fields to the types
 * that flow needs. Kinds 0 and 1 check a trimmed password entry against the stored LockValue
 * preference. On a match, kind 0 opens the note on the notes list and kind 1 starts
 * NotesExpandActivityWisdom from the search screen; both then dismiss the host's mDialog. Any
 * other kind deletes the media file shown in LoadImageCameraFragment's pager, drops it from
 * mediaList, refreshes the pager and leaves the screen once nothing remains. Fields paired with
 * the wrong kind fail with ClassCastException only at click time.
 */
package app.listeners;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;
import androidx.viewpager.widget.PagerAdapter;

import app.databinding.FragmentPhotoBinding;
import androidx.appcompat.app.AlertDialog;
import app.notes.model.Note;
import app.settings.AppSettings;

import com.fennolor.translator.chat.language.translation.notes.R;
import com.fennolor.translator.chat.language.translation.notes.my_notes_wisdom.NotesActivityWisdom;
import com.fennolor.translator.chat.language.translation.notes.my_notes_wisdom.NotesExpandActivityWisdom;
import com.fennolor.translator.chat.language.translation.notes.my_notes_wisdom.SearchNotesActivityWisdom;
import com.fennolor.translator.chat.language.translation.notes.myfragments_wisdom.LoadImageCameraFragment;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import java.util.List;

public final class MultiActionClickListener implements View.OnClickListener {

    /**
     * 0 is the notes-list password check, 1 the search-screen password check, and every other
     * value is the media delete path.
     */
    public final int kind;
    /**
     * EditText with the password for kinds 0 and 1, LoadImageCameraFragment on the delete path.
     */
    public final Object first;
    /**
     * The Note to open for kinds 0 and 1, the clicked item View on the delete path, used only for
     * its Context.
     */
    public final Object second;
    /**
     * NotesActivityWisdom for kind 0, SearchNotesActivityWisdom for kind 1, and the File to delete
     * on the delete path.
     */
    public final Object host;

    // Password check for a locked note opened from the search screen.
    public MultiActionClickListener(EditText passwordInput, Note note, SearchNotesActivityWisdom searchNotesActivityWisdom) {
        this.kind = 1;
        this.first = passwordInput;
        this.second = note;
        this.host = searchNotesActivityWisdom;
    }

    /**
     * Arguments come as first, host, second, which differs from the field order; the delete path
     * passes (fragment, file, itemView, kind).
     */
    public MultiActionClickListener(Object first, Object host, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.host = host;
        this.second = second;
    }

    @Override
    public void onClick(View view) {

        switch (this.kind) {
            // The entry is trimmed before comparing, so "  1234 " is checked as "1234".
            case 0:
                // If purchaseHelper is null, the text is compared against null, which never matches,
                // so every entry is reported incorrect.
                if (!StringsKt.trim(((EditText) this.first).getText().toString()).toString().equals(((NotesActivityWisdom) this.host).purchaseHelper != null ?
                        AppSettings.prefs.getString("LockValue", "") : null)) {
                    ((EditText) this.first).setError("password is incorrect".concat(String.valueOf(((EditText) this.first).getText())));
                    // On a mismatch the dialog stays open. The error text has the raw entry
                    // appended with no separator, so "abc" shows "password is incorrectabc".
                    return;
                } else {
                    ((NotesActivityWisdom) this.host).openNoteDetail((Note) this.second);
                    // A missing dialog is reported through Intrinsics with the field name. The
                    // throw null after it raises NullPointerException if that call returns.
                    AlertDialog dialog = ((NotesActivityWisdom) this.host).mDialog;
                    // The note is already opened before this check, so a missing mDialog throws
                    // only after navigation has started.
                    if (dialog != null) {
                        dialog.dismiss();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mDialog");
                        throw null;
                    }
                    return;
                }
            // Same trimming and error text as kind 0, but without the purchaseHelper condition, so
            // only the stored value decides.
            case 1:
                // Checked against the app-wide LockValue setting, as on the notes list.
                if (!Intrinsics.areEqual(StringsKt.trim(((EditText) this.first).getText().toString()).toString(), AppSettings.prefs.getString("LockValue", ""))) {
                    ((EditText) this.first).setError("password is incorrect".concat(String.valueOf(((EditText) this.first).getText())));
                    return;
                } else {
                    SearchNotesActivityWisdom searchActivity = (SearchNotesActivityWisdom) this.host;
                    Intent intent = new Intent(searchActivity, NotesExpandActivityWisdom.class);
                    // The extra key is read from a fresh instance of the target activity.
                    intent.putExtra(new NotesExpandActivityWisdom().noteExtraKey, (Note) this.second);
                    searchActivity.startActivity(intent);
                    // The dialog is dismissed after startActivity; an unset mDialog throws after
                    // the new screen is already requested.
                    AlertDialog dialog = searchActivity.mDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mDialog");
                        throw null;
                    }
                    return;
                }
            default:
                LoadImageCameraFragment loadImageCameraFragment = (LoadImageCameraFragment) this.first;

                File file = (File) this.host;

                View itemView = (View) this.second;
                // Only a dialog that exists and is showing is dismissed; deletion goes ahead
                // either way.
                AlertDialog shownDialog = loadImageCameraFragment.deleteDialog;
                if (shownDialog != null && shownDialog.isShowing()) {
                    AlertDialog dialogToDismiss = loadImageCameraFragment.deleteDialog;
                    Intrinsics.checkNotNull(dialogToDismiss);
                    dialogToDismiss.dismiss();
                }
                // Inside this try, the uninitialized-property and null checks throw
                // RuntimeExceptions that the catch swallows. A missing mediaList or binding
                // therefore ends the click quietly, with any earlier steps already done.
                try {
                    // The boolean result is not checked, so the steps below run whether or not the
                    // file was removed.
                    file.delete();
                    // Passing the deleted path lets the media scanner update its index for that
                    // file; no MIME types or callback are given.
                    MediaScannerConnection.scanFile(itemView.getContext(), new String[]{file.getAbsolutePath()}, null, null);
                    List<?> list = loadImageCameraFragment.mediaList;
                    if (list == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mediaList");
                        throw null;
                    }
                    FragmentPhotoBinding viewBinding = loadImageCameraFragment.binding;
                    Intrinsics.checkNotNull(viewBinding);
                    // Removal is by the pager's current index, so viewing item 2 of [a, b, c]
                    // removes c.
                    list.remove(viewBinding.viewPager.getCurrentItem());
                    FragmentPhotoBinding currentBinding = loadImageCameraFragment.binding;
                    Intrinsics.checkNotNull(currentBinding);
                    PagerAdapter adapter = currentBinding.viewPager.getAdapter();
                    // The list changed in place, so the pager is told before it redraws.
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    List<?> remainingMedia = loadImageCameraFragment.mediaList;
                    if (remainingMedia == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mediaList");
                        throw null;
                    } else if (remainingMedia.isEmpty()) {
                        FragmentActivity requireActivity = loadImageCameraFragment.requireActivity();
                        Navigation.findNavController(requireActivity, R.id.nav_host_fragment).navigateUp();
                    }
                } catch (Exception ignored) {
                }
                return;
        }
    }
}
