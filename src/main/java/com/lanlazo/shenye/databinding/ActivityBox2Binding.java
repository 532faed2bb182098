/*
 * Collects the views of the activity_box2 layout, whose root is a ConstraintLayout, into one
 * object with a final public field per view. The inflate overloads create the tree and pass it to
 * bind, which looks up 33 children by id in the same order as the fields. The lookups stop at the
 * first id not found. Views whose names carry a Type1 or Type2 suffix are required just like the
 * others, so the layout must contain every one of them for bind to succeed.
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
 * The constructor is private, so bind is the only way to obtain an instance, and it returns one
 * only when all 33 lookups succeed.
 */
public final class ActivityBox2Binding implements ViewBinding {
  /**
   * The same object bind received, narrowed to ConstraintLayout; getRoot returns it without a
   * further cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the ActionBar class from me.share.utils. The view under this id must be of that
   * class, or the assignment of the generic lookup result in bind throws ClassCastException.
   */
  @NonNull
  public final ActionBar actionBar;

  @NonNull
  public final ImageView bgBoxType1;

  @NonNull
  public final TextView bgBoxTypeTitle;

  @NonNull
  public final TextView boxNum;

  @NonNull
  public final TextView boxNumType1;

  @NonNull
  public final ImageView boxOrderType;

  @NonNull
  public final ImageView boxOrderType1;

  @NonNull
  public final FrameLayout boxOutput;

  @NonNull
  public final TextView boxOutputTitle;

  @NonNull
  public final ImageView boxOutputType1;

  @NonNull
  public final FrameLayout boxOutputType2;

  @NonNull
  public final TextView boxOutputType2Title;

  @NonNull
  public final TextView boxTitle;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final TextView couponNum;

  @NonNull
  public final TextView couponNumType1;

  @NonNull
  public final ImageView home;

  @NonNull
  public final ImageView homeTyp1;

  @NonNull
  public final TextView money;

  /**
   * Declared as AutoPollRecyclerView, like recyclerViewType1. The layout must use that class for
   * both ids; a plain RecyclerView there would fail the cast in bind.
   */
  @NonNull
  public final AutoPollRecyclerView recyclerView;

  @NonNull
  public final AutoPollRecyclerView recyclerViewType1;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout viewBottom;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View viewBottomLine;

  @NonNull
  public final ConstraintLayout viewBoxCoupon;

  @NonNull
  public final ConstraintLayout viewBoxCouponType1;

  @NonNull
  public final FrameLayout viewBoxTitle;

  @NonNull
  public final ConstraintLayout viewContent1;

  @NonNull
  public final ConstraintLayout viewContent3;

  @NonNull
  public final ConstraintLayout viewMyBox;

  @NonNull
  public final ConstraintLayout viewMyBoxType1;

  @NonNull
  public final LinearLayout viewRule;

  @NonNull
  public final LinearLayout viewRuleType1;

  /**
   * Takes the root plus the 33 views in field order. It only stores references and does no checks,
   * relying on bind to have rejected nulls first.
   */
  private ActivityBox2Binding(@NonNull ConstraintLayout rootView, @NonNull ActionBar actionBar,
      @NonNull ImageView bgBoxType1, @NonNull TextView bgBoxTypeTitle, @NonNull TextView boxNum,
      @NonNull TextView boxNumType1, @NonNull ImageView boxOrderType,
      @NonNull ImageView boxOrderType1, @NonNull FrameLayout boxOutput,
      @NonNull TextView boxOutputTitle, @NonNull ImageView boxOutputType1,
      @NonNull FrameLayout boxOutputType2, @NonNull TextView boxOutputType2Title,
      @NonNull TextView boxTitle, @NonNull TextView btnSubmit, @NonNull TextView couponNum,
      @NonNull TextView couponNumType1, @NonNull ImageView home, @NonNull ImageView homeTyp1,
      @NonNull TextView money, @NonNull AutoPollRecyclerView recyclerView,
      @NonNull AutoPollRecyclerView recyclerViewType1, @NonNull NestedScrollView scrollView,
      @NonNull ConstraintLayout viewBottom, @NonNull View viewBottomLine,
      @NonNull ConstraintLayout viewBoxCoupon, @NonNull ConstraintLayout viewBoxCouponType1,
      @NonNull FrameLayout viewBoxTitle, @NonNull ConstraintLayout viewContent1,
      @NonNull ConstraintLayout viewContent3, @NonNull ConstraintLayout viewMyBox,
      @NonNull ConstraintLayout viewMyBoxType1, @NonNull LinearLayout viewRule,
      @NonNull LinearLayout viewRuleType1) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.bgBoxType1 = bgBoxType1;
    this.bgBoxTypeTitle = bgBoxTypeTitle;
    this.boxNum = boxNum;
    this.boxNumType1 = boxNumType1;
    this.boxOrderType = boxOrderType;
    this.boxOrderType1 = boxOrderType1;
    this.boxOutput = boxOutput;
    this.boxOutputTitle = boxOutputTitle;
    this.boxOutputType1 = boxOutputType1;
    this.boxOutputType2 = boxOutputType2;
    this.boxOutputType2Title = boxOutputType2Title;
    this.boxTitle = boxTitle;
    this.btnSubmit = btnSubmit;
    this.couponNum = couponNum;
    this.couponNumType1 = couponNumType1;
    this.home = home;
    this.homeTyp1 = homeTyp1;
    this.money = money;
    this.recyclerView = recyclerView;
    this.recyclerViewType1 = recyclerViewType1;
    this.scrollView = scrollView;
    this.viewBottom = viewBottom;
    this.viewBottomLine = viewBottomLine;
    this.viewBoxCoupon = viewBoxCoupon;
    this.viewBoxCouponType1 = viewBoxCouponType1;
    this.viewBoxTitle = viewBoxTitle;
    this.viewContent1 = viewContent1;
    this.viewContent3 = viewContent3;
    this.viewMyBox = viewMyBox;
    this.viewMyBoxType1 = viewMyBoxType1;
    this.viewRule = viewRule;
    this.viewRuleType1 = viewRuleType1;
  }

  /**
   * Covariant return: callers get the ConstraintLayout type directly, while the ViewBinding
   * interface only promises a View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBox2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root is created without container
    // layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBox2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; passing false keeps the inflated layout's root as
    // the returned view instead of the parent.
    View root = inflater.inflate(R.layout.activity_box2, parent, false);
    // Attaching is done by hand after inflation. A caller passing true must also pass a non-null
    // parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityBox2Binding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, after a break, it names the view that was absent.
    int id;
    // A labeled block stands in for 33 separate throws. Every failed check breaks to the single
    // error path after the block, and only the full success path returns from inside it.
    missingId: {
      id = R.id.actionBar;
      // Each lookup searches below rootView and casts the result to the declared type. A view of
      // the wrong class under a matching id therefore throws ClassCastException rather than taking
      // the missing-view path.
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

      id = R.id.boxNum;
      TextView boxNum = ViewBindings.findChildViewById(rootView, id);
      if (boxNum == null) {
        break missingId;
      }

      id = R.id.boxNumType1;
      TextView boxNumType1 = ViewBindings.findChildViewById(rootView, id);
      if (boxNumType1 == null) {
        break missingId;
      }

      id = R.id.boxOrderType;
      ImageView boxOrderType = ViewBindings.findChildViewById(rootView, id);
      if (boxOrderType == null) {
        break missingId;
      }

      id = R.id.boxOrderType1;
      ImageView boxOrderType1 = ViewBindings.findChildViewById(rootView, id);
      if (boxOrderType1 == null) {
        break missingId;
      }

      id = R.id.boxOutput;
      FrameLayout boxOutput = ViewBindings.findChildViewById(rootView, id);
      if (boxOutput == null) {
        break missingId;
      }

      id = R.id.boxOutputTitle;
      TextView boxOutputTitle = ViewBindings.findChildViewById(rootView, id);
      if (boxOutputTitle == null) {
        break missingId;
      }

      id = R.id.boxOutputType1;
      ImageView boxOutputType1 = ViewBindings.findChildViewById(rootView, id);
      if (boxOutputType1 == null) {
        break missingId;
      }

      // boxOutputType2 is a FrameLayout while boxOutputType1 is an ImageView, so the two ids need
      // different view classes in the layout.
      id = R.id.boxOutputType2;
      FrameLayout boxOutputType2 = ViewBindings.findChildViewById(rootView, id);
      if (boxOutputType2 == null) {
        break missingId;
      }

      id = R.id.boxOutputType2Title;
      TextView boxOutputType2Title = ViewBindings.findChildViewById(rootView, id);
      if (boxOutputType2Title == null) {
        break missingId;
      }

      id = R.id.boxTitle;
      TextView boxTitle = ViewBindings.findChildViewById(rootView, id);
      if (boxTitle == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.couponNum;
      TextView couponNum = ViewBindings.findChildViewById(rootView, id);
      if (couponNum == null) {
        break missingId;
      }

      id = R.id.couponNumType1;
      TextView couponNumType1 = ViewBindings.findChildViewById(rootView, id);
      if (couponNumType1 == null) {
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

      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      AutoPollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        // First of the two AutoPollRecyclerView lookups; both must resolve before bind reaches
        // scrollView.
        break missingId;
      }

      id = R.id.recyclerViewType1;
      AutoPollRecyclerView recyclerViewType1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewType1 == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      ConstraintLayout viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewBottomLine;
      // Checked like the others even though it is a plain View; only its presence matters here.
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      id = R.id.viewBoxCoupon;
      ConstraintLayout viewBoxCoupon = ViewBindings.findChildViewById(rootView, id);
      if (viewBoxCoupon == null) {
        break missingId;
      }

      id = R.id.viewBoxCouponType1;
      ConstraintLayout viewBoxCouponType1 = ViewBindings.findChildViewById(rootView, id);
      if (viewBoxCouponType1 == null) {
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

      id = R.id.viewMyBox;
      ConstraintLayout viewMyBox = ViewBindings.findChildViewById(rootView, id);
      if (viewMyBox == null) {
        break missingId;
      }

      id = R.id.viewMyBoxType1;
      ConstraintLayout viewMyBoxType1 = ViewBindings.findChildViewById(rootView, id);
      if (viewMyBoxType1 == null) {
        break missingId;
      }

      id = R.id.viewRule;
      LinearLayout viewRule = ViewBindings.findChildViewById(rootView, id);
      if (viewRule == null) {
        break missingId;
      }

      id = R.id.viewRuleType1;
      LinearLayout viewRuleType1 = ViewBindings.findChildViewById(rootView, id);
      if (viewRuleType1 == null) {
        break missingId;
      }

      // Reached only when all 33 lookups returned non-null. The cast needs the root itself to be a
      // ConstraintLayout, which no earlier check verifies.
      return new ActivityBox2Binding((ConstraintLayout) rootView, actionBar, bgBoxType1,
          bgBoxTypeTitle, boxNum, boxNumType1, boxOrderType, boxOrderType1, boxOutput,
          boxOutputTitle, boxOutputType1, boxOutputType2, boxOutputType2Title, boxTitle, btnSubmit,
          couponNum, couponNumType1, home, homeTyp1, money, recyclerView, recyclerViewType1,
          scrollView, viewBottom, viewBottomLine, viewBoxCoupon, viewBoxCouponType1, viewBoxTitle,
          viewContent1, viewContent3, viewMyBox, viewMyBoxType1, viewRule, viewRuleType1);
    }
    // Turns the numeric id into its resource name so the message is readable. For example, when
    // viewRule is the first missing view, the name has the form package:id/viewRule.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, so callers see a missing view as the same exception type a
    // null dereference would raise.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
