/*
 * Builds and runs the notes list screen. onCreate inflates the layout and looks up each required
 * view, aborting with the missing view's name if one is absent. It then shows the screen, styles
 * the status bar, and either loads a native ad into one of two containers or hides both. After
 * that it wires the back, search and add buttons, sets up a two-column note grid and starts
 * loading notes through a NotesViewModel whose LiveData feeds this activity. openNoteDetail opens
 * a note's detail screen, either directly or after an interstitial request, and handleBack just
 * finishes the activity.
 */
package com.fennolor.translator.chat.language.translation.notes.my_notes_wisdom;

import androidx.core.view.ViewCompat;

import com.fennolor.translator.chat.language.translation.notes.R;
import observers.LiveDataObserver;

import app.startup.BaseActivity;
import app.startup.BaseAdsHelper;

import app.dispatch.ProductQueryBuilder;
import app.dispatch.MultiTypeHandler;

import app.listeners.NotesMenuClickListener;

import bindings.NotesBinding;

import app.ui.adapter.NoteListAdapter;

import app.notes.viewmodel.NotesViewModel;

import app.dispatch.MultiTaskHandler;

import ads.interstitial.InterstitialManager;

import app.support.DispatchingCallback;

import androidx.activity.EdgeToEdge;

import androidx.appcompat.app.AlertDialog;

import app.notes.model.Note;

import app.settings.AppSettings;

import app.support.ConsentHelper;
import app.support.TranslatorUtils;

import androidx.lifecycle.ViewModelProvider;

import androidx.core.content.ContextCompat;

import views.ViewFinder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;


public final class NotesActivityWisdom extends BaseActivity {
    /**
     * Assigned once in onCreate, and only after every view lookup has succeeded. Each later read
     * is null-checked again and throws UninitializedPropertyAccessException naming "binding" if it
     * is still unset.
     */
    public NotesBinding binding;
    /**
     * Created in onCreate before it is attached to the list, and before the notes observer is
     * registered, so the observer never runs without an adapter.
     */
    public NoteListAdapter listMyNoteAdapter;
    /**
     * Obtained from this activity's ViewModelStore, so the same instance is returned again after a
     * configuration change and not recreated.
     */
    public NotesViewModel notesViewModel;
    public AlertDialog mDialog;

    /**
     * Runs in a fixed order: view lookups, binding, setContentView, window styling, ads,
     * listeners, list setup, and the ViewModel last. A missing view throws before setContentView,
     * so a partly built screen is never shown.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        TranslatorUtils.applyFullscreen(this);
        TranslatorUtils.keepScreenOn(this);
        // Inflated with no parent and attachToRoot false, so root stands alone until it is passed
        // to setContentView below.
        View root = getLayoutInflater().inflate(R.layout.activity_notes, null, false);
        // missingId always holds the id of the view being looked up. When a lookup returns null, control
        // falls through to the end and the error names that view.
        int missingId = R.id.back_button;
        ImageView backButton = ViewFinder.findChildViewById(R.id.back_button, root);
        if (backButton != null) {
            missingId = R.id.ad_frame;
            FrameLayout adFrame = ViewFinder.findChildViewById(R.id.ad_frame, root);
            if (adFrame != null) {
                missingId = R.id.native_ad_container;
                FrameLayout nativeAdContainer = ViewFinder.findChildViewById(R.id.native_ad_container, root);
                if (nativeAdContainer != null) {
                    missingId = R.id.add_note_button;
                    LinearLayout addNoteButton = ViewFinder.findChildViewById(R.id.add_note_button, root);
                    if (addNoteButton != null) {
                        // The layout's root must be a RelativeLayout. Otherwise this cast throws
                        // ClassCastException, and that can only happen once the four lookups above
                        // have succeeded.
                        RelativeLayout rootLayout = (RelativeLayout) root;
                        missingId = R.id.notes_list;
                        RecyclerView notesList = ViewFinder.findChildViewById(R.id.notes_list, root);
                        if (notesList != null) {
                            missingId = R.id.search_button_icon;
                            ImageView searchButton = ViewFinder.findChildViewById(R.id.search_button_icon, root);
                            if (searchButton != null) {
                                missingId = R.id.notes_top_bar;
                                LinearLayout topBar = ViewFinder.findChildViewById(R.id.notes_top_bar, root);
                                if (topBar != null) {
                                    missingId = R.id.toolbar;
                                    LinearLayout toolbar = ViewFinder.findChildViewById(R.id.toolbar, root);
                                    if (toolbar != null) {
                                        // Reached only when all eight lookups returned non-null
                                        // views. Those views are packed into the binding that the
                                        // rest of the activity reads.
                                        this.binding = new NotesBinding(rootLayout, backButton, adFrame, nativeAdContainer, addNoteButton, notesList, searchButton, topBar, 4);
                                        setContentView(rootLayout);
                                        // This must come after setContentView, because
                                        // findViewById searches the window's content and would
                                        // return null before the layout is set.
                                        View insetsView = findViewById(R.id.notes_root);
                                        DispatchingCallback insetsCallback = new DispatchingCallback(2);
                                        ViewCompat.setOnApplyWindowInsetsListener(insetsView, insetsCallback);
                                        // Any exception from window styling is swallowed, so a
                                        // failure only leaves the default bar colours and the
                                        // screen still opens. setSystemUiVisibility replaces the
                                        // whole flag set with LIGHT_STATUS_BAR, which gives dark
                                        // status icons on the white bar set next.
                                        try {
                                            Window window = getWindow();
                                            Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
                                            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                                            window.setStatusBarColor(ContextCompat.getColor(this, R.color.white));
                                        } catch (Exception unused) {
                                        }
                                        // Logged on every onCreate, so it fires again when the
                                        // activity is recreated, for example on rotation.
                                        com.bumptech.glide.ToastsAndEvents.logEvent(this, "NoteCreate");
                                        NotesBinding notesBinding = this.binding;
                                        if (notesBinding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        // The same listener class is built with 0 here, 1 for the
                                        // search button and 2 for the add-note button, each time
                                        // with this activity.
                                        notesBinding.backButton.setOnClickListener(new NotesMenuClickListener(this, 0));
                                        AppSettings.getInstance(this).getClass();
                                        // Ads load when the app is not purchased and
                                        // hasNetworkConnection returns true. Otherwise both ad
                                        // containers are emptied and set to GONE (8), so they take
                                        // no space.
                                        if (!AppSettings.isAppPurchased() && ConsentHelper.getInstance(this).hasNetworkConnection()) {
                                            // noteNativeTopEnable picks which container is made
                                            // VISIBLE (0) and handed to loadNativeAd. The other
                                            // container keeps whatever visibility the layout gave
                                            // it.
                                            if (TranslatorUtils.noteNativeTopEnable) {
                                                // Both branches pass the same three flags to
                                                // loadNativeAd and differ only in the container. For
                                                // example, with noteNativeTopEnable true,
                                                // nativeAdContainer becomes VISIBLE and gets the ad,
                                                // while adContainer is left as inflated.
                                                NotesBinding notesBinding2 = this.binding;
                                                if (notesBinding2 != null) {
                                                    notesBinding2.nativeAdContainer.setVisibility(View.VISIBLE);
                                                    // nativeAdLoader is inherited from BaseActivity and
                                                    // is shared by both branches.
                                                    BaseAdsHelper adLoader = this.nativeAdLoader;
                                                    boolean nativeEnabled = TranslatorUtils.nativeNoteEnable;
                                                    boolean ctaTopEnabled = TranslatorUtils.notesCtaTopNativeEnable;
                                                    NotesBinding notesBinding3 = this.binding;
                                                    if (notesBinding3 != null) {
                                                        adLoader.loadNativeAd(nativeEnabled, ctaTopEnabled, true, notesBinding3.nativeAdContainer, false);
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                            } else {
                                                NotesBinding notesBinding4 = this.binding;
                                                if (notesBinding4 != null) {
                                                    notesBinding4.adContainer.setVisibility(View.VISIBLE);
                                                    BaseAdsHelper adLoader = this.nativeAdLoader;
                                                    boolean nativeEnabled = TranslatorUtils.nativeNoteEnable;
                                                    boolean ctaTopEnabled = TranslatorUtils.notesCtaTopNativeEnable;
                                                    NotesBinding notesBinding5 = this.binding;
                                                    if (notesBinding5 != null) {
                                                        adLoader.loadNativeAd(nativeEnabled, ctaTopEnabled, true, notesBinding5.adContainer, false);
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                            }
                                        } else {
                                            NotesBinding notesBinding6 = this.binding;
                                            if (notesBinding6 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            // Each container is emptied before it is hidden, so no
                                            // child view stays attached inside a GONE container.
                                            notesBinding6.adContainer.removeAllViews();
                                            NotesBinding notesBinding7 = this.binding;
                                            if (notesBinding7 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            notesBinding7.adContainer.setVisibility(View.GONE);
                                            NotesBinding notesBinding8 = this.binding;
                                            if (notesBinding8 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            notesBinding8.nativeAdContainer.removeAllViews();
                                            NotesBinding notesBinding9 = this.binding;
                                            if (notesBinding9 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            notesBinding9.nativeAdContainer.setVisibility(View.GONE);
                                        }
                                        NotesBinding notesBinding10 = this.binding;
                                        if (notesBinding10 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        notesBinding10.searchButton.setOnClickListener(new NotesMenuClickListener(this, 1));
                                        NotesBinding notesBinding11 = this.binding;
                                        if (notesBinding11 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        // This tells RecyclerView that changes to the note items
                                        // do not change its own size, so it can skip re-measuring
                                        // itself when the list updates.
                                        notesBinding11.notesRecyclerView.setHasFixedSize(true);
                                        this.listMyNoteAdapter = new NoteListAdapter();
                                        NotesBinding notesBinding12 = this.binding;
                                        if (notesBinding12 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        // Two vertical columns; a staggered grid lets notes of
                                        // different heights pack without lining up in rows.
                                        notesBinding12.notesRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                                        NotesBinding notesBinding13 = this.binding;
                                        if (notesBinding13 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        NoteListAdapter adapter = this.listMyNoteAdapter;
                                        if (adapter == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("listMyNoteAdapter");
                                            throw null;
                                        }
                                        notesBinding13.notesRecyclerView.setAdapter(adapter);
                                        NoteListAdapter adapterWithListeners = this.listMyNoteAdapter;
                                        if (adapterWithListeners == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("listMyNoteAdapter");
                                            throw null;
                                        }
                                        // Both listeners are set on the adapter after it is
                                        // attached, and each receives this activity so it can act
                                        // on the screen.
                                        adapterWithListeners.longClickListener = new MultiTypeHandler(this, 28);
                                        adapterWithListeners.selectionListener = new ProductQueryBuilder(this, 1);
                                        // The provider is built by hand from the activity's store,
                                        // default factory and creation extras, which is the same
                                        // combination ViewModelProvider(this) uses.
                                        ViewModelStore viewModelStore = getViewModelStore();
                                        ViewModelProvider.Factory viewModelFactory = getDefaultViewModelProviderFactory();
                                        Intrinsics.checkNotNullParameter(viewModelFactory, "factory");
                                        ViewModelProvider viewModelProvider = new ViewModelProvider(viewModelStore, viewModelFactory, getDefaultViewModelCreationExtras());
                                        KClass modelClass = Reflection.getOrCreateKotlinClass(NotesViewModel.class);
                                        // getQualifiedName is null for local and anonymous
                                        // classes, and that case falls through to the
                                        // IllegalArgumentException below.
                                        String modelName = modelClass.getQualifiedName();
                                        if (modelName != null) {
                                            // The key
                                            // "androidx.lifecycle.ViewModelProvider.DefaultKey:"
                                            // plus the class name matches the key used by
                                            // ViewModelProvider.get(Class). Any other lookup of
                                            // NotesViewModel on this activity therefore gets this
                                            // same instance.
                                            this.notesViewModel = (NotesViewModel) viewModelProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(modelName), NotesViewModel.class);
                                            // The observer is tied to this activity's lifecycle,
                                            // so it gets updates only while the activity is at
                                            // least STARTED and is removed when it is destroyed.
                                            this.notesViewModel.notesList.observe(this, new LiveDataObserver(this, 2));
                                            NotesViewModel notesViewModel2 = this.notesViewModel;
                                            if (notesViewModel2 != null) {
                                                // Notes are requested only after the observer is in
                                                // place, so the list published to notesList reaches
                                                // the adapter through LiveDataObserver.
                                                notesViewModel2.loadNotes();
                                                NotesBinding notesBinding14 = this.binding;
                                                if (notesBinding14 != null) {
                                                    // The add-note listener is wired last, and returning
                                                    // here is the only way onCreate ends without
                                                    // throwing.
                                                    notesBinding14.addNoteButton.setOnClickListener(new NotesMenuClickListener(this, 2));
                                                    return;
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("notesViewModel");
                                            throw null;
                                        }
                                        // Reached only when the ViewModel class has no qualified
                                        // name.
                                        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view lookup returned null; missingId is the id of that view.
        String resourceName = root.getResources().getResourceName(missingId);
        // For example, if add_note_button is absent, missingId still holds R.id.add_note_button
        // and the message ends with the resource name in package:id/add_note_button form.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Opens the detail screen for the note. It starts the screen directly, or requests an
     * interstitial first when interstitialAdapterNoteBtnEnable is set.
     */
    public final void openNoteDetail(Note note) {
        // In the direct path, baseActivity from BaseActivity serves as the Intent's context. The
        // extra key is read from a freshly built NotesExpandActivityWisdom instance, so both
        // screens use the same field value.
        if (!TranslatorUtils.interstitialAdapterNoteBtnEnable) {
            Intent intent = new Intent(this.baseActivity, NotesExpandActivityWisdom.class);
            intent.putExtra(new NotesExpandActivityWisdom().noteExtraKey, note);
            startActivity(intent);
            return;
        }
        // In the interstitial path, purchaseHelper is passed as the AppSettings. A null value
        // makes the Kotlin check throw NullPointerException naming "sharedPrefClass", and the
        // handler receives this activity and the note.
        InterstitialManager interstitialManager = InterstitialManager.instance;
        AppSettings appSettings = this.purchaseHelper;
        Intrinsics.checkNotNullExpressionValue(appSettings, "sharedPrefClass");
        interstitialManager.requestInterstitial(appSettings, this, new MultiTaskHandler(20, this, note));
    }

    /**
     * Back just ends this activity with no extra cleanup or ad step.
     */
    @Override
    public final void handleBack() {
        finish();
    }
}
