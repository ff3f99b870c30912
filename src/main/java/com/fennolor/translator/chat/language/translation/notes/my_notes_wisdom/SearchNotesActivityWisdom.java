package com.fennolor.translator.chat.language.translation.notes.my_notes_wisdom;

import C0.Q_2;
import C0.d0_2;

import app.core.MultiTypeHolder;

import app.startup.BaseActivity;

import app.listeners.SearchDialogClickListener;
import app.listeners.MultiTextWatcher;
import app.listeners.ObserverFunctionAdapter;

import app.ui.adapter.ItemListAdapter;

import app.notes.viewmodel.NotesViewModel;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.F_2;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.a0_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.c_2;
import com.github.ybq.android.spinkit.SpinKitView;

import app.dispatch3.EdgeToEdgeHelper;

import app.support.DispatchingCallback;

import app.dispatch2.MultiTypeHandler;
import app.dispatch2.ProductQueryBuilder;

import i.DialogHolder2;

import java.util.WeakHashMap;

import app.observers.ObserverFunction;

import app.billing.BillingConnection;

import app.content.ColorResolver;

import app.support2.TranslatorUtils;

import app.viewbinding.ViewFinder;

import app.runtime.KotlinUtils;
import app.runtime.KClassRef;
import app.runtime.TypeNameResolver;

import app.lifecycle.ViewModelCreationExtras;

import com.fennolor.translator.chat.language.translation.R;

/**
 * Search screen over the saved notes. The list is fed by NotesViewModel, and the text field is
 * watched for changes. Selecting and long-pressing items are handled through the adapter.
 */
public final class SearchNotesActivityWisdom extends BaseActivity implements View.OnClickListener {

    public ItemListAdapter adapter;
    public NotesViewModel viewModel;
    public DialogHolder2 dialog;

    public MultiTypeHolder binding;

    @Override
    public void onClick(View v) {
        KotlinUtils.checkParameterNotNull(v, "v");
        if (v.getId() == R.id.shareBuble) {
            setUpLayout();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EdgeToEdgeHelper.enable(this);
        TranslatorUtils.applyFullscreen(this);
        TranslatorUtils.keepScreenOn(this);
        View inflate = getLayoutInflater().inflate(R.layout.activity_search_notes, null, false);
        // i tracks the id being looked up, so the final exception names the first missing view.
        int i = R.id.adFrameLayoutSearchLayout;
        FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(R.id.adFrameLayoutSearchLayout, inflate);
        if (frameLayout != null) {
            i = R.id.arrow;
            ImageView imageView = (ImageView) ViewFinder.findChildViewById(R.id.arrow, inflate);
            if (imageView != null) {
                // The layout root must be a RelativeLayout for this cast.
                RelativeLayout relativeLayout = (RelativeLayout) inflate;
                // linearLayout65, spin_kit and topLayout72 are not kept in the holder but are
                // still required.
                i = R.id.linearLayout65;
                LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.linearLayout65, inflate);
                if (linearLayout != null) {
                    i = R.id.recyclerview;
                    RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(R.id.recyclerview, inflate);
                    if (recyclerView != null) {
                        i = R.id.searchEditText;
                        AppCompatEditText appCompatEditText = (AppCompatEditText) ViewFinder.findChildViewById(R.id.searchEditText, inflate);
                        if (appCompatEditText != null) {
                            i = R.id.spin_kit;
                            SpinKitView spinKitView = (SpinKitView) ViewFinder.findChildViewById(R.id.spin_kit, inflate);
                            if (spinKitView != null) {
                                i = R.id.topLayout72;
                                LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildViewById(R.id.topLayout72, inflate);
                                if (linearLayout2 != null) {
                                    i = R.id.txtNoText;
                                    TextView textView = (TextView) ViewFinder.findChildViewById(R.id.txtNoText, inflate);
                                    if (textView != null) {
                                        // The holder keeps the root, ad frame, arrow, list, search
                                        // field and empty-text view; the rest of the screen
                                        // reaches them through it.
                                        MultiTypeHolder multiTypeHolder = new MultiTypeHolder(relativeLayout, frameLayout, imageView, recyclerView, appCompatEditText, textView, 8);
                                        this.binding = multiTypeHolder;
                                        setContentView(relativeLayout);
                                        View findViewById = findViewById(R.id.mainLayout);
                                        DispatchingCallback listener = new DispatchingCallback(4);
                                        WeakHashMap weakHashMap = d0_2.a;
                                        Q_2.u(findViewById, listener);

                                        try {
                                            Window window = getWindow();
                                            KotlinUtils.checkExpressionNotNull(window, "getWindow(...)");
                                            // Integer.MIN_VALUE lets the window draw the status
                                            // bar and clearing 67108864 turns off translucency, so
                                            // the white color below shows. 8192 makes the icons
                                            // dark.
                                            window.addFlags(Integer.MIN_VALUE);
                                            window.clearFlags(67108864);
                                            window.getDecorView().setSystemUiVisibility(8192);
                                            window.setStatusBarColor(ColorResolver.getColor(this, R.color.white));
                                        } catch (Exception e) {
                                        }

                                        c_2.p(this, "SearchNoteCreate");
                                        // A failure anywhere in the watcher, arrow or list setup
                                        // is swallowed. The screen stays up without those pieces,
                                        // and the view model is still created and loaded.
                                        try {
                                            MultiTypeHolder multiTypeHolder2 = this.binding;
                                            if (multiTypeHolder2 != null) {
                                                ((AppCompatEditText) multiTypeHolder2.editText).addTextChangedListener(new MultiTextWatcher(this, 0));
                                                MultiTypeHolder multiTypeHolder3 = this.binding;
                                                if (multiTypeHolder3 != null) {
                                                    ((ImageView) multiTypeHolder3.imageView).setOnClickListener(new SearchDialogClickListener(this, 0));
                                                    MultiTypeHolder multiTypeHolder4 = this.binding;
                                                    if (multiTypeHolder4 != null) {
                                                        ((RecyclerView) multiTypeHolder4.recyclerView).setHasFixedSize(true);
                                                        ItemListAdapter itemListAdapter = new ItemListAdapter();
                                                        adapter = itemListAdapter;
                                                        // initialize runs before the adapter is attached to
                                                        // the list.
                                                        itemListAdapter.initialize();
                                                        MultiTypeHolder multiTypeHolder5 = binding;
                                                        if (multiTypeHolder5 != null) {
                                                            ((RecyclerView) multiTypeHolder5.recyclerView).setLayoutManager(new StaggeredGridLayoutManager());
                                                            MultiTypeHolder multiTypeHolder6 = binding;
                                                            if (multiTypeHolder6 != null) {
                                                                ((RecyclerView) multiTypeHolder6.recyclerView).setAdapter(adapter);
                                                                ItemListAdapter itemListAdapter2 = adapter;
                                                                if (itemListAdapter2 != null) {
                                                                    itemListAdapter2.selectionListener = new MultiTypeHandler(this, 29);
                                                                }
                                                                if (itemListAdapter2 != null) {
                                                                    itemListAdapter2.longClickListener = new ProductQueryBuilder(this, 2);
                                                                }
                                                            } else {
                                                                KotlinUtils.throwUninitialized("binding");
                                                                throw null;
                                                            }
                                                        } else {
                                                            KotlinUtils.throwUninitialized("binding");
                                                            throw null;
                                                        }
                                                    } else {
                                                        KotlinUtils.throwUninitialized("binding");
                                                        throw null;
                                                    }
                                                } else {
                                                    KotlinUtils.throwUninitialized("binding");
                                                    throw null;
                                                }
                                            } else {
                                                KotlinUtils.throwUninitialized("binding");
                                                throw null;
                                            }
                                        } catch (Exception e2) {
                                        }
                                        ViewModelStore viewModelStore = getViewModelStore();
                                        a0_2 factory = n();
                                        ViewModelCreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
                                        KotlinUtils.checkParameterNotNull(factory, "factory");
                                        BillingConnection provider = new BillingConnection(viewModelStore, factory, defaultViewModelCreationExtras);
                                        KClassRef modelClass = TypeNameResolver.getKClass(NotesViewModel.class);
                                        String modelName = modelClass.getQualifiedName();
                                        if (modelName != null) {
                                            // Uses the default provider key, so any lookup of
                                            // NotesViewModel by class in this activity's store
                                            // returns this instance.
                                            NotesViewModel notesViewModel = (NotesViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + modelName, modelClass);
                                            this.viewModel = notesViewModel;
                                            F_2 liveData = notesViewModel.notesLiveData;
                                            ObserverFunction observerFunction = new ObserverFunction(this, 6);
                                            // The observer is registered, with this activity
                                            // passed as owner, before loadNotes is called, so the
                                            // list is already subscribed when loading starts.
                                            liveData.e(this, new ObserverFunctionAdapter(observerFunction, 0));

                                            NotesViewModel notesViewModel2 = this.viewModel;
                                            if (notesViewModel2 != null) {
                                                notesViewModel2.loadNotes();
                                                MultiTypeHolder multiTypeHolder7 = this.binding;
                                                if (multiTypeHolder7 == null) {
                                                    KotlinUtils.throwUninitialized("binding");
                                                    throw null;
                                                }
                                                ((AppCompatEditText) multiTypeHolder7.editText).setOnClickListener(this);
                                                return;
                                            }
                                            KotlinUtils.throwUninitialized("notesViewModel");
                                            throw null;
                                        }
                                        // getQualifiedName is null for local and anonymous
                                        // classes.
                                        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setUpLayout() {
        // The keyboard is hidden while this window is still in front, before finish removes the
        // focused field.
        TranslatorUtils.hideKeyboard(this);
        finish();
    }

    public static final int DEFAULT_VALUE;
    static{

        DEFAULT_VALUE = 0;
    }
}
