/*
 * Gives typed access to nine child views of the activity_me_output_value layout, whose root must
 * be a ConstraintLayout. Both inflate methods end in bind, and bind can also be called on a view
 * that is already inflated. bind looks up each view by id in a fixed order and builds the object
 * only when every lookup succeeds. A finished instance therefore holds no null view, and its final
 * fields never change.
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
import com.lanlazo.shenye.utils.MySwipeRefreshLayout;

import me.share.utils.ActionBar;

public final class ActivityMeOutputValueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBar actionBar;

  @NonNull
  public final TextView calculateForce;

  @NonNull
  public final TextView calculateForceRank;

  @NonNull
  public final TextView number;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView rule;

  @NonNull
  public final MySwipeRefreshLayout swipeRefresh;

  @NonNull
  public final View viewBackground;

  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private ActivityMeOutputValueBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBar actionBar, @NonNull TextView calculateForce,
      @NonNull TextView calculateForceRank, @NonNull TextView number,
      @NonNull RecyclerView recyclerView, @NonNull TextView rule,
      @NonNull MySwipeRefreshLayout swipeRefresh, @NonNull View viewBackground,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.calculateForce = calculateForce;
    this.calculateForceRank = calculateForceRank;
    this.number = number;
    this.recyclerView = recyclerView;
    this.rule = rule;
    this.swipeRefresh = swipeRefresh;
    this.viewBackground = viewBackground;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and gets no layout params from a
   * container; the caller must add getRoot itself.
   */
  @NonNull
  public static ActivityMeOutputValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeOutputValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive the root's layout params from it without
    // attaching. Attaching by hand below keeps the returned view as the layout root. A true
    // attachToParent needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_me_output_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeOutputValueBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching, so breaking out leaves id naming the first missing
    // view in field order; a layout lacking both number and rule reports number.
    missingId: {
      id = R.id.actionBar;
      ActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.calculateForce;
      TextView calculateForce = ViewBindings.findChildViewById(rootView, id);
      if (calculateForce == null) {
        break missingId;
      }

      id = R.id.calculateForceRank;
      TextView calculateForceRank = ViewBindings.findChildViewById(rootView, id);
      if (calculateForceRank == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rule;
      TextView rule = ViewBindings.findChildViewById(rootView, id);
      if (rule == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      MySwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.viewBackground;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast runs only after all lookups pass; a root that is not a ConstraintLayout fails
      // here with a ClassCastException instead of the missing-view message.
      return new ActivityMeOutputValueBinding((ConstraintLayout) rootView, actionBar,
          calculateForce, calculateForceRank, number, recyclerView, rule, swipeRefresh,
          viewBackground, viewLine);
    }
    // getResourceName gives the id's full package:type/entry name, so a missing rule view yields a
    // message ending in id/rule.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
