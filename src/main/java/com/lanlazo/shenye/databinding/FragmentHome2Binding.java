/*
 * Binds the fragment_home2 layout: a ConstraintLayout root with seven required children (action
 * bar, app bar, image banner, two ComposeViews, a RecyclerView and a custom swipe-refresh layout),
 * each exposed as a final public field. Both inflate overloads end in bind, which is the sole
 * constructor call site and so the only way to get an instance. bind resolves the children one at
 * a time and either returns a binding with every field set or throws, naming the first child it
 * could not find.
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

import me.share.utils.ActionBar;

public final class FragmentHome2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBar actionBar;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final SimpleImageBanner banner;

  @NonNull
  public final ComposeView composeBottom;

  @NonNull
  public final ComposeView composeNotify;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MySwipeRefreshLayout refreshLayout;

  private FragmentHome2Binding(@NonNull ConstraintLayout rootView, @NonNull ActionBar actionBar,
      @NonNull AppBarLayout appBarLayout, @NonNull SimpleImageBanner banner,
      @NonNull ComposeView composeBottom, @NonNull ComposeView composeNotify,
      @NonNull RecyclerView recyclerView, @NonNull MySwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.appBarLayout = appBarLayout;
    this.banner = banner;
    this.composeBottom = composeBottom;
    this.composeNotify = composeNotify;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from, and
    // the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached; attaching is done separately so that bind runs the
    // same way whichever overload is used.
    View root = inflater.inflate(R.layout.fragment_home2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHome2Binding bind(@NonNull View rootView) {
    // On a missing view, id holds that view's id when leaving the block.
    int id;
    // Lookups run in a fixed order, and the first null leaves the block, so only the earliest
    // missing view is reported even if several are absent. The label and the String declared after
    // the block share a name legally, because Java keeps labels in a separate namespace.
    missingId: {
      id = R.id.actionBar;
      ActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      MySwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentHome2Binding((ConstraintLayout) rootView, actionBar, appBarLayout, banner,
          composeBottom, composeNotify, recyclerView, refreshLayout);
    }
    // Example: if actionBar and appBarLayout are found but banner is not, id still equals
    // R.id.banner at the break, so the message ends with banner's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
