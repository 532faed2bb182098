/*
 * Holds typed references to the nine required views of the fragment_home layout. The inflate
 * overloads inflate the layout and hand its top view to bind. bind looks up each view by id, in
 * field order, and builds the object only when all of them are present; otherwise it throws,
 * naming the first missing id.
 */
package com.lanlazo.shenye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.xuexiang.xui.widget.banner.widget.banner.SimpleImageBanner;
import com.lanlazo.shenye.R;
import com.lanlazo.shenye.utils.MySwipeRefreshLayout;

/**
 * Every public field is final and non-null once construction succeeds, so callers never need null
 * checks on them.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final SimpleImageBanner banner;

  @NonNull
  public final ComposeView composeBottom;

  @NonNull
  public final ComposeView composeNotify;

  @NonNull
  public final ComposeView composeTab;

  /**
   * This layout has three RecyclerViews, each found and stored under its own id.
   */
  @NonNull
  public final RecyclerView recyclerCard;

  @NonNull
  public final RecyclerView recyclerDay;

  @NonNull
  public final RecyclerView recyclerDayList;

  @NonNull
  public final MySwipeRefreshLayout refreshLayout;

  /**
   * Private, so bind is the only path to an instance and the presence checks cannot be skipped.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull SimpleImageBanner banner,
      @NonNull ComposeView composeBottom, @NonNull ComposeView composeNotify,
      @NonNull ComposeView composeTab, @NonNull RecyclerView recyclerCard,
      @NonNull RecyclerView recyclerDay, @NonNull RecyclerView recyclerDayList,
      @NonNull MySwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.banner = banner;
    this.composeBottom = composeBottom;
    this.composeNotify = composeNotify;
    this.composeTab = composeTab;
    this.recyclerCard = recyclerCard;
    this.recyclerDay = recyclerDay;
    this.recyclerDayList = recyclerDayList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout's own root. Attaching through the
    // inflater would return the parent instead. A manual addView follows only when the caller asks
    // for it, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The given view must be the top of a fragment_home tree and a ConstraintLayout. The views are
   * searched for among its descendants.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      // Lookups run from appBarLayout to refreshLayout. When several views are missing, only the
      // earliest in this order appears in the exception.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.banner;
      SimpleImageBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.composeBottom;
      ComposeView composeBottom = ViewBindings.findChildViewById(rootView, id);
      if (composeBottom == null) {
        break missingId;
      }

      id = R.id.composeNotify;
      ComposeView composeNotify = ViewBindings.findChildViewById(rootView, id);
      if (composeNotify == null) {
        break missingId;
      }

      id = R.id.composeTab;
      ComposeView composeTab = ViewBindings.findChildViewById(rootView, id);
      if (composeTab == null) {
        break missingId;
      }

      id = R.id.recyclerCard;
      RecyclerView recyclerCard = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCard == null) {
        break missingId;
      }

      id = R.id.recyclerDay;
      RecyclerView recyclerDay = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDay == null) {
        break missingId;
      }

      id = R.id.recyclerDayList;
      RecyclerView recyclerDayList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDayList == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      MySwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // All nine children were found. The root cast to ConstraintLayout happens here and throws
      // ClassCastException if the root has another type.
      return new FragmentHomeBinding((ConstraintLayout) rootView, appBarLayout, banner,
          composeBottom, composeNotify, composeTab, recyclerCard, recyclerDay, recyclerDayList,
          refreshLayout);
    }
    // Turns the integer id of the first missing view into its resource name, so the exception
    // message can identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
