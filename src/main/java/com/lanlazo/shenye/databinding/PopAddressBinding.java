/*
 * Binds the views of pop_address: a RelativeLayout root, five TextViews (btnCancel, btnSubmit,
 * edit, tvContent, tvTitle) and a content LinearLayout. Both inflate overloads end in bind. bind
 * searches for the six children in order and either passes them all to the private constructor or
 * throws with the resource name of the first one missing. viewRoot and getRoot() hold the same
 * root view.
 */
package com.lanlazo.shenye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlazo.shenye.R;

public final class PopAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSubmit;

  /**
   * Declared as a TextView, so only TextView methods are available on it without a cast.
   */
  @NonNull
  public final TextView edit;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * A LinearLayout in this layout, so code that treats it as another container type would throw on
   * cast.
   */
  @NonNull
  public final LinearLayout viewContent;

  /**
   * The root view itself, assigned in bind without a lookup.
   */
  @NonNull
  public final RelativeLayout viewRoot;

  /**
   * Private; only bind constructs instances, after all six lookups have succeeded.
   */
  private PopAddressBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnSubmit, @NonNull TextView edit, @NonNull TextView tvContent,
      @NonNull TextView tvTitle, @NonNull LinearLayout viewContent,
      @NonNull RelativeLayout viewRoot) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.edit = edit;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.viewContent = viewContent;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching; the root's own layout params come from no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets the inflater size the root for that container,
    // leaving attaching to the optional addView below.
    View root = inflater.inflate(R.layout.pop_address, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any RelativeLayout root containing the six ids; the casts below throw
   * ClassCastException for any other root class.
   */
  @NonNull
  public static PopAddressBinding bind(@NonNull View rootView) {
    // Any missing child breaks out so the failing id can be reported by name.
    int id;
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edit;
      // A view with this id whose class is not a TextView fails this assignment with
      // ClassCastException rather than reaching the null check.
      TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewContent;
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // Taken from rootView, so no child with a viewRoot id is required for binding to succeed.
      RelativeLayout viewRoot = (RelativeLayout) rootView;

      return new PopAddressBinding((RelativeLayout) rootView, btnCancel, btnSubmit, edit, tvContent,
          tvTitle, viewContent, viewRoot);
    }
    // id holds the id of the failed lookup; if only edit is missing, id is R.id.edit and the
    // message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
