/*
 * Shows one note in full and lets the user close the screen, open an options dialog, or send the
 * note to EditNotesActivityWisdom. onCreate inflates the layout, checks that every required view
 * exists, and copies the views into binding by hand. It then styles the status bar and fills or
 * hides the ad frames. Next it reads the note from the launching intent under noteExtraKey and
 * writes its title, date, description and last-edit text. At the end it fetches a NotesViewModel
 * and routes three click targets to onClick, which reads binding, note and dialog.
 */
package com.fennolor.translator.chat.language.translation.notes.my_notes_wisdom;

import app.preferences.PreferenceUtils;

import androidx.core.view.ViewCompat;

import app.binding.ActivityExpandNotesBinding;

import app.startup.BaseActivity;
import app.startup.BaseAdsHelper;

import app.listeners.NoteExpandClickListener;

import app.notes.model.Note;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelProvider;

import androidx.activity.EdgeToEdge;

import androidx.appcompat.app.AlertDialog;


import helpers.DateHelper;

import app.notes.viewmodel.NotesViewModel;

import app.support.DispatchingCallback;


import androidx.core.content.ContextCompat;

import app.support.ConsentHelper;
import app.support.TranslatorUtils;

import views.ViewFinder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import androidx.lifecycle.viewmodel.CreationExtras;


import com.fennolor.translator.chat.language.translation.notes.R;

public final class NotesExpandActivityWisdom extends BaseActivity implements View.OnClickListener {
    /**
     * Set only in onCreate, and only when the launching intent carries a Note under noteExtraKey.
     * Otherwise it stays null and any later read throws UninitializedPropertyAccessException named
     * "note".
     */
    public Note note;
    /**
     * Fetched at the end of onCreate from this activity's ViewModelStore under the default key, so
     * repeated lookups in the same store get the same instance.
     */
    public NotesViewModel viewModel;
    /**
     * Holds the options dialog from the latest editButton click. Each click builds a new dialog
     * and overwrites this reference.
     */
    public AlertDialog dialog;

    /**
     * Used both to read the note out of the launching intent and to put it into the intent that
     * opens the editor, so the two sides must use the same key.
     */
    public final String noteExtraKey = "edit_note_extra";
    /**
     * One shared formatter produces every date and time string on this screen, for both creation
     * and update values.
     */
    public final DateHelper dateFormatter = new DateHelper(15);

    /**
     * Filled by hand in onCreate only after every required view has been found. Each later read
     * checks it for null and throws UninitializedPropertyAccessException named "binding".
     */
    public ActivityExpandNotesBinding binding;

    /**
     * Receives clicks from shareBuble, shareRing and editButton, which are wired at the end of
     * onCreate. It dispatches on the view id, and any other id returns without doing anything.
     */
    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        switch (v.getId()) {
            case R.id.editButton:
                // A fresh builder and dialog are made on every click, so tapping editButton twice
                // creates two separate dialogs.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);

                // The layout is inflated with no parent, so the dialog supplies its layout params
                // once setView attaches it.
                View dialogLayout = LayoutInflater.from(this).inflate(R.layout.option_dialog_notes, null);
                TextView deleteOption = (TextView) dialogLayout.findViewById(R.id.delete);
                TextView openOption = (TextView) dialogLayout.findViewById(R.id.open);

                // The delete and open options each get a NoteExpandClickListener built from this
                // activity, with 0 for delete and 1 for open.
                deleteOption.setOnClickListener(new NoteExpandClickListener(this, 0));
                openOption.setOnClickListener(new NoteExpandClickListener(this, 1));

                builder.setView(dialogLayout);

                AlertDialog alertDialog = builder.create();
                this.dialog = alertDialog;
                alertDialog.setCancelable(true);
                // getWindow can return null, and only then is the background left unchanged. The
                // transparent drawable lets the inflated layout's own background show instead of
                // the default dialog frame.
                if (alertDialog.getWindow() != null) {
                    Window window = alertDialog.getWindow();
                    Intrinsics.checkNotNull(window);
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                // Touching outside does not dismiss the dialog, but the back key still cancels it
                // because setCancelable(true) was set just above.
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.show();

                return;
            // Ends this screen with finish, which is the same thing handleBack does.
            case R.id.shareBuble:
                finish();
                return;
            // Starts the editor without finishing this activity, so returning from the editor
            // lands back on this screen.
            case R.id.shareRing:
                Intent intent = new Intent(this, EditNotesActivityWisdom.class);
                // The editor reads the note under the same key, "edit_note_extra".
                Note currentNote = note;
                // note is null when this screen was opened without the extra. In that case the
                // click throws instead of launching the editor.
                if (currentNote == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("note");
                    throw null;
                }
                intent.putExtra(noteExtraKey, currentNote);
                startActivity(intent);
                return;
            default:
                return;
        }
    }

    /**
     * The steps run in a fixed order: inflate, find views, build binding, setContentView, apply
     * insets and status bar, choose ads, fill in the note, get the view model, attach click
     * listeners. Every later step reads binding, so the view checks must pass first. A missing
     * view skips everything else and ends in the NullPointerException at the bottom.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        TranslatorUtils.applyFullscreen(this);
        TranslatorUtils.keepScreenOn(this);
        // Inflated with a null parent and attachToRoot false, so the root keeps its own params
        // until setContentView attaches it.
        View inflate = getLayoutInflater().inflate(R.layout.activity_expand_notes, null, false);
        // missingId always holds the id currently being looked up, so the exception at the bottom names
        // the first missing view.
        int missingId = R.id.adFrameLayoutExpandLayout;
        // Each lookup nests inside the previous one's non-null check. The first null stops the
        // chain, leaving missingId set to that view's id.
        FrameLayout adFrame = (FrameLayout) ViewFinder.findChildViewById(R.id.adFrameLayoutExpandLayout, inflate);
        if (adFrame != null) {
            missingId = R.id.editButton;
            ImageButton optionsButton = (ImageButton) ViewFinder.findChildViewById(R.id.editButton, inflate);
            if (optionsButton != null) {
                missingId = R.id.nativeAdFrameLayout;
                FrameLayout nativeAdFrame = (FrameLayout) ViewFinder.findChildViewById(R.id.nativeAdFrameLayout, inflate);
                if (nativeAdFrame != null) {
                    // The root is cast to RelativeLayout. If the layout's root were another type,
                    // this would throw ClassCastException.
                    RelativeLayout relativeLayout = (RelativeLayout) inflate;
                    missingId = R.id.shareBuble;
                    ImageView closeButton = (ImageView) ViewFinder.findChildViewById(R.id.shareBuble, inflate);
                    if (closeButton != null) {
                        missingId = R.id.shareRing;
                        ImageView editNoteButton = (ImageView) ViewFinder.findChildViewById(R.id.shareRing, inflate);
                        if (editNoteButton != null) {
                            // textt and topLayout must exist for the screen to open, but they are
                            // not stored in binding.
                            missingId = R.id.textt;
                            TextView labelText = (TextView) ViewFinder.findChildViewById(R.id.textt, inflate);
                            if (labelText != null) {
                                missingId = R.id.topLayout;
                                LinearLayout topLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.topLayout, inflate);
                                if (topLayout != null) {
                                    missingId = R.id.txtNotesExpandDescription;
                                    TextView descriptionText = (TextView) ViewFinder.findChildViewById(R.id.txtNotesExpandDescription, inflate);
                                    if (descriptionText != null) {
                                        missingId = R.id.txtNotesExpandListDate;
                                        TextView dateText = (TextView) ViewFinder.findChildViewById(R.id.txtNotesExpandListDate, inflate);
                                        if (dateText != null) {
                                            missingId = R.id.txtNotesExpandListLastEdit;
                                            TextView lastEditText = (TextView) ViewFinder.findChildViewById(R.id.txtNotesExpandListLastEdit, inflate);
                                            if (lastEditText != null) {
                                                missingId = R.id.txtNotesExpandListTitle;
                                                TextView titleText = (TextView) ViewFinder.findChildViewById(R.id.txtNotesExpandListTitle, inflate);
                                                if (titleText != null) {
                                                    // Holds every view the rest of this class reads. The
                                                    // casts at later use sites must match the types
                                                    // assigned here.
                                                    ActivityExpandNotesBinding notesExpandBinding = new ActivityExpandNotesBinding();
                                                    notesExpandBinding.adFrameLayoutExpandLayout = adFrame;
                                                    notesExpandBinding.editButton = optionsButton;
                                                    notesExpandBinding.nativeAdFrameLayout = nativeAdFrame;
                                                    notesExpandBinding.shareBuble = closeButton;
                                                    notesExpandBinding.shareRing = editNoteButton;
                                                    notesExpandBinding.txtNotesExpandDescription = descriptionText;
                                                    notesExpandBinding.txtNotesExpandListDate = dateText;
                                                    notesExpandBinding.txtNotesExpandListLastEdit = lastEditText;
                                                    notesExpandBinding.txtNotesExpandListTitle = titleText;
                                                    this.binding = notesExpandBinding;
                                                    // The root is attached only after all lookups
                                                    // succeed, so a layout with a missing view never
                                                    // reaches the screen.
                                                    setContentView(relativeLayout);
                                                    View findViewById = findViewById(R.id.main);
                                                    // Window inset handling for the view with id main is
                                                    // passed to a DispatchingCallback constructed with
                                                    // 3.
                                                    DispatchingCallback listener = new DispatchingCallback(3);
                                                    ViewCompat.setOnApplyWindowInsetsListener(findViewById, listener);

                                                    // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for
                                                    // setStatusBarColor to take effect. The
                                                    // light-status-bar flag draws dark icons on the
                                                    // white bar. Any exception here is caught and
                                                    // ignored, so creation goes on with the default bar.
                                                    try {
                                                        Window window = getWindow();
                                                        Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
                                                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                                        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                                        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                                                        window.setStatusBarColor(ContextCompat.getColor(this, R.color.white));
                                                    } catch (Exception e) {
                                                    }

                                                    com.bumptech.glide.ToastsAndEvents.logEvent(this, "NoteExpandCreate");

                                                    // Ads are hidden for premium users or when they cannot be loaded
                                                    if (PreferenceUtils.isPurchased(this.purchaseHelper) || !ConsentHelper.getInstance(this).hasNetworkConnection()) {
                                                        // Both frames are hidden and the banner frame is
                                                        // emptied, so no ad is loaded into either one.
                                                        ActivityExpandNotesBinding notesExpandBinding2 = this.binding;
                                                        if (notesExpandBinding2 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        ((FrameLayout) notesExpandBinding2.adFrameLayoutExpandLayout).removeAllViews();
                                                        ActivityExpandNotesBinding notesExpandBinding3 = this.binding;
                                                        if (notesExpandBinding3 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        ((FrameLayout) notesExpandBinding3.adFrameLayoutExpandLayout).setVisibility(View.GONE);
                                                        ActivityExpandNotesBinding notesExpandBinding4 = this.binding;
                                                        if (notesExpandBinding4 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        ((FrameLayout) notesExpandBinding4.nativeAdFrameLayout).setVisibility(View.GONE);

                                                    }else if (app.support.TranslatorUtils.noteExpandNativeTopEnable) {
                                                        ActivityExpandNotesBinding notesExpandBinding5 = this.binding;
                                                        if (notesExpandBinding5 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        ((FrameLayout) notesExpandBinding5.nativeAdFrameLayout).setVisibility(View.VISIBLE);
                                                        BaseAdsHelper adLoader = this.nativeAdLoader;
                                                        // Both global flags are passed straight to
                                                        // loadNativeAd, together with two fixed false
                                                        // arguments.
                                                        boolean adOptionPrimary = app.support.TranslatorUtils.nativeNoteExpandEnable;
                                                        boolean adOptionSecondary = app.support.TranslatorUtils.noteExpandCtaTopNativeEnable;
                                                        ActivityExpandNotesBinding notesExpandBinding6 = this.binding;
                                                        if (notesExpandBinding6 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        adLoader.loadNativeAd(adOptionPrimary, adOptionSecondary, false, (FrameLayout) notesExpandBinding6.nativeAdFrameLayout, false);

                                                    } else {
                                                        ActivityExpandNotesBinding notesExpandBinding7 = this.binding;
                                                        if (notesExpandBinding7 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        ((FrameLayout) notesExpandBinding7.adFrameLayoutExpandLayout).setVisibility(View.VISIBLE);
                                                        // Same load call as the branch above, but it targets
                                                        // adFrameLayoutExpandLayout instead of
                                                        // nativeAdFrameLayout.
                                                        BaseAdsHelper adLoader = this.nativeAdLoader;
                                                        boolean adOptionPrimary = app.support.TranslatorUtils.nativeNoteExpandEnable;
                                                        boolean adOptionSecondary = app.support.TranslatorUtils.noteExpandCtaTopNativeEnable;
                                                        ActivityExpandNotesBinding notesExpandBinding8 = this.binding;
                                                        if (notesExpandBinding8 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        adLoader.loadNativeAd(adOptionPrimary, adOptionSecondary, false, (FrameLayout) notesExpandBinding8.adFrameLayoutExpandLayout, false);

                                                    }


                                                    // If the extra is absent, this whole block is
                                                    // skipped. note stays null, the text views keep
                                                    // their layout defaults, and the later shareRing
                                                    // click throws.
                                                    if (getIntent().getParcelableExtra(this.noteExtraKey) != null) {
                                                        Parcelable parcelableExtra = getIntent().getParcelableExtra(this.noteExtraKey);
                                                        Intrinsics.checkNotNull(parcelableExtra);
                                                        // Casting to Note throws ClassCastException if a
                                                        // different Parcelable was stored under the same
                                                        // key.
                                                        Note receivedNote = (Note) parcelableExtra;
                                                        this.note = receivedNote;

                                                        ActivityExpandNotesBinding notesExpandBinding9 = this.binding;
                                                        if (notesExpandBinding9 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        // The label is followed by two spaces before the
                                                        // title. For example, a title of "Groceries" shows
                                                        // as "Title:  Groceries".
                                                        StringBuilder sb = new StringBuilder("Title:  ");
                                                        Note note3 = this.note;
                                                        if (note3 != null) {
                                                            sb.append(note3.title);
                                                            ((TextView) notesExpandBinding9.txtNotesExpandListTitle).setText(sb.toString());

                                                            ActivityExpandNotesBinding notesExpandBinding10 = this.binding;
                                                            if (notesExpandBinding10 != null) {
                                                                DateHelper formatter = this.dateFormatter;
                                                                Note note4 = this.note;
                                                                if (note4 != null) {
                                                                    ((TextView) notesExpandBinding10.txtNotesExpandListDate).setText(formatter.format(note4.date));

                                                                    ActivityExpandNotesBinding notesExpandBinding11 = this.binding;
                                                                    if (notesExpandBinding11 != null) {
                                                                        Note note5 = this.note;
                                                                        if (note5 != null) {
                                                                            ((TextView) notesExpandBinding11.txtNotesExpandDescription).setText("Description:  " + note5.body);

                                                                            // The last-edit line chooses among four texts. A
                                                                            // non-empty updatedDate means the note has an update
                                                                            // record, and that record is used. Otherwise the
                                                                            // creation date and time are used.
                                                                            Note note6 = this.note;
                                                                            if (note6 != null) {
                                                                                // Edited or created today: show the time, otherwise the date
                                                                                if (note6.updatedDate.length() > 0) {
                                                                                    // today() and the stored strings are compared as
                                                                                    // plain text, so both must use the same format.
                                                                                    // Otherwise a note edited today still shows a date.
                                                                                    // Example: an updatedDate equal to today's string shows
                                                                                    // "Last edit " plus the formatted updatedTime. Any
                                                                                    // other updatedDate shows "Last edit " plus that date,
                                                                                    // formatted.
                                                                                    if (DateHelper.today().equals(this.note.updatedDate)) {
                                                                                        ActivityExpandNotesBinding notesExpandBinding12 = this.binding;
                                                                                        if (notesExpandBinding12 != null) {
                                                                                            ((TextView) notesExpandBinding12.txtNotesExpandListLastEdit).setText("Last edit " + formatter.format(this.note.updatedTime));
                                                                                        } else {
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                            throw null;
                                                                                        }
                                                                                    } else {
                                                                                        ActivityExpandNotesBinding notesExpandBinding13 = this.binding;
                                                                                        if (notesExpandBinding13 != null) {
                                                                                            ((TextView) notesExpandBinding13.txtNotesExpandListLastEdit).setText("Last edit " + formatter.format(this.note.updatedDate));
                                                                                        } else {
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                            throw null;
                                                                                        }
                                                                                    }
                                                                                } else if (DateHelper.today().equals(this.note.date)) {
                                                                                    ActivityExpandNotesBinding notesExpandBinding14 = this.binding;
                                                                                    if (notesExpandBinding14 != null) {
                                                                                        ((TextView) notesExpandBinding14.txtNotesExpandListLastEdit).setText("Last edit " + formatter.format(this.note.time));
                                                                                    } else {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                        throw null;
                                                                                    }
                                                                                } else {
                                                                                    ActivityExpandNotesBinding notesExpandBinding15 = this.binding;
                                                                                    if (notesExpandBinding15 != null) {
                                                                                        ((TextView) notesExpandBinding15.txtNotesExpandListLastEdit).setText("Last edit " + formatter.format(this.note.date));
                                                                                    } else {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                        throw null;
                                                                                    }
                                                                                }
                                                                            } else {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("note");
                                                                                throw null;
                                                                            }
                                                                        } else {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("note");
                                                                            throw null;
                                                                        }
                                                                    } else {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                } else {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("note");
                                                                    throw null;
                                                                }
                                                            } else {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("note");
                                                            throw null;
                                                        }
                                                    }
                                                    // The store, factory and creation extras are the
                                                    // activity's defaults, so the provider behaves like
                                                    // a plain ViewModelProvider built from this
                                                    // activity.
                                                    ViewModelStore viewModelStore = getViewModelStore();
                                                    ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
                                                    CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
                                                    Intrinsics.checkNotNullParameter(factory, "factory");
                                                    ViewModelProvider provider = new ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras);
                                                    // getQualifiedName returns null for local and
                                                    // anonymous classes. In that case the method skips
                                                    // to the IllegalArgumentException below.
                                                    KClass modelClass = Reflection.getOrCreateKotlinClass(NotesViewModel.class);
                                                    String modelName = modelClass.getQualifiedName();
                                                    if (modelName != null) {
                                                        // This key string matches the one
                                                        // ViewModelProvider.get(Class) builds. Lookups by
                                                        // class alone in this store therefore return this
                                                        // same instance.
                                                        this.viewModel = (NotesViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + modelName, NotesViewModel.class);


                                                        ActivityExpandNotesBinding notesExpandBinding16 = this.binding;
                                                        if (notesExpandBinding16 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        ((ImageView) notesExpandBinding16.shareBuble).setOnClickListener(this);
                                                        ActivityExpandNotesBinding notesExpandBinding17 = this.binding;
                                                        if (notesExpandBinding17 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        ((ImageView) notesExpandBinding17.shareRing).setOnClickListener(this);
                                                        ActivityExpandNotesBinding notesExpandBinding18 = this.binding;
                                                        if (notesExpandBinding18 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        ((ImageButton) notesExpandBinding18.editButton).setOnClickListener(this);
                                                        return;
                                                    }
                                                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns missingId into the
        // resource name of the first view not found, for the error message.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Back handling just finishes this activity. Unlike the search screen, it does nothing else
     * first.
     */
    @Override
    public final void handleBack() {
        finish();
    }

    public static final int DEFAULT_VALUE;
    static{

        DEFAULT_VALUE = 0;
    }
}
