/*
 * Gives typed access to the recycle_footer_view_failure_coconut layout: a FrameLayout footer
 * container, a CircularProgressBar and a text view under a LinearLayout root. inflate creates the
 * tree and hands it to bind, and bind can also wrap a root inflated elsewhere. bind looks up the
 * three children in order and builds the binding only if all are found. Otherwise it throws naming
 * the first missing id.
 */
package com.lanlazo.shenye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlazo.shenye.R;
import com.lanlazo.shenye.utils.recycle.progressBar.CircularProgressBar;

public final class RecycleFooterViewFailureCoconutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a child of the root found by id, typed as FrameLayout, so the view with this id in the
   * layout must be a FrameLayout.
   */
  @NonNull
  public final FrameLayout footerViewLayout;

  @NonNull
  public final CircularProgressBar loadMoreFooterView;

  @NonNull
  public final TextView textListMaxed;

  private RecycleFooterViewFailureCoconutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout footerViewLayout,
      @NonNull CircularProgressBar loadMoreFooterView, @NonNull TextView textListMaxed) {
    this.rootView = rootView;
    this.footerViewLayout = footerViewLayout;
    this.loadMoreFooterView = loadMoreFooterView;
    this.textListMaxed = textListMaxed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleFooterViewFailureCoconutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleFooterViewFailureCoconutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps attachment under the caller's control through
    // attachToParent. parent is used only for layout params and must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.recycle_footer_view_failure_coconut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleFooterViewFailureCoconutBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup exits the block with id set to the failed id. Only the first absent view in
    // this order is reported, even if several are missing.
    missingId: {
      id = R.id.footer_view_layout;
      FrameLayout footerViewLayout = ViewBindings.findChildViewById(rootView, id);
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

      // The root is cast only here, after all lookups pass, so it throws ClassCastException if the
      // root is not a LinearLayout.
      return new RecycleFooterViewFailureCoconutBinding((LinearLayout) rootView, footerViewLayout,
          loadMoreFooterView, textListMaxed);
    }
    // getResourceName turns the numeric id into a readable name, such as
    // com.lanlazo.shenye:id/load_more_footer_view, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
