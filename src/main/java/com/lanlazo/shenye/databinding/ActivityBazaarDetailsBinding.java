/*
 * Binding for R.layout.activity_bazaar_details, a LinearLayout root with an action bar and two
 * ComposeViews, composeView and composeBottom. bind() resolves actionBar, composeBottom and
 * composeView in that order and throws a NullPointerException naming the first absent id.
 * Otherwise it returns a binding whose fields are all non-null.
 */
package com.lanlazo.shenye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlazo.shenye.R;

import me.share.utils.ActionBar;

public final class ActivityBazaarDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionBar actionBar;

  @NonNull
  public final ComposeView composeBottom;

  @NonNull
  public final ComposeView composeView;

  private ActivityBazaarDetailsBinding(@NonNull LinearLayout rootView, @NonNull ActionBar actionBar,
      @NonNull ComposeView composeBottom, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.composeBottom = composeBottom;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBazaarDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no parent; the returned root stays detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBazaarDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root; parent, when given, only shapes the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_bazaar_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup must succeed before the next runs, so when composeBottom is absent, composeView is
   * never looked up.
   */
  @NonNull
  public static ActivityBazaarDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionBar;
      ActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.composeBottom;
      ComposeView composeBottom = ViewBindings.findChildViewById(rootView, id);
      if (composeBottom == null) {
        break missingId;
      }

      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // The root cast to LinearLayout is what getRoot() later returns unchanged.
      return new ActivityBazaarDetailsBinding((LinearLayout) rootView, actionBar, composeBottom,
          composeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
