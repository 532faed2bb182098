/*
 * Gives typed access to the views of the pop_turn_give layout: title, content, hint and money
 * texts, a coin image, two button texts, a content container and a verification container. inflate
 * creates the tree and hands it to bind, and bind also accepts a tree built elsewhere. bind looks
 * up nine children by id and treats the root as one more field. Construction succeeds only when
 * every lookup finds a view; otherwise bind throws and no binding is returned.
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

public final class PopTurnGiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout viewContent;

  /**
   * This is the root itself, the same object as rootView, and is not a child found by id.
   */
  @NonNull
  public final LinearLayout viewRoot;

  @NonNull
  public final LinearLayout viewVerification;

  private PopTurnGiveBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnSubmit, @NonNull ImageView ivCoin, @NonNull TextView tvContent,
      @NonNull TextView tvHint, @NonNull TextView tvMoney, @NonNull TextView tvTitle,
      @NonNull RelativeLayout viewContent, @NonNull LinearLayout viewRoot,
      @NonNull LinearLayout viewVerification) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.ivCoin = ivCoin;
    this.tvContent = tvContent;
    this.tvHint = tvHint;
    this.tvMoney = tvMoney;
    this.tvTitle = tvTitle;
    this.viewContent = viewContent;
    this.viewRoot = viewRoot;
    this.viewVerification = viewVerification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopTurnGiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTurnGiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params, and the addView
    // call below then attaches the view when asked. A null parent with attachToParent true fails
    // inside addView with NullPointerException.
    View root = inflater.inflate(R.layout.pop_turn_give, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTurnGiveBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps past the return with id set to the id that was being looked up, so
    // exactly the first missing view in this order is reported.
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

      id = R.id.ivCoin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewContent;
      RelativeLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // This cast runs before viewVerification is looked up. A root that is not a LinearLayout
      // therefore throws ClassCastException even when viewVerification is also missing.
      LinearLayout viewRoot = (LinearLayout) rootView;

      id = R.id.viewVerification;
      LinearLayout viewVerification = ViewBindings.findChildViewById(rootView, id);
      if (viewVerification == null) {
        break missingId;
      }

      return new PopTurnGiveBinding((LinearLayout) rootView, btnCancel, btnSubmit, ivCoin, tvContent,
          tvHint, tvMoney, tvTitle, viewContent, viewRoot, viewVerification);
    }
    // Turns the failing numeric id into its resource name, such as com.lanlazo.shenye:id/tvHint,
    // so the NullPointerException says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
