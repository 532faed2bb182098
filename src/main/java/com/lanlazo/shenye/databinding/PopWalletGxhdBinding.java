/*
 * Gives typed access to the views of the pop_wallet_gxhd layout: a cancel image, title and content
 * texts, and a content container. inflate creates the tree and forwards it to bind, and bind also
 * works on any already inflated root. bind resolves the four children in order, then uses the root
 * as viewRoot. It either builds the binding or throws naming the first id it could not find.
 */
package com.lanlazo.shenye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlazo.shenye.R;

public final class PopWalletGxhdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The cancel control here is an ImageView rather than text, so the view with this id in the
   * layout must be an image.
   */
  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout viewContent;

  @NonNull
  public final RelativeLayout viewRoot;

  private PopWalletGxhdBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnCancel,
      @NonNull TextView tvContent, @NonNull TextView tvTitle,
      @NonNull RelativeLayout viewContent, @NonNull RelativeLayout viewRoot) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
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
  public static PopWalletGxhdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWalletGxhdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here, and attaching happens in the addView call below. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.pop_wallet_gxhd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWalletGxhdBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out keeps the last assigned id, which is the one whose lookup returned null, so the
    // message after the block names it.
    missingId: {
      id = R.id.btnCancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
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

      // viewRoot and rootView end up as the same object. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      RelativeLayout viewRoot = (RelativeLayout) rootView;

      return new PopWalletGxhdBinding((RelativeLayout) rootView, btnCancel, tvContent, tvTitle,
          viewContent, viewRoot);
    }
    // getResourceName expands the id into package, type and entry, such as
    // com.lanlazo.shenye:id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
