/*
 * Binds the log-off entry layout: cancel and submit texts, a check image, a viewCheck LinearLayout
 * and a WebView, all under a LinearLayout root. inflate builds the tree and bind resolves the five
 * ids in order, returning the binding or throwing with the first missing one.
 */
package com.lanlazo.shenye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlazo.shenye.R;

public final class ActivityLogOffEnterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView check;

  @NonNull
  public final TextView submit;

  @NonNull
  public final LinearLayout viewCheck;

  @NonNull
  public final WebView webView;

  /**
   * Only bind constructs instances, passing each view after its null check.
   */
  private ActivityLogOffEnterBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel, @NonNull ImageView check, @NonNull TextView submit, @NonNull LinearLayout viewCheck, @NonNull WebView webView) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.check = check;
    this.submit = submit;
    this.viewCheck = viewCheck;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogOffEnterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false attach: the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogOffEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. addView below attaches, and throws if parent is null
    // while attachToParent is true.
    View root = inflater.inflate(R.layout.activity_log_off_enter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogOffEnterBinding bind(@NonNull View rootView) {
    int id;
    // If cancel and check are found but submit is not, the break runs with id equal to
    // R.id.submit, and viewCheck and webView are never looked up.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.viewCheck;
      LinearLayout viewCheck = ViewBindings.findChildViewById(rootView, id);
      if (viewCheck == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityLogOffEnterBinding((LinearLayout) rootView, cancel, check, submit, viewCheck, webView);
    }
    // The NullPointerException carries the resource name of that id, not the Java field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
