/*
 * Wraps the inflated activity_paradise_shop_3 layout and holds typed references to its twenty
 * views with ids, so callers skip repeated id lookups. Both inflate overloads funnel into bind,
 * and bind is the only caller of the private constructor. So an instance exists only when every
 * listed view was found under the root. All fields are final and set once, so the references stay
 * fixed for the object's life. A layout that lacks any required id makes bind throw, naming the
 * first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.xuexiang.xui.widget.banner.widget.banner.SimpleImageBanner;
import com.lanlazo.shenye.R;
import com.lanlazo.shenye.utils.MySwipeRefreshLayout;

import me.share.utils.ActionBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Instances are read-only holders: the fields are public and final, and a caller reaches views
 * directly (for example binding.topName) rather than through getters.
 */
public final class ActivityParadiseShop3Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same view object that was handed to bind,
   * narrowed to ConstraintLayout by the cast there.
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
  public final ImageView goldShop;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * A project-specific refresh container; this class only stores the reference and never
   * configures it.
   */
  @NonNull
  public final MySwipeRefreshLayout refreshLayout;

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
  public final TextView topBtnShare;

  @NonNull
  public final TextView topName;

  @NonNull
  public final TextView topTime;

  @NonNull
  public final View view1;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final LinearLayout viewTabs;

  @NonNull
  public final LinearLayout viewTitle;

  @NonNull
  public final LinearLayout viewTopBottom;

  private ActivityParadiseShop3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBar actionBar, @NonNull AppBarLayout appBarLayout,
      @NonNull SimpleImageBanner banner, @NonNull ImageView goldShop,
      @NonNull MagicIndicator magicIndicator, @NonNull MySwipeRefreshLayout refreshLayout,
      @NonNull TextView tag, @NonNull TextView topAddress, @NonNull ImageView topBg,
      @NonNull TextView topBtnAddress, @NonNull TextView topBtnCall, @NonNull TextView topBtnShare,
      @NonNull TextView topName, @NonNull TextView topTime, @NonNull View view1,
      @NonNull View viewLine, @NonNull ViewPager viewPager, @NonNull LinearLayout viewTabs,
      @NonNull LinearLayout viewTitle, @NonNull LinearLayout viewTopBottom) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.appBarLayout = appBarLayout;
    this.banner = banner;
    this.goldShop = goldShop;
    this.magicIndicator = magicIndicator;
    this.refreshLayout = refreshLayout;
    this.tag = tag;
    this.topAddress = topAddress;
    this.topBg = topBg;
    this.topBtnAddress = topBtnAddress;
    this.topBtnCall = topBtnCall;
    this.topBtnShare = topBtnShare;
    this.topName = topName;
    this.topTime = topTime;
    this.view1 = view1;
    this.viewLine = viewLine;
    this.viewPager = viewPager;
    this.viewTabs = viewTabs;
    this.viewTitle = viewTitle;
    this.viewTopBottom = viewTopBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParadiseShop3Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout parameters from XML are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParadiseShop3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is wanted, so the parent only supplies
    // layout parameters; attachment is done by hand below, and the returned root is the layout's
    // own top view rather than the parent.
    View root = inflater.inflate(R.layout.activity_paradise_shop_3, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    // The view is attached before bind runs, so if bind then throws for a missing id the view
    // stays in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityParadiseShop3Binding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it still names the id whose view was not
    // found.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the constructor call and
    // falling through to the error path below.
    missingId: {
      id = R.id.actionBar;
      // Searches the root's descendants for the id and returns null when none matches, which the
      // following check turns into a break.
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

      id = R.id.goldShop;
      ImageView goldShop = ViewBindings.findChildViewById(rootView, id);
      if (goldShop == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      MySwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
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

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewTabs;
      LinearLayout viewTabs = ViewBindings.findChildViewById(rootView, id);
      if (viewTabs == null) {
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

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // would throw ClassCastException here even though all the ids were found.
      return new ActivityParadiseShop3Binding((ConstraintLayout) rootView, actionBar, appBarLayout,
          banner, goldShop, magicIndicator, refreshLayout, tag, topAddress, topBg, topBtnAddress,
          topBtnCall, topBtnShare, topName, topTime, view1, viewLine, viewPager, viewTabs, viewTitle,
          viewTopBottom);
    }
    // Converts the numeric id into its full resource name, of the form package:id/entry. If
    // topName were absent, the text would end with id/topName after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported; later ids are never checked once
    // one fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
