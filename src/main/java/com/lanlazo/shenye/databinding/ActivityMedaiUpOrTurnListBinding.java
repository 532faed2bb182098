/*
 * Binds the action bar, swipe recycler view and swipe-refresh container of the
 * activity_medai_up_or_turn_list layout, which is rooted in a ConstraintLayout. Both inflate
 * methods lead to bind, which checks the three ids in order and builds the object only when all
 * are found. Every field of a returned instance is therefore non-null.
 */
package com.lanlazo.shenye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.lanlazo.shenye.R;
import com.lanlazo.shenye.utils.MySwipeRefreshLayout;

import me.share.utils.ActionBar;

public final class ActivityMedaiUpOrTurnListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBar actionBar;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final MySwipeRefreshLayout swipeRefresh;

  /**
   * Only bind calls this, after all three lookups have succeeded.
   */
  private ActivityMedaiUpOrTurnListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBar actionBar, @NonNull SwipeRecyclerView recyclerView,
      @NonNull MySwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedaiUpOrTurnListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedaiUpOrTurnListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching the root; when attachToParent is true
    // the parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_medai_up_or_turn_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedaiUpOrTurnListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.actionBar;
      ActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      // The found view is assigned to a SwipeRecyclerView local, so a view of another type under
      // this id fails with a ClassCastException rather than the missing-view message.
      id = R.id.recyclerView;
      SwipeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      MySwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      return new ActivityMedaiUpOrTurnListBinding((ConstraintLayout) rootView, actionBar,
          recyclerView, swipeRefresh);
    }
    // Reached only by a break, with id holding the first missing id; with no swipeRefresh view,
    // for example, the message ends in id/swipeRefresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
