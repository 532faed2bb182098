/*
 * Binds the activity_rank layout to its ConstraintLayout root and ten child views held in final
 * fields. The inflate overloads create the view and then delegate to bind, which is also usable on
 * an existing root. bind looks each id up in sequence and builds the binding only once all ten are
 * present. Otherwise it throws a NullPointerException carrying the resource name of the first id
 * it failed to find. Callers can therefore use every field without null checks.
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
import com.lanlazo.shenye.utils.MySwipeRefreshLayout;

import me.share.utils.ActionBar;

public final class ActivityRankBinding implements ViewBinding {
  /**
   * Private. Callers get the root through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBar actionBar;

  @NonNull
  public final TextView invitation;

  @NonNull
  public final TextView invitationNum;

  @NonNull
  public final TextView rank;

  @NonNull
  public final TextView rankHint;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView rule;

  @NonNull
  public final MySwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView time;

  @NonNull
  public final View viewBackground;

  /**
   * Reachable only from bind, so every argument has been null-checked before assignment.
   */
  private ActivityRankBinding(@NonNull ConstraintLayout rootView, @NonNull ActionBar actionBar,
      @NonNull TextView invitation, @NonNull TextView invitationNum, @NonNull TextView rank,
      @NonNull TextView rankHint, @NonNull RecyclerView recyclerView, @NonNull TextView rule,
      @NonNull MySwipeRefreshLayout swipeRefresh, @NonNull TextView time,
      @NonNull View viewBackground) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.invitation = invitation;
    this.invitationNum = invitationNum;
    this.rank = rank;
    this.rankHint = rankHint;
    this.recyclerView = recyclerView;
    this.rule = rule;
    this.swipeRefresh = swipeRefresh;
    this.time = time;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the layout root instead of parent. Passing
    // parent still lets it build the root's layout params.
    View root = inflater.inflate(R.layout.activity_rank, parent, false);
    // attachToParent true with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in "id".
    int id;
    // Falling out of this block by break means a view was missing. The successful path returns
    // from inside the block.
    missingId: {
      // Checked first, so a missing actionBar is reported even if later views are missing too. For
      // example, with actionBar and time both absent, the message names actionBar.
      id = R.id.actionBar;
      ActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.invitation;
      TextView invitation = ViewBindings.findChildViewById(rootView, id);
      if (invitation == null) {
        break missingId;
      }

      id = R.id.invitationNum;
      TextView invitationNum = ViewBindings.findChildViewById(rootView, id);
      if (invitationNum == null) {
        break missingId;
      }

      id = R.id.rank;
      TextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.rankHint;
      TextView rankHint = ViewBindings.findChildViewById(rootView, id);
      if (rankHint == null) {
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

      // The swipe layout uses id swipeRefresh, unlike the refreshLayout id used by the paradise
      // shop layouts.
      id = R.id.swipeRefresh;
      MySwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.viewBackground;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the activity_rank root is not a ConstraintLayout.
      return new ActivityRankBinding((ConstraintLayout) rootView, actionBar, invitation,
          invitationNum, rank, rankHint, recyclerView, rule, swipeRefresh, time, viewBackground);
    }
    // Turns the id into a name of the form package:id/entry, for example ending in
    // id/viewBackground, so the exception shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
