/*
 * Binds the views of pop_bonus_hint2 to final fields: a RelativeLayout root, a close ImageView,
 * six hint TextViews, industry and industryTotal TextViews, a title TextView, a content
 * RelativeLayout and two LinearLayouts. Callers inflate through either inflate overload, which
 * hands the root to bind, or call bind on an existing root. bind looks up thirteen children in a
 * fixed order, breaks out at the first one missing and throws with its name. Only when every
 * lookup succeeds does it build the binding, so no field of an instance is ever null.
 */
package com.lanlazo.shenye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlazo.shenye.R;

public final class PopBonusHint2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * An ImageView, unlike the other twelve looked-up children, which are TextViews or layouts.
   */
  @NonNull
  public final ImageView close;

  /**
   * hint1 through hint6 are separate TextView fields, each found by its own id; no collection
   * groups them.
   */
  @NonNull
  public final TextView hint1;

  @NonNull
  public final TextView hint2;

  @NonNull
  public final TextView hint3;

  @NonNull
  public final TextView hint4;

  @NonNull
  public final TextView hint5;

  @NonNull
  public final TextView hint6;

  @NonNull
  public final TextView industry;

  @NonNull
  public final TextView industryTotal;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout viewContent;

  /**
   * viewIndustry and viewIndustry2 are LinearLayouts with different ids, bound independently.
   */
  @NonNull
  public final LinearLayout viewIndustry;

  @NonNull
  public final LinearLayout viewIndustry2;

  /**
   * The root itself, stored a second time alongside rootView.
   */
  @NonNull
  public final RelativeLayout viewRoot;

  /**
   * Private, so every instance comes from bind with all fourteen views present.
   */
  private PopBonusHint2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull TextView hint1, @NonNull TextView hint2, @NonNull TextView hint3,
      @NonNull TextView hint4, @NonNull TextView hint5, @NonNull TextView hint6,
      @NonNull TextView industry, @NonNull TextView industryTotal, @NonNull TextView tvTitle,
      @NonNull RelativeLayout viewContent, @NonNull LinearLayout viewIndustry,
      @NonNull LinearLayout viewIndustry2, @NonNull RelativeLayout viewRoot) {
    this.rootView = rootView;
    this.close = close;
    this.hint1 = hint1;
    this.hint2 = hint2;
    this.hint3 = hint3;
    this.hint4 = hint4;
    this.hint5 = hint5;
    this.hint6 = hint6;
    this.industry = industry;
    this.industryTotal = industryTotal;
    this.tvTitle = tvTitle;
    this.viewContent = viewContent;
    this.viewIndustry = viewIndustry;
    this.viewIndustry2 = viewIndustry2;
    this.viewRoot = viewRoot;
  }

  /**
   * Returns the same RelativeLayout as viewRoot.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopBonusHint2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and false, so the root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopBonusHint2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, shapes the root's layout params; attaching waits for the check below.
    View root = inflater.inflate(R.layout.pop_bonus_hint2, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a RelativeLayout root whose subtree holds all thirteen ids with matching classes. A
   * wrong class under an id throws ClassCastException at that assignment, and a wrong root class
   * throws at the final casts.
   */
  @NonNull
  public static PopBonusHint2Binding bind(@NonNull View rootView) {
    // Any missing child breaks out so the failing id can be reported by name.
    int id;
    missingId: {
      id = R.id.close;
      // Searches only rootView's descendants, returning null when the id is absent.
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.hint1;
      TextView hint1 = ViewBindings.findChildViewById(rootView, id);
      if (hint1 == null) {
        break missingId;
      }

      id = R.id.hint2;
      TextView hint2 = ViewBindings.findChildViewById(rootView, id);
      if (hint2 == null) {
        break missingId;
      }

      id = R.id.hint3;
      TextView hint3 = ViewBindings.findChildViewById(rootView, id);
      if (hint3 == null) {
        break missingId;
      }

      id = R.id.hint4;
      TextView hint4 = ViewBindings.findChildViewById(rootView, id);
      if (hint4 == null) {
        break missingId;
      }

      id = R.id.hint5;
      TextView hint5 = ViewBindings.findChildViewById(rootView, id);
      if (hint5 == null) {
        break missingId;
      }

      id = R.id.hint6;
      TextView hint6 = ViewBindings.findChildViewById(rootView, id);
      if (hint6 == null) {
        break missingId;
      }

      id = R.id.industry;
      TextView industry = ViewBindings.findChildViewById(rootView, id);
      if (industry == null) {
        break missingId;
      }

      id = R.id.industryTotal;
      TextView industryTotal = ViewBindings.findChildViewById(rootView, id);
      if (industryTotal == null) {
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

      id = R.id.viewIndustry;
      LinearLayout viewIndustry = ViewBindings.findChildViewById(rootView, id);
      if (viewIndustry == null) {
        break missingId;
      }

      id = R.id.viewIndustry2;
      LinearLayout viewIndustry2 = ViewBindings.findChildViewById(rootView, id);
      if (viewIndustry2 == null) {
        break missingId;
      }

      // Assigned from the root, not searched for, so viewRoot needs no child with that id.
      RelativeLayout viewRoot = (RelativeLayout) rootView;

      // Reached only after all thirteen lookups returned non-null views.
      return new PopBonusHint2Binding((RelativeLayout) rootView, close, hint1, hint2, hint3, hint4,
          hint5, hint6, industry, industryTotal, tvTitle, viewContent, viewIndustry, viewIndustry2,
          viewRoot);
    }
    // Lookups run in declaration order, so the first gap wins. If hint4 is missing, close and
    // hint1 to hint3 have passed, id is R.id.hint4, and hint5 onward are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resource name, for example ending in id/hint4
    // for the case above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
