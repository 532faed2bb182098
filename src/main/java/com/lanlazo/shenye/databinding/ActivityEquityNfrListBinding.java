/*
 * Wraps the activity_equity_nfr_list layout in one object whose public final fields give direct
 * access to its required children. The inflate overloads load the layout and hand the root to
 * bind, and bind can also be used alone on a root inflated elsewhere. bind resolves every child by
 * ID before the private constructor runs, so an instance never has a null field.
 */
package com.lanlazo.shenye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlazo.shenye.R;

import me.share.utils.ActionBar;

public final class ActivityEquityNfrListBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to LinearLayout, so a root of another type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionBar actionBar;

  @NonNull
  public final TextView currentEquityNum;

  @NonNull
  public final TextView manager;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView screening;

  @NonNull
  public final EditText search;

  @NonNull
  public final TextView submit;

  /**
   * Reachable only through bind, which checks each view against null before passing it here.
   */
  private ActivityEquityNfrListBinding(@NonNull LinearLayout rootView,
      @NonNull ActionBar actionBar, @NonNull TextView currentEquityNum, @NonNull TextView manager,
      @NonNull RecyclerView recyclerView, @NonNull TextView screening, @NonNull EditText search,
      @NonNull TextView submit) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.currentEquityNum = currentEquityNum;
    this.manager = manager;
    this.recyclerView = recyclerView;
    this.screening = screening;
    this.search = search;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEquityNfrListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the root unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEquityNfrListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the returned view equal to the layout's root; attaching here would
    // return the parent instead, and bind must receive the root.
    View root = inflater.inflate(R.layout.activity_equity_nfr_list, parent, false);
    // A null parent with attachToParent true fails here, since addView is called without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEquityNfrListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    // The labeled block keeps id set to the ID being looked up, so a break carries the failing ID
    // out: if manager is missing, id is R.id.manager and the loop of checks stops there.
    missingId: {
      id = R.id.actionBar;
      ActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.currentEquityNum;
      TextView currentEquityNum = ViewBindings.findChildViewById(rootView, id);
      if (currentEquityNum == null) {
        break missingId;
      }

      id = R.id.manager;
      TextView manager = ViewBindings.findChildViewById(rootView, id);
      if (manager == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.screening;
      TextView screening = ViewBindings.findChildViewById(rootView, id);
      if (screening == null) {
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

      // Runs only after all seven children were found.
      return new ActivityEquityNfrListBinding((LinearLayout) rootView, actionBar, currentEquityNum,
          manager, recyclerView, screening, search, submit);
    }
    // The name includes the package and type, such as the package followed by id/recyclerView,
    // which shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
