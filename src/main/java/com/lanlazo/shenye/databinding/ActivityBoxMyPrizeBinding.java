/*
 * Binds the views of the activity_box_my_prize layout, a ConstraintLayout root, into one object.
 * inflate creates the tree and calls bind. bind looks up seven children in order and stops at the
 * first that is missing, naming it in a NullPointerException. The last child is an included
 * layout, which bind wraps in its own ItemEmptyBoxBinding so its views are reached through
 * viewNoEmpty.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlazo.shenye.R;

import me.share.utils.ActionBar;

public final class ActivityBoxMyPrizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBar actionBar;

  @NonNull
  public final TextView history;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView service;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView title;

  /**
   * A nested binding rather than a raw View; its root is the view found under the viewNoEmpty id.
   */
  @NonNull
  public final ItemEmptyBoxBinding viewNoEmpty;

  private ActivityBoxMyPrizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBar actionBar, @NonNull TextView history, @NonNull RecyclerView recyclerView,
      @NonNull ImageView service, @NonNull TextView submit, @NonNull TextView title,
      @NonNull ItemEmptyBoxBinding viewNoEmpty) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.history = history;
    this.recyclerView = recyclerView;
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
  public static ActivityBoxMyPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without container layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBoxMyPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here even when the caller asked to attach. The addView below does
    // the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_box_my_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBoxMyPrizeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionBar;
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
      // Looked up as a plain View because its type is set by the included layout, not this one.
      View viewNoEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewNoEmpty == null) {
        break missingId;
      }
      // Delegates the lookup of the included layout's children to ItemEmptyBoxBinding. It runs
      // only after the null check above, so bind receives a non-null view.
      ItemEmptyBoxBinding binding_viewNoEmpty = ItemEmptyBoxBinding.bind(viewNoEmpty);

      return new ActivityBoxMyPrizeBinding((ConstraintLayout) rootView, actionBar, history,
          recyclerView, service, submit, title, binding_viewNoEmpty);
    }
    // id still holds the failed lookup's id; for example, getting here after history was missing
    // reports history's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
