/*
 * Gives direct access to the views of the pop_qidongye_danchuang layout: cancel and submit text
 * views, a title, a LinearLayout content area and a WebView under a RelativeLayout root. Callers
 * inflate the layout or pass an existing tree to bind, which checks btnCancel, btnSubmit, tvTitle
 * and viewContent, casts the root, then checks webView. Binding only succeeds when all five
 * children exist. rootView and viewRoot refer to one view.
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

public final class PopQidongyeDanchuangBinding implements ViewBinding {
  /**
   * Same object as viewRoot; reached through getRoot.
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

  private PopQidongyeDanchuangBinding(@NonNull RelativeLayout rootView,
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
  public static PopQidongyeDanchuangBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so no layout params come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopQidongyeDanchuangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the single addView below does, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.pop_qidongye_danchuang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopQidongyeDanchuangBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it holds the id that returned null.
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

      // This cast precedes the webView check, so a non-RelativeLayout root is reported as
      // ClassCastException rather than as a missing webView.
      RelativeLayout viewRoot = (RelativeLayout) rootView;

      id = R.id.webView;
      // The found view is cast to WebView on assignment, so another widget type under this id
      // throws ClassCastException.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new PopQidongyeDanchuangBinding((RelativeLayout) rootView, btnCancel, btnSubmit,
          tvTitle, viewContent, viewRoot, webView);
    }
    // Example: if btnCancel is absent, the first lookup breaks and the message names btnCancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
