/*
 * Binds the item_shenye_shop layout, which has a ConstraintLayout root, to seven typed views: one
 * CornersImageView, five TextViews and a LinearLayout. inflate expands the layout and hands the
 * root to bind. bind finds each view by id in field order and returns a binding only when all
 * seven exist. Otherwise it throws with the name of the first missing id.
 */
package com.lanlazo.shenye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlazo.shenye.R;
import com.lanlazo.shenye.utils.CornersImageView;

public final class ItemShenyeShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CornersImageView cover;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  @NonNull
  public final TextView value2;

  /**
   * The lookup in bind returns whatever view carries this id, and that view must be a LinearLayout
   * for the assignment to succeed.
   */
  @NonNull
  public final LinearLayout viewValue;

  /**
   * Takes the root already cast to ConstraintLayout; bind is the only caller.
   */
  private ItemShenyeShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull CornersImageView cover, @NonNull TextView price, @NonNull TextView submit,
      @NonNull TextView title, @NonNull TextView value, @NonNull TextView value2,
      @NonNull LinearLayout viewValue) {
    this.rootView = rootView;
    this.cover = cover;
    this.price = price;
    this.submit = submit;
    this.title = title;
    this.value = value;
    this.value2 = value2;
    this.viewValue = viewValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShenyeShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container until it is added
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShenyeShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shenye_shop, parent, false);
    if (attachToParent) {
      // Attaches only after inflation has returned the layout root, so the binding still wraps
      // that root rather than parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShenyeShopBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.cover;
      CornersImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // value and value2 are distinct ids, each checked separately; if only value2 is absent the
      // message names value2.
      id = R.id.value2;
      TextView value2 = ViewBindings.findChildViewById(rootView, id);
      if (value2 == null) {
        break missingId;
      }

      id = R.id.viewValue;
      LinearLayout viewValue = ViewBindings.findChildViewById(rootView, id);
      if (viewValue == null) {
        break missingId;
      }

      return new ItemShenyeShopBinding((ConstraintLayout) rootView, cover, price, submit, title,
          value, value2, viewValue);
    }
    // id here is the one from the failed lookup, since each id is assigned just before its check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
