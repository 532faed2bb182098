/*
 * Gives typed access to the six required views of the item_box_prize layout, including the text
 * views ratio and submit. Its root is a ConstraintLayout. Callers go through inflate, which builds
 * the root and forwards it to bind, or call bind directly on a root they already have. bind checks
 * each required id in order and either builds the binding or throws with the first missing id's
 * resource name.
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

public final class ItemBoxPrizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final CornersImageView icon;

  @NonNull
  public final ImageView level;

  @NonNull
  public final TextView ratio;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only place a binding is built, and bind calls it only after all six
   * views have been found.
   */
  private ItemBoxPrizeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView content,
      @NonNull CornersImageView icon, @NonNull ImageView level, @NonNull TextView ratio,
      @NonNull TextView submit, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.icon = icon;
    this.level = level;
    this.ratio = ratio;
    this.submit = submit;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoxPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoxPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned root is the inflated view itself.
    // Attaching is then done here only if the caller asks for it, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_box_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoxPrizeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order content, icon, level, ratio, submit, title, each storing its id
    // before searching. For example, a layout missing both ratio and title reports ratio, because
    // that check fails first. A view found with the wrong class throws ClassCastException at its
    // assignment.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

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

      id = R.id.ratio;
      TextView ratio = ViewBindings.findChildViewById(rootView, id);
      if (ratio == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All six lookups succeeded; the remaining requirement is that the root itself is a
      // ConstraintLayout, which this cast enforces.
      return new ItemBoxPrizeBinding((ConstraintLayout) rootView, content, icon, level, ratio,
          submit, title);
    }
    // id is set here only through a break, so it names the one view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
