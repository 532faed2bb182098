/*
 * Binding for R.layout.activity_apply_stores: a ComposeView, a RecyclerView and a
 * MySwipeRefreshLayout under a LinearLayout root. bind() checks composeTop, recyclerView and
 * swipeRefresh in that order and throws a NullPointerException naming the first missing id. A
 * complete layout yields a binding whose three public fields and root are final.
 */
package com.lanlazo.shenye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlazo.shenye.R;
import com.lanlazo.shenye.utils.MySwipeRefreshLayout;

public final class ActivityApplyStoresBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView composeTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MySwipeRefreshLayout swipeRefresh;

  private ActivityApplyStoresBinding(@NonNull LinearLayout rootView, @NonNull ComposeView composeTop, @NonNull RecyclerView recyclerView, @NonNull MySwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.composeTop = composeTop;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyStoresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached even when attachToParent is true; the root is added to
    // parent only afterwards, so bind() sees the same view tree either way.
    View root = inflater.inflate(R.layout.activity_apply_stores, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyStoresBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.composeTop;
      ComposeView composeTop = ViewBindings.findChildViewById(rootView, id);
      if (composeTop == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      // The declared type here is MySwipeRefreshLayout, so the view with this id must be that
      // class or a subclass for the assignment to succeed.
      MySwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views.
      return new ActivityApplyStoresBinding((LinearLayout) rootView, composeTop, recyclerView, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
