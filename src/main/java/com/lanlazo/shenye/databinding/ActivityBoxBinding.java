/*
 * Gives typed, final fields for the views in the activity_box layout, so callers reach them
 * without their own id lookups. Either inflate overload inflates the layout and passes its root to
 * bind. bind looks up each required id below that root in a fixed order and gives the full set to
 * the private constructor. If any lookup comes back null, bind stops at that id and throws a
 * NullPointerException naming its resource, so no binding object ever exists with a missing view.
 * The root must be a ConstraintLayout, which getRoot returns.
 */
package com.lanlazo.shenye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlazo.shenye.R;
import com.lanlazo.shenye.utils.autoPollRecycler.AutoPollRecyclerView;

import me.share.utils.ActionBar;

/**
 * Holds only view references, all fixed at construction, and implements ViewBinding so that
 * getRoot can stand in for the layout root. Each field is final and is set once, so a binding
 * never points at a different view tree; a fresh inflate or bind call gives a new object. Every
 * public field is marked NonNull because bind refuses to build an instance unless every lookup
 * succeeded.
 */
public final class ActivityBoxBinding implements ViewBinding {
  /**
   * The root is kept private, unlike the other views, and is reached only through getRoot. It is
   * the same object passed to bind, cast to ConstraintLayout there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The ActionBar type here is the one imported from me.share.utils, not the platform class. The
   * layout must declare the view with the id actionBar and this class, or the typed assignment in
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final ActionBar actionBar;

  @NonNull
  public final ImageView bgBoxType1;

  @NonNull
  public final TextView bgBoxTypeTitle;

  @NonNull
  public final ImageView boxOutput;

  @NonNull
  public final ImageView boxOutputType1;

  @NonNull
  public final ImageView boxOutputType2;

  @NonNull
  public final TextView boxTitle;

  @NonNull
  public final TextView couponNum;

  @NonNull
  public final TextView couponNumTyp1;

  @NonNull
  public final ImageView home;

  @NonNull
  public final ImageView homeTyp1;

  @NonNull
  public final ImageView ivCoupon;

  @NonNull
  public final ImageView ivCouponTyp1;

  @NonNull
  public final TextView moreBox;

  @NonNull
  public final TextView moreBoxTyp1;

  @NonNull
  public final ImageView myPrize;

  @NonNull
  public final ImageView myPrizeTyp1;

  @NonNull
  public final TextView openBoxTitleWks;

  /**
   * Both this field and recyclerViewType1 use the project's AutoPollRecyclerView class rather than
   * a plain RecyclerView, so that class's own methods are reachable without a cast.
   */
  @NonNull
  public final AutoPollRecyclerView recyclerView;

  @NonNull
  public final AutoPollRecyclerView recyclerViewType1;

  @NonNull
  public final ImageView rule;

  @NonNull
  public final ImageView ruleType1;

  @NonNull
  public final ImageView ruleType2;

  /**
   * A NestedScrollView, so the layout's id scrollView must name a view of that class for the
   * lookup in bind to assign without a ClassCastException.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView submit;

  /**
   * The price fields form a set of twelve: no suffix, 1, 2, 31, 32, 33, and Type1or2 followed by
   * 1, 21, 22, 31, 32, 33. Each one has a same-suffix field in the submitBtnTitle set of twelve
   * below.
   */
  @NonNull
  public final TextView submitBtnPrice;

  @NonNull
  public final TextView submitBtnPrice1;

  @NonNull
  public final TextView submitBtnPrice2;

  @NonNull
  public final TextView submitBtnPrice31;

  @NonNull
  public final TextView submitBtnPrice32;

  @NonNull
  public final TextView submitBtnPrice33;

  @NonNull
  public final TextView submitBtnPriceType1or21;

  @NonNull
  public final TextView submitBtnPriceType1or221;

  @NonNull
  public final TextView submitBtnPriceType1or222;

  @NonNull
  public final TextView submitBtnPriceType1or231;

  @NonNull
  public final TextView submitBtnPriceType1or232;

  @NonNull
  public final TextView submitBtnPriceType1or233;

  /**
   * The title fields mirror the price set above suffix for suffix, for example submitBtnTitle31
   * beside submitBtnPrice31. Each title field is a separate TextView with its own id lookup in
   * bind.
   */
  @NonNull
  public final TextView submitBtnTitle;

  @NonNull
  public final TextView submitBtnTitle1;

  @NonNull
  public final TextView submitBtnTitle2;

  @NonNull
  public final TextView submitBtnTitle31;

  @NonNull
  public final TextView submitBtnTitle32;

  @NonNull
  public final TextView submitBtnTitle33;

  @NonNull
  public final TextView submitBtnTitleType1or21;

  @NonNull
  public final TextView submitBtnTitleType1or221;

  @NonNull
  public final TextView submitBtnTitleType1or222;

  @NonNull
  public final TextView submitBtnTitleType1or231;

  @NonNull
  public final TextView submitBtnTitleType1or232;

  @NonNull
  public final TextView submitBtnTitleType1or233;

  @NonNull
  public final ImageView viewBottom;

  /**
   * viewBoxCoupon and viewCoupon are both LinearLayouts with separate ids, so each needs its own
   * lookup and can fail on its own.
   */
  @NonNull
  public final LinearLayout viewBoxCoupon;

  @NonNull
  public final FrameLayout viewBoxTitle;

  @NonNull
  public final ConstraintLayout viewContent1;

  @NonNull
  public final ConstraintLayout viewContent3;

  @NonNull
  public final LinearLayout viewCoupon;

  /**
   * Typed as plain View, so only View methods are available on it without a cast. Any view class
   * in the layout satisfies this lookup, so this field can fail only when the id is absent.
   */
  @NonNull
  public final View viewHeightType2;

  @NonNull
  public final ImageView viewSubmitTyp1WksYjs;

  /**
   * Most viewSubmit containers are LinearLayouts. viewSubmitType1or2 and viewSubmitType3 are
   * ConstraintLayouts, so a change of class in the XML must be matched by the field type.
   */
  @NonNull
  public final LinearLayout viewSubmitType11;

  @NonNull
  public final LinearLayout viewSubmitType12;

  @NonNull
  public final LinearLayout viewSubmitType1221;

  @NonNull
  public final LinearLayout viewSubmitType1222;

  @NonNull
  public final LinearLayout viewSubmitType1231;

  @NonNull
  public final LinearLayout viewSubmitType1232;

  @NonNull
  public final LinearLayout viewSubmitType1233;

  @NonNull
  public final LinearLayout viewSubmitType13;

  @NonNull
  public final ConstraintLayout viewSubmitType1or2;

  @NonNull
  public final ConstraintLayout viewSubmitType3;

  @NonNull
  public final LinearLayout viewSubmitType31;

  @NonNull
  public final LinearLayout viewSubmitType32;

  @NonNull
  public final LinearLayout viewSubmitType33;

  @NonNull
  public final LinearLayout viewSubmitType3Btn1;

  @NonNull
  public final LinearLayout viewSubmitType3Btn2;

  @NonNull
  public final LinearLayout viewSubmitType3Btn31;

  @NonNull
  public final LinearLayout viewSubmitType3Btn32;

  @NonNull
  public final LinearLayout viewSubmitType3Btn33;

  /**
   * Only bind calls this constructor, after every lookup has produced a non-null view. All
   * arguments are positional, and many share a type, such as the twenty-four price and title
   * TextViews. Swapping two of them in bind's call would still compile and would silently bind the
   * wrong views, so the argument order here and in that call must stay aligned.
   */
  private ActivityBoxBinding(@NonNull ConstraintLayout rootView, @NonNull ActionBar actionBar,
      @NonNull ImageView bgBoxType1, @NonNull TextView bgBoxTypeTitle,
      @NonNull ImageView boxOutput, @NonNull ImageView boxOutputType1,
      @NonNull ImageView boxOutputType2, @NonNull TextView boxTitle, @NonNull TextView couponNum,
      @NonNull TextView couponNumTyp1, @NonNull ImageView home, @NonNull ImageView homeTyp1,
      @NonNull ImageView ivCoupon, @NonNull ImageView ivCouponTyp1, @NonNull TextView moreBox,
      @NonNull TextView moreBoxTyp1, @NonNull ImageView myPrize, @NonNull ImageView myPrizeTyp1,
      @NonNull TextView openBoxTitleWks, @NonNull AutoPollRecyclerView recyclerView,
      @NonNull AutoPollRecyclerView recyclerViewType1, @NonNull ImageView rule,
      @NonNull ImageView ruleType1, @NonNull ImageView ruleType2, @NonNull NestedScrollView scrollView,
      @NonNull TextView submit, @NonNull TextView submitBtnPrice,
      @NonNull TextView submitBtnPrice1, @NonNull TextView submitBtnPrice2,
      @NonNull TextView submitBtnPrice31, @NonNull TextView submitBtnPrice32,
      @NonNull TextView submitBtnPrice33, @NonNull TextView submitBtnPriceType1or21,
      @NonNull TextView submitBtnPriceType1or221, @NonNull TextView submitBtnPriceType1or222,
      @NonNull TextView submitBtnPriceType1or231, @NonNull TextView submitBtnPriceType1or232,
      @NonNull TextView submitBtnPriceType1or233, @NonNull TextView submitBtnTitle,
      @NonNull TextView submitBtnTitle1, @NonNull TextView submitBtnTitle2,
      @NonNull TextView submitBtnTitle31, @NonNull TextView submitBtnTitle32,
      @NonNull TextView submitBtnTitle33, @NonNull TextView submitBtnTitleType1or21,
      @NonNull TextView submitBtnTitleType1or221, @NonNull TextView submitBtnTitleType1or222,
      @NonNull TextView submitBtnTitleType1or231, @NonNull TextView submitBtnTitleType1or232,
      @NonNull TextView submitBtnTitleType1or233, @NonNull ImageView viewBottom,
      @NonNull LinearLayout viewBoxCoupon, @NonNull FrameLayout viewBoxTitle,
      @NonNull ConstraintLayout viewContent1, @NonNull ConstraintLayout viewContent3,
      @NonNull LinearLayout viewCoupon, @NonNull View viewHeightType2,
      @NonNull ImageView viewSubmitTyp1WksYjs, @NonNull LinearLayout viewSubmitType11,
      @NonNull LinearLayout viewSubmitType12, @NonNull LinearLayout viewSubmitType1221,
      @NonNull LinearLayout viewSubmitType1222, @NonNull LinearLayout viewSubmitType1231,
      @NonNull LinearLayout viewSubmitType1232, @NonNull LinearLayout viewSubmitType1233,
      @NonNull LinearLayout viewSubmitType13, @NonNull ConstraintLayout viewSubmitType1or2,
      @NonNull ConstraintLayout viewSubmitType3, @NonNull LinearLayout viewSubmitType31,
      @NonNull LinearLayout viewSubmitType32, @NonNull LinearLayout viewSubmitType33,
      @NonNull LinearLayout viewSubmitType3Btn1, @NonNull LinearLayout viewSubmitType3Btn2,
      @NonNull LinearLayout viewSubmitType3Btn31, @NonNull LinearLayout viewSubmitType3Btn32,
      @NonNull LinearLayout viewSubmitType3Btn33) {
    // Each final field must be assigned exactly once here. The assignment order is not
    // significant, because the constructor does nothing but store references.
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.bgBoxType1 = bgBoxType1;
    this.bgBoxTypeTitle = bgBoxTypeTitle;
    this.boxOutput = boxOutput;
    this.boxOutputType1 = boxOutputType1;
    this.boxOutputType2 = boxOutputType2;
    this.boxTitle = boxTitle;
    this.couponNum = couponNum;
    this.couponNumTyp1 = couponNumTyp1;
    this.home = home;
    this.homeTyp1 = homeTyp1;
    this.ivCoupon = ivCoupon;
    this.ivCouponTyp1 = ivCouponTyp1;
    this.moreBox = moreBox;
    this.moreBoxTyp1 = moreBoxTyp1;
    this.myPrize = myPrize;
    this.myPrizeTyp1 = myPrizeTyp1;
    this.openBoxTitleWks = openBoxTitleWks;
    this.recyclerView = recyclerView;
    this.recyclerViewType1 = recyclerViewType1;
    this.rule = rule;
    this.ruleType1 = ruleType1;
    this.ruleType2 = ruleType2;
    this.scrollView = scrollView;
    this.submit = submit;
    this.submitBtnPrice = submitBtnPrice;
    this.submitBtnPrice1 = submitBtnPrice1;
    this.submitBtnPrice2 = submitBtnPrice2;
    this.submitBtnPrice31 = submitBtnPrice31;
    this.submitBtnPrice32 = submitBtnPrice32;
    this.submitBtnPrice33 = submitBtnPrice33;
    this.submitBtnPriceType1or21 = submitBtnPriceType1or21;
    this.submitBtnPriceType1or221 = submitBtnPriceType1or221;
    this.submitBtnPriceType1or222 = submitBtnPriceType1or222;
    this.submitBtnPriceType1or231 = submitBtnPriceType1or231;
    this.submitBtnPriceType1or232 = submitBtnPriceType1or232;
    this.submitBtnPriceType1or233 = submitBtnPriceType1or233;
    this.submitBtnTitle = submitBtnTitle;
    this.submitBtnTitle1 = submitBtnTitle1;
    this.submitBtnTitle2 = submitBtnTitle2;
    this.submitBtnTitle31 = submitBtnTitle31;
    this.submitBtnTitle32 = submitBtnTitle32;
    this.submitBtnTitle33 = submitBtnTitle33;
    this.submitBtnTitleType1or21 = submitBtnTitleType1or21;
    this.submitBtnTitleType1or221 = submitBtnTitleType1or221;
    this.submitBtnTitleType1or222 = submitBtnTitleType1or222;
    this.submitBtnTitleType1or231 = submitBtnTitleType1or231;
    this.submitBtnTitleType1or232 = submitBtnTitleType1or232;
    this.submitBtnTitleType1or233 = submitBtnTitleType1or233;
    this.viewBottom = viewBottom;
    this.viewBoxCoupon = viewBoxCoupon;
    this.viewBoxTitle = viewBoxTitle;
    this.viewContent1 = viewContent1;
    this.viewContent3 = viewContent3;
    this.viewCoupon = viewCoupon;
    this.viewHeightType2 = viewHeightType2;
    this.viewSubmitTyp1WksYjs = viewSubmitTyp1WksYjs;
    this.viewSubmitType11 = viewSubmitType11;
    this.viewSubmitType12 = viewSubmitType12;
    this.viewSubmitType1221 = viewSubmitType1221;
    this.viewSubmitType1222 = viewSubmitType1222;
    this.viewSubmitType1231 = viewSubmitType1231;
    this.viewSubmitType1232 = viewSubmitType1232;
    this.viewSubmitType1233 = viewSubmitType1233;
    this.viewSubmitType13 = viewSubmitType13;
    this.viewSubmitType1or2 = viewSubmitType1or2;
    this.viewSubmitType3 = viewSubmitType3;
    this.viewSubmitType31 = viewSubmitType31;
    this.viewSubmitType32 = viewSubmitType32;
    this.viewSubmitType33 = viewSubmitType33;
    this.viewSubmitType3Btn1 = viewSubmitType3Btn1;
    this.viewSubmitType3Btn2 = viewSubmitType3Btn2;
    this.viewSubmitType3Btn31 = viewSubmitType3Btn31;
    this.viewSubmitType3Btn32 = viewSubmitType3Btn32;
    this.viewSubmitType3Btn33 = viewSubmitType3Btn33;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater would return the parent rather
    // than the layout root, and bind would then search and cast the wrong view. Attaching is
    // therefore done separately below.
    View root = inflater.inflate(R.layout.activity_box, parent, false);
    // attachToParent true requires a non-null parent, because the addView call dereferences it.
    // With a null parent and attachToParent true, this step throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root may already have been added to the parent. If a required view is
    // missing, the exception leaves that root attached.
    return bind(root);
  }

  @NonNull
  public static ActivityBoxBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A labeled block acts as a single exit. Any null lookup breaks out past the return and falls
    // through to the throw below, with id still set to the failing resource.
    missingId: {
      // Lookups run in this fixed order, and the first null one ends the search. For example, if
      // both actionBar and rule were absent, the exception would name actionBar, and rule would
      // not be checked.
      id = R.id.actionBar;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself, and returns null when rootView is not a ViewGroup. A root that
      // carried one of these ids itself would therefore not match.
      ActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.bgBoxType1;
      ImageView bgBoxType1 = ViewBindings.findChildViewById(rootView, id);
      if (bgBoxType1 == null) {
        break missingId;
      }

      id = R.id.bgBoxTypeTitle;
      TextView bgBoxTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (bgBoxTypeTitle == null) {
        break missingId;
      }

      id = R.id.boxOutput;
      ImageView boxOutput = ViewBindings.findChildViewById(rootView, id);
      if (boxOutput == null) {
        break missingId;
      }

      id = R.id.boxOutputType1;
      ImageView boxOutputType1 = ViewBindings.findChildViewById(rootView, id);
      if (boxOutputType1 == null) {
        break missingId;
      }

      id = R.id.boxOutputType2;
      ImageView boxOutputType2 = ViewBindings.findChildViewById(rootView, id);
      if (boxOutputType2 == null) {
        break missingId;
      }

      id = R.id.boxTitle;
      TextView boxTitle = ViewBindings.findChildViewById(rootView, id);
      if (boxTitle == null) {
        break missingId;
      }

      id = R.id.couponNum;
      TextView couponNum = ViewBindings.findChildViewById(rootView, id);
      if (couponNum == null) {
        break missingId;
      }

      id = R.id.couponNumTyp1;
      TextView couponNumTyp1 = ViewBindings.findChildViewById(rootView, id);
      if (couponNumTyp1 == null) {
        break missingId;
      }

      id = R.id.home;
      ImageView home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.homeTyp1;
      ImageView homeTyp1 = ViewBindings.findChildViewById(rootView, id);
      if (homeTyp1 == null) {
        break missingId;
      }

      id = R.id.ivCoupon;
      ImageView ivCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivCoupon == null) {
        break missingId;
      }

      id = R.id.ivCouponTyp1;
      ImageView ivCouponTyp1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponTyp1 == null) {
        break missingId;
      }

      id = R.id.moreBox;
      TextView moreBox = ViewBindings.findChildViewById(rootView, id);
      if (moreBox == null) {
        break missingId;
      }

      id = R.id.moreBoxTyp1;
      TextView moreBoxTyp1 = ViewBindings.findChildViewById(rootView, id);
      if (moreBoxTyp1 == null) {
        break missingId;
      }

      id = R.id.myPrize;
      ImageView myPrize = ViewBindings.findChildViewById(rootView, id);
      if (myPrize == null) {
        break missingId;
      }

      id = R.id.myPrizeTyp1;
      ImageView myPrizeTyp1 = ViewBindings.findChildViewById(rootView, id);
      if (myPrizeTyp1 == null) {
        break missingId;
      }

      id = R.id.openBoxTitleWks;
      TextView openBoxTitleWks = ViewBindings.findChildViewById(rootView, id);
      if (openBoxTitleWks == null) {
        break missingId;
      }

      // The result is assigned straight to AutoPollRecyclerView. A plain RecyclerView under this
      // id would pass the null check and then fail at the assignment with a ClassCastException.
      id = R.id.recyclerView;
      AutoPollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewType1;
      AutoPollRecyclerView recyclerViewType1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewType1 == null) {
        break missingId;
      }

      id = R.id.rule;
      ImageView rule = ViewBindings.findChildViewById(rootView, id);
      if (rule == null) {
        break missingId;
      }

      id = R.id.ruleType1;
      ImageView ruleType1 = ViewBindings.findChildViewById(rootView, id);
      if (ruleType1 == null) {
        break missingId;
      }

      id = R.id.ruleType2;
      ImageView ruleType2 = ViewBindings.findChildViewById(rootView, id);
      if (ruleType2 == null) {
        break missingId;
      }

      // Same pattern as every lookup: record the id, search below the root, and break out on null.
      // Only the declared class of the local variable differs between these steps.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.submitBtnPrice;
      TextView submitBtnPrice = ViewBindings.findChildViewById(rootView, id);
      if (submitBtnPrice == null) {
        break missingId;
      }

      id = R.id.submitBtnPrice1;
      TextView submitBtnPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (submitBtnPrice1 == null) {
        break missingId;
      }

      id = R.id.submitBtnPrice2;
      TextView submitBtnPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (submitBtnPrice2 == null) {
        break missingId;
      }

      id = R.id.submitBtnPrice31;
      TextView submitBtnPrice31 = ViewBindings.findChildViewById(rootView, id);
      if (submitBtnPrice31 == null) {
        break missingId;
      }

      id = R.id.submitBtnPrice32;
      TextView submitBtnPrice32 = ViewBindings.findChildViewById(rootView, id);
      if (submitBtnPrice32 == null) {
        break missingId;
      }

      id = R.id.submitBtnPrice33;
      TextView submitBtnPrice33 = ViewBindings.findChildViewById(rootView, id);
      if (submitBtnPrice33 == null) {
        break missingId;
      }

      id = R.id.submitBtnPriceType1or21;
      TextView submitBtnPriceType1or21 = ViewBindings.findChildViewById(rootView, id);
      if (submitBtnPriceType1or21 == null) {
        break missingId;
      }

      id = R.id.submitBtnPriceType1or221;
      TextView submitBtnPriceType1or221 = ViewBindings.findChildViewById(rootView, id);
      if (submitBtnPriceType1or221 == null) {
        break missingId;
      }

      id = R.id.submitBtnPriceType1or222;
      TextView submitBtnPriceType1or222 = ViewBindings.findChildViewById(rootView, id);
      if (submitBtnPriceType1or222 == null) {
        break missingId;
      }

      id = R.id.submitBtnPriceType1or231;
      TextView submitBtnPriceType1or231 = ViewBindings.findChildViewById(rootView, id);
      if (submitBtnPriceType1or231 == null) {
        break missingId;
      }

      id = R.id.submitBtnPriceType1or232;
      TextView submitBtnPriceType1or232 = ViewBindings.findChildViewById(rootView, id);
      if (submitBtnPriceType1or232 == null) {
        break missingId;
      }

      id = R.id.submitBtnPriceType1or233;
      TextView submitBtnPriceType1or233 = ViewBindings.findChildViewById(rootView, id);
      if (submitBtnPriceType1or233 == null) {
        break missingId;
      }

      // The title lookups run after all twelve price lookups. If a price view and a title view
      // were both absent, the message would name the price id.
      id = R.id.submitBtnTitle;
      TextView submitBtnTitle = ViewBindings.findChildViewById(rootView, id);
      if (submitBtnTitle == null) {
        break missingId;
      }

      id = R.id.submitBtnTitle1;
      TextView submitBtnTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (submitBtnTitle1 == null) {
        break missingId;
      }

      id = R.id.submitBtnTitle2;
      TextView submitBtnTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (submitBtnTitle2 == null) {
        break missingId;
      }

      id = R.id.submitBtnTitle31;
      TextView submitBtnTitle31 = ViewBindings.findChildViewById(rootView, id);
      if (submitBtnTitle31 == null) {
        break missingId;
      }

      id = R.id.submitBtnTitle32;
      TextView submitBtnTitle32 = ViewBindings.findChildViewById(rootView, id);
      if (submitBtnTitle32 == null) {
        break missingId;
      }

      id = R.id.submitBtnTitle33;
      TextView submitBtnTitle33 = ViewBindings.findChildViewById(rootView, id);
      if (submitBtnTitle33 == null) {
        break missingId;
      }

      id = R.id.submitBtnTitleType1or21;
      TextView submitBtnTitleType1or21 = ViewBindings.findChildViewById(rootView, id);
      if (submitBtnTitleType1or21 == null) {
        break missingId;
      }

      id = R.id.submitBtnTitleType1or221;
      TextView submitBtnTitleType1or221 = ViewBindings.findChildViewById(rootView, id);
      if (submitBtnTitleType1or221 == null) {
        break missingId;
      }

      id = R.id.submitBtnTitleType1or222;
      TextView submitBtnTitleType1or222 = ViewBindings.findChildViewById(rootView, id);
      if (submitBtnTitleType1or222 == null) {
        break missingId;
      }

      id = R.id.submitBtnTitleType1or231;
      TextView submitBtnTitleType1or231 = ViewBindings.findChildViewById(rootView, id);
      if (submitBtnTitleType1or231 == null) {
        break missingId;
      }

      id = R.id.submitBtnTitleType1or232;
      TextView submitBtnTitleType1or232 = ViewBindings.findChildViewById(rootView, id);
      if (submitBtnTitleType1or232 == null) {
        break missingId;
      }

      id = R.id.submitBtnTitleType1or233;
      TextView submitBtnTitleType1or233 = ViewBindings.findChildViewById(rootView, id);
      if (submitBtnTitleType1or233 == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      ImageView viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewBoxCoupon;
      LinearLayout viewBoxCoupon = ViewBindings.findChildViewById(rootView, id);
      if (viewBoxCoupon == null) {
        break missingId;
      }

      id = R.id.viewBoxTitle;
      FrameLayout viewBoxTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewBoxTitle == null) {
        break missingId;
      }

      id = R.id.viewContent1;
      ConstraintLayout viewContent1 = ViewBindings.findChildViewById(rootView, id);
      if (viewContent1 == null) {
        break missingId;
      }

      id = R.id.viewContent3;
      ConstraintLayout viewContent3 = ViewBindings.findChildViewById(rootView, id);
      if (viewContent3 == null) {
        break missingId;
      }

      id = R.id.viewCoupon;
      LinearLayout viewCoupon = ViewBindings.findChildViewById(rootView, id);
      if (viewCoupon == null) {
        break missingId;
      }

      id = R.id.viewHeightType2;
      // The local variable is typed as View, so no class check can fail for this lookup. Only a
      // null result ends bind here.
      View viewHeightType2 = ViewBindings.findChildViewById(rootView, id);
      if (viewHeightType2 == null) {
        break missingId;
      }

      id = R.id.viewSubmitTyp1WksYjs;
      ImageView viewSubmitTyp1WksYjs = ViewBindings.findChildViewById(rootView, id);
      if (viewSubmitTyp1WksYjs == null) {
        break missingId;
      }

      id = R.id.viewSubmitType11;
      LinearLayout viewSubmitType11 = ViewBindings.findChildViewById(rootView, id);
      if (viewSubmitType11 == null) {
        break missingId;
      }

      id = R.id.viewSubmitType12;
      LinearLayout viewSubmitType12 = ViewBindings.findChildViewById(rootView, id);
      if (viewSubmitType12 == null) {
        break missingId;
      }

      id = R.id.viewSubmitType1221;
      LinearLayout viewSubmitType1221 = ViewBindings.findChildViewById(rootView, id);
      if (viewSubmitType1221 == null) {
        break missingId;
      }

      id = R.id.viewSubmitType1222;
      LinearLayout viewSubmitType1222 = ViewBindings.findChildViewById(rootView, id);
      if (viewSubmitType1222 == null) {
        break missingId;
      }

      id = R.id.viewSubmitType1231;
      LinearLayout viewSubmitType1231 = ViewBindings.findChildViewById(rootView, id);
      if (viewSubmitType1231 == null) {
        break missingId;
      }

      id = R.id.viewSubmitType1232;
      LinearLayout viewSubmitType1232 = ViewBindings.findChildViewById(rootView, id);
      if (viewSubmitType1232 == null) {
        break missingId;
      }

      id = R.id.viewSubmitType1233;
      LinearLayout viewSubmitType1233 = ViewBindings.findChildViewById(rootView, id);
      if (viewSubmitType1233 == null) {
        break missingId;
      }

      id = R.id.viewSubmitType13;
      LinearLayout viewSubmitType13 = ViewBindings.findChildViewById(rootView, id);
      if (viewSubmitType13 == null) {
        break missingId;
      }

      // This container and viewSubmitType3 are read as ConstraintLayout. A LinearLayout declared
      // under either id would fail at this assignment rather than at the null check.
      id = R.id.viewSubmitType1or2;
      ConstraintLayout viewSubmitType1or2 = ViewBindings.findChildViewById(rootView, id);
      if (viewSubmitType1or2 == null) {
        break missingId;
      }

      id = R.id.viewSubmitType3;
      ConstraintLayout viewSubmitType3 = ViewBindings.findChildViewById(rootView, id);
      if (viewSubmitType3 == null) {
        break missingId;
      }

      id = R.id.viewSubmitType31;
      LinearLayout viewSubmitType31 = ViewBindings.findChildViewById(rootView, id);
      if (viewSubmitType31 == null) {
        break missingId;
      }

      id = R.id.viewSubmitType32;
      LinearLayout viewSubmitType32 = ViewBindings.findChildViewById(rootView, id);
      if (viewSubmitType32 == null) {
        break missingId;
      }

      id = R.id.viewSubmitType33;
      LinearLayout viewSubmitType33 = ViewBindings.findChildViewById(rootView, id);
      if (viewSubmitType33 == null) {
        break missingId;
      }

      id = R.id.viewSubmitType3Btn1;
      LinearLayout viewSubmitType3Btn1 = ViewBindings.findChildViewById(rootView, id);
      if (viewSubmitType3Btn1 == null) {
        break missingId;
      }

      id = R.id.viewSubmitType3Btn2;
      LinearLayout viewSubmitType3Btn2 = ViewBindings.findChildViewById(rootView, id);
      if (viewSubmitType3Btn2 == null) {
        break missingId;
      }

      id = R.id.viewSubmitType3Btn31;
      LinearLayout viewSubmitType3Btn31 = ViewBindings.findChildViewById(rootView, id);
      if (viewSubmitType3Btn31 == null) {
        break missingId;
      }

      id = R.id.viewSubmitType3Btn32;
      LinearLayout viewSubmitType3Btn32 = ViewBindings.findChildViewById(rootView, id);
      if (viewSubmitType3Btn32 == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means every required id was found and
      // assigned with its declared class.
      id = R.id.viewSubmitType3Btn33;
      LinearLayout viewSubmitType3Btn33 = ViewBindings.findChildViewById(rootView, id);
      if (viewSubmitType3Btn33 == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root of another class gives a
      // ClassCastException rather than a missing-view message. The arguments must follow the
      // constructor's parameter order exactly, as noted there.
      return new ActivityBoxBinding((ConstraintLayout) rootView, actionBar, bgBoxType1,
          bgBoxTypeTitle, boxOutput, boxOutputType1, boxOutputType2, boxTitle, couponNum,
          couponNumTyp1, home, homeTyp1, ivCoupon, ivCouponTyp1, moreBox, moreBoxTyp1, myPrize,
          myPrizeTyp1, openBoxTitleWks, recyclerView, recyclerViewType1, rule, ruleType1, ruleType2,
          scrollView, submit, submitBtnPrice, submitBtnPrice1, submitBtnPrice2, submitBtnPrice31,
          submitBtnPrice32, submitBtnPrice33, submitBtnPriceType1or21, submitBtnPriceType1or221,
          submitBtnPriceType1or222, submitBtnPriceType1or231, submitBtnPriceType1or232,
          submitBtnPriceType1or233, submitBtnTitle, submitBtnTitle1, submitBtnTitle2,
          submitBtnTitle31, submitBtnTitle32, submitBtnTitle33, submitBtnTitleType1or21,
          submitBtnTitleType1or221, submitBtnTitleType1or222, submitBtnTitleType1or231,
          submitBtnTitleType1or232, submitBtnTitleType1or233, viewBottom, viewBoxCoupon,
          viewBoxTitle, viewContent1, viewContent3, viewCoupon, viewHeightType2,
          viewSubmitTyp1WksYjs, viewSubmitType11, viewSubmitType12, viewSubmitType1221,
          viewSubmitType1222, viewSubmitType1231, viewSubmitType1232, viewSubmitType1233,
          viewSubmitType13, viewSubmitType1or2, viewSubmitType3, viewSubmitType31,
          viewSubmitType32, viewSubmitType33, viewSubmitType3Btn1, viewSubmitType3Btn2,
          viewSubmitType3Btn31, viewSubmitType3Btn32, viewSubmitType3Btn33);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name in the form package:type/entry, such as com.lanlazo.shenye:id/rule, so the message
    // shows a readable name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with the resource name is thrown instead of returning null, matching
    // the NonNull return type. The exception passes through inflate unchanged, so callers of
    // either inflate overload also see it when the layout lacks a required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
