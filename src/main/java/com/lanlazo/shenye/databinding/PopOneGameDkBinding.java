/*
 * Wraps the pop_one_game_dk layout, rooted in a ConstraintLayout, as typed final fields for its
 * many required children. inflate builds the tree and hands the root to bind. bind resolves each
 * child by id in a fixed order, stopping at the first missing one and throwing with that view's
 * resource name, or else passing every reference to the private constructor. The root is exposed
 * both through getRoot() and as the public field viewContent, while a separate child found under
 * the id viewContent is exposed as viewContent1.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlazo.shenye.R;
import com.lanlazo.shenye.utils.CornersImageView;

/**
 * Only bind creates instances, and only after every lookup succeeds, so all fields are non-null on
 * any returned binding.
 */
public final class PopOneGameDkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final CornersImageView cover;

  @NonNull
  public final CornersImageView cover1;

  @NonNull
  public final TextView dkmdHint;

  @NonNull
  public final CornersImageView icon;

  @NonNull
  public final CornersImageView iconM;

  @NonNull
  public final TextView progress;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final TextView qrCodeV;

  @NonNull
  public final TextView qymHint;

  @NonNull
  public final TextView refresh;

  @NonNull
  public final TextView shopAddress;

  @NonNull
  public final TextView shopD;

  @NonNull
  public final TextView shopName;

  @NonNull
  public final TextView toShop;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout viewCode;

  /**
   * The root itself, taken by cast in bind rather than by id lookup.
   */
  @NonNull
  public final ConstraintLayout viewContent;

  /**
   * Looked up under R.id.viewContent, not an id named viewContent1; it is a LinearLayout below the
   * root, distinct from the viewContent field.
   */
  @NonNull
  public final LinearLayout viewContent1;

  @NonNull
  public final LinearLayout viewDKWC;

  @NonNull
  public final LinearLayout viewJS;

  @NonNull
  public final LinearLayout viewNavigation;

  @NonNull
  public final LinearLayout viewQrCode;

  @NonNull
  public final ConstraintLayout viewShop;

  private PopOneGameDkBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull CornersImageView cover, @NonNull CornersImageView cover1,
      @NonNull TextView dkmdHint, @NonNull CornersImageView icon, @NonNull CornersImageView iconM,
      @NonNull TextView progress, @NonNull ImageView qrCode, @NonNull TextView qrCodeV,
      @NonNull TextView qymHint, @NonNull TextView refresh, @NonNull TextView shopAddress,
      @NonNull TextView shopD, @NonNull TextView shopName, @NonNull TextView toShop,
      @NonNull TextView tvTitle, @NonNull RelativeLayout viewCode,
      @NonNull ConstraintLayout viewContent, @NonNull LinearLayout viewContent1,
      @NonNull LinearLayout viewDKWC, @NonNull LinearLayout viewJS,
      @NonNull LinearLayout viewNavigation, @NonNull LinearLayout viewQrCode,
      @NonNull ConstraintLayout viewShop) {
    this.rootView = rootView;
    this.close = close;
    this.cover = cover;
    this.cover1 = cover1;
    this.dkmdHint = dkmdHint;
    this.icon = icon;
    this.iconM = iconM;
    this.progress = progress;
    this.qrCode = qrCode;
    this.qrCodeV = qrCodeV;
    this.qymHint = qymHint;
    this.refresh = refresh;
    this.shopAddress = shopAddress;
    this.shopD = shopD;
    this.shopName = shopName;
    this.toShop = toShop;
    this.tvTitle = tvTitle;
    this.viewCode = viewCode;
    this.viewContent = viewContent;
    this.viewContent1 = viewContent1;
    this.viewDKWC = viewDKWC;
    this.viewJS = viewJS;
    this.viewNavigation = viewNavigation;
    this.viewQrCode = viewQrCode;
    this.viewShop = viewShop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopOneGameDkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to derive the root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopOneGameDkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own ConstraintLayout root instead of
    // the parent, which bind needs to find the children; addView does the attaching separately.
    View root = inflater.inflate(R.layout.pop_one_game_dk, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopOneGameDkBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // id is assigned before each lookup, so a null result breaks out with id naming exactly that
    // view. Lookups run top to bottom and stop at the first gap: if both refresh and viewShop were
    // absent, only refresh would be reported.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.cover;
      // cover, cover1, icon and iconM are all resolved as CornersImageView; the generic lookup
      // casts on assignment, so a view of another type under one of these ids throws
      // ClassCastException instead of taking the error path.
      CornersImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.cover1;
      CornersImageView cover1 = ViewBindings.findChildViewById(rootView, id);
      if (cover1 == null) {
        break missingId;
      }

      id = R.id.dkmdHint;
      TextView dkmdHint = ViewBindings.findChildViewById(rootView, id);
      if (dkmdHint == null) {
        break missingId;
      }

      id = R.id.icon;
      CornersImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconM;
      CornersImageView iconM = ViewBindings.findChildViewById(rootView, id);
      if (iconM == null) {
        break missingId;
      }

      id = R.id.progress;
      TextView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.qrCode;
      ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.qrCodeV;
      TextView qrCodeV = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeV == null) {
        break missingId;
      }

      id = R.id.qymHint;
      TextView qymHint = ViewBindings.findChildViewById(rootView, id);
      if (qymHint == null) {
        break missingId;
      }

      id = R.id.refresh;
      TextView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.shopAddress;
      TextView shopAddress = ViewBindings.findChildViewById(rootView, id);
      if (shopAddress == null) {
        break missingId;
      }

      id = R.id.shopD;
      TextView shopD = ViewBindings.findChildViewById(rootView, id);
      if (shopD == null) {
        break missingId;
      }

      id = R.id.shopName;
      TextView shopName = ViewBindings.findChildViewById(rootView, id);
      if (shopName == null) {
        break missingId;
      }

      id = R.id.toShop;
      TextView toShop = ViewBindings.findChildViewById(rootView, id);
      if (toShop == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewCode;
      RelativeLayout viewCode = ViewBindings.findChildViewById(rootView, id);
      if (viewCode == null) {
        break missingId;
      }

      // Cast rather than looked up, so this step cannot fail; it throws ClassCastException only if
      // bind is given a root that is not a ConstraintLayout.
      ConstraintLayout viewContent = (ConstraintLayout) rootView;

      // The field name and the id differ here: R.id.viewContent fills viewContent1, while the
      // viewContent field already holds the root.
      id = R.id.viewContent;
      // The lookup searches below the root, and the LinearLayout type rules out the
      // ConstraintLayout root itself, so this is always a separate child view.
      LinearLayout viewContent1 = ViewBindings.findChildViewById(rootView, id);
      if (viewContent1 == null) {
        break missingId;
      }

      id = R.id.viewDKWC;
      LinearLayout viewDKWC = ViewBindings.findChildViewById(rootView, id);
      if (viewDKWC == null) {
        break missingId;
      }

      id = R.id.viewJS;
      LinearLayout viewJS = ViewBindings.findChildViewById(rootView, id);
      if (viewJS == null) {
        break missingId;
      }

      id = R.id.viewNavigation;
      LinearLayout viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      id = R.id.viewQrCode;
      LinearLayout viewQrCode = ViewBindings.findChildViewById(rootView, id);
      if (viewQrCode == null) {
        break missingId;
      }

      id = R.id.viewShop;
      // Last lookup; once it passes, every required view has been found and the error path below
      // can no longer be reached.
      ConstraintLayout viewShop = ViewBindings.findChildViewById(rootView, id);
      if (viewShop == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; since several share a type,
      // swapping two such as shopAddress and shopName would compile and silently mislabel the
      // fields.
      return new PopOneGameDkBinding((ConstraintLayout) rootView, close, cover, cover1, dkmdHint,
          icon, iconM, progress, qrCode, qrCodeV, qymHint, refresh, shopAddress, shopD, shopName,
          toShop, tvTitle, viewCode, viewContent, viewContent1, viewDKWC, viewJS, viewNavigation,
          viewQrCode, viewShop);
    }
    // getResourceName returns the full package:type/entry name, so the message identifies which
    // required view the layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
