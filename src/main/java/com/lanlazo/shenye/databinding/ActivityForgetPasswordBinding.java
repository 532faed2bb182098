/*
 * Binds the forget-password layout: inflate builds the view tree and passes its root to bind. bind
 * finds the code, codeHint, phone and verification views in that order and returns them in one
 * binding, or throws an exception naming the first one it cannot find.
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

import com.wynsbin.vciv.VerificationCodeInputView;

public final class ActivityForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView codeHint;

  @NonNull
  public final TextView phone;

  @NonNull
  public final VerificationCodeInputView verification;

  /**
   * Only bind calls this constructor, after every argument has been checked to be non-null.
   */
  private ActivityForgetPasswordBinding(@NonNull LinearLayout rootView, @NonNull TextView code, @NonNull TextView codeHint, @NonNull TextView phone, @NonNull VerificationCodeInputView verification) {
    this.rootView = rootView;
    this.code = code;
    this.codeHint = codeHint;
    this.phone = phone;
    this.verification = verification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root the parent's layout params without
    // adding it; the addView below does the attach and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.code;
      // findChildViewById searches the descendants of rootView, not rootView itself, so a root
      // carrying this id would not satisfy the lookup.
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.codeHint;
      TextView codeHint = ViewBindings.findChildViewById(rootView, id);
      if (codeHint == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.verification;
      VerificationCodeInputView verification = ViewBindings.findChildViewById(rootView, id);
      if (verification == null) {
        break missingId;
      }

      return new ActivityForgetPasswordBinding((LinearLayout) rootView, code, codeHint, phone, verification);
    }
    // If verification alone is missing, the first three lookups pass, id is R.id.verification at
    // the break, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
