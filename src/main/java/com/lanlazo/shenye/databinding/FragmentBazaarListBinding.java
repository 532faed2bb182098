/*
 * Binds the fragment_bazaar_list layout, a LinearLayout root holding a RecyclerView, a TextView
 * and an included empty-box layout. bind resolves the three ids in order. It wraps the included
 * view with ItemEmptyBoxBinding.bind, so callers reach that layout through a nested binding. A
 * missing id ends in a NullPointerException carrying its resource name.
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

public final class FragmentBazaarListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textListMaxed;

  /**
   * Typed as the nested binding rather than a View, so the included layout's views are reached
   * through it.
   */
  @NonNull
  public final ItemEmptyBoxBinding viewEmpty;

  private FragmentBazaarListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView textListMaxed,
      @NonNull ItemEmptyBoxBinding viewEmpty) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.textListMaxed = textListMaxed;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBazaarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBazaarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only shapes layout params; a true attachToParent adds the root
    // afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bazaar_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBazaarListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textListMaxed;
      TextView textListMaxed = ViewBindings.findChildViewById(rootView, id);
      if (textListMaxed == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      // Fetched as a plain View and checked for null here, before it is handed to the nested
      // binding below.
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // Passes the included layout's own lookups to ItemEmptyBoxBinding.bind; the outer binding is
      // built only after that call returns.
      ItemEmptyBoxBinding binding_viewEmpty = ItemEmptyBoxBinding.bind(viewEmpty);

      return new FragmentBazaarListBinding((LinearLayout) rootView, recyclerView, textListMaxed,
          binding_viewEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
