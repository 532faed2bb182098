/*
 * Gives direct access to the views of the pop_order_screening layout. inflate builds the view
 * tree, and bind resolves recyclerView and then title, throwing if either one is absent. The
 * LinearLayout root fills both rootView and the public viewContent field, so those two references
 * point at one view.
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

public final class PopOrderScreeningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout viewContent;

  private PopOrderScreeningBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView title,
      @NonNull LinearLayout viewContent) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.title = title;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopOrderScreeningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopOrderScreeningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so the parent's layout params apply
    // either way. A null parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.pop_order_screening, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopOrderScreeningBinding bind(@NonNull View rootView) {
    // Holds whichever id was looked up last, so a break reports exactly that view.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // viewContent is not searched for; it is the root cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      LinearLayout viewContent = (LinearLayout) rootView;

      return new PopOrderScreeningBinding((LinearLayout) rootView, recyclerView, title,
          viewContent);
    }
    // getResourceName turns the numeric id into its full name for the message, for example the
    // title id when recyclerView was found but title was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
