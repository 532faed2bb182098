/*
 * Binds the item_home_card3 layout to typed view references. Either inflate overload builds the
 * view tree, adds it to a parent if asked, and hands the root to bind. bind looks up eight child
 * views by id and creates an instance only when all of them are present. Callers then reach each
 * child through a public final field and the ConstraintLayout root through getRoot.
 */
package com.lanlazo.shenye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlazo.shenye.R;
import com.lanlazo.shenye.utils.CornersImageView;

public final class ItemHomeCard3Binding implements ViewBinding {
  /**
   * Holds the root of the bound tree; bind casts the incoming view to ConstraintLayout, so the
   * layout's top element must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView coin;

  @NonNull
  public final CornersImageView icon;

  @NonNull
  public final CornersImageView iconM;

  @NonNull
  public final TextView ksdk;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout viewKSDK;

  /**
   * Private, so every instance comes from bind, which passes a view here only after its lookup
   * returned non-null.
   */
  private ItemHomeCard3Binding(@NonNull ConstraintLayout rootView, @NonNull TextView coin,
      @NonNull CornersImageView icon, @NonNull CornersImageView iconM, @NonNull TextView ksdk,
      @NonNull TextView price, @NonNull TextView submit, @NonNull TextView title,
      @NonNull LinearLayout viewKSDK) {
    this.rootView = rootView;
    this.coin = coin;
    this.icon = icon;
    this.iconM = iconM;
    this.ksdk = ksdk;
    this.price = price;
    this.submit = submit;
    this.title = title;
    this.viewKSDK = viewKSDK;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCard3Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCard3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the call returns the layout root
    // itself rather than the parent, while a given parent still supplies layout params. A true
    // attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_home_card3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws only after the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static ItemHomeCard3Binding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path below as soon as a required view is missing.
    int id;
    missingId: {
      // id is reassigned before every lookup so that after a break it holds the id that failed.
      // For example, if price is absent, coin through ksdk were found and id equals R.id.price at
      // the throw. Only the first missing view in this order is reported.
      id = R.id.coin;
      TextView coin = ViewBindings.findChildViewById(rootView, id);
      if (coin == null) {
        break missingId;
      }

      id = R.id.icon;
      CornersImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconM;
      CornersImageView iconM = ViewBindings.findChildViewById(rootView, id);
      if (iconM == null) {
        break missingId;
      }

      id = R.id.ksdk;
      TextView ksdk = ViewBindings.findChildViewById(rootView, id);
      if (ksdk == null) {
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

      id = R.id.viewKSDK;
      LinearLayout viewKSDK = ViewBindings.findChildViewById(rootView, id);
      if (viewKSDK == null) {
        break missingId;
      }

      // Reached only when all eight lookups found views.
      return new ItemHomeCard3Binding((ConstraintLayout) rootView, coin, icon, iconM, ksdk, price,
          submit, title, viewKSDK);
    }
    // Turns the failing id into its full resource name, in package:type/entry form, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
