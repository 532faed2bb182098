/*
 * Binds the pop_hecheng_success layout: two TextViews, five ImageViews and a RelativeLayout
 * content container, under a RelativeLayout root that is also exposed as viewRoot. Both inflate
 * overloads inflate the layout detached and then pass the root to bind. bind checks all eight
 * children in declaration order and returns a fully populated instance, or throws
 * NullPointerException naming the first child it did not find. Every public field is final and set
 * once in the constructor, so the references stay fixed for the life of the binding.
 */
package com.lanlazo.shenye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlazo.shenye.R;

public final class PopHechengSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView kuang;

  @NonNull
  public final ImageView maoboli;

  @NonNull
  public final ImageView shibai;

  @NonNull
  public final ImageView success;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout viewContent;

  @NonNull
  public final RelativeLayout viewRoot;

  /**
   * The constructor is private; bind is the only place that creates instances, and only after all
   * eight lookups return non-null.
   */
  private PopHechengSuccessBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnSubmit,
      @NonNull ImageView icon, @NonNull ImageView kuang, @NonNull ImageView maoboli,
      @NonNull ImageView shibai, @NonNull ImageView success, @NonNull TextView title,
      @NonNull RelativeLayout viewContent, @NonNull RelativeLayout viewRoot) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.icon = icon;
    this.kuang = kuang;
    this.maoboli = maoboli;
    this.shibai = shibai;
    this.success = success;
    this.title = title;
    this.viewContent = viewContent;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopHechengSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must place the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopHechengSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a true attachToParent leads to the addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.pop_hecheng_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopHechengSuccessBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // and its resource name is reported.
    int id;
    // Example: if icon, kuang, maoboli and shibai are found but success is absent, id is
    // R.id.success at the break. title and viewContent are then never checked.
    missingId: {
      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.kuang;
      ImageView kuang = ViewBindings.findChildViewById(rootView, id);
      if (kuang == null) {
        break missingId;
      }

      id = R.id.maoboli;
      ImageView maoboli = ViewBindings.findChildViewById(rootView, id);
      if (maoboli == null) {
        break missingId;
      }

      id = R.id.shibai;
      ImageView shibai = ViewBindings.findChildViewById(rootView, id);
      if (shibai == null) {
        break missingId;
      }

      id = R.id.success;
      ImageView success = ViewBindings.findChildViewById(rootView, id);
      if (success == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewContent;
      RelativeLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // viewRoot and the root field are the same object, taken by a cast because findChildViewById
      // looks only among descendants. A root that is not a RelativeLayout throws
      // ClassCastException.
      RelativeLayout viewRoot = (RelativeLayout) rootView;

      return new PopHechengSuccessBinding((RelativeLayout) rootView, btnSubmit, icon, kuang,
          maoboli, shibai, success, title, viewContent, viewRoot);
    }
    // id still holds the last lookup attempted, so the name reported is the first missing child.
    // getResourceName returns it in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
