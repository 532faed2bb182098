/*
 * Binds the item_home_digital_box2 layout, whose top element is a LinearLayout, to typed
 * references for eighteen children. inflate builds the tree, optionally adds it to a parent, and
 * passes the root to bind. bind searches for each id in a fixed order beneath that root. Only when
 * every lookup succeeds does it call the private constructor, so a returned instance never has a
 * null field. The children include nested ConstraintLayout and LinearLayout containers alongside
 * the text, image and divider views placed in them.
 */
package com.lanlazo.shenye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlazo.shenye.R;

public final class ItemHomeDigitalBox2Binding implements ViewBinding {
  /**
   * Typed as LinearLayout, unlike sibling bindings with a ConstraintLayout root, because bind
   * casts the given view to match this layout's top element.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView award;

  @NonNull
  public final TextView contentAward;

  @NonNull
  public final TextView contentDigital;

  @NonNull
  public final TextView contentJackpot;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView deduction;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView title;

  /**
   * viewAward, viewDigital and viewJackpot are bound as ConstraintLayout, so their elements in the
   * layout must be that class or a subclass.
   */
  @NonNull
  public final ConstraintLayout viewAward;

  /**
   * Container children are bound like leaf views, so code can toggle or restyle a whole group
   * through one reference.
   */
  @NonNull
  public final LinearLayout viewContent;

  @NonNull
  public final LinearLayout viewCount;

  @NonNull
  public final ConstraintLayout viewDigital;

  @NonNull
  public final ConstraintLayout viewJackpot;

  /**
   * Plain View type, so the lookup accepts any element class carrying this id.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final LinearLayout viewPrice;

  @NonNull
  public final LinearLayout viewValue;

  /**
   * Nineteen arguments: the root plus eighteen children, each already checked non-null by bind
   * before this runs.
   */
  private ItemHomeDigitalBox2Binding(@NonNull LinearLayout rootView, @NonNull TextView award,
      @NonNull TextView contentAward, @NonNull TextView contentDigital,
      @NonNull TextView contentJackpot, @NonNull TextView count, @NonNull TextView deduction,
      @NonNull ImageView icon, @NonNull TextView price, @NonNull TextView submit,
      @NonNull TextView title, @NonNull ConstraintLayout viewAward,
      @NonNull LinearLayout viewContent, @NonNull LinearLayout viewCount,
      @NonNull ConstraintLayout viewDigital, @NonNull ConstraintLayout viewJackpot,
      @NonNull View viewLine, @NonNull LinearLayout viewPrice, @NonNull LinearLayout viewValue) {
    this.rootView = rootView;
    this.award = award;
    this.contentAward = contentAward;
    this.contentDigital = contentDigital;
    this.contentJackpot = contentJackpot;
    this.count = count;
    this.deduction = deduction;
    this.icon = icon;
    this.price = price;
    this.submit = submit;
    this.title = title;
    this.viewAward = viewAward;
    this.viewContent = viewContent;
    this.viewCount = viewCount;
    this.viewDigital = viewDigital;
    this.viewJackpot = viewJackpot;
    this.viewLine = viewLine;
    this.viewPrice = viewPrice;
    this.viewValue = viewValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the narrower LinearLayout type, so callers can use LinearLayout methods on the root
    // without a cast.
    return rootView;
  }

  @NonNull
  public static ItemHomeDigitalBox2Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach, which leaves the root without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeDigitalBox2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this call returns the layout root. A supplied parent still shapes
    // the root's layout params, and a true attachToParent requires that parent to be non-null for
    // addView.
    View root = inflater.inflate(R.layout.item_home_digital_box2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing the exception is thrown with the root
    // already in the parent.
    return bind(root);
  }

  @NonNull
  public static ItemHomeDigitalBox2Binding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path below as soon as a required view is missing.
    int id;
    missingId: {
      // Each id is written before its lookup, so a break leaves id on the first missing view. For
      // example, if award through deduction are found but icon is not, id is R.id.icon at the
      // throw, and any later missing ids go unreported.
      id = R.id.award;
      TextView award = ViewBindings.findChildViewById(rootView, id);
      if (award == null) {
        break missingId;
      }

      id = R.id.contentAward;
      TextView contentAward = ViewBindings.findChildViewById(rootView, id);
      if (contentAward == null) {
        break missingId;
      }

      id = R.id.contentDigital;
      TextView contentDigital = ViewBindings.findChildViewById(rootView, id);
      if (contentDigital == null) {
        break missingId;
      }

      id = R.id.contentJackpot;
      TextView contentJackpot = ViewBindings.findChildViewById(rootView, id);
      if (contentJackpot == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.deduction;
      TextView deduction = ViewBindings.findChildViewById(rootView, id);
      if (deduction == null) {
        break missingId;
      }

      id = R.id.icon;
      // Typed as a plain ImageView here, so any ImageView subclass in the layout satisfies the
      // lookup.
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A lookup that finds an element of a different class throws ClassCastException through the
      // generic return type instead of reaching the missing-view path.
      id = R.id.viewAward;
      ConstraintLayout viewAward = ViewBindings.findChildViewById(rootView, id);
      if (viewAward == null) {
        break missingId;
      }

      id = R.id.viewContent;
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.viewCount;
      LinearLayout viewCount = ViewBindings.findChildViewById(rootView, id);
      if (viewCount == null) {
        break missingId;
      }

      id = R.id.viewDigital;
      ConstraintLayout viewDigital = ViewBindings.findChildViewById(rootView, id);
      if (viewDigital == null) {
        break missingId;
      }

      id = R.id.viewJackpot;
      ConstraintLayout viewJackpot = ViewBindings.findChildViewById(rootView, id);
      if (viewJackpot == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewPrice;
      LinearLayout viewPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewPrice == null) {
        break missingId;
      }

      id = R.id.viewValue;
      LinearLayout viewValue = ViewBindings.findChildViewById(rootView, id);
      if (viewValue == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed. The LinearLayout cast throws
      // ClassCastException if bind receives a tree with another root type.
      return new ItemHomeDigitalBox2Binding((LinearLayout) rootView, award, contentAward,
          contentDigital, contentJackpot, count, deduction, icon, price, submit, title, viewAward,
          viewContent, viewCount, viewDigital, viewJackpot, viewLine, viewPrice, viewValue);
    }
    // getResourceName maps the failing id to its package:type/entry name, so the message
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
