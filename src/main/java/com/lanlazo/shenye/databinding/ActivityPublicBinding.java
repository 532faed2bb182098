/*
 * Gives typed access to the activity_public layout, whose root is a LinearLayout. bind finds four
 * children by id, checks each for null in order, and reports the first missing one by resource
 * name. It also exposes the root a second time as viewRoot.
 */
package com.lanlazo.shenye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlazo.shenye.R;

import me.share.utils.ActionBar;

public final class ActivityPublicBinding implements ViewBinding {
  /**
   * Returned by getRoot, and also exposed publicly as viewRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionBar actionBar;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView bgBottom;

  @NonNull
  public final ImageView down;

  @NonNull
  public final ConstraintLayout viewPublic;

  @NonNull
  public final LinearLayout viewRoot;

  private ActivityPublicBinding(@NonNull LinearLayout rootView, @NonNull ActionBar actionBar,
      @NonNull ImageView bg, @NonNull ImageView bgBottom, @NonNull ImageView down,
      @NonNull ConstraintLayout viewPublic, @NonNull LinearLayout viewRoot) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.bg = bg;
    this.bgBottom = bgBottom;
    this.down = down;
    this.viewPublic = viewPublic;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached, then adds the root to parent only on request. In that case parent must be
   * non-null.
   */
  @NonNull
  public static ActivityPublicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_public, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublicBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // The first lookup that returns null stops the search, and its id is used for the error
      // message.
      id = R.id.actionBar;
      ActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.bgBottom;
      ImageView bgBottom = ViewBindings.findChildViewById(rootView, id);
      if (bgBottom == null) {
        break missingId;
      }

      id = R.id.down;
      ImageView down = ViewBindings.findChildViewById(rootView, id);
      if (down == null) {
        break missingId;
      }

      id = R.id.viewPublic;
      ConstraintLayout viewPublic = ViewBindings.findChildViewById(rootView, id);
      if (viewPublic == null) {
        break missingId;
      }

      // viewRoot needs no lookup and cannot be missing. It is the root itself, so rootView and
      // viewRoot hold the same LinearLayout object.
      LinearLayout viewRoot = (LinearLayout) rootView;

      // Throws ClassCastException if the activity_public root is not a LinearLayout.
      return new ActivityPublicBinding((LinearLayout) rootView, actionBar, bg, bgBottom, down,
          viewPublic, viewRoot);
    }
    // Builds the message from the resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
