/*
 * Gives typed access to the two views of the item_box_output layout: a CornersImageView for the
 * icon and an ImageView for the level. Inflation and binding follow one path. The inflate
 * overloads produce a root and pass it to bind, which either returns a complete binding or throws
 * naming the absent id.
 */
package com.lanlazo.shenye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlazo.shenye.R;
import com.lanlazo.shenye.utils.CornersImageView;

public final class ItemBoxOutputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CornersImageView icon;

  @NonNull
  public final ImageView level;

  private ItemBoxOutputBinding(@NonNull ConstraintLayout rootView,
      @NonNull CornersImageView icon, @NonNull ImageView level) {
    this.rootView = rootView;
    this.icon = icon;
    this.level = level;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoxOutputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoxOutputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand with addView rather than by the inflater, so the returned root is
    // the inflated view even when attachToParent is true. That case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_box_output, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoxOutputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks icon before level, and each id is stored before its lookup. So if both views are
    // missing, the thrown message names icon.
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

      return new ItemBoxOutputBinding((ConstraintLayout) rootView, icon, level);
    }
    // Reached only after a break, with id still holding the id that failed; getResourceName makes
    // that id readable in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
