/*
 * Binds the views of the layout_updata_version layout to typed final fields, so callers can reach
 * each child without looking it up themselves. A caller either inflates through one of the two
 * inflate overloads, both of which end in bind, or passes an already inflated root straight to
 * bind. bind looks up eleven children by id in a fixed order and stops at the first one that is
 * absent, throwing with that id's resource name. Otherwise it hands every view to the private
 * constructor, so a returned binding never holds a null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlazo.shenye.R;
import com.lanlazo.shenye.utils.LinearProgressView;

public final class LayoutUpdataVersionBinding implements ViewBinding {
  /**
   * The top-level view, reachable only through getRoot; bind also stores this same object in
   * viewRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnUpdateCancel;

  /**
   * Typed as plain View, so a caller needs a cast to use any subclass methods on it.
   */
  @NonNull
  public final View btnUpdateSure;

  @NonNull
  public final TextView content;

  /**
   * The project's own LinearProgressView, found by the progress id like any other child.
   */
  @NonNull
  public final LinearProgressView progress;

  @NonNull
  public final TextView tvProgress;

  /**
   * Declared as a RelativeLayout, so it is a container rather than a TextView despite its name.
   */
  @NonNull
  public final RelativeLayout tvSubmit;

  @NonNull
  public final TextView version;

  @NonNull
  public final LinearLayout viewBottom;

  @NonNull
  public final ConstraintLayout viewContent;

  @NonNull
  public final View viewLine;

  @NonNull
  public final RelativeLayout viewProgress;

  /**
   * Not looked up by id: bind stores the root itself here, so viewRoot and getRoot() return one
   * object.
   */
  @NonNull
  public final RelativeLayout viewRoot;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private LayoutUpdataVersionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnUpdateCancel, @NonNull View btnUpdateSure, @NonNull TextView content,
      @NonNull LinearProgressView progress, @NonNull TextView tvProgress,
      @NonNull RelativeLayout tvSubmit, @NonNull TextView version, @NonNull LinearLayout viewBottom,
      @NonNull ConstraintLayout viewContent, @NonNull View viewLine,
      @NonNull RelativeLayout viewProgress, @NonNull RelativeLayout viewRoot) {
    this.rootView = rootView;
    this.btnUpdateCancel = btnUpdateCancel;
    this.btnUpdateSure = btnUpdateSure;
    this.content = content;
    this.progress = progress;
    this.tvProgress = tvProgress;
    this.tvSubmit = tvSubmit;
    this.version = version;
    this.viewBottom = viewBottom;
    this.viewContent = viewContent;
    this.viewLine = viewLine;
    this.viewProgress = viewProgress;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent, so the root gets no layout params from a
   * container and is not attached.
   */
  @NonNull
  public static LayoutUpdataVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or the addView call throws a
   * NullPointerException.
   */
  @NonNull
  public static LayoutUpdataVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params for that container type,
    // while false defers attaching to the addView below.
    View root = inflater.inflate(R.layout.layout_updata_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required ids, whether or not it came from inflate.
   * The root must itself be a RelativeLayout, or the casts at the end throw ClassCastException.
   */
  @NonNull
  public static LayoutUpdataVersionBinding bind(@NonNull View rootView) {
    // Any missing child breaks out so the failing id can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_update_cancel;
      // findChildViewById searches rootView's descendants and returns null when none has the id. A
      // view of another class under this id fails the assignment with ClassCastException.
      TextView btnUpdateCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateCancel == null) {
        break missingId;
      }

      id = R.id.btn_update_sure;
      View btnUpdateSure = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateSure == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.progress;
      LinearProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      RelativeLayout tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      LinearLayout viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewContent;
      ConstraintLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewProgress;
      RelativeLayout viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      // Reuses the root as the viewRoot field instead of searching for a child.
      RelativeLayout viewRoot = (RelativeLayout) rootView;

      return new LayoutUpdataVersionBinding((RelativeLayout) rootView, btnUpdateCancel,
          btnUpdateSure, content, progress, tvProgress, tvSubmit, version, viewBottom, viewContent,
          viewLine, viewProgress, viewRoot);
    }
    // Reached only through a break, with id still set to the failed lookup. If content is missing,
    // for example, id holds R.id.content and later ids are never searched. getResourceName gives
    // it in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here surfaces a layout and id mismatch at bind time, not at some later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
