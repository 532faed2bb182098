/*
 * Wraps the item_time_task layout, a LinearLayout root with twelve required views. These are nine
 * TextViews, an ImageView, a CornersImageView and a nested LinearLayout. Both inflate overloads
 * funnel into bind. bind checks each ID in field order and either throws a NullPointerException
 * naming the first missing one, or passes all twelve to the private constructor. As a result,
 * every public field is non-null for the life of the instance.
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
import com.lanlazo.shenye.utils.CornersImageView;

public final class ItemTimeTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView hh;

  /**
   * Typed as ImageView, so the view with ID hintType must be an ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView hintType;

  /**
   * Bound as CornersImageView, so the view with ID icon must be that class or a subclass.
   * Otherwise the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CornersImageView icon;

  @NonNull
  public final TextView mm;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView reward;

  @NonNull
  public final TextView ss;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView taskHint;

  /**
   * The view with ID viewTimeLimit must be a LinearLayout. It is held as a container, in addition
   * to whatever children the fields above reference.
   */
  @NonNull
  public final LinearLayout viewTimeLimit;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null.
   */
  private ItemTimeTaskBinding(@NonNull LinearLayout rootView, @NonNull TextView day,
      @NonNull TextView hh, @NonNull ImageView hintType, @NonNull CornersImageView icon,
      @NonNull TextView mm, @NonNull TextView name, @NonNull TextView number,
      @NonNull TextView reward, @NonNull TextView ss, @NonNull TextView state,
      @NonNull TextView taskHint, @NonNull LinearLayout viewTimeLimit) {
    this.rootView = rootView;
    this.day = day;
    this.hh = hh;
    this.hintType = hintType;
    this.icon = icon;
    this.mm = mm;
    this.name = name;
    this.number = number;
    this.reward = reward;
    this.ss = ss;
    this.state = state;
    this.taskHint = taskHint;
    this.viewTimeLimit = viewTimeLimit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it. Attachment is
    // left to the explicit addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_time_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.hh;
      TextView hh = ViewBindings.findChildViewById(rootView, id);
      if (hh == null) {
        break missingId;
      }

      id = R.id.hintType;
      ImageView hintType = ViewBindings.findChildViewById(rootView, id);
      if (hintType == null) {
        break missingId;
      }

      id = R.id.icon;
      // findChildViewById returns whatever view type the variable declares, so the class check
      // happens at this assignment.
      CornersImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.mm;
      TextView mm = ViewBindings.findChildViewById(rootView, id);
      if (mm == null) {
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

      id = R.id.reward;
      TextView reward = ViewBindings.findChildViewById(rootView, id);
      if (reward == null) {
        break missingId;
      }

      id = R.id.ss;
      TextView ss = ViewBindings.findChildViewById(rootView, id);
      if (ss == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.taskHint;
      TextView taskHint = ViewBindings.findChildViewById(rootView, id);
      if (taskHint == null) {
        break missingId;
      }

      id = R.id.viewTimeLimit;
      LinearLayout viewTimeLimit = ViewBindings.findChildViewById(rootView, id);
      if (viewTimeLimit == null) {
        break missingId;
      }

      // Arguments are positional and nine share the type TextView. Reordering two of them would
      // still compile but would bind the wrong views to fields.
      return new ItemTimeTaskBinding((LinearLayout) rootView, day, hh, hintType, icon, mm, name,
          number, reward, ss, state, taskHint, viewTimeLimit);
    }
    // Reached only by a break, so id holds the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
