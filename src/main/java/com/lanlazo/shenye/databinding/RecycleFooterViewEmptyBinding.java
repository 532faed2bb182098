/*
 * Gives typed access to the recycle_footer_view_empty layout: a LinearLayout footer container, a
 * CircularProgressBar and a text view under a RelativeLayout root. inflate creates the tree and
 * forwards it to bind, and bind also accepts an existing root. All three views are found by id in
 * a fixed order, and the first missing one stops binding with an exception.
 */
package com.lanlazo.shenye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlazo.shenye.R;
import com.lanlazo.shenye.utils.recycle.progressBar.CircularProgressBar;

public final class RecycleFooterViewEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Unlike the plain footer binding, this field is a child found under the root, not the root, so
   * it differs from getRoot().
   */
  @NonNull
  public final LinearLayout footerViewLayout;

  @NonNull
  public final CircularProgressBar loadMoreFooterView;

  @NonNull
  public final TextView textListMaxed;

  private RecycleFooterViewEmptyBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout footerViewLayout,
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
  public static RecycleFooterViewEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleFooterViewEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout params, and the addView call below attaches the view. A null
    // parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.recycle_footer_view_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleFooterViewEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // When a lookup fails, the break leaves id at that view's id. For example, if
      // footer_view_layout is missing, the later two lookups never run and the message names
      // footer_view_layout.
      id = R.id.footer_view_layout;
      LinearLayout footerViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerViewLayout == null) {
        break missingId;
      }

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

      // The cast to RelativeLayout happens only after all lookups succeed, so a missing view is
      // reported ahead of a wrong root type.
      return new RecycleFooterViewEmptyBinding((RelativeLayout) rootView, footerViewLayout,
          loadMoreFooterView, textListMaxed);
    }
    // Converts the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
