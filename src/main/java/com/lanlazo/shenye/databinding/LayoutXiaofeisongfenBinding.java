/*
 * Binds layout_xiaofeisongfen's root ConstraintLayout and its two children, an ImageView and a
 * TextView, to final fields. Both inflate overloads end in bind, which looks up the two ids in
 * order and either builds the binding or throws, naming the first id that is absent.
 */
package com.lanlazo.shenye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlazo.shenye.R;

public final class LayoutXiaofeisongfenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivXing;

  @NonNull
  public final TextView tvCoin;

  /**
   * Reached only from bind, after both lookups have returned non-null views.
   */
  private LayoutXiaofeisongfenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivXing,
      @NonNull TextView tvCoin) {
    this.rootView = rootView;
    this.ivXing = ivXing;
    this.tvCoin = tvCoin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutXiaofeisongfenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutXiaofeisongfenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params for the root. When attachToParent is true, it must
    // be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.layout_xiaofeisongfen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutXiaofeisongfenBinding bind(@NonNull View rootView) {
    // Any missing child breaks out so the failing id can be reported by name.
    int id;
    missingId: {
      id = R.id.ivXing;
      // The ImageView must be found before tvCoin is searched.
      ImageView ivXing = ViewBindings.findChildViewById(rootView, id);
      if (ivXing == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a ConstraintLayout, the type the
      // field and getRoot declare.
      return new LayoutXiaofeisongfenBinding((ConstraintLayout) rootView, ivXing, tvCoin);
    }
    // If only tvCoin is missing, ivXing's check has passed, so id equals R.id.tvCoin and that
    // entry is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
