/*
 * Gives direct access to the views of the pop_qidongye_danchuang2 layout: cancel and submit text
 * views, a title, a LinearLayout content area and a WebView under a RelativeLayout root. inflate
 * builds the tree, and bind checks btnCancel, btnSubmit, tvTitle and viewContent, casts the root,
 * and finally checks webView. The first missing id stops binding with a NullPointerException that
 * names it. rootView and viewRoot are the same view.
 */
package com.lanlazo.shenye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlazo.shenye.R;

public final class PopQidongyeDanchuang2Binding implements ViewBinding {
  /**
   * Identical to viewRoot; returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout viewContent;

  @NonNull
  public final RelativeLayout viewRoot;

  @NonNull
  public final WebView webView;

  private PopQidongyeDanchuang2Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnSubmit, @NonNull TextView tvTitle,
      @NonNull LinearLayout viewContent, @NonNull RelativeLayout viewRoot,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.tvTitle = tvTitle;
    this.viewContent = viewContent;
    this.viewRoot = viewRoot;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopQidongyeDanchuang2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root starts without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopQidongyeDanchuang2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always leaves the view unattached; the branch below attaches it, and that requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_qidongye_danchuang2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopQidongyeDanchuang2Binding bind(@NonNull View rootView) {
    // After a break, id is whichever lookup failed, because each step assigns it before searching.
    int id;
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewContent;
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // Cast before the webView lookup, so a root that is not a RelativeLayout throws
      // ClassCastException even if webView is also missing.
      RelativeLayout viewRoot = (RelativeLayout) rootView;

      id = R.id.webView;
      // Must resolve to a WebView; a view of another type under this id would fail the cast on
      // assignment.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new PopQidongyeDanchuang2Binding((RelativeLayout) rootView, btnCancel, btnSubmit,
          tvTitle, viewContent, viewRoot, webView);
    }
    // Example: if every view except webView exists, the message ends with webView's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
