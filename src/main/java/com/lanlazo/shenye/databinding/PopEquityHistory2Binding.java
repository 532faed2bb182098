/*
 * Connects the pop_equity_history2 layout to typed references: buttons, two image views, a
 * MaxRecyclerView, text views in two numbered sets, and two content containers. Callers use
 * inflate, which creates the tree from the layout resource, attaches it only if asked, and always
 * ends in bind. bind resolves the children one at a time in a fixed order. It builds the binding
 * only after all of them are found, and otherwise throws an exception naming the first id it could
 * not find. The fields are final, so the references stay tied to the one tree given to bind.
 */
package com.lanlazo.shenye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlazo.shenye.R;
import com.lanlazo.shenye.utils.MaxRecyclerView;

public final class PopEquityHistory2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final MaxRecyclerView recyclerView;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHintDesc;

  @NonNull
  public final TextView tvHintUseShop;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvUseShop;

  @NonNull
  public final RelativeLayout viewContent;

  @NonNull
  public final RelativeLayout viewContent2;

  @NonNull
  public final RelativeLayout viewRoot;

  /**
   * Private: bind is the only caller, and it passes nineteen non-null views plus the root.
   */
  private PopEquityHistory2Binding(@NonNull RelativeLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnSubmit, @NonNull ImageView ivCode, @NonNull ImageView ivCopy,
      @NonNull MaxRecyclerView recyclerView, @NonNull TextView submit, @NonNull TextView tvContent,
      @NonNull TextView tvContent2, @NonNull TextView tvDesc, @NonNull TextView tvHintDesc,
      @NonNull TextView tvHintUseShop, @NonNull TextView tvName, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvTitle2, @NonNull TextView tvUseShop,
      @NonNull RelativeLayout viewContent, @NonNull RelativeLayout viewContent2,
      @NonNull RelativeLayout viewRoot) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.ivCode = ivCode;
    this.ivCopy = ivCopy;
    this.recyclerView = recyclerView;
    this.submit = submit;
    this.tvContent = tvContent;
    this.tvContent2 = tvContent2;
    this.tvDesc = tvDesc;
    this.tvHintDesc = tvHintDesc;
    this.tvHintUseShop = tvHintUseShop;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
    this.tvUseShop = tvUseShop;
    this.viewContent = viewContent;
    this.viewContent2 = viewContent2;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopEquityHistory2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopEquityHistory2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; with attachToRoot false, the inflater returns
    // the layout's own root instead of the parent.
    View root = inflater.inflate(R.layout.pop_equity_history2, parent, false);
    // The caller must pass a non-null parent when this flag is true, since addView is called on it
    // unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes any already inflated tree; the root must be a RelativeLayout, and each required child
   * must have the expected type or the typed assignment throws ClassCastException.
   */
  @NonNull
  public static PopEquityHistory2Binding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      // Each step stores the id before looking it up, so a break leaves id naming the view that
      // was not found.
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ivCode;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.ivCopy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // findChildViewById searches beneath rootView, so the MaxRecyclerView can sit at any depth,
      // not only as a direct child.
      MaxRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvContent2;
      TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvHintDesc;
      TextView tvHintDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHintDesc == null) {
        break missingId;
      }

      id = R.id.tvHintUseShop;
      TextView tvHintUseShop = ViewBindings.findChildViewById(rootView, id);
      if (tvHintUseShop == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tvUseShop;
      TextView tvUseShop = ViewBindings.findChildViewById(rootView, id);
      if (tvUseShop == null) {
        break missingId;
      }

      id = R.id.viewContent;
      RelativeLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.viewContent2;
      RelativeLayout viewContent2 = ViewBindings.findChildViewById(rootView, id);
      if (viewContent2 == null) {
        break missingId;
      }

      // The root doubles as viewRoot, so viewRoot and getRoot() return one object.
      RelativeLayout viewRoot = (RelativeLayout) rootView;

      return new PopEquityHistory2Binding((RelativeLayout) rootView, btnCancel, btnSubmit, ivCode,
          ivCopy, recyclerView, submit, tvContent, tvContent2, tvDesc, tvHintDesc, tvHintUseShop,
          tvName, tvTime, tvTitle, tvTitle2, tvUseShop, viewContent, viewContent2, viewRoot);
    }
    // Only a break from the labelled block reaches here; the success path returns inside it.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name, in package:id/entry form, of the first missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
