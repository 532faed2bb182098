/*
 * Binds the pop_map layout, whose root is a LinearLayout holding five TextViews and the ImageView
 * viewNavigation. The inflate overloads inflate the layout detached, optionally add it to a
 * parent, and then hand the root to bind. bind checks all six children in declaration order and
 * returns an instance only when every one is present; otherwise it throws with the resource name
 * of the first one it could not find. Unlike the RelativeLayout-rooted bindings, this one keeps no
 * separate field for the root.
 */
package com.lanlazo.shenye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlazo.shenye.R;

public final class PopMapBinding implements ViewBinding {
  /**
   * Holds the inflated root and is returned from getRoot; it is the only reference to the root
   * this binding keeps.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBMap;

  @NonNull
  public final TextView tvBrowserMap;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvGMap;

  @NonNull
  public final TextView tvTMap;

  @NonNull
  public final ImageView viewNavigation;

  /**
   * The constructor is private, so instances come only from bind after all six children are
   * confirmed non-null.
   */
  private PopMapBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBMap,
      @NonNull TextView tvBrowserMap, @NonNull TextView tvCancel, @NonNull TextView tvGMap,
      @NonNull TextView tvTMap, @NonNull ImageView viewNavigation) {
    this.rootView = rootView;
    this.tvBMap = tvBMap;
    this.tvBrowserMap = tvBrowserMap;
    this.tvCancel = tvCancel;
    this.tvGMap = tvGMap;
    this.tvTMap = tvTMap;
    this.viewNavigation = viewNavigation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the root gets no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only shapes layout params here. Attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMapBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // and its resource name is reported.
    int id;
    // Example: if tvBMap, tvBrowserMap and tvCancel are found but tvGMap is not, id is R.id.tvGMap
    // at the break. tvTMap and viewNavigation are never checked.
    missingId: {
      id = R.id.tvBMap;
      TextView tvBMap = ViewBindings.findChildViewById(rootView, id);
      if (tvBMap == null) {
        break missingId;
      }

      id = R.id.tvBrowserMap;
      TextView tvBrowserMap = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowserMap == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvGMap;
      TextView tvGMap = ViewBindings.findChildViewById(rootView, id);
      if (tvGMap == null) {
        break missingId;
      }

      id = R.id.tvTMap;
      TextView tvTMap = ViewBindings.findChildViewById(rootView, id);
      if (tvTMap == null) {
        break missingId;
      }

      id = R.id.viewNavigation;
      ImageView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      // The cast of the root happens here, after all six lookups. A root that is not a
      // LinearLayout throws ClassCastException rather than the missing-view exception.
      return new PopMapBinding((LinearLayout) rootView, tvBMap, tvBrowserMap, tvCancel, tvGMap,
          tvTMap, viewNavigation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
