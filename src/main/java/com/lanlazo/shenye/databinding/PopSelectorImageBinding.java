/*
 * Binds the pop_selector_image layout: three TextViews looked up by id, plus the root. inflate
 * creates the layout and hands its root to bind, which checks each child and builds the instance
 * through the private constructor. A missing child stops bind with a NullPointerException naming
 * that child's id.
 */
package com.lanlazo.shenye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlazo.shenye.R;

public final class PopSelectorImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPhotoAlbum;

  @NonNull
  public final TextView tvTakingPictures;

  /**
   * Not a child view: bind sets it to the root itself, so it and getRoot return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout viewContent;

  private PopSelectorImageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvPhotoAlbum, @NonNull TextView tvTakingPictures,
      @NonNull ConstraintLayout viewContent) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvPhotoAlbum = tvPhotoAlbum;
    this.tvTakingPictures = tvTakingPictures;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSelectorImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSelectorImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false here leaves attaching to the addView call below. The parent still lets
    // the inflater give the root matching layout parameters.
    View root = inflater.inflate(R.layout.pop_selector_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSelectorImageBinding bind(@NonNull View rootView) {
    int id;
    // The id is updated before each lookup, so on a break it names the first missing view. If
    // tv_cancel is absent, tv_photo_album is never looked up.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_photo_album;
      TextView tvPhotoAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoAlbum == null) {
        break missingId;
      }

      id = R.id.tv_taking_pictures;
      TextView tvTakingPictures = ViewBindings.findChildViewById(rootView, id);
      if (tvTakingPictures == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      ConstraintLayout viewContent = (ConstraintLayout) rootView;

      return new PopSelectorImageBinding((ConstraintLayout) rootView, tvCancel, tvPhotoAlbum,
          tvTakingPictures, viewContent);
    }
    // Reports the entry name, such as one ending in id/tv_cancel, rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
