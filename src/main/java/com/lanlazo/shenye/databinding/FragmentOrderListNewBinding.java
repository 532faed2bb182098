/*
 * Binds the fragment_order_list_new layout: a LinearLayout root holding a RecyclerView, a refresh
 * layout, an EditText, and two TextViews. The inflate overloads produce the view tree and pass its
 * top view to bind. bind requires all five children and throws, naming the first one missing in
 * its lookup order.
 */
package com.lanlazo.shenye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlazo.shenye.R;
import com.lanlazo.shenye.utils.MySwipeRefreshLayout;

public final class FragmentOrderListNewBinding implements ViewBinding {
  /**
   * Unlike the older order-list layout, the refresh layout is a child here, so rootView and
   * swipeRefresh are different objects.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView screening;

  /**
   * Declared as EditText, so a view with this id that is not an EditText fails the cast in bind.
   */
  @NonNull
  public final EditText search;

  @NonNull
  public final TextView submit;

  @NonNull
  public final MySwipeRefreshLayout swipeRefresh;

  private FragmentOrderListNewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView screening, @NonNull EditText search,
      @NonNull TextView submit, @NonNull MySwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.screening = screening;
    this.search = search;
    this.submit = submit;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderListNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters only. It receives the view through
    // addView when attachToParent is true, which requires it to be non-null.
    View root = inflater.inflate(R.layout.fragment_order_list_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderListNewBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.recyclerView;
      // Order of checks: recyclerView, screening, search, submit, swipeRefresh. The exception
      // names the first absent view in that order.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.screening;
      TextView screening = ViewBindings.findChildViewById(rootView, id);
      if (screening == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // Unlike the older order-list binding, the refresh layout is found by id below the root
      // rather than taken from the root.
      id = R.id.swipeRefresh;
      MySwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Reached only with all five children present. The root must be a LinearLayout, or this cast
      // throws ClassCastException.
      return new FragmentOrderListNewBinding((LinearLayout) rootView, recyclerView, screening,
          search, submit, swipeRefresh);
    }
    // Converts the id left by the failed lookup into its resource name for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
