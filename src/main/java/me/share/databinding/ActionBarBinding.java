/*
 * View binding for the action_bar layout. inflate builds the view tree and passes it to bind,
 * which looks up seven required children by ID and packs them, with the root, into one holder of
 * final fields. The root doubles as appBar. If any child is missing, bind throws instead of
 * returning a partial binding.
 */
package me.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.share.R;

public final class ActionBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind assigns the root here rather than searching for it.
   */
  @NonNull
  public final RelativeLayout appBar;

  @NonNull
  public final EditText etSearchBar;

  @NonNull
  public final AppCompatImageView ivBarBack;

  @NonNull
  public final AppCompatImageView ivBtn;

  @NonNull
  public final AppCompatImageView ivBtnTwo;

  @NonNull
  public final AppCompatTextView tvBtn;

  @NonNull
  public final AppCompatTextView tvTitleContent;

  @NonNull
  public final AppCompatTextView tvTitleLeft;

  private ActionBarBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout appBar,
      @NonNull EditText etSearchBar, @NonNull AppCompatImageView ivBarBack,
      @NonNull AppCompatImageView ivBtn, @NonNull AppCompatImageView ivBtnTwo,
      @NonNull AppCompatTextView tvBtn, @NonNull AppCompatTextView tvTitleContent,
      @NonNull AppCompatTextView tvTitleLeft) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.etSearchBar = etSearchBar;
    this.ivBarBack = ivBarBack;
    this.ivBtn = ivBtn;
    this.ivBtnTwo = ivBtnTwo;
    this.tvBtn = tvBtn;
    this.tvTitleContent = tvTitleContent;
    this.tvTitleLeft = tvTitleLeft;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view by hand afterwards, so root is always
    // the inflated layout and not the parent; parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this block leaves id
    // naming the first child not found, which the code after the block reports.
    missingId: {
      // The cast throws ClassCastException if the view passed in is not a RelativeLayout.
      RelativeLayout appBar = (RelativeLayout) rootView;

      id = R.id.etSearchBar;
      // findChildViewById searches below the root and returns null when no view there has the ID.
      EditText etSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (etSearchBar == null) {
        break missingId;
      }

      id = R.id.ivBarBack;
      AppCompatImageView ivBarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBarBack == null) {
        break missingId;
      }

      id = R.id.ivBtn;
      AppCompatImageView ivBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivBtn == null) {
        break missingId;
      }

      id = R.id.ivBtnTwo;
      AppCompatImageView ivBtnTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnTwo == null) {
        break missingId;
      }

      id = R.id.tvBtn;
      AppCompatTextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tvTitleContent;
      AppCompatTextView tvTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleContent == null) {
        break missingId;
      }

      id = R.id.tvTitleLeft;
      AppCompatTextView tvTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLeft == null) {
        break missingId;
      }

      return new ActionBarBinding((RelativeLayout) rootView, appBar, etSearchBar, ivBarBack, ivBtn,
          ivBtnTwo, tvBtn, tvTitleContent, tvTitleLeft);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name for the message, for example a name ending in id/ivBtn when that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
