/*
 * Binds the item_home_card layout to typed references for fourteen child views and its
 * ConstraintLayout root. inflate builds the tree from that layout and optionally adds it to a
 * parent, then delegates to bind. bind works for any already inflated tree of the same shape, for
 * example a recycled item view. It checks the ids in a fixed order and either returns a fully
 * populated instance or throws naming the first absent view. All fields are final, so an instance
 * always reflects the tree it was built from.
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

import com.xuexiang.xui.widget.flowlayout.FlowTagLayout;
import com.lanlazo.shenye.R;
import com.lanlazo.shenye.utils.CornersImageView;

public final class ItemHomeCardBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind's cast requires the layout's top element to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final TextView btn;

  @NonNull
  public final TextView btn2;

  @NonNull
  public final TextView cardName;

  @NonNull
  public final TextView count;

  @NonNull
  public final CornersImageView cover;

  @NonNull
  public final CornersImageView cover1;

  @NonNull
  public final TextView price;

  @NonNull
  public final CornersImageView shopIcon;

  @NonNull
  public final TextView shopName;

  @NonNull
  public final TextView state;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  /**
   * Typed as the flow tag layout from the xui library, so the element with this id in the layout
   * must be that class or a subclass.
   */
  @NonNull
  public final FlowTagLayout viewTab;

  /**
   * Reached only from bind, after all fourteen lookups have succeeded, so no field here is ever
   * null.
   */
  private ItemHomeCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bg,
      @NonNull TextView btn, @NonNull TextView btn2, @NonNull TextView cardName,
      @NonNull TextView count, @NonNull CornersImageView cover, @NonNull CornersImageView cover1,
      @NonNull TextView price, @NonNull CornersImageView shopIcon, @NonNull TextView shopName,
      @NonNull TextView state, @NonNull View viewLine, @NonNull View viewLine2,
      @NonNull FlowTagLayout viewTab) {
    this.rootView = rootView;
    this.bg = bg;
    this.btn = btn;
    this.btn2 = btn2;
    this.cardName = cardName;
    this.count = count;
    this.cover = cover;
    this.cover1 = cover1;
    this.price = price;
    this.shopIcon = shopIcon;
    this.shopName = shopName;
    this.state = state;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
    this.viewTab = viewTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is detached and its root carries no
    // container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, is what bind receives. The
    // parent is used only for layout params and for the optional addView, which requires it to be
    // non-null.
    View root = inflater.inflate(R.layout.item_home_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before the lookups, so a failed bind leaves the root already inside the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemHomeCardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path below as soon as a required view is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup so the throw below can name it. For example, if bg
      // through cover are found but cover1 is missing, id holds R.id.cover1 when control leaves
      // the block.
      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.btn;
      // findChildViewById is generic, so the returned view is cast to the declared type. An
      // element of another class with this id fails with ClassCastException rather than the
      // missing-view error.
      TextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.btn2;
      TextView btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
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

      id = R.id.cover1;
      CornersImageView cover1 = ViewBindings.findChildViewById(rootView, id);
      if (cover1 == null) {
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

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.viewLine;
      // Declared as plain View, so any element type with this id satisfies the lookup.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewLine2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.viewTab;
      FlowTagLayout viewTab = ViewBindings.findChildViewById(rootView, id);
      if (viewTab == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException if bind is handed a tree whose root is
      // of another type.
      return new ItemHomeCardBinding((ConstraintLayout) rootView, bg, btn, btn2, cardName, count,
          cover, cover1, price, shopIcon, shopName, state, viewLine, viewLine2, viewTab);
    }
    // getResourceName yields the package:type/entry form of the id, giving a readable message
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
