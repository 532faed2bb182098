/*
 * Gives typed access to the views of the activity_casting layout. Both inflate overloads inflate
 * that layout and pass its root to bind. bind looks up six required descendants by id and builds
 * the holder from them. It throws rather than return a holder with any null field, so every public
 * field can be used directly once construction succeeds.
 */
package com.lanlazo.shenye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lanlazo.shenye.R;

import me.share.utils.ActionBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityCastingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBar actionBar;

  @NonNull
  public final ComposeView composeBottom;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final FrameLayout viewTab;

  /**
   * Private, so an instance can only come from bind, which has already checked each reference for
   * null.
   */
  private ActivityCastingBinding(@NonNull ConstraintLayout rootView, @NonNull ActionBar actionBar,
      @NonNull ComposeView composeBottom, @NonNull ComposeView composeView,
      @NonNull MagicIndicator magicIndicator, @NonNull ViewPager viewPager,
      @NonNull FrameLayout viewTab) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.composeBottom = composeBottom;
    this.composeView = composeView;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
    this.viewTab = viewTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCastingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCastingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false, so the call returns the layout's own
    // root rather than the parent. When a parent is given it still supplies layout params.
    // Attaching is done by hand below, so attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.activity_casting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCastingBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the throw below. id is set before
    // each lookup, so after a break it holds the first missing id in lookup order. For example,
    // with actionBar present and composeBottom absent, id stays R.id.composeBottom and that
    // resource name ends up in the message.
    missingId: {
      id = R.id.actionBar;
      ActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.composeBottom;
      ComposeView composeBottom = ViewBindings.findChildViewById(rootView, id);
      if (composeBottom == null) {
        break missingId;
      }

      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewTab;
      FrameLayout viewTab = ViewBindings.findChildViewById(rootView, id);
      if (viewTab == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new ActivityCastingBinding((ConstraintLayout) rootView, actionBar, composeBottom,
          composeView, magicIndicator, viewPager, viewTab);
    }
    // Resolves the numeric id to its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
