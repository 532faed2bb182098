/*
 * Binds the item_paradise_shop_4_equity layout to typed view references. inflate expands the
 * layout and hands its root to bind. bind looks up eight child views by id and either builds the
 * binding or throws naming the first absent id. The binding cannot change once built, and callers
 * read the public view fields and getRoot. Every field is filled, because bind only constructs an
 * instance after every lookup has returned a view.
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

public final class ItemParadiseShop4EquityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cardName;

  @NonNull
  public final CornersImageView cover;

  @NonNull
  public final CornersImageView cover1;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView punch;

  @NonNull
  public final ImageView punchCode;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final TextView tvEquityCode;

  /**
   * Private so instances come only from bind, after every lookup has succeeded.
   */
  private ItemParadiseShop4EquityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cardName, @NonNull CornersImageView cover,
      @NonNull CornersImageView cover1, @NonNull TextView number, @NonNull TextView punch,
      @NonNull ImageView punchCode, @NonNull ImageView qrCode, @NonNull TextView tvEquityCode) {
    this.rootView = rootView;
    this.cardName = cardName;
    this.cover = cover;
    this.cover1 = cover1;
    this.number = number;
    this.punch = punch;
    this.punchCode = punchCode;
    this.qrCode = qrCode;
    this.tvEquityCode = tvEquityCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParadiseShop4EquityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParadiseShop4EquityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build layout params from the parent
    // but return the layout's own root rather than the parent, which is what bind needs;
    // attachment is then done by hand.
    View root = inflater.inflate(R.layout.item_paradise_shop_4_equity, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParadiseShop4EquityBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    missingId: {
      // Each id is stored in id before its lookup so that, on a miss, the code after the block
      // reports exactly this one. Checks run in field order, so with cardName present and cover
      // absent the message names cover.
      id = R.id.cardName;
      TextView cardName = ViewBindings.findChildViewById(rootView, id);
      if (cardName == null) {
        break missingId;
      }

      id = R.id.cover;
      CornersImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.cover1;
      CornersImageView cover1 = ViewBindings.findChildViewById(rootView, id);
      if (cover1 == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.punch;
      TextView punch = ViewBindings.findChildViewById(rootView, id);
      if (punch == null) {
        break missingId;
      }

      id = R.id.punchCode;
      ImageView punchCode = ViewBindings.findChildViewById(rootView, id);
      if (punchCode == null) {
        break missingId;
      }

      id = R.id.qrCode;
      ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.tvEquityCode;
      TextView tvEquityCode = ViewBindings.findChildViewById(rootView, id);
      if (tvEquityCode == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new ItemParadiseShop4EquityBinding((ConstraintLayout) rootView, cardName, cover,
          cover1, number, punch, punchCode, qrCode, tvEquityCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
