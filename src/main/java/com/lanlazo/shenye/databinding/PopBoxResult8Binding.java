/*
 * Turns the pop_box_result8 layout into an object with one typed, final field per required view.
 * The inflate overloads build the view tree without attaching it, add it to a parent only if
 * asked, and then hand the root to bind. bind looks up 50 children by id in a fixed order and
 * passes them, with the root, to the private constructor. The root must be a LinearLayout, and
 * that same object is exposed as both getRoot() and viewContent. If any child is missing, bind
 * throws a NullPointerException naming the first id that failed, so a partly built binding is
 * never returned.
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
 * The class only holds references found once in bind; nothing here updates them later, so callers
 * read and change the views through these fields for as long as the root view lives.
 */
public final class PopBoxResult8Binding implements ViewBinding {
  /**
   * This is the same object as viewContent, because bind casts the root itself for both instead of
   * looking up a child.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * bgView1 to bgView8 are checked in numeric order in bind, so when several are missing the
   * lowest-numbered one is named in the error.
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
  public final ImageView bgView7;

  @NonNull
  public final ImageView bgView8;

  /**
   * Looked up by the id close right after the eight bgView entries; its absence fails bind the
   * same way as any other required child.
   */
  @NonNull
  public final ImageView close;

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
  public final ImageView image7;

  @NonNull
  public final ImageView image8;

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
  public final ImageView imageBg7;

  @NonNull
  public final ImageView imageBg8;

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

  @NonNull
  public final ImageView imageIcon7;

  @NonNull
  public final ImageView imageIcon8;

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

  @NonNull
  public final TextView name7;

  @NonNull
  public final TextView name8;

  /**
   * view1 is the only ConstraintLayout looked up outside the numbered viewImage group; bind checks
   * it after name8 and before any viewImage.
   */
  @NonNull
  public final ConstraintLayout view1;

  /**
   * bind does not search for this view; it is the root cast to LinearLayout, so it always equals
   * getRoot() and is never a distinct child.
   */
  @NonNull
  public final LinearLayout viewContent;

  /**
   * viewImage1 to viewImage8 are the last group bind checks, so a missing one here means every
   * earlier view was already found.
   */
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

  @NonNull
  public final ConstraintLayout viewImage7;

  @NonNull
  public final ConstraintLayout viewImage8;

  /**
   * Private, so the only way to get an instance is through bind, which has already null-checked
   * every child; the constructor itself does no checks and only stores what it receives.
   */
  private PopBoxResult8Binding(@NonNull LinearLayout rootView, @NonNull ImageView bgView1,
      @NonNull ImageView bgView2, @NonNull ImageView bgView3, @NonNull ImageView bgView4,
      @NonNull ImageView bgView5, @NonNull ImageView bgView6, @NonNull ImageView bgView7,
      @NonNull ImageView bgView8, @NonNull ImageView close, @NonNull ImageView image1,
      @NonNull ImageView image2, @NonNull ImageView image3, @NonNull ImageView image4,
      @NonNull ImageView image5, @NonNull ImageView image6, @NonNull ImageView image7,
      @NonNull ImageView image8, @NonNull ImageView imageBg1, @NonNull ImageView imageBg2,
      @NonNull ImageView imageBg3, @NonNull ImageView imageBg4, @NonNull ImageView imageBg5,
      @NonNull ImageView imageBg6, @NonNull ImageView imageBg7, @NonNull ImageView imageBg8,
      @NonNull ImageView imageIcon1, @NonNull ImageView imageIcon2, @NonNull ImageView imageIcon3,
      @NonNull ImageView imageIcon4, @NonNull ImageView imageIcon5, @NonNull ImageView imageIcon6,
      @NonNull ImageView imageIcon7, @NonNull ImageView imageIcon8, @NonNull TextView name1,
      @NonNull TextView name2, @NonNull TextView name3, @NonNull TextView name4,
      @NonNull TextView name5, @NonNull TextView name6, @NonNull TextView name7,
      @NonNull TextView name8, @NonNull ConstraintLayout view1, @NonNull LinearLayout viewContent,
      @NonNull ConstraintLayout viewImage1, @NonNull ConstraintLayout viewImage2,
      @NonNull ConstraintLayout viewImage3, @NonNull ConstraintLayout viewImage4,
      @NonNull ConstraintLayout viewImage5, @NonNull ConstraintLayout viewImage6,
      @NonNull ConstraintLayout viewImage7, @NonNull ConstraintLayout viewImage8) {
    // The root is stored separately from viewContent even though bind passes the same object for
    // both.
    this.rootView = rootView;
    this.bgView1 = bgView1;
    this.bgView2 = bgView2;
    this.bgView3 = bgView3;
    this.bgView4 = bgView4;
    this.bgView5 = bgView5;
    this.bgView6 = bgView6;
    this.bgView7 = bgView7;
    this.bgView8 = bgView8;
    this.close = close;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.image6 = image6;
    this.image7 = image7;
    this.image8 = image8;
    this.imageBg1 = imageBg1;
    this.imageBg2 = imageBg2;
    this.imageBg3 = imageBg3;
    this.imageBg4 = imageBg4;
    this.imageBg5 = imageBg5;
    this.imageBg6 = imageBg6;
    this.imageBg7 = imageBg7;
    this.imageBg8 = imageBg8;
    this.imageIcon1 = imageIcon1;
    this.imageIcon2 = imageIcon2;
    this.imageIcon3 = imageIcon3;
    this.imageIcon4 = imageIcon4;
    this.imageIcon5 = imageIcon5;
    this.imageIcon6 = imageIcon6;
    this.imageIcon7 = imageIcon7;
    this.imageIcon8 = imageIcon8;
    this.name1 = name1;
    this.name2 = name2;
    this.name3 = name3;
    this.name4 = name4;
    this.name5 = name5;
    this.name6 = name6;
    this.name7 = name7;
    this.name8 = name8;
    this.view1 = view1;
    this.viewContent = viewContent;
    this.viewImage1 = viewImage1;
    this.viewImage2 = viewImage2;
    this.viewImage3 = viewImage3;
    this.viewImage4 = viewImage4;
    this.viewImage5 = viewImage5;
    this.viewImage6 = viewImage6;
    this.viewImage7 = viewImage7;
    this.viewImage8 = viewImage8;
  }

  /**
   * getRoot returns the root field that bind cast to LinearLayout, so the declared return type can
   * be narrower than View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the returned root is not attached anywhere and gets no
   * layout params from a parent; the caller must add it to a hierarchy or set it as content
   * itself.
   */
  @NonNull
  public static PopBoxResult8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopBoxResult8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand afterwards, because
    // inflating with attach set to true would return the parent instead of the inflated root that
    // bind needs.
    View root = inflater.inflate(R.layout.pop_box_result8, parent, false);
    // When attachToParent is true, parent must be non-null; with a null parent the addView call
    // below would throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required child is missing the exception is thrown while
    // the root is already attached to the parent.
    return bind(root);
  }

  /**
   * Each lookup first stores its id in the local id, then searches; on the first null the labeled
   * block is left with id still holding the failing id, and only that path reaches the error code
   * after the block.
   */
  @NonNull
  public static PopBoxResult8Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // A labeled block rather than a loop: break jumps past the successful return, so the lines
    // after the block run only when a view is missing.
    missingId: {
      id = R.id.bgView1;
      // findChildViewById returns a generic type, so the cast to ImageView happens at this
      // assignment; a view with this id but a different class would throw ClassCastException here
      // rather than the missing-view error.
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

      id = R.id.bgView7;
      ImageView bgView7 = ViewBindings.findChildViewById(rootView, id);
      if (bgView7 == null) {
        break missingId;
      }

      id = R.id.bgView8;
      ImageView bgView8 = ViewBindings.findChildViewById(rootView, id);
      if (bgView8 == null) {
        break missingId;
      }

      // Checked after all eight bgView entries; for example, if both bgView8 and close are absent,
      // the message names bgView8.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The image group follows close; a layout missing image2 and name1 reports image2, since
      // image lookups come first.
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

      id = R.id.image7;
      ImageView image7 = ViewBindings.findChildViewById(rootView, id);
      if (image7 == null) {
        break missingId;
      }

      id = R.id.image8;
      ImageView image8 = ViewBindings.findChildViewById(rootView, id);
      if (image8 == null) {
        break missingId;
      }

      // imageBg lookups run after every image lookup has passed, so reaching here means image1 to
      // image8 were all found.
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

      id = R.id.imageBg7;
      ImageView imageBg7 = ViewBindings.findChildViewById(rootView, id);
      if (imageBg7 == null) {
        break missingId;
      }

      id = R.id.imageBg8;
      ImageView imageBg8 = ViewBindings.findChildViewById(rootView, id);
      if (imageBg8 == null) {
        break missingId;
      }

      // The icon group runs the same way as the earlier groups; each line overwrites id before
      // searching, which keeps the reported name in step with the lookup that failed.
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

      id = R.id.imageIcon7;
      ImageView imageIcon7 = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon7 == null) {
        break missingId;
      }

      id = R.id.imageIcon8;
      ImageView imageIcon8 = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon8 == null) {
        break missingId;
      }

      // TextView lookups follow the same pattern; the generic return is cast to TextView at
      // assignment.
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

      id = R.id.name7;
      TextView name7 = ViewBindings.findChildViewById(rootView, id);
      if (name7 == null) {
        break missingId;
      }

      id = R.id.name8;
      TextView name8 = ViewBindings.findChildViewById(rootView, id);
      if (name8 == null) {
        break missingId;
      }

      // view1 is searched among all descendants, not only direct children of the root, like every
      // other lookup here.
      id = R.id.view1;
      ConstraintLayout view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // No lookup and no null check: the root is cast directly, so a root that is not a
      // LinearLayout throws ClassCastException here, after the earlier lookups have all passed.
      LinearLayout viewContent = (LinearLayout) rootView;

      // The viewImage lookups come after the viewContent cast, so a root of the wrong type is
      // reported before any missing viewImage.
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

      id = R.id.viewImage7;
      ConstraintLayout viewImage7 = ViewBindings.findChildViewById(rootView, id);
      if (viewImage7 == null) {
        break missingId;
      }

      id = R.id.viewImage8;
      ConstraintLayout viewImage8 = ViewBindings.findChildViewById(rootView, id);
      if (viewImage8 == null) {
        break missingId;
      }

      // Reached only when all 50 lookups succeeded; the root is cast again and passed twice in
      // effect, once as the root and once as viewContent.
      return new PopBoxResult8Binding((LinearLayout) rootView, bgView1, bgView2, bgView3, bgView4,
          bgView5, bgView6, bgView7, bgView8, close, image1, image2, image3, image4, image5, image6,
          image7, image8, imageBg1, imageBg2, imageBg3, imageBg4, imageBg5, imageBg6, imageBg7,
          imageBg8, imageIcon1, imageIcon2, imageIcon3, imageIcon4, imageIcon5, imageIcon6,
          imageIcon7, imageIcon8, name1, name2, name3, name4, name5, name6, name7, name8, view1,
          viewContent, viewImage1, viewImage2, viewImage3, viewImage4, viewImage5, viewImage6,
          viewImage7, viewImage8);
    }
    // Runs only after a break; getResourceName turns the numeric id left in id into its full
    // resource name, so the message identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers of bind or inflate
    // either get every field set or get no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
