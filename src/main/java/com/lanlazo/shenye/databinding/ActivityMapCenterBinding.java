/*
 * Binds the map center layout: an ActionBar, a MapView, an address TextView and a submit TextView
 * under a LinearLayout root. inflate builds the tree, and bind finds the four children in that
 * order, returning one binding or throwing an exception that names the first missing id.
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
import com.tencent.tencentmap.mapsdk.maps.MapView;

import me.share.utils.ActionBar;

public final class ActivityMapCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionBar actionBar;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView submit;

  /**
   * Private, and only reached from bind once all four views are non-null.
   */
  private ActivityMapCenterBinding(@NonNull LinearLayout rootView, @NonNull ActionBar actionBar, @NonNull MapView mapView, @NonNull TextView address, @NonNull TextView submit) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.mapView = mapView;
    this.address = address;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must place getRoot() into a container or set it as
    // content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only. Attaching goes through addView below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_map_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapCenterBinding bind(@NonNull View rootView) {
    int id;
    // For a layout with the map view missing, actionBar passes, id becomes R.id.mapView, and the
    // break skips address and submit.
    missingId: {
      id = R.id.actionBar;
      ActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all four lookups succeed, so a wrong root type fails
      // here with ClassCastException.
      return new ActivityMapCenterBinding((LinearLayout) rootView, actionBar, mapView, address, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
