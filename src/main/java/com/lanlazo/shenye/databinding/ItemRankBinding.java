/*
 * Binds the item_rank layout, whose root is a LinearLayout, to five typed child views. inflate
 * expands the layout and calls bind, which looks up each view by id. bind returns a binding only
 * when all five are found, and otherwise throws with the missing id's name.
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
import com.lanlazo.shenye.utils.CornersImageView;

public final class ItemRankBinding implements ViewBinding {
  /**
   * getRoot returns this as a LinearLayout, so callers get the root's concrete type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CornersImageView head;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView rank;

  private ItemRankBinding(@NonNull LinearLayout rootView, @NonNull CornersImageView head,
      @NonNull ImageView ivRank, @NonNull TextView number, @NonNull TextView phone,
      @NonNull TextView rank) {
    this.rootView = rootView;
    this.head = head;
    this.ivRank = ivRank;
    this.number = number;
    this.phone = phone;
    this.rank = rank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent and no attachment; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Not attaching here keeps the return value the layout root even when a parent is given.
    View root = inflater.inflate(R.layout.item_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    missingId: {
      // Checking head first means that when head and rank are both absent, the exception names
      // head.
      id = R.id.head;
      CornersImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.ivRank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.rank;
      TextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a LinearLayout, such as a root
      // passed in from a different layout.
      return new ItemRankBinding((LinearLayout) rootView, head, ivRank, number, phone, rank);
    }
    // Reached only through a break, with id still holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
