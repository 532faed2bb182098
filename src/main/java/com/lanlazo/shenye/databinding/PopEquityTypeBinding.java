/*
 * Holds typed references to the views of the pop_equity_type layout: three TextViews and four
 * LinearLayouts under a RelativeLayout root, which is also exposed as viewRoot. Both inflate
 * overloads end in bind, and bind can also be called directly on a root that is already inflated.
 * bind checks every required child and returns an instance only when all of them are present;
 * otherwise it throws, so callers never get a partly filled binding.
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

public final class PopEquityTypeBinding implements ViewBinding {
  /**
   * This is the same object as viewRoot. It is private and handed out only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvCandie;

  @NonNull
  public final TextView tvNFR;

  @NonNull
  public final LinearLayout viewAll;

  @NonNull
  public final LinearLayout viewCandie;

  @NonNull
  public final LinearLayout viewContent;

  @NonNull
  public final LinearLayout viewNFR;

  @NonNull
  public final RelativeLayout viewRoot;

  /**
   * The constructor is private, so instances come only from bind, after every child has been found
   * non-null.
   */
  private PopEquityTypeBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvAll,
      @NonNull TextView tvCandie, @NonNull TextView tvNFR, @NonNull LinearLayout viewAll,
      @NonNull LinearLayout viewCandie, @NonNull LinearLayout viewContent,
      @NonNull LinearLayout viewNFR, @NonNull RelativeLayout viewRoot) {
    this.rootView = rootView;
    this.tvAll = tvAll;
    this.tvCandie = tvCandie;
    this.tvNFR = tvNFR;
    this.viewAll = viewAll;
    this.viewCandie = viewCandie;
    this.viewContent = viewContent;
    this.viewNFR = viewNFR;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopEquityTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopEquityTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params, and attaching is left to addView
    // below. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_equity_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopEquityTypeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // and its resource name is reported.
    int id;
    // Example: if viewAll is absent, the tvAll, tvCandie and tvNFR lookups succeed and id still
    // holds R.id.viewAll at the break. The return is skipped, and the message ends with a name of
    // the form package:id/viewAll.
    missingId: {
      id = R.id.tvAll;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvCandie;
      TextView tvCandie = ViewBindings.findChildViewById(rootView, id);
      if (tvCandie == null) {
        break missingId;
      }

      id = R.id.tvNFR;
      TextView tvNFR = ViewBindings.findChildViewById(rootView, id);
      if (tvNFR == null) {
        break missingId;
      }

      id = R.id.viewAll;
      LinearLayout viewAll = ViewBindings.findChildViewById(rootView, id);
      if (viewAll == null) {
        break missingId;
      }

      id = R.id.viewCandie;
      LinearLayout viewCandie = ViewBindings.findChildViewById(rootView, id);
      if (viewCandie == null) {
        break missingId;
      }

      id = R.id.viewContent;
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.viewNFR;
      LinearLayout viewNFR = ViewBindings.findChildViewById(rootView, id);
      if (viewNFR == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so viewRoot is taken by casting the root
      // itself. A root that is not a RelativeLayout raises ClassCastException here.
      RelativeLayout viewRoot = (RelativeLayout) rootView;

      return new PopEquityTypeBinding((RelativeLayout) rootView, tvAll, tvCandie, tvNFR, viewAll,
          viewCandie, viewContent, viewNFR, viewRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
