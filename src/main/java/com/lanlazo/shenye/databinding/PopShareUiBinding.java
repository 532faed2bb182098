/*
 * Binds the pop_share_ui layout, whose LinearLayout root holds two TextViews, two LinearLayouts
 * and an ImageView. inflate creates the tree and passes its root to bind. bind finds each view by
 * id and constructs the binding, throwing a NullPointerException with the id's name when one is
 * absent.
 */
package com.lanlazo.shenye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlazo.shenye.R;

public final class PopShareUiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView textCallPhone;

  @NonNull
  public final LinearLayout viewFriend;

  @NonNull
  public final ImageView viewNavigation;

  @NonNull
  public final LinearLayout viewWeiXin;

  /**
   * Private, so instances come only from bind, which passes only views it has confirmed are
   * non-null.
   */
  private PopShareUiBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView textCallPhone, @NonNull LinearLayout viewFriend,
      @NonNull ImageView viewNavigation, @NonNull LinearLayout viewWeiXin) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.textCallPhone = textCallPhone;
    this.viewFriend = viewFriend;
    this.viewNavigation = viewNavigation;
    this.viewWeiXin = viewWeiXin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopShareUiBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopShareUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; a true attachToParent adds the root below, and that call
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_share_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopShareUiBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means a break leaves it on the first missing view. With
    // btnCancel present but textCallPhone absent, the error names textCallPhone.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.textCallPhone;
      TextView textCallPhone = ViewBindings.findChildViewById(rootView, id);
      if (textCallPhone == null) {
        break missingId;
      }

      id = R.id.viewFriend;
      LinearLayout viewFriend = ViewBindings.findChildViewById(rootView, id);
      if (viewFriend == null) {
        break missingId;
      }

      id = R.id.viewNavigation;
      ImageView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      id = R.id.viewWeiXin;
      LinearLayout viewWeiXin = ViewBindings.findChildViewById(rootView, id);
      if (viewWeiXin == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all five lookups succeed, so a wrong root type is
      // reported as ClassCastException only when no view is missing.
      return new PopShareUiBinding((LinearLayout) rootView, btnCancel, textCallPhone, viewFriend,
          viewNavigation, viewWeiXin);
    }
    // getResourceName gives the package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
