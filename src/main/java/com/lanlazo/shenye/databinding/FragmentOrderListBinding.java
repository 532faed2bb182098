/*
 * Binds the fragment_order_list layout, whose top view is itself the refresh layout and which
 * contains one RecyclerView. bind checks only for the RecyclerView, then uses the root for both
 * the root and swipeRefresh.
 */
package com.lanlazo.shenye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlazo.shenye.R;
import com.lanlazo.shenye.utils.MySwipeRefreshLayout;

public final class FragmentOrderListBinding implements ViewBinding {
  @NonNull
  private final MySwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The same object as rootView, so changes made through swipeRefresh also show through getRoot.
   */
  @NonNull
  public final MySwipeRefreshLayout swipeRefresh;

  private FragmentOrderListBinding(@NonNull MySwipeRefreshLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull MySwipeRefreshLayout swipeRefresh) {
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
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderListBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup is done here: the root doubles as this view. The cast throws ClassCastException
      // if the inflated root is not a MySwipeRefreshLayout.
      MySwipeRefreshLayout swipeRefresh = (MySwipeRefreshLayout) rootView;

      // Passes the root twice, once as rootView and once as swipeRefresh. Because recyclerView was
      // already checked, this line is reached only when it exists.
      return new FragmentOrderListBinding((MySwipeRefreshLayout) rootView, recyclerView,
          swipeRefresh);
    }
    // Only recyclerView can fail the lookup, so id always holds R.id.recyclerView when this runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
