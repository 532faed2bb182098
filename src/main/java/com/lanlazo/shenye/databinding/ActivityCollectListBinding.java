/*
 * Binds the activity_collect_list layout, whose root is a LinearLayout, to eight typed fields.
 * These are an action bar, three TextViews, an ImageView, a RecyclerView inside a custom
 * swipe-refresh layout, and a bottom LinearLayout. inflate inflates the layout and then calls
 * bind. bind looks up each child by id in a fixed order and builds the binding only after all
 * eight are found. Otherwise it throws a NullPointerException that carries the resource name of
 * the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlazo.shenye.R;
import com.lanlazo.shenye.utils.MySwipeRefreshLayout;

import me.share.utils.ActionBar;

/**
 * The root is kept private and exposed only through getRoot. The child views are public final, so
 * they are set once, in bind, and are never reassigned.
 */
public final class ActivityCollectListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionBar actionBar;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView check;

  @NonNull
  public final TextView edit;

  @NonNull
  public final TextView number;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MySwipeRefreshLayout swipeRefresh;

  @NonNull
  public final LinearLayout viewBottom;

  private ActivityCollectListBinding(@NonNull LinearLayout rootView,
      @NonNull ActionBar actionBar, @NonNull TextView cancel, @NonNull ImageView check,
      @NonNull TextView edit, @NonNull TextView number, @NonNull RecyclerView recyclerView,
      @NonNull MySwipeRefreshLayout swipeRefresh, @NonNull LinearLayout viewBottom) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.cancel = cancel;
    this.check = check;
    this.edit = edit;
    this.number = number;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectListBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses no parent and does not attach the view. The returned root has no
    // container layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only so it can build matching layout params, and attachment is
    // left to the explicit addView below. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_collect_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its resource name is then reported.
    int id;
    missingId: {
      id = R.id.actionBar;
      // The lookups go in the same order as the constructor parameters. A layout missing both edit
      // and number reports edit, since the block breaks at the first null.
      ActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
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

      id = R.id.swipeRefresh;
      MySwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      LinearLayout viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed. If the root is not a ViewGroup,
      // every lookup returns null, so the first one fails with the missing-view message naming
      // actionBar. A ViewGroup that is not a LinearLayout passes the lookups and throws
      // ClassCastException here instead.
      return new ActivityCollectListBinding((LinearLayout) rootView, actionBar, cancel, check, edit,
          number, recyclerView, swipeRefresh, viewBottom);
    }
    // getResourceName turns the failing int id back into its full resource name, so the exception
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
