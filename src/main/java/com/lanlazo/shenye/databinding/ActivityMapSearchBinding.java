/*
 * Holds typed references to the eleven views of the activity_map_search layout and its
 * LinearLayout root, so calling code reads fields instead of searching the tree itself. Both
 * inflate overloads end in bind, which looks up each required view under the root in field order.
 * The binding is built only once every lookup has succeeded. The first id that finds nothing ends
 * the search, and its resource name goes into a NullPointerException. Every field is final and is
 * set once by the private constructor.
 */
package com.lanlazo.shenye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlazo.shenye.R;
import com.tencent.tencentmap.mapsdk.maps.MapView;

public final class ActivityMapSearchBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; bind gets it by casting the view it
   * was given, so the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView down;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView submit;

  @NonNull
  public final LinearLayout viewContent;

  @NonNull
  public final ProgressBar viewProgress;

  @NonNull
  public final LinearLayout viewSearch;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityMapSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel, @NonNull ImageView down, @NonNull EditText etSearch, @NonNull ImageView ivLocation, @NonNull MapView mapView, @NonNull ProgressBar pbProgress, @NonNull RecyclerView recyclerView, @NonNull TextView submit, @NonNull LinearLayout viewContent, @NonNull ProgressBar viewProgress, @NonNull LinearLayout viewSearch) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.down = down;
    this.etSearch = etSearch;
    this.ivLocation = ivLocation;
    this.mapView = mapView;
    this.pbProgress = pbProgress;
    this.recyclerView = recyclerView;
    this.submit = submit;
    this.viewContent = viewContent;
    this.viewProgress = viewProgress;
    this.viewSearch = viewSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with parent given but attachToRoot false, so parent generates the root's layout
   * params without the root being added to it. The add is done by hand only when attachToParent is
   * true, which then needs a non-null parent.
   */
  @NonNull
  public static ActivityMapSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_map_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapSearchBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; each step sets it before searching, so after a break it names
    // exactly the view that was missing.
    int id;
    missingId: {
      id = R.id.cancel;
      // findChildViewById searches the root's descendants and returns null, rather than throwing,
      // when no view has this id.
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.down;
      ImageView down = ViewBindings.findChildViewById(rootView, id);
      if (down == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.viewContent;
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.viewProgress;
      ProgressBar viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      id = R.id.viewSearch;
      LinearLayout viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout, for
      // example a view from another layout.
      return new ActivityMapSearchBinding((LinearLayout) rootView, cancel, down, etSearch, ivLocation, mapView, pbProgress, recyclerView, submit, viewContent, viewProgress, viewSearch);
    }
    // getResourceName gives package:id/entry text, so a missing down view is reported with the
    // entry down.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
