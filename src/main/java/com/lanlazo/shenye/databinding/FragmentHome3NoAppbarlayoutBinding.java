/*
 * Binds the fragment_home3_no_appbarlayout layout. Its ConstraintLayout root holds eleven required
 * children, exposed as final public fields. These are the banner, the action bar, a search
 * TextView with its container, a message ImageView and count TextView, a RecyclerView, a
 * swipe-refresh layout, and three ComposeViews. inflate creates the tree without attaching it,
 * attaches it only on request, and then hands it to bind. bind is the single path to the private
 * constructor and resolves each child by id in declaration order. It either yields a fully
 * populated binding or throws a NullPointerException that names the first child it could not find.
 */
package com.lanlazo.shenye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xuexiang.xui.widget.banner.widget.banner.SimpleImageBanner;
import com.lanlazo.shenye.R;
import com.lanlazo.shenye.utils.MySwipeRefreshLayout;

import me.share.utils.ActionBar;

public final class FragmentHome3NoAppbarlayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBar actionBar;

  @NonNull
  public final SimpleImageBanner banner;

  @NonNull
  public final ComposeView composeBottom;

  @NonNull
  public final ComposeView composeNotify;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final TextView ivMsgCount;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MySwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView search;

  /**
   * The third ComposeView in this layout, alongside composeBottom and composeNotify; each is
   * looked up by its own id.
   */
  @NonNull
  public final ComposeView viewNotify;

  @NonNull
  public final ConstraintLayout viewSearch;

  /**
   * Private, so instances exist only through bind, after every child has been checked for null.
   */
  private FragmentHome3NoAppbarlayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBar actionBar, @NonNull SimpleImageBanner banner,
      @NonNull ComposeView composeBottom, @NonNull ComposeView composeNotify,
      @NonNull ImageView ivMsg, @NonNull TextView ivMsgCount, @NonNull RecyclerView recyclerView,
      @NonNull MySwipeRefreshLayout refreshLayout, @NonNull TextView search,
      @NonNull ComposeView viewNotify, @NonNull ConstraintLayout viewSearch) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.banner = banner;
    this.composeBottom = composeBottom;
    this.composeNotify = composeNotify;
    this.ivMsg = ivMsg;
    this.ivMsgCount = ivMsgCount;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.search = search;
    this.viewNotify = viewNotify;
    this.viewSearch = viewSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHome3NoAppbarlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the returned root has no parent and must be
    // added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHome3NoAppbarlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false gives root layout params from parent without adding it;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_home3_no_appbarlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHome3NoAppbarlayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds that view's id when leaving the block.
    int id;
    // The eleven lookups are checked in sequence. A missing view ends the block at once, so the
    // views after it are never looked up.
    missingId: {
      id = R.id.actionBar;
      ActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.banner;
      SimpleImageBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.composeBottom;
      ComposeView composeBottom = ViewBindings.findChildViewById(rootView, id);
      if (composeBottom == null) {
        break missingId;
      }

      id = R.id.composeNotify;
      ComposeView composeNotify = ViewBindings.findChildViewById(rootView, id);
      if (composeNotify == null) {
        break missingId;
      }

      id = R.id.ivMsg;
      ImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.ivMsgCount;
      TextView ivMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgCount == null) {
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

      id = R.id.search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.viewNotify;
      ComposeView viewNotify = ViewBindings.findChildViewById(rootView, id);
      if (viewNotify == null) {
        break missingId;
      }

      id = R.id.viewSearch;
      ConstraintLayout viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }

      // Runs only when all eleven children were found; the cast requires the inflated root to be a
      // ConstraintLayout.
      return new FragmentHome3NoAppbarlayoutBinding((ConstraintLayout) rootView, actionBar, banner,
          composeBottom, composeNotify, ivMsg, ivMsgCount, recyclerView, refreshLayout, search,
          viewNotify, viewSearch);
    }
    // Example: with actionBar through ivMsg present but ivMsgCount absent, the break leaves id at
    // R.id.ivMsgCount, so the message ends with that resource's full name and the remaining five
    // views are not examined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
