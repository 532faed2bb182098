/*
 * Wraps the activity_paradise_shop_2 layout, which exposes no child views, so the binding holds
 * only its ConstraintLayout root. inflate builds the tree and passes its root to bind. bind
 * rejects a null root with a NullPointerException and otherwise casts it to ConstraintLayout,
 * performing no child lookups.
 */
package com.lanlazo.shenye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanlazo.shenye.R;

public final class ActivityParadiseShop2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityParadiseShop2Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParadiseShop2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParadiseShop2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_paradise_shop_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParadiseShop2Binding bind(@NonNull View rootView) {
    // With no child views to look up, this explicit check is the only validation bind performs
    // before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new ActivityParadiseShop2Binding((ConstraintLayout) rootView);
  }
}
