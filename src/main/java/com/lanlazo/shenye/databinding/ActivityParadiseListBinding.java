/*
 * Binds the activity_paradise_list layout to typed fields. Its LinearLayout root holds an action
 * bar, an AppBarLayout, an image banner, a CheckBox, two ComposeView hosts, a RecyclerView, an
 * EditText and a MySwipeRefreshLayout. The inflate overloads build the tree and pass its root to
 * bind, which resolves these nine ids in a fixed order and hands them to the private constructor.
 * If any id is missing, bind stops at the first one and throws a NullPointerException carrying its
 * resource name. A returned binding therefore has all nine fields non-null, and none of them
 * changes afterwards.
 */
package com.lanlazo.shenye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.xuexiang.xui.widget.banner.widget.banner.SimpleImageBanner;
import com.lanlazo.shenye.R;
import com.lanlazo.shenye.utils.MySwipeRefreshLayout;

import me.share.utils.ActionBar;

public final class ActivityParadiseListBinding implements ViewBinding {
  /**
   * Unlike the ConstraintLayout roots of the other bindings here, this layout's root is a
   * LinearLayout, which getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionBar actionBar;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final SimpleImageBanner banner;

  @NonNull
  public final CheckBox check;

  @NonNull
  public final ComposeView composeAdvertising;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText search;

  @NonNull
  public final MySwipeRefreshLayout swipeRefresh;

  /**
   * Private; only bind creates instances, once each of the nine views has been found.
   */
  private ActivityParadiseListBinding(@NonNull LinearLayout rootView,
      @NonNull ActionBar actionBar, @NonNull AppBarLayout appBarLayout,
      @NonNull SimpleImageBanner banner, @NonNull CheckBox check,
      @NonNull ComposeView composeAdvertising, @NonNull ComposeView composeView,
      @NonNull RecyclerView recyclerView, @NonNull EditText search,
      @NonNull MySwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.appBarLayout = appBarLayout;
    this.banner = banner;
    this.check = check;
    this.composeAdvertising = composeAdvertising;
    this.composeView = composeView;
    this.recyclerView = recyclerView;
    this.search = search;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParadiseListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller is expected to place the root, for
    // example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParadiseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params, while attaching is done just below;
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_paradise_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParadiseListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each of the nine lookups may break out of this block; id then still holds the failing view's
    // id for the error below.
    missingId: {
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

      id = R.id.banner;
      SimpleImageBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.check;
      CheckBox check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.composeAdvertising;
      ComposeView composeAdvertising = ViewBindings.findChildViewById(rootView, id);
      if (composeAdvertising == null) {
        break missingId;
      }

      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      MySwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; a different root type throws
      // ClassCastException here.
      return new ActivityParadiseListBinding((LinearLayout) rootView, actionBar, appBarLayout,
          banner, check, composeAdvertising, composeView, recyclerView, search, swipeRefresh);
    }
    // Only a break leads here; if both banner and search are missing, banner is named because it
    // is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
