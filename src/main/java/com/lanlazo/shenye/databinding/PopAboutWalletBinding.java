/*
 * Binds the views of pop_about_wallet: a RelativeLayout root, a submit TextView, a title TextView
 * and a content RelativeLayout. Callers inflate through either inflate overload or pass an
 * existing root to bind. bind finds the three children by id, stops at the first missing one and
 * throws an exception naming it. The root is stored twice, as rootView and as viewRoot.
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

public final class PopAboutWalletBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout viewContent;

  /**
   * Holds the root itself, not a separate child, so it is the object getRoot returns.
   */
  @NonNull
  public final RelativeLayout viewRoot;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private PopAboutWalletBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnSubmit,
      @NonNull TextView tvTitle, @NonNull RelativeLayout viewContent,
      @NonNull RelativeLayout viewRoot) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.tvTitle = tvTitle;
    this.viewContent = viewContent;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAboutWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAboutWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the inflater from attaching the view. The addView below attaches
    // it only when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_about_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAboutWalletBinding bind(@NonNull View rootView) {
    // Any missing child breaks out so the failing id can be reported by name.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      // Returns null if no descendant carries the id, and the check after it turns that into the
      // break.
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
      RelativeLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // Cast from rootView rather than looked up, so a root that is not a RelativeLayout throws
      // ClassCastException.
      RelativeLayout viewRoot = (RelativeLayout) rootView;

      return new PopAboutWalletBinding((RelativeLayout) rootView, btnSubmit, tvTitle, viewContent,
          viewRoot);
    }
    // id is the last value assigned before the break. If btnSubmit is present but tvTitle is not,
    // the message names tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
