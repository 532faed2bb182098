/*
 * Binds the pop_box_result_ssr layout to typed fields through the same path: inflate produces the
 * root view, and bind locates each required child by id before calling the private constructor.
 * Unlike the plain result popup, it has no bgView1 and close is a TextView, so code handling close
 * here cannot treat it as an ImageView. The root LinearLayout is also returned as viewContent. A
 * missing required id ends in a NullPointerException that names it.
 */
package com.lanlazo.shenye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlazo.shenye.R;

public final class PopBoxResultSsrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView; the lookup result is assigned to this type, so a layout element with
   * this id of another class fails with a ClassCastException.
   */
  @NonNull
  public final TextView close;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView imageBg;

  @NonNull
  public final ImageView imageIcon1;

  @NonNull
  public final TextView name1;

  @NonNull
  public final ConstraintLayout view1;

  @NonNull
  public final LinearLayout viewContent;

  @NonNull
  public final ConstraintLayout viewImage1;

  private PopBoxResultSsrBinding(@NonNull LinearLayout rootView, @NonNull TextView close,
      @NonNull ImageView image1, @NonNull ImageView imageBg, @NonNull ImageView imageIcon1,
      @NonNull TextView name1, @NonNull ConstraintLayout view1, @NonNull LinearLayout viewContent,
      @NonNull ConstraintLayout viewImage1) {
    this.rootView = rootView;
    this.close = close;
    this.image1 = image1;
    this.imageBg = imageBg;
    this.imageIcon1 = imageIcon1;
    this.name1 = name1;
    this.view1 = view1;
    this.viewContent = viewContent;
    this.viewImage1 = viewImage1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopBoxResultSsrBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopBoxResultSsrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Adding to it happens in the next step when
    // attachToParent is true, and that step then needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_box_result_ssr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopBoxResultSsrBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order and stop at the first null. By then id already holds that
    // view's id, which the code after the block uses for the message.
    missingId: {
      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.imageBg;
      ImageView imageBg = ViewBindings.findChildViewById(rootView, id);
      if (imageBg == null) {
        break missingId;
      }

      id = R.id.imageIcon1;
      ImageView imageIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon1 == null) {
        break missingId;
      }

      id = R.id.name1;
      TextView name1 = ViewBindings.findChildViewById(rootView, id);
      if (name1 == null) {
        break missingId;
      }

      id = R.id.view1;
      ConstraintLayout view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // viewContent is the root itself, so it and getRoot refer to the same LinearLayout.
      LinearLayout viewContent = (LinearLayout) rootView;

      id = R.id.viewImage1;
      ConstraintLayout viewImage1 = ViewBindings.findChildViewById(rootView, id);
      if (viewImage1 == null) {
        break missingId;
      }

      return new PopBoxResultSsrBinding((LinearLayout) rootView, close, image1, imageBg, imageIcon1,
          name1, view1, viewContent, viewImage1);
    }
    // Reached only through a break; the successful path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
