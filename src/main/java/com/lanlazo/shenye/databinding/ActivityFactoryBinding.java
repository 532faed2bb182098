/*
 * Wraps the activity_factory layout in one object whose public final fields hold thirteen of its
 * views: the ConstraintLayout root, twelve looked-up children and the root a second time as
 * viewRoot. The inflate overloads load the layout and pass its root to bind. bind looks up the
 * twelve children in a fixed order and builds the object only when all are present; otherwise it
 * throws with the name of the first ID that failed, so an instance never has a null field.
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

import me.share.utils.ActionBar;

public final class ActivityFactoryBinding implements ViewBinding {
  /**
   * bind casts the incoming view to ConstraintLayout, so a root of another type fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView XiaoHuiJL;

  @NonNull
  public final ActionBar actionBar;

  @NonNull
  public final ImageView bgRongLu;

  @NonNull
  public final ImageView bgZhuZao;

  @NonNull
  public final TextView heChengJL;

  @NonNull
  public final ImageView ivFactory;

  @NonNull
  public final ImageView rongLu;

  @NonNull
  public final ImageView viewBack;

  @NonNull
  public final ImageView viewBg;

  @NonNull
  public final ConstraintLayout viewRongLu;

  /**
   * Refers to the same object as rootView: bind assigns it from the root itself rather than from a
   * child lookup.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  @NonNull
  public final ConstraintLayout viewZhuZao;

  @NonNull
  public final ImageView zhuZao;

  /**
   * Private, so the only way to get an instance is bind, which checks every child view before
   * calling it.
   */
  private ActivityFactoryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView XiaoHuiJL,
      @NonNull ActionBar actionBar, @NonNull ImageView bgRongLu, @NonNull ImageView bgZhuZao,
      @NonNull TextView heChengJL, @NonNull ImageView ivFactory, @NonNull ImageView rongLu,
      @NonNull ImageView viewBack, @NonNull ImageView viewBg,
      @NonNull ConstraintLayout viewRongLu, @NonNull ConstraintLayout viewRoot,
      @NonNull ConstraintLayout viewZhuZao, @NonNull ImageView zhuZao) {
    this.rootView = rootView;
    this.XiaoHuiJL = XiaoHuiJL;
    this.actionBar = actionBar;
    this.bgRongLu = bgRongLu;
    this.bgZhuZao = bgZhuZao;
    this.heChengJL = heChengJL;
    this.ivFactory = ivFactory;
    this.rongLu = rongLu;
    this.viewBack = viewBack;
    this.viewBg = viewBg;
    this.viewRongLu = viewRongLu;
    this.viewRoot = viewRoot;
    this.viewZhuZao = viewZhuZao;
    this.zhuZao = zhuZao;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFactoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the caller must place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFactoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that inflate returns the layout's root rather than the parent; attachment
    // happens below.
    View root = inflater.inflate(R.layout.activity_factory, parent, false);
    // A true attachToParent with a null parent fails here, because addView is called without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFactoryBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    // Lookups run in the order below and stop at the first null, so only one missing view is ever
    // reported: if both bgRongLu and zhuZao are absent, id holds R.id.bgRongLu at the break and
    // the message names bgRongLu.
    missingId: {
      id = R.id.XiaoHuiJL;
      TextView XiaoHuiJL = ViewBindings.findChildViewById(rootView, id);
      if (XiaoHuiJL == null) {
        break missingId;
      }

      id = R.id.actionBar;
      ActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.bgRongLu;
      ImageView bgRongLu = ViewBindings.findChildViewById(rootView, id);
      if (bgRongLu == null) {
        break missingId;
      }

      id = R.id.bgZhuZao;
      ImageView bgZhuZao = ViewBindings.findChildViewById(rootView, id);
      if (bgZhuZao == null) {
        break missingId;
      }

      id = R.id.heChengJL;
      TextView heChengJL = ViewBindings.findChildViewById(rootView, id);
      if (heChengJL == null) {
        break missingId;
      }

      id = R.id.ivFactory;
      ImageView ivFactory = ViewBindings.findChildViewById(rootView, id);
      if (ivFactory == null) {
        break missingId;
      }

      id = R.id.rongLu;
      ImageView rongLu = ViewBindings.findChildViewById(rootView, id);
      if (rongLu == null) {
        break missingId;
      }

      id = R.id.viewBack;
      ImageView viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      id = R.id.viewBg;
      ImageView viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.viewRongLu;
      // Typed as ConstraintLayout; a view of another class under this ID fails with
      // ClassCastException when the generic result is assigned.
      ConstraintLayout viewRongLu = ViewBindings.findChildViewById(rootView, id);
      if (viewRongLu == null) {
        break missingId;
      }

      // The root needs no lookup or null check, so id is not changed here and no break can happen
      // at this step.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      id = R.id.viewZhuZao;
      ConstraintLayout viewZhuZao = ViewBindings.findChildViewById(rootView, id);
      if (viewZhuZao == null) {
        break missingId;
      }

      id = R.id.zhuZao;
      ImageView zhuZao = ViewBindings.findChildViewById(rootView, id);
      if (zhuZao == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view; viewRoot and the first argument are
      // the same object.
      return new ActivityFactoryBinding((ConstraintLayout) rootView, XiaoHuiJL, actionBar, bgRongLu,
          bgZhuZao, heChengJL, ivFactory, rongLu, viewBack, viewBg, viewRongLu, viewRoot,
          viewZhuZao, zhuZao);
    }
    // The message carries the full resource name, with the package followed by the id type and the
    // entry, so the absent view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
