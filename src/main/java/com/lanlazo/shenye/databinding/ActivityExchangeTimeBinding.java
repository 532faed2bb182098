/*
 * Wraps the activity_exchange_time layout, a ConstraintLayout holding an action bar and a
 * ComposeView, in one object with a public field for each. The inflate overloads load the layout
 * and pass the root to bind, which finds both children by ID and throws naming the first missing
 * one instead of building the object.
 */
package com.lanlazo.shenye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlazo.shenye.R;

import me.share.utils.ActionBar;

public final class ActivityExchangeTimeBinding implements ViewBinding {
  /**
   * bind casts the incoming view to ConstraintLayout, so another root type fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBar actionBar;

  @NonNull
  public final ComposeView composeView;

  private ActivityExchangeTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBar actionBar, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExchangeTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangeTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view equal to the layout's root; attaching is done separately
    // below, and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_exchange_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExchangeTimeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    // If actionBar is missing, id remains R.id.actionBar at the break, the composeView lookup is
    // skipped, and the exception names actionBar.
    missingId: {
      id = R.id.actionBar;
      ActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // Reached only after both children were found.
      return new ActivityExchangeTimeBinding((ConstraintLayout) rootView, actionBar, composeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
