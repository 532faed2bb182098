/*
 * Binds a detail screen whose ConstraintLayout root holds an action bar, three ComposeViews, a
 * NestedScrollView and a WebView. inflate() builds the layout and hands its root to bind(). bind()
 * looks up the six views by id in field order and constructs the binding only when all of them are
 * found. A missing view ends the lookup with a NullPointerException that names its resource.
 */
package com.lanlazo.shenye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlazo.shenye.R;

import me.share.utils.ActionBar;

/**
 * Holds the views of R.layout.activity_asset_packge_details.
 */
public final class ActivityAssetPackgeDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBar actionBar;

  @NonNull
  public final ComposeView composeBottom;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ComposeView composeViewWeb;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final WebView webView;

  private ActivityAssetPackgeDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBar actionBar, @NonNull ComposeView composeBottom,
      @NonNull ComposeView composeView, @NonNull ComposeView composeViewWeb,
      @NonNull NestedScrollView scrollView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.composeBottom = composeBottom;
    this.composeView = composeView;
    this.composeViewWeb = composeViewWeb;
    this.scrollView = scrollView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssetPackgeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssetPackgeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; attaching, if requested, happens on the next lines,
    // where parent must not be null.
    View root = inflater.inflate(R.layout.activity_asset_packge_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssetPackgeDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the error path after it can still read which id
    // failed.
    int id;
    missingId: {
      id = R.id.actionBar;
      ActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      id = R.id.composeBottom;
      ComposeView composeBottom = ViewBindings.findChildViewById(rootView, id);
      if (composeBottom == null) {
        break missingId;
      }
      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }
      id = R.id.composeViewWeb;
      ComposeView composeViewWeb = ViewBindings.findChildViewById(rootView, id);
      if (composeViewWeb == null) {
        break missingId;
      }
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      // webView is checked last, so a layout missing both scrollView and webView reports
      // scrollView.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }
      // rootView is cast to ConstraintLayout to match the type getRoot() declares; any other root
      // element fails here with ClassCastException.
      return new ActivityAssetPackgeDetailsBinding((ConstraintLayout) rootView, actionBar,
          composeBottom, composeView, composeViewWeb, scrollView, webView);
    }
    // Turns the numeric id into its package:type/entry name for the message, for example an id
    // entry called composeView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
