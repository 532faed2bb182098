/*
 * Binds the item_synthetic layout, which has a LinearLayout root, to twelve child views: ten
 * TextViews, one CornersImageView and one LinearLayout. Control runs from either inflate overload
 * through inflating the layout to bind. bind resolves the views by id one at a time, in field
 * order from cardNo to xhNo, and builds the binding only if all twelve are present. At the first
 * failed lookup it leaves the block and throws a NullPointerException carrying that id's resource
 * name, so it never returns a binding with null fields.
 */
package com.lanlazo.shenye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlazo.shenye.R;
import com.lanlazo.shenye.utils.CornersImageView;

public final class ItemSyntheticBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cardNo;

  @NonNull
  public final CornersImageView cover;

  @NonNull
  public final TextView expand;

  @NonNull
  public final TextView fee;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView no;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  /**
   * Must be a LinearLayout in the layout for the typed lookup in bind to succeed.
   */
  @NonNull
  public final LinearLayout viewList;

  @NonNull
  public final TextView xhNo;

  /**
   * The twelve view arguments follow the root in the same order bind passes them. Swapping two of
   * the same type would still compile but would bind fields to the wrong views.
   */
  private ItemSyntheticBinding(@NonNull LinearLayout rootView, @NonNull TextView cardNo,
      @NonNull CornersImageView cover, @NonNull TextView expand, @NonNull TextView fee,
      @NonNull TextView name, @NonNull TextView no, @NonNull TextView time,
      @NonNull TextView title, @NonNull TextView title1, @NonNull TextView title2,
      @NonNull LinearLayout viewList, @NonNull TextView xhNo) {
    this.rootView = rootView;
    this.cardNo = cardNo;
    this.cover = cover;
    this.expand = expand;
    this.fee = fee;
    this.name = name;
    this.no = no;
    this.time = time;
    this.title = title;
    this.title1 = title1;
    this.title2 = title2;
    this.viewList = viewList;
    this.xhNo = xhNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSyntheticBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSyntheticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so the call returns the layout root; with attachToParent true the caller
    // must pass a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_synthetic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSyntheticBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    missingId: {
      // cardNo is checked first, so any root lacking it yields a message naming cardNo, whatever
      // else is missing.
      id = R.id.cardNo;
      TextView cardNo = ViewBindings.findChildViewById(rootView, id);
      if (cardNo == null) {
        break missingId;
      }

      id = R.id.cover;
      CornersImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.expand;
      TextView expand = ViewBindings.findChildViewById(rootView, id);
      if (expand == null) {
        break missingId;
      }

      id = R.id.fee;
      TextView fee = ViewBindings.findChildViewById(rootView, id);
      if (fee == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.no;
      TextView no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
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

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.viewList;
      LinearLayout viewList = ViewBindings.findChildViewById(rootView, id);
      if (viewList == null) {
        break missingId;
      }

      // Last check: reaching the constructor below needs all twelve lookups to return non-null
      // views.
      id = R.id.xhNo;
      TextView xhNo = ViewBindings.findChildViewById(rootView, id);
      if (xhNo == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here even after all lookups pass.
      return new ItemSyntheticBinding((LinearLayout) rootView, cardNo, cover, expand, fee, name, no,
          time, title, title1, title2, viewList, xhNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
