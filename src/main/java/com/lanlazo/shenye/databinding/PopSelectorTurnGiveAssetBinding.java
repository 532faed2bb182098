/*
 * Binds the pop_selector_turn_give_asset layout: TextViews, two RecyclerViews, two LinearLayouts,
 * and an included layout wrapped in its own ItemEmptyTurnBinding. inflate creates the view tree
 * and delegates to bind. bind looks up children one by one, keeps the last id tried for its error
 * message, and passes every result to the private constructor. Any absent required view makes bind
 * throw, so a returned instance has every field set. The nested empty binding is built inside
 * bind, so a failure there surfaces from this class's bind as well.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlazo.shenye.R;

public final class PopSelectorTurnGiveAssetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final TextView btnSubmit;

  /**
   * Holds the binding of the included layout with id empty, not a plain view. Its inner views are
   * reached through this object.
   */
  @NonNull
  public final ItemEmptyTurnBinding empty;

  @NonNull
  public final TextView qyzc;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewTwo;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAssetName;

  @NonNull
  public final TextView tvAssetNo;

  @NonNull
  public final TextView tvAssetType;

  /**
   * The root itself, set by a cast in bind, not a child looked up by id.
   */
  @NonNull
  public final ConstraintLayout viewContent;

  @NonNull
  public final LinearLayout viewFour;

  @NonNull
  public final LinearLayout viewOne;

  @NonNull
  public final TextView xzzc;

  /**
   * Private; bind is the only caller, and it runs only after all lookups and the nested bind have
   * succeeded.
   */
  private PopSelectorTurnGiveAssetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView back, @NonNull TextView btnSubmit, @NonNull ItemEmptyTurnBinding empty,
      @NonNull TextView qyzc, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewTwo, @NonNull TextView title,
      @NonNull TextView tvAssetName, @NonNull TextView tvAssetNo, @NonNull TextView tvAssetType,
      @NonNull ConstraintLayout viewContent, @NonNull LinearLayout viewFour,
      @NonNull LinearLayout viewOne, @NonNull TextView xzzc) {
    this.rootView = rootView;
    this.back = back;
    this.btnSubmit = btnSubmit;
    this.empty = empty;
    this.qyzc = qyzc;
    this.recyclerView = recyclerView;
    this.recyclerViewTwo = recyclerViewTwo;
    this.title = title;
    this.tvAssetName = tvAssetName;
    this.tvAssetNo = tvAssetNo;
    this.tvAssetType = tvAssetType;
    this.viewContent = viewContent;
    this.viewFour = viewFour;
    this.viewOne = viewOne;
    this.xzzc = xzzc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSelectorTurnGiveAssetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSelectorTurnGiveAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent but never attaches to it. When attachToParent is true, the view
    // is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_selector_turn_give_asset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSelectorTurnGiveAssetBinding bind(@NonNull View rootView) {
    int id;
    // The id is assigned before every lookup, so after a break it identifies the first missing
    // view in this order. If back and xzzc are both absent, the message names back.
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.empty;
      // Looked up as a plain View because the included layout's root type is left to
      // ItemEmptyTurnBinding.bind. Any failure inside that call propagates out of this method.
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      ItemEmptyTurnBinding binding_empty = ItemEmptyTurnBinding.bind(empty);

      id = R.id.qyzc;
      TextView qyzc = ViewBindings.findChildViewById(rootView, id);
      if (qyzc == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewTwo;
      RecyclerView recyclerViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTwo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvAssetName;
      TextView tvAssetName = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetName == null) {
        break missingId;
      }

      id = R.id.tvAssetNo;
      TextView tvAssetNo = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetNo == null) {
        break missingId;
      }

      id = R.id.tvAssetType;
      TextView tvAssetType = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetType == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here, before viewFour, viewOne and xzzc are checked.
      ConstraintLayout viewContent = (ConstraintLayout) rootView;

      id = R.id.viewFour;
      LinearLayout viewFour = ViewBindings.findChildViewById(rootView, id);
      if (viewFour == null) {
        break missingId;
      }

      id = R.id.viewOne;
      LinearLayout viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      id = R.id.xzzc;
      TextView xzzc = ViewBindings.findChildViewById(rootView, id);
      if (xzzc == null) {
        break missingId;
      }

      return new PopSelectorTurnGiveAssetBinding((ConstraintLayout) rootView, back, btnSubmit,
          binding_empty, qyzc, recyclerView, recyclerViewTwo, title, tvAssetName, tvAssetNo,
          tvAssetType, viewContent, viewFour, viewOne, xzzc);
    }
    // Converts the failing id into its resource entry name, so the message names the view, such as
    // id/qyzc, instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
