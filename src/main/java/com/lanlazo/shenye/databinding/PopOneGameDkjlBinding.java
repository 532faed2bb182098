/*
 * Gives direct access to the views of the pop_one_game_dkjl layout. Either inflate method builds
 * the view tree, and bind then looks up each required child in a fixed order, returning a binding
 * only when every one is found. The root RelativeLayout is kept twice: as rootView behind getRoot,
 * and as the public viewRoot field.
 */
package com.lanlazo.shenye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlazo.shenye.R;

public final class PopOneGameDkjlBinding implements ViewBinding {
  /**
   * The same object as viewRoot; it is reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout submit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout viewContent;

  @NonNull
  public final RelativeLayout viewRoot;

  private PopOneGameDkjlBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull LinearLayout submit, @NonNull TextView tvTitle, @NonNull RelativeLayout viewContent,
      @NonNull RelativeLayout viewRoot) {
    this.rootView = rootView;
    this.close = close;
    this.submit = submit;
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
  public static PopOneGameDkjlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params until a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopOneGameDkjlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, but parent still shapes the root's layout params; the single
    // addView below does the attaching. Passing attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.pop_one_game_dkjl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopOneGameDkjlBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.submit;
      LinearLayout submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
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

      // The root is cast rather than looked up, and this happens only after all four lookups
      // succeed; a non-RelativeLayout root throws ClassCastException here.
      RelativeLayout viewRoot = (RelativeLayout) rootView;

      return new PopOneGameDkjlBinding((RelativeLayout) rootView, close, submit, tvTitle,
          viewContent, viewRoot);
    }
    // Example: if close is found but submit is not, id is R.id.submit and the message ends with
    // submit's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
