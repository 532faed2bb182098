/*
 * Gives direct access to the views of the pop_paradise_buy_hint layout: a title, a content text
 * and a submit text view inside a content RelativeLayout. Inflation builds the tree, and bind then
 * resolves the four child ids in the order btnSubmit, tvContent, tvTitle, viewContent. The first
 * one missing aborts with an exception, so a binding never holds a null view. The root is exposed
 * twice, through getRoot and through viewRoot.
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

public final class PopParadiseBuyHintBinding implements ViewBinding {
  /**
   * Same instance as viewRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout viewContent;

  @NonNull
  public final RelativeLayout viewRoot;

  private PopParadiseBuyHintBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnSubmit,
      @NonNull TextView tvContent, @NonNull TextView tvTitle, @NonNull RelativeLayout viewContent,
      @NonNull RelativeLayout viewRoot) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.tvContent = tvContent;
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
  public static PopParadiseBuyHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no layout params are generated for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopParadiseBuyHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; the attach step below is done separately so the view is added
    // exactly once. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_paradise_buy_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopParadiseBuyHintBinding bind(@NonNull View rootView) {
    // Records the id currently being looked up, so after a break it identifies the missing view.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Unlike viewRoot, this is a separate child found by id among the root's descendants, not
      // the root itself.
      id = R.id.viewContent;
      RelativeLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // Cast only after every lookup has succeeded, so a missing child is reported before a wrong
      // root type would be.
      RelativeLayout viewRoot = (RelativeLayout) rootView;

      return new PopParadiseBuyHintBinding((RelativeLayout) rootView, btnSubmit, tvContent, tvTitle,
          viewContent, viewRoot);
    }
    // Example: if btnSubmit and tvContent exist but tvTitle does not, the exception names tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
