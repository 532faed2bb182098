/*
 * Wraps the activity_focus_list layout in one object with public final fields for its action bar,
 * a swipeable list inside a refresh layout, and an empty-state group of image and text. The
 * inflate overloads load the layout and pass the root to bind, which resolves all six children by
 * ID. If any is missing, bind throws, naming the first absent ID, so an instance always holds
 * non-null views.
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

import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.lanlazo.shenye.R;
import com.lanlazo.shenye.utils.MySwipeRefreshLayout;

import me.share.utils.ActionBar;

public final class ActivityFocusListBinding implements ViewBinding {
  /**
   * bind casts the incoming view to ConstraintLayout, so a root of another type fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBar actionBar;

  @NonNull
  public final ImageView imgEmpty;

  /**
   * Typed as SwipeRecyclerView from the yanzhenjie library, not the plain RecyclerView.
   */
  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final MySwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textMsg;

  @NonNull
  public final LinearLayout viewEmpty;

  /**
   * Private, so instances come only from bind after each view has passed its null check.
   */
  private ActivityFocusListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBar actionBar, @NonNull ImageView imgEmpty,
      @NonNull SwipeRecyclerView recyclerView, @NonNull MySwipeRefreshLayout swipeRefresh,
      @NonNull TextView textMsg, @NonNull LinearLayout viewEmpty) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.imgEmpty = imgEmpty;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.textMsg = textMsg;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFocusListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFocusListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view equal to the layout's root; when attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_focus_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFocusListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    // A break leaves id at the failing lookup: if swipeRefresh is missing, id is
    // R.id.swipeRefresh, and textMsg and viewEmpty are never looked up.
    missingId: {
      id = R.id.actionBar;
      ActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.imgEmpty;
      ImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // findChildViewById is generic, so a view of another class under this ID fails with
      // ClassCastException here rather than returning null.
      SwipeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      MySwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.textMsg;
      TextView textMsg = ViewBindings.findChildViewById(rootView, id);
      if (textMsg == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      LinearLayout viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view.
      return new ActivityFocusListBinding((ConstraintLayout) rootView, actionBar, imgEmpty,
          recyclerView, swipeRefresh, textMsg, viewEmpty);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message reads
    // as the package followed by, for example, id/viewEmpty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
