/*
 * Search screen for notes. onCreate inflates and validates the layout and keeps the needed views
 * in a MultiTypeHolder. It then styles the status bar, attaches a text watcher and click
 * listeners, and sets up a two-column staggered grid backed by NoteListAdapter. After that it
 * observes the view model's notesList LiveData and calls loadNotes, so the list fills from the
 * view model. Leaving goes through handleBack, which hides the keyboard before finishing.
 */
package com.fennolor.translator.chat.language.translation.notes.my_notes_wisdom;

import androidx.core.view.ViewCompat;

import app.core.MultiTypeHolder;

import app.startup.BaseActivity;

import app.listeners.SearchDialogClickListener;
import app.listeners.MultiTextWatcher;
import app.listeners.ObserverFunctionAdapter;

import app.ui.adapter.NoteListAdapter;

import app.notes.viewmodel.NotesViewModel;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.ToastsAndEvents;
import android.widget.ProgressBar;

import androidx.activity.EdgeToEdge;

import app.support.DispatchingCallback;

import app.dispatch.MultiTypeHandler;
import app.dispatch.ProductQueryBuilder;

import androidx.appcompat.app.AlertDialog;


import app.observers.ObserverFunction;


import androidx.core.content.ContextCompat;

import app.support.TranslatorUtils;

import views.ViewFinder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import androidx.lifecycle.viewmodel.CreationExtras;

import com.fennolor.translator.chat.language.translation.notes.R;

public final class SearchNotesActivityWisdom extends BaseActivity implements View.OnClickListener {

    /**
     * Created in onCreate and set on the RecyclerView. It is given a selection listener and a
     * long-click listener there.
     */
    public NoteListAdapter adapter;
    /**
     * Its notesList LiveData is observed for this activity's lifecycle, and loadNotes is called
     * once in onCreate.
     */
    public NotesViewModel viewModel;
    public AlertDialog mDialog;

    /**
     * Built positionally from the found views. Later code reads secondary as an ImageView,
     * tertiary as a RecyclerView and quaternary as an AppCompatEditText, so the constructor
     * argument order must keep those positions.
     */
    public MultiTypeHolder binding;

    /**
     * Acts only when the clicked view's id is shareBuble. Clicks from any other view, including
     * the search field this activity registers on, do nothing here.
     */
    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        if (v.getId() == R.id.shareBuble) {
            handleBack();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        TranslatorUtils.applyFullscreen(this);
        TranslatorUtils.keepScreenOn(this);
        View inflate = getLayoutInflater().inflate(R.layout.activity_search_notes, null, false);
        // missingId tracks the id being looked up, so the final exception names the first missing view.
        int missingId = R.id.adFrameLayoutSearchLayout;
        // Each lookup nests inside the previous non-null check. The first missing view leaves its
        // id in missingId and jumps to the exception at the end.
        FrameLayout adFrame = (FrameLayout) ViewFinder.findChildViewById(R.id.adFrameLayoutSearchLayout, inflate);
        if (adFrame != null) {
            missingId = R.id.arrow;
            ImageView backArrow = (ImageView) ViewFinder.findChildViewById(R.id.arrow, inflate);
            if (backArrow != null) {
                // The inflated root is cast to RelativeLayout. Any other root type would throw
                // ClassCastException.
                RelativeLayout relativeLayout = (RelativeLayout) inflate;
                // linearLayout65, spin_kit and topLayout72 must exist for the screen to open, but
                // they are not passed to the holder.
                missingId = R.id.linearLayout65;
                LinearLayout searchLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.linearLayout65, inflate);
                if (searchLayout != null) {
                    missingId = R.id.recyclerview;
                    RecyclerView notesList = (RecyclerView) ViewFinder.findChildViewById(R.id.recyclerview, inflate);
                    if (notesList != null) {
                        missingId = R.id.searchEditText;
                        AppCompatEditText searchEditText = (AppCompatEditText) ViewFinder.findChildViewById(R.id.searchEditText, inflate);
                        if (searchEditText != null) {
                            missingId = R.id.spin_kit;
                            ProgressBar spinKitView = (ProgressBar) ViewFinder.findChildViewById(R.id.spin_kit, inflate);
                            if (spinKitView != null) {
                                missingId = R.id.topLayout72;
                                LinearLayout topBar = (LinearLayout) ViewFinder.findChildViewById(R.id.topLayout72, inflate);
                                if (topBar != null) {
                                    missingId = R.id.txtNoText;
                                    TextView emptyText = (TextView) ViewFinder.findChildViewById(R.id.txtNoText, inflate);
                                    if (emptyText != null) {
                                        // The trailing 8 is passed through as the holder's last
                                        // constructor argument.
                                        MultiTypeHolder multiTypeHolder = new MultiTypeHolder(relativeLayout, adFrame, backArrow, notesList, searchEditText, emptyText, 8);
                                        this.binding = multiTypeHolder;
                                        setContentView(relativeLayout);
                                        View findViewById = findViewById(R.id.mainLayout);
                                        // Insets for the view with id mainLayout are passed to a
                                        // DispatchingCallback constructed with 4.
                                        DispatchingCallback listener = new DispatchingCallback(4);
                                                                                ViewCompat.setOnApplyWindowInsetsListener(findViewById, listener);

                                        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for
                                        // setStatusBarColor to apply. Any exception here is
                                        // ignored and setup continues with the default bar.
                                        try {
                                            Window window = getWindow();
                                            Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
                                            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                                            window.setStatusBarColor(ContextCompat.getColor(this, R.color.white));
                                        } catch (Exception e) {
                                        }

                                        ToastsAndEvents.logEvent(this, "SearchNoteCreate");
                                        // Any exception while attaching listeners or building the
                                        // list is caught and ignored. View model setup below still
                                        // runs, possibly with the list having no adapter.
                                        try {
                                            MultiTypeHolder multiTypeHolder2 = this.binding;
                                            if (multiTypeHolder2 != null) {
                                                ((AppCompatEditText) multiTypeHolder2.quaternary).addTextChangedListener(new MultiTextWatcher(this, 0));
                                                MultiTypeHolder multiTypeHolder3 = this.binding;
                                                if (multiTypeHolder3 != null) {
                                                    ((ImageView) multiTypeHolder3.secondary).setOnClickListener(new SearchDialogClickListener(this, 0));
                                                    MultiTypeHolder multiTypeHolder4 = this.binding;
                                                    if (multiTypeHolder4 != null) {
                                                        ((RecyclerView) multiTypeHolder4.tertiary).setHasFixedSize(true);
                                                        NoteListAdapter listAdapter = new NoteListAdapter();
                                                        adapter = listAdapter;
                                                        MultiTypeHolder multiTypeHolder5 = binding;
                                                        if (multiTypeHolder5 != null) {
                                                            ((RecyclerView) multiTypeHolder5.tertiary).setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                                                            MultiTypeHolder multiTypeHolder6 = binding;
                                                            if (multiTypeHolder6 != null) {
                                                                ((RecyclerView) multiTypeHolder6.tertiary).setAdapter(adapter);
                                                                NoteListAdapter adapterWithListeners = adapter;
                                                                if (adapterWithListeners != null) {
                                                                    // The selection and long-click handlers are set as
                                                                    // adapter fields after the adapter is attached, and
                                                                    // both are built from this activity.
                                                                    adapterWithListeners.selectionListener = new MultiTypeHandler(this, 29);
                                                                }
                                                                if (adapterWithListeners != null) {
                                                                    adapterWithListeners.longClickListener = new ProductQueryBuilder(this, 2);
                                                                }
                                                            } else {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        } catch (Exception e2) {
                                        }
                                        ViewModelStore viewModelStore = getViewModelStore();
                                        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
                                        CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
                                        Intrinsics.checkNotNullParameter(factory, "factory");
                                        ViewModelProvider provider = new ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras);
                                        KClass modelClass = Reflection.getOrCreateKotlinClass(NotesViewModel.class);
                                        String modelName = modelClass.getQualifiedName();
                                        if (modelName != null) {
                                            // This key matches what ViewModelProvider.get(Class)
                                            // uses, so other lookups of NotesViewModel in this
                                            // activity's store return the same instance.
                                            NotesViewModel notesViewModel = (NotesViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + modelName, NotesViewModel.class);
                                            this.viewModel = notesViewModel;
                                            // The observer is bound to this activity's lifecycle.
                                            // It gets updates only while the activity is started
                                            // and is removed when the activity is destroyed.
                                            LiveData liveData = notesViewModel.notesList;
                                            ObserverFunction observerFunction = new ObserverFunction(this, 6);
                                            liveData.observe(this, new ObserverFunctionAdapter(observerFunction, 0));

                                            NotesViewModel notesViewModel2 = this.viewModel;
                                            if (notesViewModel2 != null) {
                                                // Called after the observer is registered. Whatever
                                                // loadNotes posts to notesList reaches the adapter
                                                // through that observer.
                                                notesViewModel2.loadNotes();
                                                MultiTypeHolder multiTypeHolder7 = this.binding;
                                                if (multiTypeHolder7 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                ((AppCompatEditText) multiTypeHolder7.quaternary).setOnClickListener(this);
                                                return;
                                            }
                                            // Reports the property as "notesViewModel", while the
                                            // missing-binding cases above use "binding".
                                            Intrinsics.throwUninitializedPropertyAccessException("notesViewModel");
                                            throw null;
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
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Hides the soft keyboard before finishing, so it does not stay open over the screen the user
     * returns to.
     */
    @Override
    public final void handleBack() {
        TranslatorUtils.hideKeyboard(this);
        finish();
    }

    public static final int DEFAULT_VALUE;
    static{

        DEFAULT_VALUE = 0;
    }
}
