/*
 * Binds the pop_card_no layout, whose RelativeLayout root is exposed both by getRoot and as
 * viewRoot. A separate viewContent RelativeLayout is found among the root's descendants. inflate
 * creates the view tree and hands it to bind, which resolves five child ids in order before the
 * constructor stores them. The list is a MaxRecyclerView, and this binding sets no adapter or
 * other state on it.
 */
package com.lanlazo.shenye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlazo.shenye.R;
import com.lanlazo.shenye.utils.MaxRecyclerView;

public final class PopCardNoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  /**
   * Declared with the project's MaxRecyclerView type, so the layout element with this id must be
   * that class or a subclass.
   */
  @NonNull
  public final MaxRecyclerView recyclerView;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout viewContent;

  /**
   * Same object as rootView; bind assigns the cast root here.
   */
  @NonNull
  public final RelativeLayout viewRoot;

  private PopCardNoBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnSubmit,
      @NonNull MaxRecyclerView recyclerView, @NonNull TextView status, @NonNull TextView tvTitle,
      @NonNull RelativeLayout viewContent, @NonNull RelativeLayout viewRoot) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.recyclerView = recyclerView;
    this.status = status;
    this.tvTitle = tvTitle;
    this.viewContent = viewContent;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCardNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCardNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only and attaching happens below. Calling with
    // attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.pop_card_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCardNoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If status is missing, for example, the block exits with id equal to R.id.status and the
    // method throws after resolving that name. The views found before it are discarded.
    missingId: {
      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      MaxRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewContent;
      RelativeLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // Cast rather than looked up, because the child lookups search below the root and never
      // match the root itself.
      RelativeLayout viewRoot = (RelativeLayout) rootView;

      return new PopCardNoBinding((RelativeLayout) rootView, btnSubmit, recyclerView, status,
          tvTitle, viewContent, viewRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
