/*
 * Holds typed references to the item_hecheng_list layout: its LinearLayout root, a title TextView
 * and a viewLine view. inflate builds the layout and passes it to bind, which looks up the two
 * children in order. If a child is absent, bind throws a NullPointerException that gives the first
 * missing one's resource name. The root is exposed both through getRoot and through the public
 * viewRoot field, and both hold the same object.
 */
package com.lanlazo.shenye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlazo.shenye.R;

public final class ItemHechengListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final View viewLine;

  @NonNull
  public final LinearLayout viewRoot;

  private ItemHechengListBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull View viewLine, @NonNull LinearLayout viewRoot) {
    this.rootView = rootView;
    this.title = title;
    this.viewLine = viewLine;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHechengListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHechengListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand, so bind always receives the item root, not the
    // parent.
    View root = inflater.inflate(R.layout.item_hecheng_list, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHechengListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // viewRoot is the root itself, so it is taken by casting rather than by a child lookup, and
      // it cannot be reported missing.
      LinearLayout viewRoot = (LinearLayout) rootView;

      return new ItemHechengListBinding((LinearLayout) rootView, title, viewLine, viewRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
