/*
 * Binds the activity_verification_id layout, exposing a code TextView and a
 * VerificationCodeInputView beneath a LinearLayout root. inflate produces the tree, and bind
 * checks the two ids in order, building the binding only when both resolve.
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

public final class ActivityVerificationIdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView code;

  @NonNull
  public final VerificationCodeInputView verification;

  /**
   * Reached only from bind, with both views already found.
   */
  private ActivityVerificationIdBinding(@NonNull LinearLayout rootView, @NonNull TextView code, @NonNull VerificationCodeInputView verification) {
    this.rootView = rootView;
    this.code = code;
    this.verification = verification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerificationIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerificationIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand after inflating with attachToRoot false, so a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_verification_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerificationIdBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block, which skips construction and leaves id on
    // the absent view for the exception below.
    missingId: {
      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.verification;
      VerificationCodeInputView verification = ViewBindings.findChildViewById(rootView, id);
      if (verification == null) {
        break missingId;
      }

      return new ActivityVerificationIdBinding((LinearLayout) rootView, code, verification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, for example one ending in id/code when the code view
    // is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
