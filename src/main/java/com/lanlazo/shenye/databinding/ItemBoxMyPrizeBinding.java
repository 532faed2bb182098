/*
 * Binds the item_box_my_prize layout, whose root is a ConstraintLayout, to five typed fields: two
 * text views, a CornersImageView and two image views. Both inflate overloads finish in bind. bind
 * checks each required id in order and either builds the binding or throws with the first missing
 * id's resource name.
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
import com.lanlazo.shenye.utils.CornersImageView;

public final class ItemBoxMyPrizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final CornersImageView icon;

  @NonNull
  public final ImageView level;

  @NonNull
  public final ImageView service;

  @NonNull
  public final TextView title;

  private ItemBoxMyPrizeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView content,
      @NonNull CornersImageView icon, @NonNull ImageView level, @NonNull ImageView service,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.icon = icon;
    this.level = level;
    this.service = service;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoxMyPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoxMyPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to work out layout params; attaching happens separately through
    // addView, so this always returns the binding for the new root. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_box_my_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its id in id first, so a null result leaves the failing id ready for the
   * error message. If several views are missing, only the earliest in the order content, icon,
   * level, service, title is reported. A view whose class doesn't match its field throws
   * ClassCastException at that assignment.
   */
  @NonNull
  public static ItemBoxMyPrizeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon;
      CornersImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.level;
      ImageView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.service;
      ImageView service = ViewBindings.findChildViewById(rootView, id);
      if (service == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout or this cast throws, even when all five views
      // were found.
      return new ItemBoxMyPrizeBinding((ConstraintLayout) rootView, content, icon, level, service,
          title);
    }
    // The message carries the resource name, not the raw int, for example one ending in
    // ":id/service" when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
