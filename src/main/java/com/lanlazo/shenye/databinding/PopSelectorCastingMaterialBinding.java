/*
 * Gives typed access to the views of the pop_selector_casting_material layout, so callers need no
 * repeated id lookups. Both inflate overloads create the layout and pass its root to bind. bind
 * can also be called directly on a view inflated elsewhere. It finds each required child by id and
 * builds the instance through the private constructor. It throws rather than return a partial
 * binding, so every final field is set and non-null once an instance exists.
 */
package com.lanlazo.shenye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlazo.shenye.R;
import com.lanlazo.shenye.utils.CornersImageView;

public final class PopSelectorCastingMaterialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final TextView count;

  @NonNull
  public final CornersImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView number;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  @NonNull
  public final LinearLayout viewContent;

  /**
   * Same object as rootView. bind fills it by casting the root, not by looking up a child.
   */
  @NonNull
  public final RelativeLayout viewRoot;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup has succeeded.
   */
  private PopSelectorCastingMaterialBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnSubmit, @NonNull TextView count, @NonNull CornersImageView icon,
      @NonNull TextView name, @NonNull TextView number, @NonNull RecyclerView recyclerView,
      @NonNull TextView title, @NonNull TextView value, @NonNull LinearLayout viewContent,
      @NonNull RelativeLayout viewRoot) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.count = count;
    this.icon = icon;
    this.name = name;
    this.number = number;
    this.recyclerView = recyclerView;
    this.title = title;
    this.value = value;
    this.viewContent = viewContent;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSelectorCastingMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root's layout parameters match it. Attaching is
   * done below instead. When attachToParent is true, parent must be non-null, because addView is
   * then called on it.
   */
  @NonNull
  public static PopSelectorCastingMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_selector_casting_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSelectorCastingMaterialBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup. Breaking out of the block therefore leaves id
    // holding the first absent view in the order checked. For example, if both count and title are
    // missing, the error names count.
    missingId: {
      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.icon;
      CornersImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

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

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = R.id.viewContent;
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with a ClassCastException, not with the
      // missing-view error.
      RelativeLayout viewRoot = (RelativeLayout) rootView;

      return new PopSelectorCastingMaterialBinding((RelativeLayout) rootView, btnSubmit, count,
          icon, name, number, recyclerView, title, value, viewContent, viewRoot);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // in something like id/btnSubmit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
