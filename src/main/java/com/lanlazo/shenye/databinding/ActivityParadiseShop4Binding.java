/*
 * Wraps the inflated activity_paradise_shop_4 layout and holds typed references to its twenty-two
 * views with ids, so callers skip repeated lookups. Both inflate overloads lead to bind, which
 * looks each id up in a fixed order and builds an instance only when all are present. Callers use
 * getRoot for the whole view tree and the public fields for individual views. Fields are final and
 * assigned once in the private constructor. A layout lacking any listed id makes bind throw with
 * that id's resource name.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xuexiang.xui.widget.banner.widget.banner.SimpleImageBanner;
import com.lanlazo.shenye.R;
import com.lanlazo.shenye.utils.MySwipeRefreshLayout;
import com.lanlazo.shenye.utils.OneGameBanner;

import me.share.utils.ActionBar;

/**
 * Read-only holder: callers use the public final fields directly, and nothing here changes after
 * construction.
 */
public final class ActivityParadiseShop4Binding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind has cast it to ConstraintLayout before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBar actionBar;

  @NonNull
  public final SimpleImageBanner banner;

  @NonNull
  public final ImageView goldShop;

  /**
   * Two fields share the OneGameBanner type but come from distinct ids, so each refers to a
   * separate view even though their class is the same.
   */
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
  public final TextView tag;

  @NonNull
  public final TextView topAddress;

  @NonNull
  public final ImageView topBg;

  @NonNull
  public final TextView topBtnAddress;

  @NonNull
  public final TextView topBtnCall;

  @NonNull
  public final TextView topBtnEquity;

  @NonNull
  public final TextView topBtnShare;

  @NonNull
  public final TextView topName;

  @NonNull
  public final TextView topTime;

  @NonNull
  public final TextView tvBackHome;

  @NonNull
  public final View view1;

  /**
   * A ConstraintLayout nested inside the layout, distinct from rootView, which is also a
   * ConstraintLayout but is the top-level view.
   */
  @NonNull
  public final ConstraintLayout viewBanner;

  @NonNull
  public final LinearLayout viewTitle;

  @NonNull
  public final LinearLayout viewTopBottom;

  /**
   * Private so that bind is the single entry point and has already checked each reference against
   * null before passing it here.
   */
  private ActivityParadiseShop4Binding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBar actionBar, @NonNull SimpleImageBanner banner,
      @NonNull ImageView goldShop, @NonNull OneGameBanner oneGameBanner,
      @NonNull OneGameBanner oneGameBannerOne, @NonNull RecyclerView recyclerView,
      @NonNull MySwipeRefreshLayout refreshLayout, @NonNull NestedScrollView scrollView,
      @NonNull TextView tag, @NonNull TextView topAddress, @NonNull ImageView topBg,
      @NonNull TextView topBtnAddress, @NonNull TextView topBtnCall, @NonNull TextView topBtnEquity,
      @NonNull TextView topBtnShare, @NonNull TextView topName, @NonNull TextView topTime,
      @NonNull TextView tvBackHome, @NonNull View view1, @NonNull ConstraintLayout viewBanner,
      @NonNull LinearLayout viewTitle, @NonNull LinearLayout viewTopBottom) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.banner = banner;
    this.goldShop = goldShop;
    this.oneGameBanner = oneGameBanner;
    this.oneGameBannerOne = oneGameBannerOne;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.tag = tag;
    this.topAddress = topAddress;
    this.topBg = topBg;
    this.topBtnAddress = topBtnAddress;
    this.topBtnCall = topBtnCall;
    this.topBtnEquity = topBtnEquity;
    this.topBtnShare = topBtnShare;
    this.topName = topName;
    this.topTime = topTime;
    this.tvBackHome = tvBackHome;
    this.view1 = view1;
    this.viewBanner = viewBanner;
    this.viewTitle = viewTitle;
    this.viewTopBottom = viewTopBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParadiseShop4Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root's XML layout parameters are left
    // unresolved until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParadiseShop4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to produce fitting layout parameters; attach is forced to false so
    // the returned view is this layout's root, not the parent.
    View root = inflater.inflate(R.layout.activity_paradise_shop_4, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    // Attachment has already happened, so a failure in bind leaves the new view inside the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityParadiseShop4Binding bind(@NonNull View rootView) {
    // Always holds the most recent id tried, which is what the error path reports after a break.
    int id;
    // Any null lookup jumps past the final return to the exception below; reaching the return
    // means every lookup succeeded.
    missingId: {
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

      id = R.id.goldShop;
      ImageView goldShop = ViewBindings.findChildViewById(rootView, id);
      if (goldShop == null) {
        break missingId;
      }

      // The two banner lookups use separate ids, so either one may be the missing view that stops
      // the whole bind.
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

      // Like the other lookups, this searches the root's descendants and yields null when no view
      // has that id.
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

      id = R.id.tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.topAddress;
      TextView topAddress = ViewBindings.findChildViewById(rootView, id);
      if (topAddress == null) {
        break missingId;
      }

      id = R.id.topBg;
      ImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.topBtnAddress;
      TextView topBtnAddress = ViewBindings.findChildViewById(rootView, id);
      if (topBtnAddress == null) {
        break missingId;
      }

      id = R.id.topBtnCall;
      TextView topBtnCall = ViewBindings.findChildViewById(rootView, id);
      if (topBtnCall == null) {
        break missingId;
      }

      id = R.id.topBtnEquity;
      TextView topBtnEquity = ViewBindings.findChildViewById(rootView, id);
      if (topBtnEquity == null) {
        break missingId;
      }

      id = R.id.topBtnShare;
      TextView topBtnShare = ViewBindings.findChildViewById(rootView, id);
      if (topBtnShare == null) {
        break missingId;
      }

      id = R.id.topName;
      TextView topName = ViewBindings.findChildViewById(rootView, id);
      if (topName == null) {
        break missingId;
      }

      id = R.id.topTime;
      TextView topTime = ViewBindings.findChildViewById(rootView, id);
      if (topTime == null) {
        break missingId;
      }

      id = R.id.tvBackHome;
      TextView tvBackHome = ViewBindings.findChildViewById(rootView, id);
      if (tvBackHome == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.viewBanner;
      // A nested ConstraintLayout found by id; unlike the root it needs no cast because the lookup
      // is typed by the assignment.
      ConstraintLayout viewBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewBanner == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      LinearLayout viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      id = R.id.viewTopBottom;
      LinearLayout viewTopBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBottom == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a different top-level view type throws
      // ClassCastException here, after all id checks have passed.
      return new ActivityParadiseShop4Binding((ConstraintLayout) rootView, actionBar, banner,
          goldShop, oneGameBanner, oneGameBannerOne, recyclerView, refreshLayout, scrollView, tag,
          topAddress, topBg, topBtnAddress, topBtnCall, topBtnEquity, topBtnShare, topName, topTime,
          tvBackHome, view1, viewBanner, viewTitle, viewTopBottom);
    }
    // Resolves the failing numeric id to its full resource name, such as the package followed by
    // id/tvBackHome when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first id that failed in lookup order; ids after it are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
