/*
 * Binds the xui_layout_picker_view_options_2 layout: a LinearLayout root holding three WheelView
 * columns, an options_picker LinearLayout and an ImageView viewNavigation. inflate builds the tree
 * and passes it to bind, which resolves each child by id in a fixed order. The binding is
 * constructed only when all five are found. The first one not found stops the lookup and is
 * reported in a NullPointerException.
 */
package com.lanlazo.shenye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xuexiang.xui.widget.picker.wheelview.WheelView;
import com.lanlazo.shenye.R;

public final class XuiLayoutPickerViewOptions2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * llContent is the root view itself rather than a separate child, so llContent and getRoot()
   * return the same object.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final WheelView options1;

  @NonNull
  public final WheelView options2;

  @NonNull
  public final WheelView options3;

  @NonNull
  public final LinearLayout optionsPicker;

  @NonNull
  public final ImageView viewNavigation;

  private XuiLayoutPickerViewOptions2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull WheelView options1, @NonNull WheelView options2,
      @NonNull WheelView options3, @NonNull LinearLayout optionsPicker,
      @NonNull ImageView viewNavigation) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.options1 = options1;
    this.options2 = options2;
    this.options3 = options3;
    this.optionsPicker = optionsPicker;
    this.viewNavigation = viewNavigation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XuiLayoutPickerViewOptions2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XuiLayoutPickerViewOptions2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached with parent only supplying layout params, and is added to
    // parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.xui_layout_picker_view_options_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XuiLayoutPickerViewOptions2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is done for llContent because the root is cast directly, so it can never be the
      // reported missing view; a root that is not a LinearLayout throws a ClassCastException here
      // instead.
      LinearLayout llContent = (LinearLayout) rootView;

      // Lookups run options1, options2, options3, options_picker, then viewNavigation. For
      // example, if options2 and viewNavigation are both absent, only options2 is named in the
      // exception.
      WheelView options1 = ViewBindings.findChildViewById(rootView, R.id.options1);
      if (options1 == null) {
        id = R.id.options1;
        break missingId;
      }

      WheelView options2 = ViewBindings.findChildViewById(rootView, R.id.options2);
      if (options2 == null) {
        id = R.id.options2;
        break missingId;
      }

      WheelView options3 = ViewBindings.findChildViewById(rootView, R.id.options3);
      if (options3 == null) {
        id = R.id.options3;
        break missingId;
      }

      LinearLayout optionsPicker = ViewBindings.findChildViewById(rootView, R.id.options_picker);
      if (optionsPicker == null) {
        id = R.id.options_picker;
        break missingId;
      }

      ImageView viewNavigation = ViewBindings.findChildViewById(rootView, R.id.viewNavigation);
      if (viewNavigation == null) {
        id = R.id.viewNavigation;
        break missingId;
      }

      return new XuiLayoutPickerViewOptions2Binding((LinearLayout) rootView, llContent, options1,
          options2, options3, optionsPicker, viewNavigation);
    }
    // The numeric id is resolved to its resource name so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
