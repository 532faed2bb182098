/*
 * View binding for the layout_action_bar layout: bind takes the LinearLayout root as bar and
 * requires one child with ID line, failing with an exception naming that ID when it is absent.
 */
package me.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.share.R;

public final class LayoutActionBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind assigns the root rather than looking it up.
   */
  @NonNull
  public final LinearLayout bar;

  @NonNull
  public final View line;

  private LayoutActionBarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bar,
      @NonNull View line) {
    this.rootView = rootView;
    this.bar = bar;
    this.line = line;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added by hand when asked, so bind sees the layout root; parent
    // must be non-null in that case.
    View root = inflater.inflate(R.layout.layout_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionBarBinding bind(@NonNull View rootView) {
    LinearLayout bar = (LinearLayout) rootView;

    // With a single required child, a plain if check takes the place of a labeled block.
    View line = ViewBindings.findChildViewById(rootView, R.id.line);
    if (line == null) {
      String missingId = rootView.getResources().getResourceName(R.id.line);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutActionBarBinding((LinearLayout) rootView, bar, line);
  }
}
