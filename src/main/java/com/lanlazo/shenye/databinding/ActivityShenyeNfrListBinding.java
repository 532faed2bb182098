/*
 * Binds the activity_shenye_nfr_list layout, whose root is a MySwipeRefreshLayout wrapping a
 * RecyclerView. bind finds the list under the root and reuses the root itself as swipeRefresh, so
 * rootView and swipeRefresh are the same object.
 */
package com.lanlazo.shenye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlazo.shenye.R;

import androidx.recyclerview.widget.RecyclerView;
import com.lanlazo.shenye.utils.MySwipeRefreshLayout;

public final class ActivityShenyeNfrListBinding implements ViewBinding {
  @NonNull
  private final MySwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MySwipeRefreshLayout swipeRefresh;

  private ActivityShenyeNfrListBinding(@NonNull MySwipeRefreshLayout rootView, @NonNull RecyclerView recyclerView, @NonNull MySwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public MySwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShenyeNfrListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShenyeNfrListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent shape the root's layout params while the
    // add waits for the next line; a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_shenye_nfr_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShenyeNfrListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Taken by a cast, not a lookup, because findChildViewById checks only the root's
      // descendants and never the root, and the swipe layout is the root.
      MySwipeRefreshLayout swipeRefresh = (MySwipeRefreshLayout) rootView;

      return new ActivityShenyeNfrListBinding((MySwipeRefreshLayout) rootView, recyclerView, swipeRefresh);
    }
    // Reached only when recyclerView is absent, since that is the only lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
