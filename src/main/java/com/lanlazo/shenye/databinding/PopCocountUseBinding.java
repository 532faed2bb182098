/*
 * Binds the pop_cocount_use layout, a ConstraintLayout root holding one image and two text views.
 * bind looks up ivCode, number and title below the root and throws a NullPointerException naming
 * the first one that is absent. viewContent is the root cast to ConstraintLayout, so it and
 * getRoot are one object. Both inflate overloads end in bind.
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

public final class PopCocountUseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView title;

  /**
   * Same instance as rootView.
   */
  @NonNull
  public final ConstraintLayout viewContent;

  private PopCocountUseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCode,
      @NonNull TextView number, @NonNull TextView title, @NonNull ConstraintLayout viewContent) {
    this.rootView = rootView;
    this.ivCode = ivCode;
    this.number = number;
    this.title = title;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCocountUseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container supplies the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCocountUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_cocount_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCocountUseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break it names the missing view. For example,
    // it holds R.id.number when ivCode exists but number does not.
    missingId: {
      id = R.id.ivCode;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with a ClassCastException before the
      // constructor runs.
      ConstraintLayout viewContent = (ConstraintLayout) rootView;

      return new PopCocountUseBinding((ConstraintLayout) rootView, ivCode, number, title,
          viewContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
