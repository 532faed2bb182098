/*
 * Binds the version_bugly_upgrade_ui layout, whose root is a RelativeLayout holding an ImageView
 * imgTop and a LinearLayout viewContent. The inflate overloads build the tree and hand it to bind,
 * which resolves both children before constructing the binding. If either is absent, no binding is
 * returned and a NullPointerException names the missing id.
 */
package com.lanlazo.shenye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlazo.shenye.R;

public final class VersionBuglyUpgradeUiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final LinearLayout viewContent;

  private VersionBuglyUpgradeUiBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgTop,
      @NonNull LinearLayout viewContent) {
    this.rootView = rootView;
    this.imgTop = imgTop;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VersionBuglyUpgradeUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VersionBuglyUpgradeUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.version_bugly_upgrade_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VersionBuglyUpgradeUiBinding bind(@NonNull View rootView) {
    // imgTop is checked first and viewContent second, and the labeled block is left at the first
    // null, so only that id is reported; for example, a layout missing both reports imgTop.
    int id;
    missingId: {
      ImageView imgTop = ViewBindings.findChildViewById(rootView, R.id.imgTop);
      if (imgTop == null) {
        id = R.id.imgTop;
        break missingId;
      }
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, R.id.viewContent);
      if (viewContent == null) {
        id = R.id.viewContent;
        break missingId;
      }
      // The root is cast to RelativeLayout, so a layout with another root type throws a
      // ClassCastException here.
      return new VersionBuglyUpgradeUiBinding((RelativeLayout) rootView, imgTop, viewContent);
    }
    // getResourceName converts the id into its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
