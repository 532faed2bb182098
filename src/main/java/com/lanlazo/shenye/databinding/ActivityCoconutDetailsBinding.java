/*
 * Binds the activity_coconut_details layout. Inflation, or a root supplied directly to bind,
 * yields a ConstraintLayout whose action bar and two ComposeViews are found by id and stored as
 * final fields. bind reports the first id it cannot find by throwing, so a returned holder has no
 * null fields.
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

public final class ActivityCoconutDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBar actionBar;

  @NonNull
  public final ComposeView composeBottom;

  @NonNull
  public final ComposeView composeView;

  private ActivityCoconutDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBar actionBar, @NonNull ComposeView composeBottom,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.composeBottom = composeBottom;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoconutDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoconutDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the inflater is told not to attach, the returned view is the layout root. The
    // optional parent only affects layout params unless attachToParent is true, in which case it
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_coconut_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoconutDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order actionBar, composeBottom, composeView. The first null one breaks
    // out with id still set to it, and the code after the block turns that id into the exception
    // message.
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

      // Fails with ClassCastException if the root view is not a ConstraintLayout.
      return new ActivityCoconutDetailsBinding((ConstraintLayout) rootView, actionBar,
          composeBottom, composeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
