/*
 * Binds the activity_coin3 layout, which has a RecyclerView in place of a pager. bind looks up
 * eight descendants by id in order, reuses the ConstraintLayout root as viewRoot, and builds the
 * holder. If any lookup returns null, it stops at that view and throws with the view's resource
 * name. Callers then use the public fields without null checks.
 */
package com.lanlazo.shenye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlazo.shenye.R;

import me.share.utils.ActionBar;

public final class ActivityCoin3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBar actionBar;

  @NonNull
  public final TextView cocoHint;

  @NonNull
  public final TextView coin;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView rule;

  @NonNull
  public final TextView tab;

  @NonNull
  public final View viewBackGround;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ConstraintLayout viewRoot;

  private ActivityCoin3Binding(@NonNull ConstraintLayout rootView, @NonNull ActionBar actionBar,
      @NonNull TextView cocoHint, @NonNull TextView coin, @NonNull RecyclerView recyclerView,
      @NonNull TextView rule, @NonNull TextView tab, @NonNull View viewBackGround,
      @NonNull View viewLine, @NonNull ConstraintLayout viewRoot) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.cocoHint = cocoHint;
    this.coin = coin;
    this.recyclerView = recyclerView;
    this.rule = rule;
    this.tab = tab;
    this.viewBackGround = viewBackGround;
    this.viewLine = viewLine;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoin3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoin3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the inflater does not attach, bind receives the layout root rather than the parent.
    // Passing attachToParent true adds that root to parent afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_coin3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoin3Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its id, so a break exits with id naming the first missing view.
    // The order is actionBar, cocoHint, coin, recyclerView, rule, tab, viewBackGround, viewLine.
    // If cocoHint were absent, only actionBar would have been found and the message would name
    // R.id.cocoHint.
    missingId: {
      id = R.id.actionBar;
      ActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.cocoHint;
      TextView cocoHint = ViewBindings.findChildViewById(rootView, id);
      if (cocoHint == null) {
        break missingId;
      }

      id = R.id.coin;
      TextView coin = ViewBindings.findChildViewById(rootView, id);
      if (coin == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rule;
      TextView rule = ViewBindings.findChildViewById(rootView, id);
      if (rule == null) {
        break missingId;
      }

      id = R.id.tab;
      TextView tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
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

      // The root is used as-is because the descendant search does not include the root view. A
      // root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      // The same root instance fills both rootView and viewRoot, so getRoot() and viewRoot refer
      // to one view.
      return new ActivityCoin3Binding((ConstraintLayout) rootView, actionBar, cocoHint, coin,
          recyclerView, rule, tab, viewBackGround, viewLine, viewRoot);
    }
    // Uses the id left by the failing step, so the exception message names the exact view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
