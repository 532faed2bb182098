/*
 * Binds the activity_casting_list layout into one holder of final view references. bind fetches
 * five descendants by id, reuses the root itself as viewBg, and then fetches the pager. Any lookup
 * that returns null stops the sequence and raises an exception naming that id, so a holder never
 * carries a null view. Callers get the holder through either inflate overload or by passing an
 * already inflated root to bind.
 */
package com.lanlazo.shenye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lanlazo.shenye.R;

import me.share.utils.ActionBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityCastingListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBar actionBar;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final EditText search;

  @NonNull
  public final TextView submit;

  @NonNull
  public final ConstraintLayout viewBg;

  @NonNull
  public final ViewPager viewPager;

  private ActivityCastingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBar actionBar, @NonNull ImageView bg, @NonNull MagicIndicator magicIndicator,
      @NonNull EditText search, @NonNull TextView submit, @NonNull ConstraintLayout viewBg,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.bg = bg;
    this.magicIndicator = magicIndicator;
    this.search = search;
    this.submit = submit;
    this.viewBg = viewBg;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCastingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCastingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is what bind receives. When parent is non-null
    // it still provides layout params, and it is required to be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_casting_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCastingListBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup is what lets the throw report the right view. After a break,
    // id names the first null result in this order: actionBar, bg, magicIndicator, search, submit,
    // viewPager.
    missingId: {
      id = R.id.actionBar;
      ActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // viewBg is not looked up because the child-view lookup searches descendants and does not
      // match the root view itself. So viewBg and rootView end up as the same object. The cast
      // throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout viewBg = (ConstraintLayout) rootView;

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView and viewBg are passed as the same instance, so getRoot() and the viewBg field
      // refer to one view.
      return new ActivityCastingListBinding((ConstraintLayout) rootView, actionBar, bg,
          magicIndicator, search, submit, viewBg, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
