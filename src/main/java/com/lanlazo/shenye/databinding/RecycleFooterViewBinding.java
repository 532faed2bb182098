/*
 * Gives typed access to the recycle_footer_view layout: a CircularProgressBar, a text view and the
 * RelativeLayout that holds them. inflate creates the tree and hands it to bind, and bind can also
 * take a tree inflated elsewhere. The footer layout is the root itself rather than a child found
 * by id. Only two ids are looked up, and a missing one throws naming that id.
 */
package com.lanlazo.shenye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlazo.shenye.R;
import com.lanlazo.shenye.utils.recycle.progressBar.CircularProgressBar;

public final class RecycleFooterViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, so getRoot() and this field point to one view.
   */
  @NonNull
  public final RelativeLayout footerViewLayout;

  @NonNull
  public final CircularProgressBar loadMoreFooterView;

  @NonNull
  public final TextView textListMaxed;

  private RecycleFooterViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout footerViewLayout,
      @NonNull CircularProgressBar loadMoreFooterView, @NonNull TextView textListMaxed) {
    this.rootView = rootView;
    this.footerViewLayout = footerViewLayout;
    this.loadMoreFooterView = loadMoreFooterView;
    this.textListMaxed = textListMaxed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params, and attaching happens in the addView call
    // below. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.recycle_footer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleFooterViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any id is assigned, so a root that is not a RelativeLayout throws
      // ClassCastException rather than the missing-view error. No break can occur before id is
      // set.
      RelativeLayout footerViewLayout = (RelativeLayout) rootView;

      id = R.id.load_more_footer_view;
      CircularProgressBar loadMoreFooterView = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreFooterView == null) {
        break missingId;
      }

      id = R.id.textListMaxed;
      TextView textListMaxed = ViewBindings.findChildViewById(rootView, id);
      if (textListMaxed == null) {
        break missingId;
      }

      return new RecycleFooterViewBinding((RelativeLayout) rootView, footerViewLayout,
          loadMoreFooterView, textListMaxed);
    }
    // getResourceName yields the full name, such as com.lanlazo.shenye:id/textListMaxed, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
