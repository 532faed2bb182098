/*
 * Binds the toast_ui layout. inflate builds the view tree and bind finds the TextView with the
 * platform message id, keeping it with the LinearLayout root. When that view is absent, bind
 * throws a NullPointerException carrying the resource name instead of returning a binding.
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

public final class ToastUiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView message;

  private ToastUiBinding(@NonNull LinearLayout rootView, @NonNull TextView message) {
    this.rootView = rootView;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and then added by hand only when attachToParent is true, while
    // still taking its layout params from parent.
    View root = inflater.inflate(R.layout.toast_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastUiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView message = ViewBindings.findChildViewById(rootView, android.R.id.message);
      if (message == null) {
        id = android.R.id.message;
        break missingId;
      }

      return new ToastUiBinding((LinearLayout) rootView, message);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
