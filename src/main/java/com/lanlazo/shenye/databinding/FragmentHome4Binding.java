/*
 * Holds typed references to the views of the fragment_home4 layout, so callers can reach them
 * without doing their own id lookups. A caller either inflates the layout through one of the two
 * inflate methods, both of which end in bind, or passes an already inflated tree straight to bind.
 * bind fetches each required view by id in a fixed order and passes all of them, with the root, to
 * the private constructor. The first id it cannot find aborts the whole bind with an exception
 * naming that id. Once built, the object exposes only final fields and does not change.
 */
package com.lanlazo.shenye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.lanlazo.shenye.utils.OneGameBanner;

import me.share.utils.ActionBar;

/**
 * An instance exists only after the root and all 27 child views have been found, so every public
 * field is non-null for the object's whole lifetime.
 */
public final class FragmentHome4Binding implements ViewBinding {
  /**
   * Top of the inflated tree. It is kept private and reached only through getRoot, the accessor
   * that ViewBinding requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBar actionBar;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final SimpleImageBanner banner;

  @NonNull
  public final SimpleImageBanner bannerOne;

  @NonNull
  public final ImageView bg;

  /**
   * Declared as a plain View, so any view class carrying this id is accepted, and only View
   * methods are available without a cast.
   */
  @NonNull
  public final View bgView;

  /**
   * A ComposeView is only a host for Compose content. The binding supplies the container, and a
   * caller still has to give it content through setContent.
   */
  @NonNull
  public final ComposeView composeBottom;

  @NonNull
  public final ComposeView composeGame;

  @NonNull
  public final ComposeView composeIn;

  @NonNull
  public final ComposeView composeNotify;

  @NonNull
  public final ComposeView composeTabs;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final ImageView ivMsg2;

  @NonNull
  public final TextView ivMsgCount;

  @NonNull
  public final TextView ivMsgCount2;

  @NonNull
  public final ImageView ivShenYe;

  @NonNull
  public final OneGameBanner oneGameBanner;

  @NonNull
  public final OneGameBanner oneGameBannerOne;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MySwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView search;

  @NonNull
  public final TextView search2;

  @NonNull
  public final RelativeLayout viewBannerContent;

  @NonNull
  public final ComposeView viewNotify;

  @NonNull
  public final RelativeLayout viewOneGameBanner;

  @NonNull
  public final ConstraintLayout viewSearch;

  @NonNull
  public final ConstraintLayout viewSearch2;

  /**
   * Called only from bind, which has already checked every argument. The constructor stores the
   * arguments without checking them again.
   */
  private FragmentHome4Binding(@NonNull ConstraintLayout rootView, @NonNull ActionBar actionBar,
      @NonNull AppBarLayout appBarLayout, @NonNull SimpleImageBanner banner,
      @NonNull SimpleImageBanner bannerOne, @NonNull ImageView bg, @NonNull View bgView,
      @NonNull ComposeView composeBottom, @NonNull ComposeView composeGame,
      @NonNull ComposeView composeIn, @NonNull ComposeView composeNotify,
      @NonNull ComposeView composeTabs, @NonNull ImageView ivMsg, @NonNull ImageView ivMsg2,
      @NonNull TextView ivMsgCount, @NonNull TextView ivMsgCount2, @NonNull ImageView ivShenYe,
      @NonNull OneGameBanner oneGameBanner, @NonNull OneGameBanner oneGameBannerOne,
      @NonNull RecyclerView recyclerView, @NonNull MySwipeRefreshLayout refreshLayout,
      @NonNull TextView search, @NonNull TextView search2,
      @NonNull RelativeLayout viewBannerContent, @NonNull ComposeView viewNotify,
      @NonNull RelativeLayout viewOneGameBanner, @NonNull ConstraintLayout viewSearch,
      @NonNull ConstraintLayout viewSearch2) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.appBarLayout = appBarLayout;
    this.banner = banner;
    this.bannerOne = bannerOne;
    this.bg = bg;
    this.bgView = bgView;
    this.composeBottom = composeBottom;
    this.composeGame = composeGame;
    this.composeIn = composeIn;
    this.composeNotify = composeNotify;
    this.composeTabs = composeTabs;
    this.ivMsg = ivMsg;
    this.ivMsg2 = ivMsg2;
    this.ivMsgCount = ivMsgCount;
    this.ivMsgCount2 = ivMsgCount2;
    this.ivShenYe = ivShenYe;
    this.oneGameBanner = oneGameBanner;
    this.oneGameBannerOne = oneGameBannerOne;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.search = search;
    this.search2 = search2;
    this.viewBannerContent = viewBannerContent;
    this.viewNotify = viewNotify;
    this.viewOneGameBanner = viewOneGameBanner;
    this.viewSearch = viewSearch;
    this.viewSearch2 = viewSearch2;
  }

  /**
   * Returns the same object bind received, already cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout parameters from a parent and stays
   * detached.
   */
  @NonNull
  public static FragmentHome4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static FragmentHome4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot set to false and adding the view by hand keeps the returned view
    // as the layout's own top view rather than the parent. bind needs that view so it can cast it
    // to ConstraintLayout. A non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_home4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts the top view of a fragment_home4 tree. That view must be a ConstraintLayout, or the
   * cast at construction throws ClassCastException.
   */
  @NonNull
  public static FragmentHome4Binding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      // Setting id before each search lets the code after the block report the right view. Because
      // the lookups run in this order, if both actionBar and banner were absent, only actionBar
      // would be named.
      id = R.id.actionBar;
      // findChildViewById searches below rootView, not rootView itself. Its generic result is cast
      // to the local's declared type, so a view with this id but an incompatible class fails with
      // ClassCastException rather than returning null.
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

      id = R.id.bannerOne;
      SimpleImageBanner bannerOne = ViewBindings.findChildViewById(rootView, id);
      if (bannerOne == null) {
        break missingId;
      }

      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.bgView;
      // Checked only for presence, with no type narrower than View.
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.composeBottom;
      ComposeView composeBottom = ViewBindings.findChildViewById(rootView, id);
      if (composeBottom == null) {
        break missingId;
      }

      id = R.id.composeGame;
      ComposeView composeGame = ViewBindings.findChildViewById(rootView, id);
      if (composeGame == null) {
        break missingId;
      }

      id = R.id.composeIn;
      ComposeView composeIn = ViewBindings.findChildViewById(rootView, id);
      if (composeIn == null) {
        break missingId;
      }

      id = R.id.composeNotify;
      ComposeView composeNotify = ViewBindings.findChildViewById(rootView, id);
      if (composeNotify == null) {
        break missingId;
      }

      id = R.id.composeTabs;
      ComposeView composeTabs = ViewBindings.findChildViewById(rootView, id);
      if (composeTabs == null) {
        break missingId;
      }

      id = R.id.ivMsg;
      ImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.ivMsg2;
      ImageView ivMsg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg2 == null) {
        break missingId;
      }

      id = R.id.ivMsgCount;
      TextView ivMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgCount == null) {
        break missingId;
      }

      id = R.id.ivMsgCount2;
      TextView ivMsgCount2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgCount2 == null) {
        break missingId;
      }

      id = R.id.ivShenYe;
      ImageView ivShenYe = ViewBindings.findChildViewById(rootView, id);
      if (ivShenYe == null) {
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
      // The refresh layout is looked up inside the tree here, whereas in the order-list binding it
      // is the root itself.
      MySwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search2;
      TextView search2 = ViewBindings.findChildViewById(rootView, id);
      if (search2 == null) {
        break missingId;
      }

      id = R.id.viewBannerContent;
      RelativeLayout viewBannerContent = ViewBindings.findChildViewById(rootView, id);
      if (viewBannerContent == null) {
        break missingId;
      }

      id = R.id.viewNotify;
      ComposeView viewNotify = ViewBindings.findChildViewById(rootView, id);
      if (viewNotify == null) {
        break missingId;
      }

      id = R.id.viewOneGameBanner;
      RelativeLayout viewOneGameBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewOneGameBanner == null) {
        break missingId;
      }

      id = R.id.viewSearch;
      ConstraintLayout viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }

      id = R.id.viewSearch2;
      ConstraintLayout viewSearch2 = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch2 == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded. The root is cast after the child checks, so a
      // missing child is reported before a wrong root type.
      return new FragmentHome4Binding((ConstraintLayout) rootView, actionBar, appBarLayout, banner,
          bannerOne, bg, bgView, composeBottom, composeGame, composeIn, composeNotify, composeTabs,
          ivMsg, ivMsg2, ivMsgCount, ivMsgCount2, ivShenYe, oneGameBanner, oneGameBannerOne,
          recyclerView, refreshLayout, search, search2, viewBannerContent, viewNotify,
          viewOneGameBanner, viewSearch, viewSearch2);
    }
    // getResourceName gives the id in package:type/entry form, for example <package>:id/banner,
    // which is clearer than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals the missing required view, and its message carries the full
    // resource name produced above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
