/*
 * Inflates or wraps the pop_box_result layout and exposes its views as typed final fields. Both
 * inflate overloads end in bind, which finds each required view id under the root and passes the
 * results to the private constructor. A binding therefore exists only once every listed view has
 * been found. The root LinearLayout serves twice, as getRoot and as viewContent. A layout missing
 * any required id makes bind throw a NullPointerException naming that id, rather than returning a
 * binding with null fields.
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

/**
 * Holds view references only and keeps no other state; the constructor sets every field once and
 * nothing reassigns them.
 */
public final class PopBoxResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bgView1;

  @NonNull
  public final ImageView close;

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

  /**
   * Same object as rootView, because bind assigns the root itself here rather than looking up a
   * child.
   */
  @NonNull
  public final LinearLayout viewContent;

  @NonNull
  public final ConstraintLayout viewImage1;

  private PopBoxResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView bgView1,
      @NonNull ImageView close, @NonNull ImageView image1, @NonNull ImageView imageBg,
      @NonNull ImageView imageIcon1, @NonNull TextView name1, @NonNull ConstraintLayout view1,
      @NonNull LinearLayout viewContent, @NonNull ConstraintLayout viewImage1) {
    this.rootView = rootView;
    this.bgView1 = bgView1;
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
  public static PopBoxResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so no container supplies layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopBoxResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root from the parent's layout params
    // without adding it. Attaching happens separately below, so if attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.pop_box_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopBoxResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id holding the first
    // missing view. For example, if close is absent, the block exits right after bgView1 and the
    // message names the close id. Lookups search the root's descendants, not the root itself.
    missingId: {
      id = R.id.bgView1;
      ImageView bgView1 = ViewBindings.findChildViewById(rootView, id);
      if (bgView1 == null) {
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

      // The root is cast rather than searched for, so a root that is not a LinearLayout fails here
      // with a ClassCastException.
      LinearLayout viewContent = (LinearLayout) rootView;

      id = R.id.viewImage1;
      ConstraintLayout viewImage1 = ViewBindings.findChildViewById(rootView, id);
      if (viewImage1 == null) {
        break missingId;
      }

      return new PopBoxResultBinding((LinearLayout) rootView, bgView1, close, image1, imageBg,
          imageIcon1, name1, view1, viewContent, viewImage1);
    }
    // getResourceName turns the int id into its package:type/name form for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
