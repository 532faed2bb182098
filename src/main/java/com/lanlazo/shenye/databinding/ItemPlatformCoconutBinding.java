/*
 * Binds the item_platform_coconut layout, which has a ConstraintLayout root, to seven typed child
 * views. inflate expands the layout and passes its root to bind. bind finds each view by id in a
 * fixed order and either returns a fully populated binding or throws at the first id it cannot
 * find.
 */
package com.lanlazo.shenye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlazo.shenye.R;
import com.lanlazo.shenye.utils.CornersImageView;

public final class ItemPlatformCoconutBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete ConstraintLayout type, which narrows the View return
   * type of ViewBinding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CornersImageView cover;

  @NonNull
  public final TextView hintRule;

  @NonNull
  public final TextView rule;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  private ItemPlatformCoconutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CornersImageView cover, @NonNull TextView hintRule, @NonNull TextView rule,
      @NonNull TextView submit, @NonNull TextView time, @NonNull TextView title,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.cover = cover;
    this.hintRule = hintRule;
    this.rule = rule;
    this.submit = submit;
    this.time = time;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlatformCoconutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout width and height attributes are not applied until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlatformCoconutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching here would make the inflater return parent instead of the layout root that bind
    // must receive, so attachment is done separately below.
    View root = inflater.inflate(R.layout.item_platform_coconut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlatformCoconutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    missingId: {
      // The lookup order cover, hintRule, rule, submit, time, title, value decides which id the
      // exception names when several are absent.
      id = R.id.cover;
      CornersImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.hintRule;
      TextView hintRule = ViewBindings.findChildViewById(rootView, id);
      if (hintRule == null) {
        break missingId;
      }

      id = R.id.rule;
      TextView rule = ViewBindings.findChildViewById(rootView, id);
      if (rule == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new ItemPlatformCoconutBinding((ConstraintLayout) rootView, cover, hintRule, rule,
          submit, time, title, value);
    }
    // getResourceName turns the numeric id into a package:type/entry string, for example one
    // ending in id/hintRule if that view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
