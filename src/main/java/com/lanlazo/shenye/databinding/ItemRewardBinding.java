/*
 * Binds the item_reward layout, which has a LinearLayout root, to six typed child views. inflate
 * expands the layout and forwards its root to bind. bind resolves head, ivRank, number, phone,
 * rank and time by id in that order and stops at the first one missing. It then throws with that
 * id's resource name instead of returning a partial binding.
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

public final class ItemRewardBinding implements ViewBinding {
  /**
   * Private and returned unchanged by getRoot; only the private constructor sets it.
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

  @NonNull
  public final TextView time;

  private ItemRewardBinding(@NonNull LinearLayout rootView, @NonNull CornersImageView head,
      @NonNull ImageView ivRank, @NonNull TextView number, @NonNull TextView phone,
      @NonNull TextView rank, @NonNull TextView time) {
    this.rootView = rootView;
    this.head = head;
    this.ivRank = ivRank;
    this.number = number;
    this.phone = phone;
    this.rank = rank;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached so the call returns the layout's own root. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    missingId: {
      // id is overwritten before every lookup so that on a break it holds the failing one.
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

      id = R.id.time;
      // time is looked up last, so it is reported only when the five earlier views are all
      // present.
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new ItemRewardBinding((LinearLayout) rootView, head, ivRank, number, phone, rank, time
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
