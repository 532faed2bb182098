/*
 * Binds the views of the activity_one_game_details layout to typed fields, so callers reach them
 * without their own findViewById calls. Either inflate overload builds the view tree and hands its
 * root to bind. bind looks up an action bar, seven ComposeView hosts, a NestedScrollView and a
 * LinearLayout, then passes them all to the private constructor. The first id that cannot be found
 * stops the lookups and is reported by resource name in a NullPointerException, so a built
 * instance has every field set, and no field changes after construction.
 */
package com.lanlazo.shenye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlazo.shenye.R;

import me.share.utils.ActionBar;

public final class ActivityOneGameDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBar actionBar;

  @NonNull
  public final ComposeView compose1;

  @NonNull
  public final ComposeView compose2;

  @NonNull
  public final ComposeView compose3;

  @NonNull
  public final ComposeView composeBottom;

  @NonNull
  public final ComposeView composeTabs;

  @NonNull
  public final ComposeView composeTop;

  @NonNull
  public final ComposeView composeTopTabs;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout viewContent;

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private ActivityOneGameDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBar actionBar, @NonNull ComposeView compose1, @NonNull ComposeView compose2,
      @NonNull ComposeView compose3, @NonNull ComposeView composeBottom,
      @NonNull ComposeView composeTabs, @NonNull ComposeView composeTop,
      @NonNull ComposeView composeTopTabs, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout viewContent) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.compose1 = compose1;
    this.compose2 = compose2;
    this.compose3 = compose3;
    this.composeBottom = composeBottom;
    this.composeTabs = composeTabs;
    this.composeTop = composeTop;
    this.composeTopTabs = composeTopTabs;
    this.scrollView = scrollView;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneGameDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneGameDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // left to the next step; with attachToParent true the parent must be non-null, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_one_game_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneGameDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block, so control skips the return and falls
    // through to the throw with id still holding the id that failed.
    missingId: {
      id = R.id.actionBar;
      ActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.compose1;
      ComposeView compose1 = ViewBindings.findChildViewById(rootView, id);
      if (compose1 == null) {
        break missingId;
      }

      id = R.id.compose2;
      ComposeView compose2 = ViewBindings.findChildViewById(rootView, id);
      if (compose2 == null) {
        break missingId;
      }

      id = R.id.compose3;
      ComposeView compose3 = ViewBindings.findChildViewById(rootView, id);
      if (compose3 == null) {
        break missingId;
      }

      id = R.id.composeBottom;
      ComposeView composeBottom = ViewBindings.findChildViewById(rootView, id);
      if (composeBottom == null) {
        break missingId;
      }

      id = R.id.composeTabs;
      ComposeView composeTabs = ViewBindings.findChildViewById(rootView, id);
      if (composeTabs == null) {
        break missingId;
      }

      id = R.id.composeTop;
      ComposeView composeTop = ViewBindings.findChildViewById(rootView, id);
      if (composeTop == null) {
        break missingId;
      }

      id = R.id.composeTopTabs;
      ComposeView composeTopTabs = ViewBindings.findChildViewById(rootView, id);
      if (composeTopTabs == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.viewContent;
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type makes
      // this throw ClassCastException.
      return new ActivityOneGameDetailsBinding((ConstraintLayout) rootView, actionBar, compose1,
          compose2, compose3, composeBottom, composeTabs, composeTop, composeTopTabs, scrollView,
          viewContent);
    }
    // Reached only through a break, so the message names the first missing view in lookup order;
    // if compose1 and compose3 are both absent, only compose1 is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
