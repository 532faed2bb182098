/*
 * Binds the pop_shenye_shop layout: TextViews, an ImageView, a MaxRecyclerView and a nested
 * ConstraintLayout under a ConstraintLayout root. Either inflate overload creates the view tree
 * and delegates to bind. bind looks up each child by id in a fixed order and records the id it is
 * checking. Once all are found, it builds the instance through the private constructor; otherwise
 * it throws with the name of the first absent id. The root is exposed twice: through getRoot and
 * through viewContent.
 */
package com.lanlazo.shenye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlazo.shenye.R;
import com.lanlazo.shenye.utils.MaxRecyclerView;

public final class PopShenyeShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView distance;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MaxRecyclerView recyclerView;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout viewAddress;

  /**
   * Refers to the root itself, not a separate child, so changing it changes what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout viewContent;

  /**
   * Private; bind calls it only after every lookup has returned non-null.
   */
  private PopShenyeShopBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address,
      @NonNull TextView count, @NonNull TextView distance, @NonNull ImageView ivClose,
      @NonNull MaxRecyclerView recyclerView, @NonNull TextView time, @NonNull TextView title,
      @NonNull ConstraintLayout viewAddress, @NonNull ConstraintLayout viewContent) {
    this.rootView = rootView;
    this.address = address;
    this.count = count;
    this.distance = distance;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.time = time;
    this.title = title;
    this.viewAddress = viewAddress;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopShenyeShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopShenyeShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater here. When attachToParent is true, addView below
    // attaches the root, and parent must then be non-null.
    View root = inflater.inflate(R.layout.pop_shenye_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopShenyeShopBinding bind(@NonNull View rootView) {
    int id;
    // Each id is written before its lookup, so leaving the block through a break keeps the id of
    // the first missing view. If address and time are both missing, address is reported.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Typed as MaxRecyclerView, so the view under this id must be that class.
      MaxRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewAddress;
      ConstraintLayout viewAddress = ViewBindings.findChildViewById(rootView, id);
      if (viewAddress == null) {
        break missingId;
      }

      // Taken from the root by cast. A root of another type throws ClassCastException here, after
      // the eight lookups above have passed.
      ConstraintLayout viewContent = (ConstraintLayout) rootView;

      return new PopShenyeShopBinding((ConstraintLayout) rootView, address, count, distance, ivClose,
          recyclerView, time, title, viewAddress, viewContent);
    }
    // Turns the recorded id into its resource entry name, such as one ending in id/iv_close, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
