/*
 * Wraps the pop_me_invitation layout, rooted in a LinearLayout, as typed final fields. inflate
 * builds the view tree and hands its root to bind. bind resolves each required child in a fixed
 * order and either builds the binding or throws, naming the first id it could not find. The root
 * is exposed twice, privately as rootView and publicly as viewRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlazo.shenye.R;

/**
 * Instances come only from bind through the private constructor, so every field is non-null on any
 * binding a caller receives.
 */
public final class PopMeInvitationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ImageView code;

  @NonNull
  public final TextView saveHint;

  @NonNull
  public final TextView schb;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final RelativeLayout viewBg;

  @NonNull
  public final ConstraintLayout viewContent;

  /**
   * Same object as rootView and getRoot(); bind never searches for it by id.
   */
  @NonNull
  public final LinearLayout viewRoot;

  @NonNull
  public final LinearLayout viewShare;

  @NonNull
  public final TextView wdyq;

  @NonNull
  public final TextView wxhy;

  private PopMeInvitationBinding(@NonNull LinearLayout rootView, @NonNull ImageView bg,
      @NonNull TextView btnCancel, @NonNull ImageView code, @NonNull TextView saveHint,
      @NonNull TextView schb, @NonNull View view1, @NonNull View view2,
      @NonNull RelativeLayout viewBg, @NonNull ConstraintLayout viewContent,
      @NonNull LinearLayout viewRoot, @NonNull LinearLayout viewShare, @NonNull TextView wdyq,
      @NonNull TextView wxhy) {
    this.rootView = rootView;
    this.bg = bg;
    this.btnCancel = btnCancel;
    this.code = code;
    this.saveHint = saveHint;
    this.schb = schb;
    this.view1 = view1;
    this.view2 = view2;
    this.viewBg = viewBg;
    this.viewContent = viewContent;
    this.viewRoot = viewRoot;
    this.viewShare = viewShare;
    this.wdyq = wdyq;
    this.wxhy = wxhy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopMeInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMeInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own LinearLayout root, which bind
    // must receive; the parent is used only to build layout params.
    View root = inflater.inflate(R.layout.pop_me_invitation, parent, false);
    // attachToParent is only meaningful with a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMeInvitationBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // Each step sets id before its lookup, so a null result breaks out with id holding exactly the
    // missing view. Lookups stop at the first gap: a layout lacking both btnCancel and wdyq
    // reports only btnCancel.
    missingId: {
      id = R.id.bg;
      // findChildViewById is generic, so the declared type sets the cast; a view with this id but
      // another type fails with ClassCastException rather than returning null.
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.code;
      ImageView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.saveHint;
      TextView saveHint = ViewBindings.findChildViewById(rootView, id);
      if (saveHint == null) {
        break missingId;
      }

      id = R.id.schb;
      TextView schb = ViewBindings.findChildViewById(rootView, id);
      if (schb == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.viewBg;
      RelativeLayout viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.viewContent;
      ConstraintLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // Taken straight from the root instead of looked up, so this step cannot fail and leaves id
      // unchanged.
      LinearLayout viewRoot = (LinearLayout) rootView;

      id = R.id.viewShare;
      LinearLayout viewShare = ViewBindings.findChildViewById(rootView, id);
      if (viewShare == null) {
        break missingId;
      }

      id = R.id.wdyq;
      TextView wdyq = ViewBindings.findChildViewById(rootView, id);
      if (wdyq == null) {
        break missingId;
      }

      id = R.id.wxhy;
      TextView wxhy = ViewBindings.findChildViewById(rootView, id);
      if (wxhy == null) {
        break missingId;
      }

      return new PopMeInvitationBinding((LinearLayout) rootView, bg, btnCancel, code, saveHint,
          schb, view1, view2, viewBg, viewContent, viewRoot, viewShare, wdyq, wxhy);
    }
    // getResourceName gives the full package:type/entry name, so the message points at the one
    // view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
