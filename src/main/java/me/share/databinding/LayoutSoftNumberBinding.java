/*
 * View binding for the layout_soft_number layout with a ConstraintLayout root: inflate builds the
 * tree and bind fetches fourteen required children, thirteen TextViews and one ImageView, in a
 * fixed order. The binding exists only when all fourteen are found; the first one missing, in
 * lookup order, is named in a NullPointerException.
 */
package me.share.databinding;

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

import me.share.R;

public final class LayoutSoftNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * number0 through number9 hold the views with IDs number_0 to number_9, in that order.
   */
  @NonNull
  public final TextView number0;

  @NonNull
  public final TextView number1;

  @NonNull
  public final TextView number2;

  @NonNull
  public final TextView number3;

  @NonNull
  public final TextView number4;

  @NonNull
  public final TextView number5;

  @NonNull
  public final TextView number6;

  @NonNull
  public final TextView number7;

  @NonNull
  public final TextView number8;

  @NonNull
  public final TextView number9;

  /**
   * The only child typed as ImageView; the rest are TextViews.
   */
  @NonNull
  public final ImageView numberCancel;

  @NonNull
  public final TextView numberDian;

  @NonNull
  public final TextView numberEnter;

  @NonNull
  public final TextView numberHint;

  /**
   * Private, so instances come only from bind, which passes every view non-null.
   */
  private LayoutSoftNumberBinding(@NonNull ConstraintLayout rootView, @NonNull TextView number0,
      @NonNull TextView number1, @NonNull TextView number2, @NonNull TextView number3,
      @NonNull TextView number4, @NonNull TextView number5, @NonNull TextView number6,
      @NonNull TextView number7, @NonNull TextView number8, @NonNull TextView number9,
      @NonNull ImageView numberCancel, @NonNull TextView numberDian, @NonNull TextView numberEnter,
      @NonNull TextView numberHint) {
    this.rootView = rootView;
    this.number0 = number0;
    this.number1 = number1;
    this.number2 = number2;
    this.number3 = number3;
    this.number4 = number4;
    this.number5 = number5;
    this.number6 = number6;
    this.number7 = number7;
    this.number8 = number8;
    this.number9 = number9;
    this.numberCancel = numberCancel;
    this.numberDian = numberDian;
    this.numberEnter = numberEnter;
    this.numberHint = numberHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSoftNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSoftNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only after inflating with false, so root stays the inflated
    // layout; when attachToParent is true a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.layout_soft_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSoftNumberBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes its ID into id first and breaks out on null; for example, if number_5 is
    // absent, the search stops there, number_6 onward are never looked up, and id still holds
    // number_5 for the message.
    missingId: {
      id = R.id.number_0;
      TextView number0 = ViewBindings.findChildViewById(rootView, id);
      if (number0 == null) {
        break missingId;
      }

      id = R.id.number_1;
      TextView number1 = ViewBindings.findChildViewById(rootView, id);
      if (number1 == null) {
        break missingId;
      }

      id = R.id.number_2;
      TextView number2 = ViewBindings.findChildViewById(rootView, id);
      if (number2 == null) {
        break missingId;
      }

      id = R.id.number_3;
      TextView number3 = ViewBindings.findChildViewById(rootView, id);
      if (number3 == null) {
        break missingId;
      }

      id = R.id.number_4;
      TextView number4 = ViewBindings.findChildViewById(rootView, id);
      if (number4 == null) {
        break missingId;
      }

      id = R.id.number_5;
      TextView number5 = ViewBindings.findChildViewById(rootView, id);
      if (number5 == null) {
        break missingId;
      }

      id = R.id.number_6;
      TextView number6 = ViewBindings.findChildViewById(rootView, id);
      if (number6 == null) {
        break missingId;
      }

      id = R.id.number_7;
      TextView number7 = ViewBindings.findChildViewById(rootView, id);
      if (number7 == null) {
        break missingId;
      }

      id = R.id.number_8;
      TextView number8 = ViewBindings.findChildViewById(rootView, id);
      if (number8 == null) {
        break missingId;
      }

      id = R.id.number_9;
      TextView number9 = ViewBindings.findChildViewById(rootView, id);
      if (number9 == null) {
        break missingId;
      }

      id = R.id.number_cancel;
      // Fails with ClassCastException rather than returning null if the view with this ID is not
      // an ImageView.
      ImageView numberCancel = ViewBindings.findChildViewById(rootView, id);
      if (numberCancel == null) {
        break missingId;
      }

      id = R.id.number_dian;
      TextView numberDian = ViewBindings.findChildViewById(rootView, id);
      if (numberDian == null) {
        break missingId;
      }

      id = R.id.number_enter;
      TextView numberEnter = ViewBindings.findChildViewById(rootView, id);
      if (numberEnter == null) {
        break missingId;
      }

      // Last lookup; once it succeeds, all fourteen views are known to be non-null.
      id = R.id.number_hint;
      TextView numberHint = ViewBindings.findChildViewById(rootView, id);
      if (numberHint == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view given to bind is not a
      // ConstraintLayout.
      return new LayoutSoftNumberBinding((ConstraintLayout) rootView, number0, number1, number2,
          number3, number4, number5, number6, number7, number8, number9, numberCancel, numberDian,
          numberEnter, numberHint);
    }
    // Reached only after a break; getResourceName gives the full name of the ID that failed, which
    // ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
