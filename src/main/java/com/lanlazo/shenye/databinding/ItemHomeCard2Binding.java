/*
 * Holds typed references to the item_home_card2 layout, a ConstraintLayout root with twenty-seven
 * required children. bind looks them up one by one in a fixed order and stops at the first absent
 * id, throwing a NullPointerException that names it; otherwise it calls the private constructor
 * with all of them. One child, view_layout_xiaofeisongfen, is not stored as a view. It is wrapped
 * in its own LayoutXiaofeisongfenBinding, so callers reach that sub-layout through a nested
 * binding. Both inflate overloads end in bind, and bind can also be used on a root that was
 * already inflated.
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

public final class ItemHomeCard2Binding implements ViewBinding {
  /**
   * The root is kept private and is exposed only through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView bg2;

  @NonNull
  public final TextView btn;

  @NonNull
  public final TextView btn2;

  @NonNull
  public final TextView btn3;

  @NonNull
  public final TextView cardName;

  @NonNull
  public final TextView cardName2;

  /**
   * Typed as ConstraintLayout, so the view at id constraint2 must be that class or a subclass, or
   * its assignment in bind fails.
   */
  @NonNull
  public final ConstraintLayout constraint2;

  @NonNull
  public final ConstraintLayout constraintCard;

  @NonNull
  public final TextView count;

  @NonNull
  public final CornersImageView cover;

  @NonNull
  public final CornersImageView cover1;

  @NonNull
  public final CornersImageView cover2;

  @NonNull
  public final CornersImageView cover22;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView price2;

  @NonNull
  public final CornersImageView shopIcon;

  @NonNull
  public final TextView shopName;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView tvJiangTask;

  @NonNull
  public final TextView tvJiangTask2;

  @NonNull
  public final TextView tvTimeTask;

  @NonNull
  public final TextView tvTimeTask2;

  /**
   * This field holds a binding object rather than a View. It is built in bind from the view with
   * id view_layout_xiaofeisongfen.
   */
  @NonNull
  public final LayoutXiaofeisongfenBinding viewLayoutXiaofeisongfen;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  /**
   * Typed as the XUI library's FlowTagLayout, so the view at id viewTab must be of that class.
   */
  @NonNull
  public final FlowTagLayout viewTab;

  /**
   * Receives the nested binding for view_layout_xiaofeisongfen instead of the raw view. Only bind
   * calls this, once all twenty-seven lookups have succeeded.
   */
  private ItemHomeCard2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView bg,
      @NonNull ImageView bg2, @NonNull TextView btn, @NonNull TextView btn2, @NonNull TextView btn3,
      @NonNull TextView cardName, @NonNull TextView cardName2,
      @NonNull ConstraintLayout constraint2, @NonNull ConstraintLayout constraintCard,
      @NonNull TextView count, @NonNull CornersImageView cover,
      @NonNull CornersImageView cover1, @NonNull CornersImageView cover2,
      @NonNull CornersImageView cover22, @NonNull TextView price, @NonNull TextView price2,
      @NonNull CornersImageView shopIcon, @NonNull TextView shopName, @NonNull TextView state,
      @NonNull TextView tvJiangTask, @NonNull TextView tvJiangTask2,
      @NonNull TextView tvTimeTask, @NonNull TextView tvTimeTask2,
      @NonNull LayoutXiaofeisongfenBinding viewLayoutXiaofeisongfen, @NonNull View viewLine,
      @NonNull View viewLine2, @NonNull FlowTagLayout viewTab) {
    this.rootView = rootView;
    this.bg = bg;
    this.bg2 = bg2;
    this.btn = btn;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.cardName = cardName;
    this.cardName2 = cardName2;
    this.constraint2 = constraint2;
    this.constraintCard = constraintCard;
    this.count = count;
    this.cover = cover;
    this.cover1 = cover1;
    this.cover2 = cover2;
    this.cover22 = cover22;
    this.price = price;
    this.price2 = price2;
    this.shopIcon = shopIcon;
    this.shopName = shopName;
    this.state = state;
    this.tvJiangTask = tvJiangTask;
    this.tvJiangTask2 = tvJiangTask2;
    this.tvTimeTask = tvTimeTask;
    this.tvTimeTask2 = tvTimeTask2;
    this.viewLayoutXiaofeisongfen = viewLayoutXiaofeisongfen;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
    this.viewTab = viewTab;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root is neither attached nor given a container's layout
   * params.
   */
  @NonNull
  public static ItemHomeCard2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCard2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, so the returned root is the card's ConstraintLayout
    // and not the parent. Passing parent still lets the root get layout params that suit it.
    View root = inflater.inflate(R.layout.item_home_card2, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCard2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Labeled block: any null lookup breaks out to the error path below, and id keeps the id that
    // failed.
    missingId: {
      // Order matters for the error: if bg and btn are both missing, only bg is reported, and no
      // lookup after bg runs.
      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.bg2;
      ImageView bg2 = ViewBindings.findChildViewById(rootView, id);
      if (bg2 == null) {
        break missingId;
      }

      id = R.id.btn;
      TextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.btn2;
      TextView btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn3;
      TextView btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.cardName;
      TextView cardName = ViewBindings.findChildViewById(rootView, id);
      if (cardName == null) {
        break missingId;
      }

      id = R.id.cardName2;
      TextView cardName2 = ViewBindings.findChildViewById(rootView, id);
      if (cardName2 == null) {
        break missingId;
      }

      // Every id is searched from rootView, not from constraintCard or constraint2, so a child is
      // found wherever it sits under the root.
      id = R.id.constraint2;
      ConstraintLayout constraint2 = ViewBindings.findChildViewById(rootView, id);
      if (constraint2 == null) {
        break missingId;
      }

      id = R.id.constraintCard;
      ConstraintLayout constraintCard = ViewBindings.findChildViewById(rootView, id);
      if (constraintCard == null) {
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

      id = R.id.cover2;
      CornersImageView cover2 = ViewBindings.findChildViewById(rootView, id);
      if (cover2 == null) {
        break missingId;
      }

      id = R.id.cover22;
      CornersImageView cover22 = ViewBindings.findChildViewById(rootView, id);
      if (cover22 == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price2;
      TextView price2 = ViewBindings.findChildViewById(rootView, id);
      if (price2 == null) {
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

      id = R.id.tvJiangTask;
      TextView tvJiangTask = ViewBindings.findChildViewById(rootView, id);
      if (tvJiangTask == null) {
        break missingId;
      }

      id = R.id.tvJiangTask2;
      TextView tvJiangTask2 = ViewBindings.findChildViewById(rootView, id);
      if (tvJiangTask2 == null) {
        break missingId;
      }

      id = R.id.tvTimeTask;
      TextView tvTimeTask = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTask == null) {
        break missingId;
      }

      id = R.id.tvTimeTask2;
      TextView tvTimeTask2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTask2 == null) {
        break missingId;
      }

      id = R.id.view_layout_xiaofeisongfen;
      // The include root is found as a plain View first, so the null check and the id-based
      // message work the same way as for the other children.
      View viewLayoutXiaofeisongfen = ViewBindings.findChildViewById(rootView, id);
      if (viewLayoutXiaofeisongfen == null) {
        break missingId;
      }
      // The nested binding is created right away, before viewLine is looked up. Any exception
      // thrown inside that nested bind propagates as it is and skips the missing-id message below.
      LayoutXiaofeisongfenBinding binding_viewLayoutXiaofeisongfen = LayoutXiaofeisongfenBinding.bind(viewLayoutXiaofeisongfen);

      id = R.id.viewLine;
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

      // The cast assumes the card root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemHomeCard2Binding((ConstraintLayout) rootView, bg, bg2, btn, btn2, btn3,
          cardName, cardName2, constraint2, constraintCard, count, cover, cover1, cover2, cover22,
          price, price2, shopIcon, shopName, state, tvJiangTask, tvJiangTask2, tvTimeTask,
          tvTimeTask2, binding_viewLayoutXiaofeisongfen, viewLine, viewLine2, viewTab);
    }
    // Converts the numeric id of the failed lookup into its package:type/entry resource name for
    // the exception text, for example one ending in id/viewTab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
