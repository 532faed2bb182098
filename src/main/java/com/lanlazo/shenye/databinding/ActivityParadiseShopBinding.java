/*
 * Holds direct references to the sixteen child views of the activity_paradise_shop layout, plus
 * its ConstraintLayout root. A caller either inflates the layout through inflate, which always
 * finishes in bind, or passes an existing root to bind. bind walks the ids one after another and
 * stops at the first view it cannot find, reporting that id by name in a NullPointerException. A
 * binding object therefore exists only when every field holds a view, and its fields are final, so
 * they never change after construction.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.lanlazo.shenye.R;
import com.lanlazo.shenye.utils.MySwipeRefreshLayout;

import me.share.utils.ActionBar;

public final class ActivityParadiseShopBinding implements ViewBinding {
  /**
   * The root is not a public field. Callers obtain it from getRoot, for example to pass to
   * setContentView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBar actionBar;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView bonus;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MySwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView topAddress;

  @NonNull
  public final ImageView topBg;

  @NonNull
  public final ImageView topBtnAddress;

  @NonNull
  public final ImageView topBtnCall;

  @NonNull
  public final TextView topCall;

  @NonNull
  public final TextView topName;

  @NonNull
  public final RecyclerView topRecyclerView;

  @NonNull
  public final TextView topTime;

  @NonNull
  public final View view1;

  @NonNull
  public final LinearLayout viewTitle;

  /**
   * Only bind calls this, after confirming that none of the sixteen children is null.
   */
  private ActivityParadiseShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBar actionBar, @NonNull AppBarLayout appBarLayout, @NonNull TextView bonus,
      @NonNull RecyclerView recyclerView, @NonNull MySwipeRefreshLayout refreshLayout,
      @NonNull TextView tag, @NonNull TextView topAddress, @NonNull ImageView topBg,
      @NonNull ImageView topBtnAddress, @NonNull ImageView topBtnCall, @NonNull TextView topCall,
      @NonNull TextView topName, @NonNull RecyclerView topRecyclerView, @NonNull TextView topTime,
      @NonNull View view1, @NonNull LinearLayout viewTitle) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.appBarLayout = appBarLayout;
    this.bonus = bonus;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tag = tag;
    this.topAddress = topAddress;
    this.topBg = topBg;
    this.topBtnAddress = topBtnAddress;
    this.topBtnCall = topBtnCall;
    this.topCall = topCall;
    this.topName = topName;
    this.topRecyclerView = topRecyclerView;
    this.topTime = topTime;
    this.view1 = view1;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParadiseShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the view is created detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParadiseShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is hard-coded false so that the returned View is the layout root itself. When
    // attachToParent is true, the root is then attached manually below.
    View root = inflater.inflate(R.layout.activity_paradise_shop, parent, false);
    // When attachToParent is true, a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so an exception from bind leaves the view already attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityParadiseShopBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in "id".
    int id;
    // Each failed lookup jumps out of this block. The id variable keeps the failing id because it
    // is assigned just before each lookup.
    missingId: {
      // The order of lookups decides which id is reported. If both bonus and viewTitle are
      // missing, the message names bonus, since bonus is checked first.
      id = R.id.actionBar;
      ActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bonus;
      TextView bonus = ViewBindings.findChildViewById(rootView, id);
      if (bonus == null) {
        break missingId;
      }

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
      ImageView topBtnAddress = ViewBindings.findChildViewById(rootView, id);
      if (topBtnAddress == null) {
        break missingId;
      }

      id = R.id.topBtnCall;
      ImageView topBtnCall = ViewBindings.findChildViewById(rootView, id);
      if (topBtnCall == null) {
        break missingId;
      }

      id = R.id.topCall;
      TextView topCall = ViewBindings.findChildViewById(rootView, id);
      if (topCall == null) {
        break missingId;
      }

      id = R.id.topName;
      TextView topName = ViewBindings.findChildViewById(rootView, id);
      if (topName == null) {
        break missingId;
      }

      // topRecyclerView and recyclerView are separate lists, each resolved by its own id.
      id = R.id.topRecyclerView;
      RecyclerView topRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (topRecyclerView == null) {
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

      id = R.id.viewTitle;
      LinearLayout viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The cast requires the layout's root element to
      // be a ConstraintLayout.
      return new ActivityParadiseShopBinding((ConstraintLayout) rootView, actionBar, appBarLayout,
          bonus, recyclerView, refreshLayout, tag, topAddress, topBg, topBtnAddress, topBtnCall,
          topCall, topName, topRecyclerView, topTime, view1, viewTitle);
    }
    // The failing id is converted to its resource name, such as one ending in id/topTime. An id
    // unknown to these resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
