/*
 * Binds the fragment_casting_view_pager layout, a FrameLayout root holding two ImageViews, icon
 * and mask. bind looks up icon and then mask and builds the binding only when both exist.
 * Otherwise it throws a NullPointerException with the missing id's resource name.
 */
package com.lanlazo.shenye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlazo.shenye.R;

public final class FragmentCastingViewPagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView mask;

  /**
   * Private; bind is its only caller.
   */
  private FragmentCastingViewPagerBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon, @NonNull ImageView mask) {
    this.rootView = rootView;
    this.icon = icon;
    this.mask = mask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCastingViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCastingViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand only for a true attachToParent, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_casting_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCastingViewPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.mask;
      // Reached only after icon was found, so a failure here leaves id on R.id.mask.
      ImageView mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a FrameLayout.
      return new FragmentCastingViewPagerBinding((FrameLayout) rootView, icon, mask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
