/*
 * Binds the activity_coconut_list layout. Its action bar, indicator, the readName LinearLayout and
 * the pager are looked up by id under the root. They are kept with the ConstraintLayout root in an
 * immutable holder that other code reaches through its public fields and getRoot. A missing view
 * makes bind throw immediately, naming that view's id.
 */
package com.lanlazo.shenye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lanlazo.shenye.R;

import me.share.utils.ActionBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityCoconutListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBar actionBar;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final LinearLayout readName;

  @NonNull
  public final ViewPager viewPager;

  private ActivityCoconutListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBar actionBar, @NonNull MagicIndicator magicIndicator,
      @NonNull LinearLayout readName, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.magicIndicator = magicIndicator;
    this.readName = readName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoconutListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoconutListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the root view is returned and later added to parent
    // only when attachToParent is true. In that case a null parent makes addView fail.
    View root = inflater.inflate(R.layout.activity_coconut_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoconutListBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned just before each lookup. A break therefore leaves the failing id in it. For
    // instance, with readName missing, actionBar and magicIndicator are found, id is
    // R.id.readName, and viewPager is never searched for.
    missingId: {
      id = R.id.actionBar;
      ActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.readName;
      LinearLayout readName = ViewBindings.findChildViewById(rootView, id);
      if (readName == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a non-ConstraintLayout root throws
      // ClassCastException here.
      return new ActivityCoconutListBinding((ConstraintLayout) rootView, actionBar, magicIndicator,
          readName, viewPager);
    }
    // Turns the numeric id into its resource name so the NullPointerException message names the
    // missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
