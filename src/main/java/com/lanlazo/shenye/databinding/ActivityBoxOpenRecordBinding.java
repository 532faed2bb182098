/*
 * Gives typed access to the views of the activity_box_open_record layout. Both inflate overloads
 * build the tree and pass its root to bind. bind looks up each required id in a fixed order, wraps
 * the viewNoEmpty subtree in an ItemEmptyBoxBinding and only then calls the private constructor. A
 * missing id makes bind throw a NullPointerException that names it, so no instance is ever built
 * with a null field.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlazo.shenye.R;

import me.share.utils.ActionBar;

public final class ActivityBoxOpenRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBar actionBar;

  @NonNull
  public final TextView history;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView service;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView title;

  /**
   * Holds a nested binding rather than a view; bind builds it from the subtree found under
   * R.id.viewNoEmpty.
   */
  @NonNull
  public final ItemEmptyBoxBinding viewNoEmpty;

  private ActivityBoxOpenRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBar actionBar, @NonNull TextView history, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull ImageView service, @NonNull TextView submit,
      @NonNull TextView title, @NonNull ItemEmptyBoxBinding viewNoEmpty) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.history = history;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.service = service;
    this.submit = submit;
    this.title = title;
    this.viewNoEmpty = viewNoEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBoxOpenRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBoxOpenRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. The addView
    // call below does the attaching, and it needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_box_open_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBoxOpenRecordBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the first id in this order
    // that was not found.
    missingId: {
      id = R.id.actionBar;
      // The result type is inferred from the variable, so a view that has this id but another
      // class fails with ClassCastException rather than coming back null.
      ActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.history;
      TextView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.service;
      ImageView service = ViewBindings.findChildViewById(rootView, id);
      if (service == null) {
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

      id = R.id.viewNoEmpty;
      View viewNoEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewNoEmpty == null) {
        break missingId;
      }
      // This runs only after the null check, so ItemEmptyBoxBinding.bind always receives an
      // existing view.
      ItemEmptyBoxBinding binding_viewNoEmpty = ItemEmptyBoxBinding.bind(viewNoEmpty);

      return new ActivityBoxOpenRecordBinding((ConstraintLayout) rootView, actionBar, history,
          recyclerView, scrollView, service, submit, title, binding_viewNoEmpty);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
