/*
 * Binds the pop_equity_code layout, the largest set here: sixteen child views plus the
 * RelativeLayout root, which is exposed both by getRoot and as viewRoot. inflate builds the tree
 * and passes it to bind, which looks up the sixteen ids in a fixed order and hands them with the
 * root to the private constructor. Every lookup must succeed; the first absent id stops the search
 * and is reported in a NullPointerException. A layout lacking, say, tvHintUseShop therefore cannot
 * be bound by this class. The binding sets no text or images, so the views keep what the layout
 * defines.
 */
package com.lanlazo.shenye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlazo.shenye.R;

/**
 * Each of the eighteen fields is assigned exactly once in the constructor, and none is reassigned
 * afterward.
 */
public final class PopEquityCodeBinding implements ViewBinding {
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

  /**
   * A separate TextView from btnSubmit, with its own id. Both ids are required, so the layout must
   * contain both views.
   */
  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHintDesc;

  @NonNull
  public final TextView tvHintUseShop;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUseShop;

  /**
   * Looked up as a LinearLayout, so the layout element with this id must be one, distinct from the
   * ivCode image inside the layout.
   */
  @NonNull
  public final LinearLayout viewCode;

  /**
   * Found among the root's descendants, unlike viewRoot, so it is a different view from the one
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout viewContent;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final RelativeLayout viewRoot;

  /**
   * Argument order must match the call at the end of bind. Many parameters share the TextView
   * type, so a swapped pair would still compile but wire the wrong views to the fields.
   */
  private PopEquityCodeBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnSubmit, @NonNull ImageView ivCode, @NonNull ImageView ivCopy,
      @NonNull TextView submit, @NonNull TextView tvContent, @NonNull TextView tvDesc,
      @NonNull TextView tvHintDesc, @NonNull TextView tvHintUseShop, @NonNull TextView tvName,
      @NonNull TextView tvStatus, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvUseShop, @NonNull LinearLayout viewCode,
      @NonNull RelativeLayout viewContent, @NonNull RelativeLayout viewRoot) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.ivCode = ivCode;
    this.ivCopy = ivCopy;
    this.submit = submit;
    this.tvContent = tvContent;
    this.tvDesc = tvDesc;
    this.tvHintDesc = tvHintDesc;
    this.tvHintUseShop = tvHintUseShop;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvUseShop = tvUseShop;
    this.viewCode = viewCode;
    this.viewContent = viewContent;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopEquityCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopEquityCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params without attaching. addView below runs only when
    // attachToParent is true, and it then needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_equity_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopEquityCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Sixteen lookups run in the order below, and id is set before each one, so a break leaves id
    // on the first missing view. For example, if only tvTime is absent, the eleven earlier lookups
    // succeed, the block exits at the tvTime check, and the message names that id.
    missingId: {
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

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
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

      id = R.id.tvUseShop;
      TextView tvUseShop = ViewBindings.findChildViewById(rootView, id);
      if (tvUseShop == null) {
        break missingId;
      }

      id = R.id.viewCode;
      LinearLayout viewCode = ViewBindings.findChildViewById(rootView, id);
      if (viewCode == null) {
        break missingId;
      }

      id = R.id.viewContent;
      RelativeLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a root other than a RelativeLayout throws a
      // ClassCastException here after all child lookups have passed.
      RelativeLayout viewRoot = (RelativeLayout) rootView;

      return new PopEquityCodeBinding((RelativeLayout) rootView, btnCancel, btnSubmit, ivCode,
          ivCopy, submit, tvContent, tvDesc, tvHintDesc, tvHintUseShop, tvName, tvStatus, tvTime,
          tvTitle, tvUseShop, viewCode, viewContent, viewRoot);
    }
    // Reached only through a break; the package:type/name resource string makes the message
    // identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
