/*
 * Binds the activity_coin2 layout into one holder of final references. bind searches the root's
 * descendants for eight views in a fixed order, then takes the root itself as viewRoot. The first
 * lookup that returns null exits the labelled block, and its id is reported in a thrown
 * NullPointerException. Because of this check, every field of a returned holder is non-null. The
 * root serves both as getRoot() and as viewRoot, so both expose one view.
 */
package com.lanlazo.shenye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lanlazo.shenye.R;

import me.share.utils.ActionBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityCoin2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBar actionBar;

  @NonNull
  public final TextView coin;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView rule;

  @NonNull
  public final TextView value;

  @NonNull
  public final View viewBackGround;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ConstraintLayout viewRoot;

  private ActivityCoin2Binding(@NonNull ConstraintLayout rootView, @NonNull ActionBar actionBar,
      @NonNull TextView coin, @NonNull MagicIndicator magicIndicator, @NonNull TextView rule,
      @NonNull TextView value, @NonNull View viewBackGround, @NonNull View viewLine,
      @NonNull View viewLine2, @NonNull ViewPager viewPager, @NonNull ConstraintLayout viewRoot) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.coin = coin;
    this.magicIndicator = magicIndicator;
    this.rule = rule;
    this.value = value;
    this.viewBackGround = viewBackGround;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
    this.viewPager = viewPager;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoin2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoin2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach, so the layout root comes back and bind can work on it.
    // When attachToParent is true the root is added to parent by hand, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_coin2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoin2Binding bind(@NonNull View rootView) {
    int id;
    // The search order is actionBar, coin, magicIndicator, rule, value, viewBackGround, viewLine,
    // viewLine2, viewPager. Each step records its id before searching, so a break leaves id at the
    // first one found missing. For example, if viewLine2 is absent, seven lookups succeed, id is
    // R.id.viewLine2, and viewPager is not searched.
    missingId: {
      id = R.id.actionBar;
      ActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.coin;
      TextView coin = ViewBindings.findChildViewById(rootView, id);
      if (coin == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.rule;
      TextView rule = ViewBindings.findChildViewById(rootView, id);
      if (rule == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = R.id.viewBackGround;
      View viewBackGround = ViewBindings.findChildViewById(rootView, id);
      if (viewBackGround == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewLine2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // viewRoot comes from the root directly because the descendant lookup does not match the
      // root view itself. The cast throws ClassCastException if the layout root is not a
      // ConstraintLayout.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      // rootView and viewRoot are the same instance, so the binding's getRoot() and its viewRoot
      // field return one object.
      return new ActivityCoin2Binding((ConstraintLayout) rootView, actionBar, coin, magicIndicator,
          rule, value, viewBackGround, viewLine, viewLine2, viewPager, viewRoot);
    }
    // Only reached after a break, so id is always the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
