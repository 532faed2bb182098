/*
 * Binds the pop_box_result2 layout to a set of final fields, so callers get its views without
 * repeated lookups: one close image plus paired views whose names end in 1 and 2. Both inflate
 * overloads end in bind, which looks up each required child by its R.id in a fixed order. It then
 * either builds the binding or throws, naming the first view it could not find. The layout root
 * must be a LinearLayout and is stored twice, as rootView and as viewContent. Every field is set
 * once by the private constructor and never reassigned.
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

public final class PopBoxResult2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bgView1;

  @NonNull
  public final ImageView bgView2;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView imageBg1;

  @NonNull
  public final ImageView imageBg2;

  @NonNull
  public final ImageView imageIcon1;

  @NonNull
  public final ImageView imageIcon2;

  @NonNull
  public final TextView name1;

  @NonNull
  public final TextView name2;

  @NonNull
  public final ConstraintLayout view1;

  /**
   * Not looked up by id: bind fills it by casting the root, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout viewContent;

  @NonNull
  public final ConstraintLayout viewImage1;

  @NonNull
  public final ConstraintLayout viewImage2;

  /**
   * Private so that instances come only from bind, which has already checked each view argument
   * for null.
   */
  private PopBoxResult2Binding(@NonNull LinearLayout rootView, @NonNull ImageView bgView1,
      @NonNull ImageView bgView2, @NonNull ImageView close, @NonNull ImageView image1,
      @NonNull ImageView image2, @NonNull ImageView imageBg1, @NonNull ImageView imageBg2,
      @NonNull ImageView imageIcon1, @NonNull ImageView imageIcon2, @NonNull TextView name1,
      @NonNull TextView name2, @NonNull ConstraintLayout view1, @NonNull LinearLayout viewContent,
      @NonNull ConstraintLayout viewImage1, @NonNull ConstraintLayout viewImage2) {
    this.rootView = rootView;
    this.bgView1 = bgView1;
    this.bgView2 = bgView2;
    this.close = close;
    this.image1 = image1;
    this.image2 = image2;
    this.imageBg1 = imageBg1;
    this.imageBg2 = imageBg2;
    this.imageIcon1 = imageIcon1;
    this.imageIcon2 = imageIcon2;
    this.name1 = name1;
    this.name2 = name2;
    this.view1 = view1;
    this.viewContent = viewContent;
    this.viewImage1 = viewImage1;
    this.viewImage2 = viewImage2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopBoxResult2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container until the caller
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopBoxResult2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout root itself rather than the parent,
    // and attaching is done by hand below. When attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.pop_box_result2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static PopBoxResult2Binding bind(@NonNull View rootView) {
    // Leaves the labeled block on the first missing child view; id then names that view.
    int id;
    // Lookups run in field order, so if both close and name1 are absent, the exception names close
    // because it is checked first.
    missingId: {
      id = R.id.bgView1;
      ImageView bgView1 = ViewBindings.findChildViewById(rootView, id);
      if (bgView1 == null) {
        break missingId;
      }

      id = R.id.bgView2;
      ImageView bgView2 = ViewBindings.findChildViewById(rootView, id);
      if (bgView2 == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.imageBg1;
      ImageView imageBg1 = ViewBindings.findChildViewById(rootView, id);
      if (imageBg1 == null) {
        break missingId;
      }

      id = R.id.imageBg2;
      ImageView imageBg2 = ViewBindings.findChildViewById(rootView, id);
      if (imageBg2 == null) {
        break missingId;
      }

      id = R.id.imageIcon1;
      ImageView imageIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon1 == null) {
        break missingId;
      }

      id = R.id.imageIcon2;
      ImageView imageIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon2 == null) {
        break missingId;
      }

      id = R.id.name1;
      TextView name1 = ViewBindings.findChildViewById(rootView, id);
      if (name1 == null) {
        break missingId;
      }

      id = R.id.name2;
      TextView name2 = ViewBindings.findChildViewById(rootView, id);
      if (name2 == null) {
        break missingId;
      }

      id = R.id.view1;
      ConstraintLayout view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout. It runs only
      // after the twelve lookups above have succeeded, so a missing earlier view is reported
      // first.
      LinearLayout viewContent = (LinearLayout) rootView;

      id = R.id.viewImage1;
      ConstraintLayout viewImage1 = ViewBindings.findChildViewById(rootView, id);
      if (viewImage1 == null) {
        break missingId;
      }

      id = R.id.viewImage2;
      ConstraintLayout viewImage2 = ViewBindings.findChildViewById(rootView, id);
      if (viewImage2 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null; the root is cast again for the
      // rootView argument.
      return new PopBoxResult2Binding((LinearLayout) rootView, bgView1, bgView2, close, image1,
          image2, imageBg1, imageBg2, imageIcon1, imageIcon2, name1, name2, view1, viewContent,
          viewImage1, viewImage2);
    }
    // getResourceName gives the full package:type/entry name, so the message shows something like
    // ...:id/close rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
