/*
 * Binds the item_box_output_type1 layout, whose root is a ConstraintLayout, to typed references
 * for its icon, level and showRatio views. Instances come only from inflate or bind, since the
 * constructor is private. bind finds all three ids under the root and throws when any is missing,
 * so a binding never holds a null view.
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
import com.lanlazo.shenye.utils.CornersImageView;

public final class ItemBoxOutputType1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CornersImageView icon;

  @NonNull
  public final ImageView level;

  @NonNull
  public final TextView showRatio;

  /**
   * Receives views that bind has already checked, so the fields need no null checks later.
   */
  private ItemBoxOutputType1Binding(@NonNull ConstraintLayout rootView,
      @NonNull CornersImageView icon, @NonNull ImageView level, @NonNull TextView showRatio) {
    this.rootView = rootView;
    this.icon = icon;
    this.level = level;
    this.showRatio = showRatio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoxOutputType1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoxOutputType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root its layout params, while the literal false stops the inflater
    // from attaching it; the addView below handles attachment, and it throws if parent is null.
    View root = inflater.inflate(R.layout.item_box_output_type1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoxOutputType1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.icon;
      CornersImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.level;
      ImageView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      // Third and last check. A layout that has icon and level but lacks showRatio fails here, and
      // the message names showRatio.
      id = R.id.showRatio;
      TextView showRatio = ViewBindings.findChildViewById(rootView, id);
      if (showRatio == null) {
        break missingId;
      }

      return new ItemBoxOutputType1Binding((ConstraintLayout) rootView, icon, level, showRatio);
    }
    // Turns the failing id into its full resource name so the exception says which view the layout
    // lacks rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
