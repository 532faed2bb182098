/*
 * Gives typed access to the views of the activity_box_task layout, including a CornersImageView
 * icon and a nested viewExchange ConstraintLayout. The inflate overloads create the tree and call
 * bind. bind looks up seven ids one after another and only then builds the binding; the first id
 * it cannot find is reported in a NullPointerException. Every field is final and non-null once
 * construction succeeds.
 */
package com.lanlazo.shenye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlazo.shenye.R;
import com.lanlazo.shenye.utils.CornersImageView;

import me.share.utils.ActionBar;

public final class ActivityBoxTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBar actionBar;

  @NonNull
  public final TextView content;

  @NonNull
  public final CornersImageView icon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView title;

  /**
   * This ConstraintLayout sits inside the root and is separate from rootView, even though both
   * have the same type.
   */
  @NonNull
  public final ConstraintLayout viewExchange;

  private ActivityBoxTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBar actionBar, @NonNull TextView content, @NonNull CornersImageView icon,
      @NonNull RecyclerView recyclerView, @NonNull TextView submit, @NonNull TextView title,
      @NonNull ConstraintLayout viewExchange) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.content = content;
    this.icon = icon;
    this.recyclerView = recyclerView;
    this.submit = submit;
    this.title = title;
    this.viewExchange = viewExchange;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBoxTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBoxTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params from that parent.
    // addView then attaches it only when asked, and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_box_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBoxTaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionBar;
      ActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon;
      // CornersImageView is taken from the variable type, so an icon view of any other class fails
      // with ClassCastException at this assignment.
      CornersImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      id = R.id.viewExchange;
      // The search covers the children of rootView and their subtrees, not rootView itself. If an
      // id repeats, the first match in child order wins.
      ConstraintLayout viewExchange = ViewBindings.findChildViewById(rootView, id);
      if (viewExchange == null) {
        break missingId;
      }

      return new ActivityBoxTaskBinding((ConstraintLayout) rootView, actionBar, content, icon,
          recyclerView, submit, title, viewExchange);
    }
    // id still holds the failed lookup here, since each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
