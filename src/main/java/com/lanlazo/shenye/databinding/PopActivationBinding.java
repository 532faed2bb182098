/*
 * Binds the views of pop_activation to final fields: a RelativeLayout root, four TextViews for
 * cancel, submit, content and title, and a content RelativeLayout. The inflate overloads build the
 * view tree and pass it to bind. bind resolves the five children in a fixed order and throws,
 * naming the first id it cannot find. Every field of a returned binding is therefore non-null, and
 * viewRoot is the same object as the root.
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

public final class PopActivationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout viewContent;

  /**
   * Set from the root view itself in bind, not from a child lookup.
   */
  @NonNull
  public final RelativeLayout viewRoot;

  /**
   * Private, so bind's null checks cannot be bypassed.
   */
  private PopActivationBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnSubmit, @NonNull TextView tvContent, @NonNull TextView tvTitle,
      @NonNull RelativeLayout viewContent, @NonNull RelativeLayout viewRoot) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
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
  public static PopActivationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller adds getRoot() to a container itself if
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for the root's layout params here. Attaching happens in
    // the next step, which requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_activation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root passed in must be a RelativeLayout, and its subtree must contain all five ids with
   * matching view classes. Otherwise an exception is thrown and no binding is created.
   */
  @NonNull
  public static PopActivationBinding bind(@NonNull View rootView) {
    // Any missing child breaks out so the failing id can be reported by name.
    int id;
    missingId: {
      id = R.id.btnCancel;
      // Only descendants of rootView are searched; a view elsewhere in the window with this id is
      // not found.
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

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

      id = R.id.viewContent;
      RelativeLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // The same RelativeLayout cast as the constructor call below, kept in its own variable for
      // the viewRoot field.
      RelativeLayout viewRoot = (RelativeLayout) rootView;

      return new PopActivationBinding((RelativeLayout) rootView, btnCancel, btnSubmit, tvContent,
          tvTitle, viewContent, viewRoot);
    }
    // If btnCancel and btnSubmit are found but tvContent is not, id is R.id.tvContent here, and
    // tvTitle and viewContent are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
