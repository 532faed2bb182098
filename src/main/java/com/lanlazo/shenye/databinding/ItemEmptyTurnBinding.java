/*
 * Gives typed access to the item_empty_turn layout, a LinearLayout root holding a message text.
 * Both inflate overloads inflate the layout and pass its root to bind, which finds textMsg and
 * builds the binding.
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

public final class ItemEmptyTurnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textMsg;

  private ItemEmptyTurnBinding(@NonNull LinearLayout rootView, @NonNull TextView textMsg) {
    this.rootView = rootView;
    this.textMsg = textMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyTurnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyTurnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_empty_turn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyTurnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // textMsg is the only required child; if it is absent, the exception names it by its
      // resource name.
      id = R.id.textMsg;
      TextView textMsg = ViewBindings.findChildViewById(rootView, id);
      if (textMsg == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, the type getRoot returns.
      return new ItemEmptyTurnBinding((LinearLayout) rootView, textMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
