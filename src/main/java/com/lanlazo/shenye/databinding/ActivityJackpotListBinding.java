/*
 * Binds the jackpot list layout, a LinearLayout root with a TextView, a RecyclerView and a
 * MySwipeRefreshLayout. inflate builds the tree, and bind finds the three children in that order
 * and returns them in one binding, or throws with the first missing id's name.
 */
package com.lanlazo.shenye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlazo.shenye.R;
import com.lanlazo.shenye.utils.MySwipeRefreshLayout;

public final class ActivityJackpotListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView readName;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MySwipeRefreshLayout refreshLayout;

  /**
   * Called only from bind with views already checked, so each public field is non-null once the
   * binding exists.
   */
  private ActivityJackpotListBinding(@NonNull LinearLayout rootView, @NonNull TextView readName, @NonNull RecyclerView recyclerView, @NonNull MySwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.readName = readName;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJackpotListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJackpotListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only. addView below performs the attach and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_jackpot_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJackpotListBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order readName, recyclerView, refreshLayout decides which id the error reports
    // when more than one is absent.
    missingId: {
      id = R.id.readName;
      TextView readName = ViewBindings.findChildViewById(rootView, id);
      if (readName == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      MySwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new ActivityJackpotListBinding((LinearLayout) rootView, readName, recyclerView, refreshLayout);
    }
    // For example, if only refreshLayout is missing, both earlier lookups pass, id becomes
    // R.id.refreshLayout, and that name is placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
