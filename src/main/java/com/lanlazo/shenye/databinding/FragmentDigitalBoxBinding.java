/*
 * Binds the fragment_digital_box layout, a LinearLayout root holding a RecyclerView, a
 * MySwipeRefreshLayout, a TextView and a nested LinearLayout. Both inflate overloads end in bind,
 * which resolves the four ids in field order and builds the binding only when all of them exist.
 * The refresh layout is a descendant here, not the root, so it is found by id like the others. The
 * first absent id becomes the resource name in a NullPointerException.
 */
package com.lanlazo.shenye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlazo.shenye.R;
import com.lanlazo.shenye.utils.MySwipeRefreshLayout;

public final class FragmentDigitalBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MySwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textListMaxed;

  @NonNull
  public final LinearLayout viewFailureCoconut;

  /**
   * Private; bind supplies only non-null views.
   */
  private FragmentDigitalBoxBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull MySwipeRefreshLayout swipeRefresh, @NonNull TextView textListMaxed, @NonNull LinearLayout viewFailureCoconut) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.textListMaxed = textListMaxed;
    this.viewFailureCoconut = viewFailureCoconut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDigitalBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDigitalBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only shapes layout params; the root is added afterwards only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_digital_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDigitalBoxBinding bind(@NonNull View rootView) {
    // Updated before each lookup; if textListMaxed is missing, for example, id is
    // R.id.textListMaxed when the block is left.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      MySwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.textListMaxed;
      TextView textListMaxed = ViewBindings.findChildViewById(rootView, id);
      if (textListMaxed == null) {
        break missingId;
      }

      id = R.id.viewFailureCoconut;
      // Typed as LinearLayout, so the view with this id is expected to be one; the generic result
      // of findChildViewById is cast on assignment.
      LinearLayout viewFailureCoconut = ViewBindings.findChildViewById(rootView, id);
      if (viewFailureCoconut == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout top element.
      return new FragmentDigitalBoxBinding((LinearLayout) rootView, recyclerView, swipeRefresh, textListMaxed, viewFailureCoconut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
