/*
 * Gives direct access to the views of the pop_selector_casting_card_no layout: a submit text view
 * and a MaxRecyclerView under a ConstraintLayout root. inflate builds the tree, and bind looks up
 * btnSubmit and then recyclerView, throwing for the first one missing. The root serves as rootView
 * and also as the public viewContent field.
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
import com.lanlazo.shenye.utils.MaxRecyclerView;

public final class PopSelectorCastingCardNoBinding implements ViewBinding {
  /**
   * Same object as viewContent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final MaxRecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout viewContent;

  private PopSelectorCastingCardNoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSubmit, @NonNull MaxRecyclerView recyclerView,
      @NonNull ConstraintLayout viewContent) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.recyclerView = recyclerView;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSelectorCastingCardNoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSelectorCastingCardNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and added below at most once; a null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.pop_selector_casting_card_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSelectorCastingCardNoBinding bind(@NonNull View rootView) {
    // Keeps the id of the latest lookup so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The view under this id must be the project's MaxRecyclerView; a plain RecyclerView there
      // would throw ClassCastException on assignment.
      MaxRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // viewContent is the root itself, cast to ConstraintLayout, not a separate child.
      ConstraintLayout viewContent = (ConstraintLayout) rootView;

      return new PopSelectorCastingCardNoBinding((ConstraintLayout) rootView, btnSubmit,
          recyclerView, viewContent);
    }
    // Example: with btnSubmit present and recyclerView absent, the message names recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
