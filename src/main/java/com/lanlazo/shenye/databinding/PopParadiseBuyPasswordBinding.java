/*
 * Gives direct access to the views of the pop_paradise_buy_password layout. bind finds
 * viewContent, casts the root to LinearLayout as viewRoot, then finds viewVerification, and throws
 * if either lookup fails. rootView and viewRoot hold the same LinearLayout.
 */
package com.lanlazo.shenye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlazo.shenye.R;

public final class PopParadiseBuyPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout viewContent;

  @NonNull
  public final LinearLayout viewRoot;

  @NonNull
  public final LinearLayout viewVerification;

  private PopParadiseBuyPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout viewContent, @NonNull LinearLayout viewRoot,
      @NonNull LinearLayout viewVerification) {
    this.rootView = rootView;
    this.viewContent = viewContent;
    this.viewRoot = viewRoot;
    this.viewVerification = viewVerification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopParadiseBuyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopParadiseBuyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation; attaching happens once below. attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.pop_paradise_buy_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopParadiseBuyPasswordBinding bind(@NonNull View rootView) {
    // Always holds the id of the latest lookup, which is the one named if a break happens.
    int id;
    missingId: {
      id = R.id.viewContent;
      RelativeLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // The cast sits between the two lookups. A root that is not a LinearLayout therefore throws
      // ClassCastException before viewVerification is checked, but only after viewContent was
      // found.
      LinearLayout viewRoot = (LinearLayout) rootView;

      id = R.id.viewVerification;
      LinearLayout viewVerification = ViewBindings.findChildViewById(rootView, id);
      if (viewVerification == null) {
        break missingId;
      }

      return new PopParadiseBuyPasswordBinding((LinearLayout) rootView, viewContent, viewRoot,
          viewVerification);
    }
    // Example: with viewContent present and viewVerification absent, the message names
    // viewVerification.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
