/*
 * Holds eight child views of the activity_one_game_details2 layout under a ConstraintLayout root:
 * an action bar, six ComposeView hosts and a NestedScrollView. Both inflate methods end in bind.
 * bind looks up the ids one at a time in field order and constructs the object only after the last
 * one is found. A returned instance therefore has every field set to a non-null view, and nothing
 * is reassigned afterwards.
 */
package com.lanlazo.shenye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlazo.shenye.R;

import me.share.utils.ActionBar;

public final class ActivityOneGameDetails2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBar actionBar;

  /**
   * compose1 to compose3 differ only by id; each must exist on its own, since bind checks them
   * separately.
   */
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
  public final NestedScrollView scrollView;

  /**
   * Private; bind is the only caller and supplies views already checked for null.
   */
  private ActivityOneGameDetails2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBar actionBar, @NonNull ComposeView compose1, @NonNull ComposeView compose2,
      @NonNull ComposeView compose3, @NonNull ComposeView composeBottom,
      @NonNull ComposeView composeTabs, @NonNull ComposeView composeTop,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.compose1 = compose1;
    this.compose2 = compose2;
    this.compose3 = compose3;
    this.composeBottom = composeBottom;
    this.composeTabs = composeTabs;
    this.composeTop = composeTop;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attachment; the caller places getRoot itself.
   */
  @NonNull
  public static ActivityOneGameDetails2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneGameDetails2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params without attaching it, so the view returned is always
    // the layout root. A true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_one_game_details2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneGameDetails2Binding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // The six ComposeView ids are checked in the order compose1, compose2, compose3,
    // composeBottom, composeTabs, composeTop, so when several are absent the earliest in that list
    // is the one reported.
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

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Casting here, after every lookup, means a root of another type throws ClassCastException
      // rather than the missing-view message.
      return new ActivityOneGameDetails2Binding((ConstraintLayout) rootView, actionBar, compose1,
          compose2, compose3, composeBottom, composeTabs, composeTop, scrollView);
    }
    // With composeTabs absent, id holds R.id.composeTabs and the message ends in id/composeTabs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
