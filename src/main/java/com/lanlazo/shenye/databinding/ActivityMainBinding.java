/*
 * Binds the main layout: a FrameLayout fragmentContainer and a viewTabs LinearLayout under a
 * LinearLayout root, which is also exposed as viewRoot. inflate builds the tree, and bind looks up
 * the two children, throwing with the missing id's name if either is absent.
 */
package com.lanlazo.shenye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlazo.shenye.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * The same object that getRoot returns, since bind fills it from the root rather than from a
   * lookup.
   */
  @NonNull
  public final LinearLayout viewRoot;

  @NonNull
  public final LinearLayout viewTabs;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fragmentContainer, @NonNull LinearLayout viewRoot, @NonNull LinearLayout viewTabs) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.viewRoot = viewRoot;
    this.viewTabs = viewTabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource id is fragment_container while the field is fragmentContainer, and the error
      // message uses the resource name.
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Not searched for, because findChildViewById only scans the descendants of rootView; the
      // root itself is cast and reused instead.
      LinearLayout viewRoot = (LinearLayout) rootView;

      id = R.id.viewTabs;
      LinearLayout viewTabs = ViewBindings.findChildViewById(rootView, id);
      if (viewTabs == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) rootView, fragmentContainer, viewRoot, viewTabs);
    }
    // id still holds whichever of the two lookups failed, since the viewRoot step sets no id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
