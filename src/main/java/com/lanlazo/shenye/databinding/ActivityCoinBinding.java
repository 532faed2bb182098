/*
 * Binds the activity_coin layout to typed, final fields. inflate builds the view tree and passes
 * its root to bind. bind can also be called on its own with a tree that was inflated elsewhere.
 * bind finds seven required children by id, takes the ConstraintLayout root itself as viewRoot,
 * and hands everything to the private constructor. A child that cannot be found stops construction
 * with a NullPointerException naming that view's resource id, so no partly filled binding is ever
 * returned.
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

/**
 * Each public field points at a view that already exists in the inflated tree. The binding does
 * not create or copy views, so changes made through these fields show up on screen directly.
 */
public final class ActivityCoinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBar actionBar;

  @NonNull
  public final TextView coin;

  @NonNull
  public final TextView coinHint;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MySwipeRefreshLayout swipeRefresh;

  @NonNull
  public final View viewBackGround;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ConstraintLayout viewRoot;

  private ActivityCoinBinding(@NonNull ConstraintLayout rootView, @NonNull ActionBar actionBar,
      @NonNull TextView coin, @NonNull TextView coinHint, @NonNull RecyclerView recyclerView,
      @NonNull MySwipeRefreshLayout swipeRefresh, @NonNull View viewBackGround,
      @NonNull View viewLine, @NonNull ConstraintLayout viewRoot) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.coin = coin;
    this.coinHint = coinHint;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.viewBackGround = viewBackGround;
    this.viewLine = viewLine;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere. The caller must add it to a window or group, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent together with false lets the inflater take layout params from parent without
    // attaching the view. Attachment happens only on the next line. When attachToParent is true,
    // parent must be non-null, or the addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoinBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its resource name is then reported.
    int id;
    missingId: {
      id = R.id.actionBar;
      // findChildViewById searches only the descendants of rootView, and the lookups run in field
      // order. If both actionBar and coin were missing, actionBar is the one reported, because the
      // block exits at the first null.
      ActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.coin;
      TextView coin = ViewBindings.findChildViewById(rootView, id);
      if (coin == null) {
        break missingId;
      }

      id = R.id.coinHint;
      TextView coinHint = ViewBindings.findChildViewById(rootView, id);
      if (coinHint == null) {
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

      id = R.id.viewBackGround;
      View viewBackGround = ViewBindings.findChildViewById(rootView, id);
      if (viewBackGround == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // viewRoot is not looked up by id because findChildViewById never matches rootView itself,
      // so the root is cast directly and viewRoot is the same object as rootView. A root that is a
      // ViewGroup but not a ConstraintLayout throws ClassCastException at this cast.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      return new ActivityCoinBinding((ConstraintLayout) rootView, actionBar, coin, coinHint,
          recyclerView, swipeRefresh, viewBackGround, viewLine, viewRoot);
    }
    // id still holds the last id that was tried, which is the one whose lookup returned null. The
    // message therefore names exactly the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
