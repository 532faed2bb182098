/*
 * Holds typed references to the views of the item_failure_digital layout, a LinearLayout root with
 * fourteen required children. Both inflate overloads inflate that layout and hand the root to
 * bind, which resolves each child id in a fixed order and builds the instance through the private
 * constructor. bind can also be called on a view that was inflated elsewhere. Once an instance
 * exists, every field is final and set; if a child is absent, binding stops with a
 * NullPointerException that names that id.
 */
package com.lanlazo.shenye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlazo.shenye.R;
import com.lanlazo.shenye.utils.CornersImageView;

public final class ItemFailureDigitalBinding implements ViewBinding {
  /**
   * The root of the inflated layout is kept private and is reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView award;

  @NonNull
  public final TextView count;

  @NonNull
  public final CornersImageView cover;

  @NonNull
  public final LinearLayout flowTagLayout;

  @NonNull
  public final TextView isJackpot;

  @NonNull
  public final TextView prize;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  /**
   * Held as a plain View, so a widget of any type with id viewBottom satisfies the lookup.
   */
  @NonNull
  public final View viewBottom;

  @NonNull
  public final LinearLayout viewContent;

  @NonNull
  public final LinearLayout viewNFRCount;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is left null.
   */
  private ItemFailureDigitalBinding(@NonNull LinearLayout rootView, @NonNull TextView award,
      @NonNull TextView count, @NonNull CornersImageView cover,
      @NonNull LinearLayout flowTagLayout, @NonNull TextView isJackpot, @NonNull TextView prize,
      @NonNull TextView state, @NonNull TextView submit, @NonNull TextView time,
      @NonNull TextView title, @NonNull TextView value, @NonNull View viewBottom,
      @NonNull LinearLayout viewContent, @NonNull LinearLayout viewNFRCount) {
    this.rootView = rootView;
    this.award = award;
    this.count = count;
    this.cover = cover;
    this.flowTagLayout = flowTagLayout;
    this.isJackpot = isJackpot;
    this.prize = prize;
    this.state = state;
    this.submit = submit;
    this.time = time;
    this.title = title;
    this.value = value;
    this.viewBottom = viewBottom;
    this.viewContent = viewContent;
    this.viewNFRCount = viewNFRCount;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the new root is not attached and gets no layout params from a
   * container.
   */
  @NonNull
  public static ItemFailureDigitalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFailureDigitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching happens by hand below, so bind receives the
    // item's own root rather than the parent. parent is still passed so the root's layout params
    // are built for that container.
    View root = inflater.inflate(R.layout.item_failure_digital, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFailureDigitalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Labeled block: a break on any null lookup skips the constructor and falls to the error path,
    // with id still holding the failed lookup's id.
    missingId: {
      id = R.id.award;
      // Lookups run in this order and stop at the first null. For example, if award resolves but
      // count does not, id equals R.id.count, the message names count, and later ids are never
      // checked. A found view of the wrong class fails at its assignment with ClassCastException.
      TextView award = ViewBindings.findChildViewById(rootView, id);
      if (award == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.cover;
      CornersImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.flowTagLayout;
      LinearLayout flowTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowTagLayout == null) {
        break missingId;
      }

      id = R.id.isJackpot;
      TextView isJackpot = ViewBindings.findChildViewById(rootView, id);
      if (isJackpot == null) {
        break missingId;
      }

      id = R.id.prize;
      TextView prize = ViewBindings.findChildViewById(rootView, id);
      if (prize == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewContent;
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.viewNFRCount;
      LinearLayout viewNFRCount = ViewBindings.findChildViewById(rootView, id);
      if (viewNFRCount == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new ItemFailureDigitalBinding((LinearLayout) rootView, award, count, cover,
          flowTagLayout, isJackpot, prize, state, submit, time, title, value, viewBottom,
          viewContent, viewNFRCount);
    }
    // getResourceName turns the numeric id into a package:type/entry string for the message, such
    // as one ending in id/count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
