/*
 * Binds the item_help layout, a LinearLayout root that holds tv_content, tv_title and viewLine.
 * inflate creates the layout and delegates to bind. bind resolves the three ids in order and
 * either builds the instance or throws a NullPointerException that names the first id it could not
 * find. Field names are camel-cased from the layout ids, for example tvContent comes from
 * R.id.tv_content.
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

public final class ItemHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  private ItemHelpBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent,
      @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root as a LinearLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ItemHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout params are built for it; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.item_help, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // Lookup order decides which id gets reported: if both tv_content and tv_title are absent,
      // only tv_content is named.
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Casting assumes the item root is a LinearLayout; any other type throws ClassCastException
      // here.
      return new ItemHelpBinding((LinearLayout) rootView, tvContent, tvTitle, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
