/*
 * Binds the activity_destroy_list layout to three typed fields: an action bar, a RecyclerView, and
 * a custom swipe-refresh layout, all under a ConstraintLayout root. inflate inflates the layout
 * and then calls bind. bind finds each child by id and builds the binding only when all three are
 * present. A missing child ends bind with a NullPointerException that carries the resource name of
 * that view's id.
 */
package com.lanlazo.shenye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlazo.shenye.R;
import com.lanlazo.shenye.utils.MySwipeRefreshLayout;

import me.share.utils.ActionBar;

/**
 * All fields are final and are set only by the private constructor. Instances can therefore come
 * only from inflate or bind.
 */
public final class ActivityDestroyListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBar actionBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MySwipeRefreshLayout swipeRefresh;

  private ActivityDestroyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBar actionBar, @NonNull RecyclerView recyclerView,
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
  public static ActivityDestroyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDestroyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater with false gives the root parent-appropriate layout params,
    // while attachment waits for the explicit addView. Calling with attachToParent true and a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.activity_destroy_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDestroyListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its resource name is then reported.
    int id;
    missingId: {
      // Lookups search the descendants of rootView in field order. If recyclerView and
      // swipeRefresh were both missing, recyclerView is reported, because the block exits at the
      // first null.
      id = R.id.actionBar;
      ActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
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

      // This point is reached only when all three lookups returned views. A ViewGroup root that is
      // not a ConstraintLayout throws ClassCastException at this cast rather than the missing-view
      // error.
      return new ActivityDestroyListBinding((ConstraintLayout) rootView, actionBar, recyclerView,
          swipeRefresh);
    }
    // id was reassigned just before each lookup, so here it holds the id of the view that was not
    // found, and that id is the one named in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
