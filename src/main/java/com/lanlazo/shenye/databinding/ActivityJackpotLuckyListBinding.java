/*
 * Binds the jackpot lucky list layout, which holds ten views under a LinearLayout root: texts, two
 * images, a RecyclerView and two LinearLayout groups. A caller gets an instance from inflate,
 * which builds the tree and passes its root to bind, or from bind alone on an existing root. bind
 * resolves the ten ids one after another and creates the binding only if all are found. The first
 * failure ends the lookups and becomes a NullPointerException naming that id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlazo.shenye.R;

public final class ActivityJackpotLuckyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView head;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView jackpotHint;

  @NonNull
  public final TextView login;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * viewLogin and viewUser are LinearLayout children found by id, distinct from rootView even
   * though they share its type.
   */
  @NonNull
  public final LinearLayout viewLogin;

  @NonNull
  public final LinearLayout viewUser;

  /**
   * Private. The argument order here must match the call in bind, since several parameters share a
   * type and a swap would still compile.
   */
  private ActivityJackpotLuckyListBinding(@NonNull LinearLayout rootView, @NonNull TextView count, @NonNull ImageView head, @NonNull TextView hint, @NonNull ImageView icon, @NonNull TextView jackpotHint, @NonNull TextView login, @NonNull TextView name, @NonNull RecyclerView recyclerView, @NonNull LinearLayout viewLogin, @NonNull LinearLayout viewUser) {
    this.rootView = rootView;
    this.count = count;
    this.head = head;
    this.hint = hint;
    this.icon = icon;
    this.jackpotHint = jackpotHint;
    this.login = login;
    this.name = name;
    this.recyclerView = recyclerView;
    this.viewLogin = viewLogin;
    this.viewUser = viewUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJackpotLuckyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJackpotLuckyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that the addView below is the only attach; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_jackpot_lucky_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJackpotLuckyListBinding bind(@NonNull View rootView) {
    int id;
    // The ten lookups run in declaration order. If, say, count through jackpotHint are found and
    // login is missing, the sixth lookup breaks with id set to R.id.login and the rest are
    // skipped.
    missingId: {
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.head;
      ImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.jackpotHint;
      TextView jackpotHint = ViewBindings.findChildViewById(rootView, id);
      if (jackpotHint == null) {
        break missingId;
      }

      id = R.id.login;
      TextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.viewLogin;
      LinearLayout viewLogin = ViewBindings.findChildViewById(rootView, id);
      if (viewLogin == null) {
        break missingId;
      }

      id = R.id.viewUser;
      LinearLayout viewUser = ViewBindings.findChildViewById(rootView, id);
      if (viewUser == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views.
      return new ActivityJackpotLuckyListBinding((LinearLayout) rootView, count, head, hint, icon, jackpotHint, login, name, recyclerView, viewLogin, viewUser);
    }
    // The message names only the first missing view, so any further missing ones show up only
    // after that one is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
