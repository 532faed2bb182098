/*
 * Binds the views of the pop_box_result6 layout to typed fields, so callers can reach them without
 * their own findViewById calls. Either inflate overload inflates the layout and passes its root to
 * bind. bind looks up each required child by ID in a fixed order and calls the private constructor
 * only after every lookup succeeds, so a returned binding never holds a null field. A missing
 * child stops the lookups and raises a NullPointerException that names the first absent ID. The
 * root must be a LinearLayout, because it is cast rather than looked up; instances hold only final
 * references and keep no other state.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlazo.shenye.R;

/**
 * Holds the views of one inflated layout; each public field is set once in the constructor and
 * points into the tree that getRoot returns.
 */
public final class PopBoxResult6Binding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the same object stored in viewContent.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * bgView1 to bgView6 are six ImageViews with numbered IDs; like every field here each is
   * required, so bind fails before construction if any is absent.
   */
  @NonNull
  public final ImageView bgView1;

  @NonNull
  public final ImageView bgView2;

  @NonNull
  public final ImageView bgView3;

  @NonNull
  public final ImageView bgView4;

  @NonNull
  public final ImageView bgView5;

  @NonNull
  public final ImageView bgView6;

  @NonNull
  public final ImageView close;

  /**
   * image1 to image6, imageBg1 to imageBg6 and imageIcon1 to imageIcon6 are three further sets of
   * six required ImageViews, each looked up under the ID of the same name.
   */
  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final ImageView image5;

  @NonNull
  public final ImageView image6;

  @NonNull
  public final ImageView imageBg1;

  @NonNull
  public final ImageView imageBg2;

  @NonNull
  public final ImageView imageBg3;

  @NonNull
  public final ImageView imageBg4;

  @NonNull
  public final ImageView imageBg5;

  @NonNull
  public final ImageView imageBg6;

  @NonNull
  public final ImageView imageIcon1;

  @NonNull
  public final ImageView imageIcon2;

  @NonNull
  public final ImageView imageIcon3;

  @NonNull
  public final ImageView imageIcon4;

  @NonNull
  public final ImageView imageIcon5;

  @NonNull
  public final ImageView imageIcon6;

  /**
   * name1 to name6 are the only TextViews in the binding, each found under the ID of the same
   * name.
   */
  @NonNull
  public final TextView name1;

  @NonNull
  public final TextView name2;

  @NonNull
  public final TextView name3;

  @NonNull
  public final TextView name4;

  @NonNull
  public final TextView name5;

  @NonNull
  public final TextView name6;

  /**
   * Typed as plain View, so bind accepts any view class under this ID, and callers need a cast for
   * subtype methods.
   */
  @NonNull
  public final View view;

  /**
   * view1 and viewImage1 to viewImage6 are ConstraintLayouts; a view of another class under one of
   * these IDs makes bind throw ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ConstraintLayout view1;

  /**
   * Not found by ID but taken from the root, so it always equals rootView, and changes made
   * through either reference affect the same view.
   */
  @NonNull
  public final LinearLayout viewContent;

  @NonNull
  public final ConstraintLayout viewImage1;

  @NonNull
  public final ConstraintLayout viewImage2;

  @NonNull
  public final ConstraintLayout viewImage3;

  @NonNull
  public final ConstraintLayout viewImage4;

  @NonNull
  public final ConstraintLayout viewImage5;

  @NonNull
  public final ConstraintLayout viewImage6;

  private PopBoxResult6Binding(@NonNull LinearLayout rootView, @NonNull ImageView bgView1,
      @NonNull ImageView bgView2, @NonNull ImageView bgView3, @NonNull ImageView bgView4,
      @NonNull ImageView bgView5, @NonNull ImageView bgView6, @NonNull ImageView close,
      @NonNull ImageView image1, @NonNull ImageView image2, @NonNull ImageView image3,
      @NonNull ImageView image4, @NonNull ImageView image5, @NonNull ImageView image6,
      @NonNull ImageView imageBg1, @NonNull ImageView imageBg2, @NonNull ImageView imageBg3,
      @NonNull ImageView imageBg4, @NonNull ImageView imageBg5, @NonNull ImageView imageBg6,
      @NonNull ImageView imageIcon1, @NonNull ImageView imageIcon2, @NonNull ImageView imageIcon3,
      @NonNull ImageView imageIcon4, @NonNull ImageView imageIcon5, @NonNull ImageView imageIcon6,
      @NonNull TextView name1, @NonNull TextView name2, @NonNull TextView name3,
      @NonNull TextView name4, @NonNull TextView name5, @NonNull TextView name6,
      @NonNull View view, @NonNull ConstraintLayout view1, @NonNull LinearLayout viewContent,
      @NonNull ConstraintLayout viewImage1, @NonNull ConstraintLayout viewImage2,
      @NonNull ConstraintLayout viewImage3, @NonNull ConstraintLayout viewImage4,
      @NonNull ConstraintLayout viewImage5, @NonNull ConstraintLayout viewImage6) {
    this.rootView = rootView;
    this.bgView1 = bgView1;
    this.bgView2 = bgView2;
    this.bgView3 = bgView3;
    this.bgView4 = bgView4;
    this.bgView5 = bgView5;
    this.bgView6 = bgView6;
    this.close = close;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.image6 = image6;
    this.imageBg1 = imageBg1;
    this.imageBg2 = imageBg2;
    this.imageBg3 = imageBg3;
    this.imageBg4 = imageBg4;
    this.imageBg5 = imageBg5;
    this.imageBg6 = imageBg6;
    this.imageIcon1 = imageIcon1;
    this.imageIcon2 = imageIcon2;
    this.imageIcon3 = imageIcon3;
    this.imageIcon4 = imageIcon4;
    this.imageIcon5 = imageIcon5;
    this.imageIcon6 = imageIcon6;
    this.name1 = name1;
    this.name2 = name2;
    this.name3 = name3;
    this.name4 = name4;
    this.name5 = name5;
    this.name6 = name6;
    this.view = view;
    this.view1 = view1;
    this.viewContent = viewContent;
    this.viewImage1 = viewImage1;
    this.viewImage2 = viewImage2;
    this.viewImage3 = viewImage3;
    this.viewImage4 = viewImage4;
    this.viewImage5 = viewImage5;
    this.viewImage6 = viewImage6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root, the same object held in viewContent.
    return rootView;
  }

  @NonNull
  public static PopBoxResult6Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; without a parent the inflater cannot build layout
    // params from the root's layout attributes, so the caller sizes or attaches the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopBoxResult6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so inflate returns the layout root rather than parent;
    // with true it would return parent, and bind would then search and cast the wrong view. parent
    // is still passed so that the root gets layout params from it.
    View root = inflater.inflate(R.layout.pop_box_result6, parent, false);
    // Attaching after inflation has the same result as letting the inflater attach; attachToParent
    // true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the layout lacks a required child, so inflate either returns a complete
    // binding or throws.
    return bind(root);
  }

  @NonNull
  public static PopBoxResult6Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return and falling
    // through to the error path below; success returns from inside, so the code after the block
    // runs only for a missing view.
    missingId: {
      // id is updated before each lookup so that, at a break, it holds the ID that failed, and the
      // lookup order decides which ID is reported when several are missing. Example: if image3 and
      // name2 are both absent, the lookups for bgView1 to bgView6, close, image1 and image2
      // succeed, image3 fails first, and the error names image3.
      id = R.id.bgView1;
      // findChildViewById searches below the root and returns the type of the target variable, so
      // a child of another View class under this ID throws ClassCastException here.
      ImageView bgView1 = ViewBindings.findChildViewById(rootView, id);
      if (bgView1 == null) {
        break missingId;
      }

      id = R.id.bgView2;
      ImageView bgView2 = ViewBindings.findChildViewById(rootView, id);
      if (bgView2 == null) {
        break missingId;
      }

      id = R.id.bgView3;
      ImageView bgView3 = ViewBindings.findChildViewById(rootView, id);
      if (bgView3 == null) {
        break missingId;
      }

      id = R.id.bgView4;
      ImageView bgView4 = ViewBindings.findChildViewById(rootView, id);
      if (bgView4 == null) {
        break missingId;
      }

      id = R.id.bgView5;
      ImageView bgView5 = ViewBindings.findChildViewById(rootView, id);
      if (bgView5 == null) {
        break missingId;
      }

      id = R.id.bgView6;
      ImageView bgView6 = ViewBindings.findChildViewById(rootView, id);
      if (bgView6 == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image4;
      ImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.image5;
      ImageView image5 = ViewBindings.findChildViewById(rootView, id);
      if (image5 == null) {
        break missingId;
      }

      id = R.id.image6;
      ImageView image6 = ViewBindings.findChildViewById(rootView, id);
      if (image6 == null) {
        break missingId;
      }

      id = R.id.imageBg1;
      ImageView imageBg1 = ViewBindings.findChildViewById(rootView, id);
      if (imageBg1 == null) {
        break missingId;
      }

      id = R.id.imageBg2;
      ImageView imageBg2 = ViewBindings.findChildViewById(rootView, id);
      if (imageBg2 == null) {
        break missingId;
      }

      id = R.id.imageBg3;
      ImageView imageBg3 = ViewBindings.findChildViewById(rootView, id);
      if (imageBg3 == null) {
        break missingId;
      }

      id = R.id.imageBg4;
      ImageView imageBg4 = ViewBindings.findChildViewById(rootView, id);
      if (imageBg4 == null) {
        break missingId;
      }

      id = R.id.imageBg5;
      ImageView imageBg5 = ViewBindings.findChildViewById(rootView, id);
      if (imageBg5 == null) {
        break missingId;
      }

      id = R.id.imageBg6;
      ImageView imageBg6 = ViewBindings.findChildViewById(rootView, id);
      if (imageBg6 == null) {
        break missingId;
      }

      id = R.id.imageIcon1;
      ImageView imageIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon1 == null) {
        break missingId;
      }

      id = R.id.imageIcon2;
      ImageView imageIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon2 == null) {
        break missingId;
      }

      id = R.id.imageIcon3;
      ImageView imageIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon3 == null) {
        break missingId;
      }

      id = R.id.imageIcon4;
      ImageView imageIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon4 == null) {
        break missingId;
      }

      id = R.id.imageIcon5;
      ImageView imageIcon5 = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon5 == null) {
        break missingId;
      }

      id = R.id.imageIcon6;
      ImageView imageIcon6 = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon6 == null) {
        break missingId;
      }

      id = R.id.name1;
      TextView name1 = ViewBindings.findChildViewById(rootView, id);
      if (name1 == null) {
        break missingId;
      }

      id = R.id.name2;
      TextView name2 = ViewBindings.findChildViewById(rootView, id);
      if (name2 == null) {
        break missingId;
      }

      id = R.id.name3;
      TextView name3 = ViewBindings.findChildViewById(rootView, id);
      if (name3 == null) {
        break missingId;
      }

      id = R.id.name4;
      TextView name4 = ViewBindings.findChildViewById(rootView, id);
      if (name4 == null) {
        break missingId;
      }

      id = R.id.name5;
      TextView name5 = ViewBindings.findChildViewById(rootView, id);
      if (name5 == null) {
        break missingId;
      }

      id = R.id.name6;
      TextView name6 = ViewBindings.findChildViewById(rootView, id);
      if (name6 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      ConstraintLayout view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The root layout itself is the content view.
      LinearLayout viewContent = (LinearLayout) rootView;

      // viewImage6 is the last check, so reaching the return means all 39 looked-up children exist
      // and the root is a LinearLayout.
      id = R.id.viewImage1;
      ConstraintLayout viewImage1 = ViewBindings.findChildViewById(rootView, id);
      if (viewImage1 == null) {
        break missingId;
      }

      id = R.id.viewImage2;
      ConstraintLayout viewImage2 = ViewBindings.findChildViewById(rootView, id);
      if (viewImage2 == null) {
        break missingId;
      }

      id = R.id.viewImage3;
      ConstraintLayout viewImage3 = ViewBindings.findChildViewById(rootView, id);
      if (viewImage3 == null) {
        break missingId;
      }

      id = R.id.viewImage4;
      ConstraintLayout viewImage4 = ViewBindings.findChildViewById(rootView, id);
      if (viewImage4 == null) {
        break missingId;
      }

      id = R.id.viewImage5;
      ConstraintLayout viewImage5 = ViewBindings.findChildViewById(rootView, id);
      if (viewImage5 == null) {
        break missingId;
      }

      id = R.id.viewImage6;
      ConstraintLayout viewImage6 = ViewBindings.findChildViewById(rootView, id);
      if (viewImage6 == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and viewContent both refer to
      // the one LinearLayout.
      return new PopBoxResult6Binding((LinearLayout) rootView, bgView1, bgView2, bgView3, bgView4,
          bgView5, bgView6, close, image1, image2, image3, image4, image5, image6, imageBg1,
          imageBg2, imageBg3, imageBg4, imageBg5, imageBg6, imageIcon1, imageIcon2, imageIcon3,
          imageIcon4, imageIcon5, imageIcon6, name1, name2, name3, name4, name5, name6, view, view1,
          viewContent, viewImage1, viewImage2, viewImage3, viewImage4, viewImage5, viewImage6);
    }
    // Reached only through a break, when id holds the failing ID; getResourceName turns it into a
    // readable name of the form package:type/entry, for example one ending in id/image3.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind and inflate therefore never receive null; a mismatch between the layout and
    // this class surfaces as this exception with the missing ID in its message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
