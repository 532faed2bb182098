/*
 * Gives typed access to the views of the activity_card_nfr_details layout. These are an action
 * bar, two ComposeView hosts, a scroll view, a shadow image, two FrameLayout containers and two
 * groups of four images, iconBack1 to iconBack4 and iconFont1 to iconFont4. The inflate overloads
 * create the tree and pass its root to bind. bind resolves fifteen ids in a fixed sequence and
 * calls the private constructor only when every one is present. Any missing id ends bind with a
 * NullPointerException that names it.
 */
package com.lanlazo.shenye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlazo.shenye.R;
import com.lanlazo.shenye.utils.CornersImageView;
import com.lanlazo.shenye.utils.img.AntiAliasImageView;

import me.share.utils.ActionBar;

public final class ActivityCardNfrDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBar actionBar;

  @NonNull
  public final ComposeView composeBottom;

  @NonNull
  public final ComposeView composeView;

  /**
   * The image fields do not share one class. iconBack2, iconFont2 and iconFont3 are
   * CornersImageView, iconFont1 and iconFont4 are AntiAliasImageView, and the rest are plain
   * ImageView. Each id must therefore resolve to a view of its listed class or a subclass.
   */
  @NonNull
  public final ImageView iconBack1;

  @NonNull
  public final CornersImageView iconBack2;

  @NonNull
  public final ImageView iconBack3;

  @NonNull
  public final ImageView iconBack4;

  @NonNull
  public final AntiAliasImageView iconFont1;

  @NonNull
  public final CornersImageView iconFont2;

  @NonNull
  public final CornersImageView iconFont3;

  @NonNull
  public final AntiAliasImageView iconFont4;

  @NonNull
  public final ImageView nfrShadow;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FrameLayout viewIconBack;

  @NonNull
  public final FrameLayout viewIconFront;

  /**
   * Only bind calls this, after all lookups succeed, so each argument is non-null. The parameter
   * order must match the call at the end of bind.
   */
  private ActivityCardNfrDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBar actionBar, @NonNull ComposeView composeBottom,
      @NonNull ComposeView composeView, @NonNull ImageView iconBack1,
      @NonNull CornersImageView iconBack2, @NonNull ImageView iconBack3,
      @NonNull ImageView iconBack4, @NonNull AntiAliasImageView iconFont1,
      @NonNull CornersImageView iconFont2, @NonNull CornersImageView iconFont3,
      @NonNull AntiAliasImageView iconFont4, @NonNull ImageView nfrShadow,
      @NonNull NestedScrollView scrollView, @NonNull FrameLayout viewIconBack,
      @NonNull FrameLayout viewIconFront) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.composeBottom = composeBottom;
    this.composeView = composeView;
    this.iconBack1 = iconBack1;
    this.iconBack2 = iconBack2;
    this.iconBack3 = iconBack3;
    this.iconBack4 = iconBack4;
    this.iconFont1 = iconFont1;
    this.iconFont2 = iconFont2;
    this.iconFont3 = iconFont3;
    this.iconFont4 = iconFont4;
    this.nfrShadow = nfrShadow;
    this.scrollView = scrollView;
    this.viewIconBack = viewIconBack;
    this.viewIconFront = viewIconFront;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardNfrDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardNfrDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root receive parent-specific layout
    // params. addView attaches it afterwards only when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_card_nfr_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardNfrDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, and a null result breaks out with that id kept.
    // For example, if both iconFont2 and nfrShadow are missing, iconFont2 is checked first, so the
    // message names iconFont2 and nfrShadow is never searched.
    missingId: {
      id = R.id.actionBar;
      ActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.composeBottom;
      ComposeView composeBottom = ViewBindings.findChildViewById(rootView, id);
      if (composeBottom == null) {
        break missingId;
      }

      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.iconBack1;
      ImageView iconBack1 = ViewBindings.findChildViewById(rootView, id);
      if (iconBack1 == null) {
        break missingId;
      }

      id = R.id.iconBack2;
      CornersImageView iconBack2 = ViewBindings.findChildViewById(rootView, id);
      if (iconBack2 == null) {
        break missingId;
      }

      id = R.id.iconBack3;
      ImageView iconBack3 = ViewBindings.findChildViewById(rootView, id);
      if (iconBack3 == null) {
        break missingId;
      }

      id = R.id.iconBack4;
      ImageView iconBack4 = ViewBindings.findChildViewById(rootView, id);
      if (iconBack4 == null) {
        break missingId;
      }

      id = R.id.iconFont1;
      // The assignment casts to AntiAliasImageView, so a view with this id but another class
      // throws ClassCastException here instead of taking the missing-id path.
      AntiAliasImageView iconFont1 = ViewBindings.findChildViewById(rootView, id);
      if (iconFont1 == null) {
        break missingId;
      }

      id = R.id.iconFont2;
      CornersImageView iconFont2 = ViewBindings.findChildViewById(rootView, id);
      if (iconFont2 == null) {
        break missingId;
      }

      id = R.id.iconFont3;
      CornersImageView iconFont3 = ViewBindings.findChildViewById(rootView, id);
      if (iconFont3 == null) {
        break missingId;
      }

      id = R.id.iconFont4;
      AntiAliasImageView iconFont4 = ViewBindings.findChildViewById(rootView, id);
      if (iconFont4 == null) {
        break missingId;
      }

      id = R.id.nfrShadow;
      ImageView nfrShadow = ViewBindings.findChildViewById(rootView, id);
      if (nfrShadow == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.viewIconBack;
      // findChildViewById searches the children of rootView and their subtrees, so viewIconBack
      // can sit at any depth. With a repeated id, the first match in child order is used.
      FrameLayout viewIconBack = ViewBindings.findChildViewById(rootView, id);
      if (viewIconBack == null) {
        break missingId;
      }

      id = R.id.viewIconFront;
      FrameLayout viewIconFront = ViewBindings.findChildViewById(rootView, id);
      if (viewIconFront == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all fifteen children are found, so a wrong
      // root type shows up as ClassCastException.
      return new ActivityCardNfrDetailsBinding((ConstraintLayout) rootView, actionBar,
          composeBottom, composeView, iconBack1, iconBack2, iconBack3, iconBack4, iconFont1,
          iconFont2, iconFont3, iconFont4, nfrShadow, scrollView, viewIconBack, viewIconFront);
    }
    // This is reached only from a break; getResourceName expands id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
