/*
 * Binds the pop_fenhomg_rule layout to typed fields: the TextViews btnSubmit and tvTitle and a
 * RelativeLayout viewContent, under a RelativeLayout root that is also published as viewRoot. Both
 * inflate overloads lead into bind. bind checks the three children in order and either returns a
 * complete instance or throws NullPointerException naming the first id it could not find.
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

public final class PopFenhomgRuleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout viewContent;

  @NonNull
  public final RelativeLayout viewRoot;

  private PopFenhomgRuleBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnSubmit,
      @NonNull TextView tvTitle, @NonNull RelativeLayout viewContent,
      @NonNull RelativeLayout viewRoot) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.tvTitle = tvTitle;
    this.viewContent = viewContent;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopFenhomgRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, giving a detached root without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopFenhomgRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so attaching happens only through addView
    // afterwards. That path requires parent to be non-null.
    View root = inflater.inflate(R.layout.pop_fenhomg_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopFenhomgRuleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // and its resource name is reported.
    int id;
    // Example: if btnSubmit is present but tvTitle is missing, id is R.id.tvTitle at the break and
    // viewContent is never looked up.
    missingId: {
      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewContent;
      RelativeLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // viewRoot is the root object itself, taken by a cast because findChildViewById does not
      // match the root. A root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout viewRoot = (RelativeLayout) rootView;

      return new PopFenhomgRuleBinding((RelativeLayout) rootView, btnSubmit, tvTitle, viewContent,
          viewRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
