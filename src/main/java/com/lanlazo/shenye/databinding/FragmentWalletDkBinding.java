/*
 * Gives typed access to the fragment_wallet_dk layout. Its LinearLayout root holds two Compose
 * hosts, two game banners, a list, a text view and a banner container. Each inflate overload
 * inflates the layout and passes the root to bind. bind looks up all seven children in a fixed
 * order and builds the binding only when every one is found. The constructor is private, so
 * inflate and bind are the only ways to get an instance.
 */
package com.lanlazo.shenye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlazo.shenye.R;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import com.lanlazo.shenye.utils.OneGameBanner;

public final class FragmentWalletDkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView composeEquity;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final OneGameBanner oneGameBanner;

  @NonNull
  public final OneGameBanner oneGameBannerOne;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView toNfr;

  @NonNull
  public final LinearLayout viewBanner;

  private FragmentWalletDkBinding(@NonNull LinearLayout rootView, @NonNull ComposeView composeEquity, @NonNull ComposeView composeView, @NonNull OneGameBanner oneGameBanner, @NonNull OneGameBanner oneGameBannerOne, @NonNull RecyclerView recyclerView, @NonNull TextView toNfr, @NonNull LinearLayout viewBanner) {
    this.rootView = rootView;
    this.composeEquity = composeEquity;
    this.composeView = composeView;
    this.oneGameBanner = oneGameBanner;
    this.oneGameBannerOne = oneGameBannerOne;
    this.recyclerView = recyclerView;
    this.toNfr = toNfr;
    this.viewBanner = viewBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletDkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletDkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent lends layout params only. The root is added to it afterwards when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_wallet_dk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletDkBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below breaks out of this block on null, leaving id at the ID that failed; the
    // code after the block turns it into the exception message.
    missingId: {
      id = R.id.composeEquity;
      // findChildViewById casts the found view to the variable's type, so a composeEquity ID on a
      // view that is not a ComposeView throws ClassCastException instead of reaching the null
      // check.
      ComposeView composeEquity = ViewBindings.findChildViewById(rootView, id);
      if (composeEquity == null) {
        break missingId;
      }

      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // The two banners are separate views with their own IDs, oneGameBanner and oneGameBannerOne,
      // and both are required.
      id = R.id.oneGameBanner;
      OneGameBanner oneGameBanner = ViewBindings.findChildViewById(rootView, id);
      if (oneGameBanner == null) {
        break missingId;
      }

      id = R.id.oneGameBannerOne;
      OneGameBanner oneGameBannerOne = ViewBindings.findChildViewById(rootView, id);
      if (oneGameBannerOne == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toNfr;
      TextView toNfr = ViewBindings.findChildViewById(rootView, id);
      if (toNfr == null) {
        break missingId;
      }

      id = R.id.viewBanner;
      LinearLayout viewBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewBanner == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root cast requires the layout root to be
      // a LinearLayout.
      return new FragmentWalletDkBinding((LinearLayout) rootView, composeEquity, composeView, oneGameBanner, oneGameBannerOne, recyclerView, toNfr, viewBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
