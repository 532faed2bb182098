/*
 * Binds the item_home_day_card layout: inflate creates the view tree, optionally attaches it to a
 * parent, and then calls bind. bind resolves twelve children by id, in a fixed order, against the
 * views beneath the given root. It returns an instance holding each child as a public final field,
 * or throws NullPointerException naming the first id it could not find. getRoot returns the
 * ConstraintLayout at the top of the layout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlazo.shenye.R;
import com.lanlazo.shenye.utils.CornersImageView;

public final class ItemHomeDayCardBinding implements ViewBinding {
  /**
   * Holds the view bind was given, cast to ConstraintLayout; the other fields are all descendants
   * of it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final TextView cardName;

  @NonNull
  public final TextView count;

  @NonNull
  public final CornersImageView cover;

  @NonNull
  public final TextView price;

  @NonNull
  public final CornersImageView shopIcon;

  @NonNull
  public final TextView shopName;

  @NonNull
  public final TextView time;

  @NonNull
  public final CornersImageView viewDian;

  @NonNull
  public final View viewLineButton;

  @NonNull
  public final View viewLineTop;

  @NonNull
  public final LinearLayout viewShop;

  /**
   * Private, so the twelve children can only arrive from bind's successful lookups, which keeps
   * the non-null annotations true.
   */
  private ItemHomeDayCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bg,
      @NonNull TextView cardName, @NonNull TextView count, @NonNull CornersImageView cover,
      @NonNull TextView price, @NonNull CornersImageView shopIcon, @NonNull TextView shopName,
      @NonNull TextView time, @NonNull CornersImageView viewDian, @NonNull View viewLineButton,
      @NonNull View viewLineTop, @NonNull LinearLayout viewShop) {
    this.rootView = rootView;
    this.bg = bg;
    this.cardName = cardName;
    this.count = count;
    this.cover = cover;
    this.price = price;
    this.shopIcon = shopIcon;
    this.shopName = shopName;
    this.time = time;
    this.viewDian = viewDian;
    this.viewLineButton = viewLineButton;
    this.viewLineTop = viewLineTop;
    this.viewShop = viewShop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeDayCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root gets no container layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeDayCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return this layout's root. Adding it
    // manually afterwards keeps that root as the object bind works on. If attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.item_home_day_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the optional addView, so a lookup failure throws with the root already attached.
    return bind(root);
  }

  @NonNull
  public static ItemHomeDayCardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path below as soon as a required view is missing.
    int id;
    missingId: {
      // id always tracks the lookup in progress. If, say, bg, cardName and count are found but
      // cover is not, the break leaves id equal to R.id.cover for the message below.
      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.cardName;
      TextView cardName = ViewBindings.findChildViewById(rootView, id);
      if (cardName == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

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

      id = R.id.shopIcon;
      CornersImageView shopIcon = ViewBindings.findChildViewById(rootView, id);
      if (shopIcon == null) {
        break missingId;
      }

      id = R.id.shopName;
      TextView shopName = ViewBindings.findChildViewById(rootView, id);
      if (shopName == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.viewDian;
      // The element with this id must be a CornersImageView or a subclass; any other class fails
      // on the implicit cast from the generic lookup.
      CornersImageView viewDian = ViewBindings.findChildViewById(rootView, id);
      if (viewDian == null) {
        break missingId;
      }

      id = R.id.viewLineButton;
      // viewLineButton and viewLineTop are typed as plain View, so their elements may be of any
      // view class.
      View viewLineButton = ViewBindings.findChildViewById(rootView, id);
      if (viewLineButton == null) {
        break missingId;
      }

      id = R.id.viewLineTop;
      View viewLineTop = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTop == null) {
        break missingId;
      }

      id = R.id.viewShop;
      LinearLayout viewShop = ViewBindings.findChildViewById(rootView, id);
      if (viewShop == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new ItemHomeDayCardBinding((ConstraintLayout) rootView, bg, cardName, count, cover,
          price, shopIcon, shopName, time, viewDian, viewLineButton, viewLineTop, viewShop);
    }
    // Converts the failing numeric id into its package:type/entry name so the exception names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
