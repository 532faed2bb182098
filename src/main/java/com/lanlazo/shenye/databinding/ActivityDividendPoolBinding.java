/*
 * Binds the activity_dividend_pool layout to twenty typed child views under a ConstraintLayout
 * root. These include an AppBarLayout, a MagicIndicator, a ViewPager, two ImageViews, twelve
 * TextViews and two LinearLayouts. inflate builds the tree and passes the root to bind. bind looks
 * up every child by id in the same order as the fields and calls the private constructor only
 * after all twenty are found. The first lookup that returns null aborts the process, and a
 * NullPointerException names that view's resource id.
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
import com.lanlazo.shenye.R;

import me.share.utils.ActionBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Every view field is public and final and refers to a view that lives in the inflated tree.
 * Reading or updating a field acts directly on what is shown.
 */
public final class ActivityDividendPoolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBar actionBar;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView bgLjXF;

  @NonNull
  public final ImageView bgMoney;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvF;

  @NonNull
  public final TextView tvH;

  @NonNull
  public final TextView tvJQQD;

  @NonNull
  public final TextView tvLjXF;

  @NonNull
  public final TextView tvM;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvTimeType;

  @NonNull
  public final TextView tvYJ;

  @NonNull
  public final TextView tvYJType;

  @NonNull
  public final TextView tvZJZL;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final LinearLayout viewTime;

  @NonNull
  public final LinearLayout viewUp;

  /**
   * The parameters follow the same order as the fields. Twelve of them are TextViews, so swapping
   * two TextView arguments in bind's call would still compile but would bind the wrong views. The
   * argument order in bind must match this list exactly.
   */
  private ActivityDividendPoolBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBar actionBar, @NonNull AppBarLayout appBarLayout, @NonNull ImageView bgLjXF,
      @NonNull ImageView bgMoney, @NonNull MagicIndicator magicIndicator, @NonNull TextView tvDay,
      @NonNull TextView tvF, @NonNull TextView tvH, @NonNull TextView tvJQQD,
      @NonNull TextView tvLjXF, @NonNull TextView tvM, @NonNull TextView tvMoney,
      @NonNull TextView tvQuestion, @NonNull TextView tvTimeType, @NonNull TextView tvYJ,
      @NonNull TextView tvYJType, @NonNull TextView tvZJZL, @NonNull ViewPager viewPager,
      @NonNull LinearLayout viewTime, @NonNull LinearLayout viewUp) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.appBarLayout = appBarLayout;
    this.bgLjXF = bgLjXF;
    this.bgMoney = bgMoney;
    this.magicIndicator = magicIndicator;
    this.tvDay = tvDay;
    this.tvF = tvF;
    this.tvH = tvH;
    this.tvJQQD = tvJQQD;
    this.tvLjXF = tvLjXF;
    this.tvM = tvM;
    this.tvMoney = tvMoney;
    this.tvQuestion = tvQuestion;
    this.tvTimeType = tvTimeType;
    this.tvYJ = tvYJ;
    this.tvYJType = tvYJType;
    this.tvZJZL = tvZJZL;
    this.viewPager = viewPager;
    this.viewTime = viewTime;
    this.viewUp = viewUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDividendPoolBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses no parent and does not attach the view. The root gets no container layout
    // params until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDividendPoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create fitting layout params, and attaching is
    // left to addView below. When attachToParent is true, parent must not be null, or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_dividend_pool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach. It searches only below root, so the result depends on
    // the layout's children and not on whether root was attached.
    return bind(root);
  }

  @NonNull
  public static ActivityDividendPoolBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its resource name is then reported.
    int id;
    missingId: {
      // The lookups run in field order, starting here. If actionBar and tvMoney were both missing,
      // the exception names actionBar, because the block breaks at the first null.
      id = R.id.actionBar;
      ActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      // The generic result of findChildViewById is cast at this assignment. If the view with this
      // id exists but is not an AppBarLayout, a ClassCastException is thrown here instead of the
      // missing-view error.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bgLjXF;
      ImageView bgLjXF = ViewBindings.findChildViewById(rootView, id);
      if (bgLjXF == null) {
        break missingId;
      }

      id = R.id.bgMoney;
      ImageView bgMoney = ViewBindings.findChildViewById(rootView, id);
      if (bgMoney == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      // The twelve TextView lookups from tvDay to tvZJZL differ only in their id. Because id is
      // reassigned before each one, a missing tvQuestion is reported as tvQuestion and not as any
      // earlier id.
      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvF;
      TextView tvF = ViewBindings.findChildViewById(rootView, id);
      if (tvF == null) {
        break missingId;
      }

      id = R.id.tvH;
      TextView tvH = ViewBindings.findChildViewById(rootView, id);
      if (tvH == null) {
        break missingId;
      }

      id = R.id.tvJQQD;
      TextView tvJQQD = ViewBindings.findChildViewById(rootView, id);
      if (tvJQQD == null) {
        break missingId;
      }

      id = R.id.tvLjXF;
      TextView tvLjXF = ViewBindings.findChildViewById(rootView, id);
      if (tvLjXF == null) {
        break missingId;
      }

      id = R.id.tvM;
      TextView tvM = ViewBindings.findChildViewById(rootView, id);
      if (tvM == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvTimeType;
      TextView tvTimeType = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeType == null) {
        break missingId;
      }

      id = R.id.tvYJ;
      TextView tvYJ = ViewBindings.findChildViewById(rootView, id);
      if (tvYJ == null) {
        break missingId;
      }

      id = R.id.tvYJType;
      TextView tvYJType = ViewBindings.findChildViewById(rootView, id);
      if (tvYJType == null) {
        break missingId;
      }

      id = R.id.tvZJZL;
      TextView tvZJZL = ViewBindings.findChildViewById(rootView, id);
      if (tvZJZL == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // If the view with this id is not a ViewPager, the cast at this assignment throws
      // ClassCastException rather than breaking out of the block.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewTime;
      LinearLayout viewTime = ViewBindings.findChildViewById(rootView, id);
      if (viewTime == null) {
        break missingId;
      }

      id = R.id.viewUp;
      LinearLayout viewUp = ViewBindings.findChildViewById(rootView, id);
      if (viewUp == null) {
        break missingId;
      }

      // This line is reached only when all twenty lookups succeeded. If the root is not a
      // ViewGroup, the very first lookup returns null and the failure names actionBar. A ViewGroup
      // root of another type fails at this ConstraintLayout cast instead.
      return new ActivityDividendPoolBinding((ConstraintLayout) rootView, actionBar, appBarLayout,
          bgLjXF, bgMoney, magicIndicator, tvDay, tvF, tvH, tvJQQD, tvLjXF, tvM, tvMoney, tvQuestion,
          tvTimeType, tvYJ, tvYJType, tvZJZL, viewPager, viewTime, viewUp);
    }
    // id is left at the last id tried, which is exactly the lookup that returned null.
    // getResourceName converts it to the full resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
