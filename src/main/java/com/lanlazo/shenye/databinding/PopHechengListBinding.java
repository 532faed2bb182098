/*
 * Gives typed access to the pop_hecheng_list layout: a MaxRecyclerView, a title TextView and a
 * RelativeLayout content container, under a RelativeLayout root that is also exposed as viewRoot.
 * Inflating through either overload ends in bind. bind looks up each child in turn and builds the
 * instance only when all three exist; otherwise it throws with the resource name of the missing
 * id.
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
import com.lanlazo.shenye.utils.MaxRecyclerView;

public final class PopHechengListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field is typed as MaxRecyclerView, so the matching layout element must be of that type.
   * Otherwise the assignment from findChildViewById fails with ClassCastException.
   */
  @NonNull
  public final MaxRecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout viewContent;

  @NonNull
  public final RelativeLayout viewRoot;

  private PopHechengListBinding(@NonNull RelativeLayout rootView,
      @NonNull MaxRecyclerView recyclerView, @NonNull TextView title,
      @NonNull RelativeLayout viewContent, @NonNull RelativeLayout viewRoot) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.title = title;
    this.viewContent = viewContent;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopHechengListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: there is no parent, so the root gets no container layout params and is
    // not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopHechengListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching is done by the explicit addView.
    // With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.pop_hecheng_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopHechengListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // and its resource name is reported.
    int id;
    // Example: if recyclerView is missing, the block breaks at once with id set to
    // R.id.recyclerView, and title and viewContent are never looked up.
    missingId: {
      id = R.id.recyclerView;
      MaxRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewContent;
      RelativeLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // The root is not searched by findChildViewById, so viewRoot is the cast root. A root of any
      // type other than RelativeLayout throws ClassCastException.
      RelativeLayout viewRoot = (RelativeLayout) rootView;

      return new PopHechengListBinding((RelativeLayout) rootView, recyclerView, title, viewContent,
          viewRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
