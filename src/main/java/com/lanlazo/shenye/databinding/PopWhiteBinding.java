/*
 * Gives typed access to the views of the pop_white layout: a submit text, a MaxRecyclerView list
 * and a content container under a RelativeLayout root. inflate creates the tree and passes it to
 * bind, and bind can also be called on an existing root. bind finds the three children by id, so a
 * layout lacking any of them throws instead of returning a half-filled binding.
 */
package com.lanlazo.shenye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlazo.shenye.R;
import com.lanlazo.shenye.utils.MaxRecyclerView;

public final class PopWhiteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final MaxRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout viewContent;

  /**
   * This is the root view itself, the same reference getRoot returns.
   */
  @NonNull
  public final RelativeLayout viewRoot;

  private PopWhiteBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnSubmit,
      @NonNull MaxRecyclerView recyclerView, @NonNull RelativeLayout viewContent,
      @NonNull RelativeLayout viewRoot) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.recyclerView = recyclerView;
    this.viewContent = viewContent;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.pop_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWhiteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The result is assigned to MaxRecyclerView, so a view with this id of another type fails
      // with ClassCastException rather than being reported as missing.
      MaxRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.viewContent;
      RelativeLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a RelativeLayout, before any instance is
      // built.
      RelativeLayout viewRoot = (RelativeLayout) rootView;

      return new PopWhiteBinding((RelativeLayout) rootView, btnSubmit, recyclerView, viewContent,
          viewRoot);
    }
    // The failing id is turned into a readable name such as com.lanlazo.shenye:id/recyclerView for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
