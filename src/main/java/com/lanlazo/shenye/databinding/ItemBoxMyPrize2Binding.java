/*
 * Gives typed access to the twenty-one named views inside the item_box_my_prize2 layout, so
 * callers don't have to look each one up by id. The constructor is private, so callers get an
 * instance through either inflate overload or through bind. Both inflate overloads end in bind,
 * which finds every required id under the root in a fixed order. It then either returns a binding
 * with all fields filled or throws, naming the first id it could not find. No field is reassigned
 * after construction, so each one keeps referring to the view found at bind time.
 */
package com.lanlazo.shenye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlazo.shenye.R;

public final class ItemBoxMyPrize2Binding implements ViewBinding {
  /**
   * Typed as the LinearLayout that bind casts the root to, so getRoot can hand it back with no
   * further cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buyNumber;

  @NonNull
  public final TextView buyNumberHint;

  @NonNull
  public final TextView couponNum;

  @NonNull
  public final TextView couponNumHint;

  @NonNull
  public final TextView discountMoney;

  @NonNull
  public final TextView discountMoneyHint;

  @NonNull
  public final TextView orderNo;

  @NonNull
  public final TextView orderNo2;

  @NonNull
  public final TextView orderPrice;

  @NonNull
  public final TextView orderPriceHint;

  @NonNull
  public final TextView payMoney;

  @NonNull
  public final TextView payMoneyHint;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView time2;

  @NonNull
  public final TextView useCoupon;

  @NonNull
  public final TextView useIntegral;

  @NonNull
  public final TextView useIntegralHint;

  @NonNull
  public final TextView value;

  /**
   * The three container views are required just like the text views, so bind rejects a root that
   * lacks any of them even if a caller never touches it.
   */
  @NonNull
  public final LinearLayout viewContent;

  @NonNull
  public final ConstraintLayout viewContent1;

  @NonNull
  public final ConstraintLayout viewContent2;

  private ItemBoxMyPrize2Binding(@NonNull LinearLayout rootView, @NonNull TextView buyNumber,
      @NonNull TextView buyNumberHint, @NonNull TextView couponNum,
      @NonNull TextView couponNumHint, @NonNull TextView discountMoney,
      @NonNull TextView discountMoneyHint, @NonNull TextView orderNo, @NonNull TextView orderNo2,
      @NonNull TextView orderPrice, @NonNull TextView orderPriceHint, @NonNull TextView payMoney,
      @NonNull TextView payMoneyHint, @NonNull TextView time, @NonNull TextView time2,
      @NonNull TextView useCoupon, @NonNull TextView useIntegral,
      @NonNull TextView useIntegralHint, @NonNull TextView value,
      @NonNull LinearLayout viewContent, @NonNull ConstraintLayout viewContent1,
      @NonNull ConstraintLayout viewContent2) {
    this.rootView = rootView;
    this.buyNumber = buyNumber;
    this.buyNumberHint = buyNumberHint;
    this.couponNum = couponNum;
    this.couponNumHint = couponNumHint;
    this.discountMoney = discountMoney;
    this.discountMoneyHint = discountMoneyHint;
    this.orderNo = orderNo;
    this.orderNo2 = orderNo2;
    this.orderPrice = orderPrice;
    this.orderPriceHint = orderPriceHint;
    this.payMoney = payMoney;
    this.payMoneyHint = payMoneyHint;
    this.time = time;
    this.time2 = time2;
    this.useCoupon = useCoupon;
    this.useIntegral = useIntegral;
    this.useIntegralHint = useIntegralHint;
    this.value = value;
    this.viewContent = viewContent;
    this.viewContent1 = viewContent1;
    this.viewContent2 = viewContent2;
  }

  /**
   * Returns the same view that was passed to bind; after inflate(inflater, parent, true) this is
   * the child that was added to parent, not parent itself.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater has no container to build layout params from, so the root's
   * layout_ attributes are not applied; the caller must add the root somewhere before it is shown.
   */
  @NonNull
  public static ItemBoxMyPrize2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent is passed to the inflater only so the root gets layout params that suit it; the
   * inflater is always told not to attach, and addView is called here instead. Because of this the
   * result of inflate is always the new root. A null parent with attachToParent true throws
   * NullPointerException at addView.
   */
  @NonNull
  public static ItemBoxMyPrize2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_box_my_prize2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoxMyPrize2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with a single
    // break; control leaves the block without returning only when a view is missing.
    missingId: {
      // Writing the id before each lookup means that, when a lookup returns null, id still holds
      // the id that failed. With couponNum and time both absent, the first check to fail is
      // couponNum, so that is the id reported.
      id = R.id.buyNumber;
      // The lookup is generic over the view type, so a view with this id but an incompatible class
      // fails with ClassCastException at this assignment rather than at the null check.
      TextView buyNumber = ViewBindings.findChildViewById(rootView, id);
      if (buyNumber == null) {
        break missingId;
      }

      id = R.id.buyNumberHint;
      TextView buyNumberHint = ViewBindings.findChildViewById(rootView, id);
      if (buyNumberHint == null) {
        break missingId;
      }

      id = R.id.couponNum;
      TextView couponNum = ViewBindings.findChildViewById(rootView, id);
      if (couponNum == null) {
        break missingId;
      }

      id = R.id.couponNumHint;
      TextView couponNumHint = ViewBindings.findChildViewById(rootView, id);
      if (couponNumHint == null) {
        break missingId;
      }

      id = R.id.discountMoney;
      TextView discountMoney = ViewBindings.findChildViewById(rootView, id);
      if (discountMoney == null) {
        break missingId;
      }

      id = R.id.discountMoneyHint;
      TextView discountMoneyHint = ViewBindings.findChildViewById(rootView, id);
      if (discountMoneyHint == null) {
        break missingId;
      }

      id = R.id.orderNo;
      TextView orderNo = ViewBindings.findChildViewById(rootView, id);
      if (orderNo == null) {
        break missingId;
      }

      id = R.id.orderNo2;
      TextView orderNo2 = ViewBindings.findChildViewById(rootView, id);
      if (orderNo2 == null) {
        break missingId;
      }

      id = R.id.orderPrice;
      TextView orderPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderPrice == null) {
        break missingId;
      }

      id = R.id.orderPriceHint;
      TextView orderPriceHint = ViewBindings.findChildViewById(rootView, id);
      if (orderPriceHint == null) {
        break missingId;
      }

      id = R.id.payMoney;
      TextView payMoney = ViewBindings.findChildViewById(rootView, id);
      if (payMoney == null) {
        break missingId;
      }

      id = R.id.payMoneyHint;
      TextView payMoneyHint = ViewBindings.findChildViewById(rootView, id);
      if (payMoneyHint == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time2;
      TextView time2 = ViewBindings.findChildViewById(rootView, id);
      if (time2 == null) {
        break missingId;
      }

      id = R.id.useCoupon;
      TextView useCoupon = ViewBindings.findChildViewById(rootView, id);
      if (useCoupon == null) {
        break missingId;
      }

      id = R.id.useIntegral;
      TextView useIntegral = ViewBindings.findChildViewById(rootView, id);
      if (useIntegral == null) {
        break missingId;
      }

      id = R.id.useIntegralHint;
      TextView useIntegralHint = ViewBindings.findChildViewById(rootView, id);
      if (useIntegralHint == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = R.id.viewContent;
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.viewContent1;
      ConstraintLayout viewContent1 = ViewBindings.findChildViewById(rootView, id);
      if (viewContent1 == null) {
        break missingId;
      }

      id = R.id.viewContent2;
      ConstraintLayout viewContent2 = ViewBindings.findChildViewById(rootView, id);
      if (viewContent2 == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeed; the cast still requires the root itself
      // to be a LinearLayout, or it throws ClassCastException.
      return new ItemBoxMyPrize2Binding((LinearLayout) rootView, buyNumber, buyNumberHint,
          couponNum, couponNumHint, discountMoney, discountMoneyHint, orderNo, orderNo2, orderPrice,
          orderPriceHint, payMoney, payMoneyHint, time, time2, useCoupon, useIntegral,
          useIntegralHint, value, viewContent, viewContent1, viewContent2);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing
    // buyNumber gives a message ending in ":id/buyNumber".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
