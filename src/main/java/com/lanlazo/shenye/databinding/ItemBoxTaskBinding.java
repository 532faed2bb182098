/*
 * Binds the item_box_task layout, whose root is a ConstraintLayout, to four typed fields: content,
 * icon, submit and title. inflate produces the root and bind checks each id under it in a fixed
 * order. bind returns the binding only when all four are present and otherwise throws, naming the
 * first absent id.
 */
package com.lanlazo.shenye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlazo.shenye.R;
import com.lanlazo.shenye.utils.CornersImageView;

public final class ItemBoxTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final CornersImageView icon;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView title;

  private ItemBoxTaskBinding(@NonNull ConstraintLayout rootView, @NonNull TextView content,
      @NonNull CornersImageView icon, @NonNull TextView submit, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.icon = icon;
    this.submit = submit;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoxTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoxTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but attachment happens only through the explicit addView, so
    // the binding always wraps the new root. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.item_box_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoxTaskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ids are written to id before each lookup, so after a break id identifies the missing view.
    // For example, if submit and title are both absent, submit is the one reported.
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

      // The root is cast to ConstraintLayout here, so binding a root of any other class throws
      // ClassCastException even when all four views exist.
      return new ItemBoxTaskBinding((ConstraintLayout) rootView, content, icon, submit, title);
    }
    // The resource name makes the exception readable, for example a name ending in ":id/content"
    // when the content view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
