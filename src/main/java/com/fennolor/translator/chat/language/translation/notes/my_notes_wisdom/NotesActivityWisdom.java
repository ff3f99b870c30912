package com.fennolor.translator.chat.language.translation.notes.my_notes_wisdom;

import views.InsetsSupport;
import views.ViewSupport;

import observers.LiveDataObserver;

import app.startup.BaseActivity;
import app.startup.BaseAdsHelper;

import app.dispatch2.ProductQueryBuilder;
import app.dispatch2.MultiTypeHandler;

import app.listeners.NotesMenuClickListener;

import bindings.NotesBinding;

import app.ui.adapter.ItemListAdapter;

import viewmodels.NotesViewModel;

import app.dispatch.MultiTaskHandler;

import ads.interstitial.InterstitialManager;

import app.support.DispatchingCallback;

import app.dispatch3.EdgeToEdgeHelper;

import dialogs.DialogHolder;

import app.notes.model.Note;

import app.settings.AppSettings;

import app.support2.ConsentHelper;
import app.support2.TranslatorUtils;

import providers.BillingConnection;

import colors.ColorResolver;

import finders.ViewFinder;

import runtime.KotlinUtils;
import runtime.TypeNameResolver;
import runtime.TypeRef;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.a0_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.WeakHashMap;

/**
 * Notes list screen. It shows notes in a staggered grid, with back, add and footer actions and an
 * ad slot that may be hidden.
 */
public final class NotesActivityWisdom extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    public NotesBinding binding;
    public ItemListAdapter listMyNoteAdapter;
    public NotesViewModel notesViewModel;
    public DialogHolder secondaryHandler;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdgeHelper.enable(this);
        TranslatorUtils.applyFullscreen(this);
        TranslatorUtils.keepScreenOn(this);
        View inflate = getLayoutInflater().inflate(2131492898, null, false);
        // i always holds the id of the view being looked up. When a lookup returns null, control
        // falls through to the end and the error names that view.
        int i = 2131296416;
        ImageView imageView = (ImageView) ViewFinder.find(2131296416, inflate);
        if (imageView != null) {
            i = 2131296418;
            FrameLayout frameLayout = (FrameLayout) ViewFinder.find(2131296418, inflate);
            if (frameLayout != null) {
                i = 2131296636;
                FrameLayout frameLayout2 = (FrameLayout) ViewFinder.find(2131296636, inflate);
                if (frameLayout2 != null) {
                    i = 2131296642;
                    LinearLayout linearLayout = (LinearLayout) ViewFinder.find(2131296642, inflate);
                    if (linearLayout != null) {
                        // The inflated root must itself be a RelativeLayout; it becomes the
                        // content view.
                        RelativeLayout relativeLayout = (RelativeLayout) inflate;
                        i = 2131296977;
                        RecyclerView recyclerView = (RecyclerView) ViewFinder.find(2131296977, inflate);
                        if (recyclerView != null) {
                            i = 2131297003;
                            ImageView imageView2 = (ImageView) ViewFinder.find(2131297003, inflate);
                            if (imageView2 != null) {
                                i = 2131297150;
                                LinearLayout linearLayout2 = (LinearLayout) ViewFinder.find(2131297150, inflate);
                                if (linearLayout2 != null) {
                                    i = 2131297169;
                                    LinearLayout linearLayout3 = (LinearLayout) ViewFinder.find(2131297169, inflate);
                                    if (linearLayout3 != null) {
                                        // binding is assigned before anything below reads it. The
                                        // later null checks on it throw through throwUninitialized
                                        // rather than returning.
                                        this.binding = new NotesBinding(relativeLayout, imageView, frameLayout, frameLayout2, linearLayout, recyclerView, imageView2, linearLayout2, 4);
                                        setContentView(relativeLayout);
                                        View insetsView = findViewById(2131296761);
                                        DispatchingCallback insetsCallback = new DispatchingCallback(2);
                                        WeakHashMap viewMap = ViewSupport.viewMap;
                                        InsetsSupport.setInsetsListener(insetsView, insetsCallback);
                                        // Window styling is best-effort. Any exception here is
                                        // swallowed, so the rest of the screen still sets up.
                                        try {
                                            Window window = getWindow();
                                            KotlinUtils.requireNonNullValue(window, "getWindow(...)");
                                            window.addFlags(Integer.MIN_VALUE);
                                            window.clearFlags(67108864);
                                            window.getDecorView().setSystemUiVisibility(8192);
                                            window.setStatusBarColor(ColorResolver.getColor(this, 2131035103));
                                        } catch (Exception unused) {
                                        }
                                        com.bumptech.glide.c_2.p(this, "NoteCreate");
                                        NotesBinding notesBinding = this.binding;
                                        if (notesBinding == null) {
                                            KotlinUtils.throwUninitialized("binding");
                                            throw null;
                                        }
                                        ((ImageView) notesBinding.backButton).setOnClickListener(new NotesMenuClickListener(this, DEFAULT_FLAG));
                                        // Only the static isAppPurchased is read; the instance
                                        // returned by getInstance is not kept.
                                        AppSettings.getInstance(this).getClass();
                                        // Ads load when the app is not purchased, or when
                                        // hasNetworkConnection returns true. Otherwise both ad
                                        // containers are emptied and set to GONE (8), so they take
                                        // no space.
                                        if (!AppSettings.isAppPurchased() || ConsentHelper.getInstance(this).hasNetworkConnection()) {
                                            // useNativeAdContainer picks which container is made
                                            // VISIBLE (0) and handed to loadNativeAd. The other
                                            // container keeps whatever visibility the layout gave
                                            // it.
                                            if (TranslatorUtils.useNativeAdContainer) {
                                                NotesBinding notesBinding2 = this.binding;
                                                if (notesBinding2 != null) {
                                                    ((FrameLayout) notesBinding2.nativeAdContainer).setVisibility(DEFAULT_FLAG);
                                                    BaseAdsHelper baseAdsHelper = this.nativeAdLoader;
                                                    boolean z = TranslatorUtils.adsEnabled;
                                                    boolean z2 = TranslatorUtils.nativeAdsEnabled;
                                                    NotesBinding notesBinding3 = this.binding;
                                                    if (notesBinding3 != null) {
                                                        baseAdsHelper.loadNativeAd(z, z2, true, (FrameLayout) notesBinding3.nativeAdContainer, false);
                                                    } else {
                                                        KotlinUtils.throwUninitialized("binding");
                                                        throw null;
                                                    }
                                                } else {
                                                    KotlinUtils.throwUninitialized("binding");
                                                    throw null;
                                                }
                                            } else {
                                                NotesBinding notesBinding4 = this.binding;
                                                if (notesBinding4 != null) {
                                                    ((FrameLayout) notesBinding4.adContainer).setVisibility(DEFAULT_FLAG);
                                                    BaseAdsHelper baseAdsHelper2 = this.nativeAdLoader;
                                                    boolean z3 = TranslatorUtils.adsEnabled;
                                                    boolean z4 = TranslatorUtils.nativeAdsEnabled;
                                                    NotesBinding notesBinding5 = this.binding;
                                                    if (notesBinding5 != null) {
                                                        baseAdsHelper2.loadNativeAd(z3, z4, true, (FrameLayout) notesBinding5.adContainer, false);
                                                    } else {
                                                        KotlinUtils.throwUninitialized("binding");
                                                        throw null;
                                                    }
                                                } else {
                                                    KotlinUtils.throwUninitialized("binding");
                                                    throw null;
                                                }
                                            }
                                        } else {
                                            NotesBinding notesBinding6 = this.binding;
                                            if (notesBinding6 == null) {
                                                KotlinUtils.throwUninitialized("binding");
                                                throw null;
                                            }
                                            ((FrameLayout) notesBinding6.adContainer).removeAllViews();
                                            NotesBinding notesBinding7 = this.binding;
                                            if (notesBinding7 == null) {
                                                KotlinUtils.throwUninitialized("binding");
                                                throw null;
                                            }
                                            ((FrameLayout) notesBinding7.adContainer).setVisibility(8);
                                            NotesBinding notesBinding8 = this.binding;
                                            if (notesBinding8 == null) {
                                                KotlinUtils.throwUninitialized("binding");
                                                throw null;
                                            }
                                            ((FrameLayout) notesBinding8.nativeAdContainer).removeAllViews();
                                            NotesBinding notesBinding9 = this.binding;
                                            if (notesBinding9 == null) {
                                                KotlinUtils.throwUninitialized("binding");
                                                throw null;
                                            }
                                            ((FrameLayout) notesBinding9.nativeAdContainer).setVisibility(8);
                                        }
                                        NotesBinding notesBinding10 = this.binding;
                                        if (notesBinding10 == null) {
                                            KotlinUtils.throwUninitialized("binding");
                                            throw null;
                                        }
                                        ((ImageView) notesBinding10.addButton).setOnClickListener(new NotesMenuClickListener(this, 1));
                                        NotesBinding notesBinding11 = this.binding;
                                        if (notesBinding11 == null) {
                                            KotlinUtils.throwUninitialized("binding");
                                            throw null;
                                        }
                                        ((RecyclerView) notesBinding11.notesRecyclerView).setHasFixedSize(true);
                                        this.listMyNoteAdapter = new ItemListAdapter();
                                        NotesBinding notesBinding12 = this.binding;
                                        if (notesBinding12 == null) {
                                            KotlinUtils.throwUninitialized("binding");
                                            throw null;
                                        }
                                        ((RecyclerView) notesBinding12.notesRecyclerView).setLayoutManager(new StaggeredGridLayoutManager());
                                        NotesBinding notesBinding13 = this.binding;
                                        if (notesBinding13 == null) {
                                            KotlinUtils.throwUninitialized("binding");
                                            throw null;
                                        }
                                        ItemListAdapter itemListAdapter = this.listMyNoteAdapter;
                                        if (itemListAdapter == null) {
                                            KotlinUtils.throwUninitialized("listMyNoteAdapter");
                                            throw null;
                                        }
                                        ((RecyclerView) notesBinding13.notesRecyclerView).setAdapter(itemListAdapter);
                                        ItemListAdapter itemListAdapter2 = this.listMyNoteAdapter;
                                        if (itemListAdapter2 == null) {
                                            KotlinUtils.throwUninitialized("listMyNoteAdapter");
                                            throw null;
                                        }
                                        // Both the long-click and the selection listener hold this
                                        // activity. They are attached after the adapter is set on
                                        // the list.
                                        itemListAdapter2.longClickListener = new MultiTypeHandler(this, 28);
                                        itemListAdapter2.selectionListener = new ProductQueryBuilder(this, 1);
                                        ViewModelStore viewModelStore = getViewModelStore();
                                        a0_2 viewModelFactory = getViewModelFactory();
                                        KotlinUtils.requireNonNullParameter(viewModelFactory, "factory");
                                        BillingConnection billingConnection = new BillingConnection(viewModelStore, viewModelFactory, getDefaultViewModelCreationExtras());
                                        TypeRef resolve = TypeNameResolver.resolve(NotesViewModel.class);
                                        String name = resolve.getName();
                                        // A class with no name, such as a local or anonymous
                                        // class, cannot form the key and is rejected below.
                                        if (name != null) {
                                            // The key has the same form as ViewModelProvider's
                                            // default key. The store therefore returns an existing
                                            // NotesViewModel for this screen instead of creating a
                                            // second one.
                                            this.notesViewModel = (NotesViewModel) billingConnection.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name), resolve);
                                            // The observer is attached before loadNotes is called.
                                            this.notesViewModel.notesList.observe(this, new LiveDataObserver(this, 2));
                                            NotesViewModel notesViewModel2 = this.notesViewModel;
                                            if (notesViewModel2 != null) {
                                                notesViewModel2.loadNotes();
                                                NotesBinding notesBinding14 = this.binding;
                                                if (notesBinding14 != null) {
                                                    ((LinearLayout) notesBinding14.footerLayout).setOnClickListener(new NotesMenuClickListener(this, 2));
                                                    return;
                                                } else {
                                                    KotlinUtils.throwUninitialized("binding");
                                                    throw null;
                                                }
                                            }
                                            KotlinUtils.throwUninitialized("notesViewModel");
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
        // Reached only when a required view lookup returned null; i is the id of that view.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Opens the detail screen for the note. It starts the screen directly, or requests an
     * interstitial first when interstitialOnNoteOpen is set.
     */
    public final void openNoteDetail(Note note) {
        if (!TranslatorUtils.interstitialOnNoteOpen) {
            Intent intent = new Intent(this.baseActivity, NotesExpandActivityWisdom.class);
            // The extra key is read from a freshly constructed NotesExpandActivityWisdom. Its
            // value must therefore come from a field initializer, since none of that activity's
            // lifecycle runs here.
            intent.putExtra(new NotesExpandActivityWisdom().noteExtraKey, note);
            startActivity(intent);
            return;
        }
        InterstitialManager interstitialManager = InterstitialManager.instance;
        AppSettings appSettings = this.purchaseHelper;
        // Throws if purchaseHelper is null; the message uses the name sharedPrefClass.
        KotlinUtils.requireNonNullValue(appSettings, "sharedPrefClass");
        // MultiTaskHandler receives this activity and the note; this branch does not start the
        // detail screen itself.
        interstitialManager.requestInterstitial(appSettings, this, new MultiTaskHandler(20, this, note));
    }

    @Override
    public final void setUpLayout() {
        finish();
    }
}
