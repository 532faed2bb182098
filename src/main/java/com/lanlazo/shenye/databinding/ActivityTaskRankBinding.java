/*
 * Binds the activity_task_rank layout, whose root is a SwipeRefreshLayout, giving typed access to
 * its AppBarLayout, MagicIndicator, ViewPager and six TextViews. Both inflate overloads lead to
 * bind, which resolves nine views by id in field order and reuses the root as refreshLayout. A
 * lookup that comes back null ends the block. The id recorded at that moment becomes the message
 * of a NullPointerException. No field changes after the private constructor sets it.
 */
package com.lanlazo.shenye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.lanlazo.shenye.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityTaskRankBinding implements ViewBinding {
  /**
   * The same object as refreshLayout; getRoot returns it.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView invitation;

  @NonNull
  public final TextView invitationNum;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView rank;

  /**
   * Not a child view: bind fills it with the root itself.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView rule;

  @NonNull
  public final TextView time;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private; every argument is known to be non-null because bind checks each lookup first.
   */
  private ActivityTaskRankBinding(@NonNull SwipeRefreshLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull TextView invitation, @NonNull TextView invitationNum, @NonNull MagicIndicator magicIndicator, @NonNull TextView name, @NonNull TextView rank, @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView rule, @NonNull TextView time, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.invitation = invitation;
    this.invitationNum = invitationNum;
    this.magicIndicator = magicIndicator;
    this.name = name;
    this.rank = rank;
    this.refreshLayout = refreshLayout;
    this.rule = rule;
    this.time = time;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so parent supplies layout params only; the add below runs
    // only for a true flag and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_task_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskRankBinding bind(@NonNull View rootView) {
    // Records the id of the current lookup so the failure path can name it; if time is absent, the
    // block is left with id set to R.id.time.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.invitation;
      TextView invitation = ViewBindings.findChildViewById(rootView, id);
      if (invitation == null) {
        break missingId;
      }

      id = R.id.invitationNum;
      TextView invitationNum = ViewBindings.findChildViewById(rootView, id);
      if (invitationNum == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rank;
      TextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      // Assigned without touching id: findChildViewById looks only below the root, so the root is
      // cast instead, and this step can never reach the missing-view path. Its place between rank
      // and rule follows the field order.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.rule;
      TextView rule = ViewBindings.findChildViewById(rootView, id);
      if (rule == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Both casts assume a SwipeRefreshLayout root and throw ClassCastException otherwise.
      return new ActivityTaskRankBinding((SwipeRefreshLayout) rootView, appBarLayout, invitation, invitationNum, magicIndicator, name, rank, refreshLayout, rule, time, viewPager);
    }
    // getResourceName turns the int id into package:id/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
