/*
 * Wraps the pop_one_game_buy layout, whose ConstraintLayout root holds ten required children
 * resolved by id. inflate creates the tree and passes its root to bind; bind looks the children up
 * in a fixed order and either returns a binding with every field set or throws, naming the first
 * missing id. The root is exposed both through getRoot() and as the public field viewContent.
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

/**
 * Built only by bind through the private constructor, so no field is ever null on a returned
 * instance.
 */
public final class PopOneGameBuyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final CornersImageView icon;

  @NonNull
  public final CornersImageView iconM;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivJian;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * The root itself, not a child; bind casts rather than searches for it.
   */
  @NonNull
  public final ConstraintLayout viewContent;

  private PopOneGameBuyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull CornersImageView icon, @NonNull CornersImageView iconM, @NonNull ImageView ivAdd,
      @NonNull ImageView ivJian, @NonNull TextView number, @NonNull TextView price,
      @NonNull TextView submit, @NonNull TextView totalPrice, @NonNull TextView tvTitle,
      @NonNull ConstraintLayout viewContent) {
    this.rootView = rootView;
    this.close = close;
    this.icon = icon;
    this.iconM = iconM;
    this.ivAdd = ivAdd;
    this.ivJian = ivJian;
    this.number = number;
    this.price = price;
    this.submit = submit;
    this.totalPrice = totalPrice;
    this.tvTitle = tvTitle;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopOneGameBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopOneGameBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's own ConstraintLayout root instead of
    // the parent, which bind requires; addView below handles attaching when asked.
    View root = inflater.inflate(R.layout.pop_one_game_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopOneGameBuyBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // id is set before each lookup so that when one returns null the break carries that exact id
    // out; for example, with close present and icon absent, id is R.id.icon when the error is
    // built.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.icon;
      // The generic lookup casts to CornersImageView on assignment, so a plain ImageView under
      // this id would throw ClassCastException here.
      CornersImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconM;
      CornersImageView iconM = ViewBindings.findChildViewById(rootView, id);
      if (iconM == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivJian;
      ImageView ivJian = ViewBindings.findChildViewById(rootView, id);
      if (ivJian == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Placed after all lookups and not searched for, so it cannot trigger the error path; id
      // still holds R.id.tvTitle but is no longer used.
      ConstraintLayout viewContent = (ConstraintLayout) rootView;

      // rootView and viewContent refer to the same ConstraintLayout, passed once as the root and
      // once as a field.
      return new PopOneGameBuyBinding((ConstraintLayout) rootView, close, icon, iconM, ivAdd,
          ivJian, number, price, submit, totalPrice, tvTitle, viewContent);
    }
    // Reached only through a break, when id names the first view the layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
