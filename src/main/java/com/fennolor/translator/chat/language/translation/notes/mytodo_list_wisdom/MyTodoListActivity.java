package com.fennolor.translator.chat.language.translation.notes.mytodo_list_wisdom;

import androidx.core.view.ViewCompat;

import app.core.MultiTypeHolder;

import app.startup.BaseActivity;

import app.support.DispatchingCallback;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.EdgeToEdge;

import com.fennolor.translator.chat.language.translation.notes.R;


import todo.ui.KeyboardVisibilityListener;
import todo.ui.ListScreen;
import todo.ui.ToolbarClickListener;
import todo.ui.TodoListFragment;

import app.settings.AppSettings;
import app.support.ConsentHelper;
import app.support.TranslatorUtils;

import views.ViewFinder;

public class MyTodoListActivity extends BaseActivity  implements ListScreen
{
  public TodoListFragment todoFragment;

  public MultiTypeHolder binding;

  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    TranslatorUtils.keepScreenOn(this);


    TranslatorUtils.applyFullscreen(this);
    EdgeToEdge.enable(this);

    View view = getLayoutInflater().inflate(R.layout.activity_todo_list, null, false);
    int missingId = R.id.back_button;
    ImageView backButton = (ImageView) ViewFinder.findChildViewById(R.id.back_button, view);
    if (backButton != null) {
      missingId = R.id.ad_frame;
      FrameLayout adContainer = (FrameLayout) ViewFinder.findChildViewById(R.id.ad_frame, view);
      if (adContainer != null) {
        missingId = R.id.creative_contianer1;
        FrameLayout fragmentContainer = (FrameLayout) ViewFinder.findChildViewById(R.id.creative_contianer1, view);
        if (fragmentContainer != null) {
          ImageView actionButton = (ImageView) ViewFinder.findChildViewById(R.id.delete_all_todo_button, view);
          if (actionButton != null) {
            LinearLayout rootLayout = (LinearLayout) view;
            binding = new MultiTypeHolder(rootLayout, backButton, adContainer, fragmentContainer, actionButton, rootLayout, 6);
            setContentView(rootLayout);

            LinearLayout insetsView = (LinearLayout) binding.quinary;
            DispatchingCallback insetsCallback = new DispatchingCallback(24);
                        ViewCompat.setOnApplyWindowInsetsListener(insetsView, insetsCallback);

            todoFragment = new TodoListFragment();
            androidx.fragment.app.FragmentManager fm = getSupportFragmentManager();
            fm.getClass();
            androidx.fragment.app.FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(R.id.creative_contianer1, todoFragment, "TodoLoadFragment");
            transaction.commit();

            View contentView = findViewById(android.R.id.content);
            View rootView =((ViewGroup)contentView).getChildAt(0);
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityListener(rootView, this));

            AppSettings instance = AppSettings.getInstance(this);
            instance.getClass();
            // The ad container is emptied and hidden for purchased users and when there is no
            // network. Otherwise an ad is requested.
            if (AppSettings.isAppPurchased() || !ConsentHelper.getInstance(this).hasNetworkConnection()) {
              ((FrameLayout) binding.secondary).removeAllViews();
              ((FrameLayout) binding.secondary).setVisibility(View.GONE);
            } else {
              ((FrameLayout) binding.secondary).setVisibility(View.VISIBLE);
              // This branch runs only for users who have not purchased and are online.
              nativeAdLoader.loadNativeAd(TranslatorUtils.todoNativeEnable, true, true,
                      (FrameLayout) binding.secondary, false);
            }

            ((ImageView) binding.primary).setOnClickListener(new ToolbarClickListener(this, 0));
            ((ImageView) binding.quaternary).setOnClickListener(new ToolbarClickListener(this, 1));
            return;
          }
          missingId = R.id.delete_all_todo_button;
        }
      }
    }
    // This line is reached only when a lookup returned null. getResourceName turns the numeric ID
    // into a readable name for the exception.
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Back closes this activity directly, with no dialog or ad.
   */
  @Override
  public final void handleBack()
  {
    finish();
  }
}
