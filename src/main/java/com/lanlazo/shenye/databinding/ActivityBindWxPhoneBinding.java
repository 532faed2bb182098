/*
 * Builds a typed holder for the views of the activity_bind_wx_phone layout, whose root is a
 * LinearLayout. Both inflate overloads create the view tree and pass it to bind. bind can also be
 * called directly on a tree inflated elsewhere. bind looks up nine child views by id and hands
 * them, with the root, to the private constructor. An instance is produced only when all nine
 * lookups succeed, so every final field is non-null.
 */
package com.lanlazo.shenye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlazo.shenye.R;

import me.share.utils.ActionBar;

/**
 * The constructor is private, so bind is the only way to get an instance; the fields are public
 * for direct access.
 */
public final class ActivityBindWxPhoneBinding implements ViewBinding {
  /**
   * The same object bind received, narrowed to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionBar actionBar;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvFW;

  @NonNull
  public final TextView tvYS;

  @NonNull
  public final LinearLayout viewCheck;

  private ActivityBindWxPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull ActionBar actionBar, @NonNull ImageView checkbox, @NonNull EditText etCode,
      @NonNull EditText etPhone, @NonNull TextView submit, @NonNull TextView tvCode,
      @NonNull TextView tvFW, @NonNull TextView tvYS, @NonNull LinearLayout viewCheck) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.checkbox = checkbox;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.submit = submit;
    this.tvCode = tvCode;
    this.tvFW = tvFW;
    this.tvYS = tvYS;
    this.viewCheck = viewCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindWxPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindWxPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToParent stays false so the returned view
    // is the layout's own root. Attaching is done by hand below, so a true flag needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.activity_bind_wx_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindWxPhoneBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it names the absent view. For example,
    // a tree lacking etCode reports etCode even though actionBar and checkbox were found.
    int id;
    missingId: {
      id = R.id.actionBar;
      ActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.etCode;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvFW;
      TextView tvFW = ViewBindings.findChildViewById(rootView, id);
      if (tvFW == null) {
        break missingId;
      }

      id = R.id.tvYS;
      TextView tvYS = ViewBindings.findChildViewById(rootView, id);
      if (tvYS == null) {
        break missingId;
      }

      id = R.id.viewCheck;
      LinearLayout viewCheck = ViewBindings.findChildViewById(rootView, id);
      if (viewCheck == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityBindWxPhoneBinding((LinearLayout) rootView, actionBar, checkbox, etCode,
          etPhone, submit, tvCode, tvFW, tvYS, viewCheck);
    }
    // Reached only through a break; the message carries the resource name rather than the numeric
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
