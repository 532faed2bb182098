/*
 * Binds the activity_paradise_shop_4_equity layout to final, typed fields so callers reach its
 * fourteen child views without repeated lookups. Both inflate overloads end in bind, and bind can
 * also be handed a root that is already inflated. bind resolves every child by id in a fixed order
 * and throws a NullPointerException naming the first id it cannot find. Only when all fourteen are
 * found does it build the instance through the private constructor. The layout root must be a
 * ConstraintLayout, because bind casts to that type and getRoot returns it.
 */
package com.lanlazo.shenye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xuexiang.xui.widget.banner.widget.banner.SimpleImageBanner;
import com.lanlazo.shenye.R;
import com.lanlazo.shenye.utils.MySwipeRefreshLayout;
import com.lanlazo.shenye.utils.OneGameBanner;

import me.share.utils.ActionBar;

public final class ActivityParadiseShop4EquityBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and returned through getRoot to satisfy ViewBinding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBar actionBar;

  @NonNull
  public final SimpleImageBanner banner;

  @NonNull
  public final ComposeView composeBottom;

  @NonNull
  public final ComposeView composeEquity;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final OneGameBanner oneGameBanner;

  @NonNull
  public final OneGameBanner oneGameBannerOne;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MySwipeRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView topBg;

  @NonNull
  public final TextView topName;

  @NonNull
  public final View view1;

  @NonNull
  public final ConstraintLayout viewBanner;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityParadiseShop4EquityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBar actionBar, @NonNull SimpleImageBanner banner,
      @NonNull ComposeView composeBottom, @NonNull ComposeView composeEquity,
      @NonNull ComposeView composeView, @NonNull OneGameBanner oneGameBanner,
      @NonNull OneGameBanner oneGameBannerOne, @NonNull RecyclerView recyclerView,
      @NonNull MySwipeRefreshLayout refreshLayout, @NonNull NestedScrollView scrollView,
      @NonNull ImageView topBg, @NonNull TextView topName, @NonNull View view1,
      @NonNull ConstraintLayout viewBanner) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.banner = banner;
    this.composeBottom = composeBottom;
    this.composeEquity = composeEquity;
    this.composeView = composeView;
    this.oneGameBanner = oneGameBanner;
    this.oneGameBannerOne = oneGameBannerOne;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.topBg = topBg;
    this.topName = topName;
    this.view1 = view1;
    this.viewBanner = viewBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParadiseShop4EquityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout params from the XML are not applied. Use the
    // three-argument form when the view will sit in a known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParadiseShop4EquityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand afterwards. That
    // way the inflater returns the layout root rather than the parent, while a non-null parent
    // still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_paradise_shop_4_equity, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParadiseShop4EquityBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in "id".
    int id;
    // The block's last statement returns. Control therefore reaches the code after the block only
    // through a break, that is, only when a lookup failed.
    missingId: {
      // Lookups run in this order, so the earliest missing one is reported. For example, if both
      // banner and topName are absent, the exception names banner.
      id = R.id.actionBar;
      ActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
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

      id = R.id.composeEquity;
      ComposeView composeEquity = ViewBindings.findChildViewById(rootView, id);
      if (composeEquity == null) {
        break missingId;
      }

      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.oneGameBanner;
      OneGameBanner oneGameBanner = ViewBindings.findChildViewById(rootView, id);
      if (oneGameBanner == null) {
        break missingId;
      }

      id = R.id.oneGameBannerOne;
      OneGameBanner oneGameBannerOne = ViewBindings.findChildViewById(rootView, id);
      if (oneGameBannerOne == null) {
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

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.topBg;
      ImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.topName;
      TextView topName = ViewBindings.findChildViewById(rootView, id);
      if (topName == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.viewBanner;
      ConstraintLayout viewBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewBanner == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityParadiseShop4EquityBinding((ConstraintLayout) rootView, actionBar, banner,
          composeBottom, composeEquity, composeView, oneGameBanner, oneGameBannerOne, recyclerView,
          refreshLayout, scrollView, topBg, topName, view1, viewBanner);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry, for
    // example ending in id/viewBanner. It throws Resources.NotFoundException if these resources do
    // not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
