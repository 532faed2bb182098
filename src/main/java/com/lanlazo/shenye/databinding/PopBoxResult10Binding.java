/*
 * Holds direct references to the views of the pop_box_result10 layout: a LinearLayout root, a
 * close ImageView, a lone ConstraintLayout view1, and six sets of ten numbered views (bgView,
 * image, imageBg, imageIcon, name, viewImage). Control runs inflate, then bind, then the private
 * constructor. bind looks up every required id under the root and hands the found views to the
 * constructor. If any one is absent, no binding is built and a NullPointerException names the
 * first missing id. After construction the object only reads its final fields.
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
 * 箱子结果
 */
public final class PopBoxResult10Binding implements ViewBinding {
  /**
   * Root of the bound hierarchy, returned by getRoot; bind passes the same object for viewContent,
   * so the two fields always refer to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The numbered fields come in six sets with suffixes 1 to 10; the class offers no array or list
   * of them, so code that handles all ten slots must name each field.
   */
  @NonNull
  public final ImageView bgView1;

  /**
   * Suffix 10 sorts directly after 1 here and in the constructor parameters, the assignments and
   * the lookups in bind, so the order is 1, 10, 2, …, 9; keep it when adding or moving a field.
   */
  @NonNull
  public final ImageView bgView10;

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

  @NonNull
  public final ImageView bgView9;

  /**
   * Single ImageView outside the numbered sets, yet still required: bind fails if its id is
   * missing.
   */
  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image10;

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
  public final ImageView image9;

  /**
   * imageBg fields are ImageViews separate from bgView and image with the same suffix; bind
   * requires all three for each number.
   */
  @NonNull
  public final ImageView imageBg1;

  @NonNull
  public final ImageView imageBg10;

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
  public final ImageView imageBg9;

  /**
   * imageIcon set, again ten required ImageViews looked up by id under the root.
   */
  @NonNull
  public final ImageView imageIcon1;

  @NonNull
  public final ImageView imageIcon10;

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
  public final ImageView imageIcon9;

  /**
   * name fields are the only TextViews in the binding, one per suffix from 1 to 10.
   */
  @NonNull
  public final TextView name1;

  @NonNull
  public final TextView name10;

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

  @NonNull
  public final TextView name9;

  /**
   * Despite its suffix, view1 has no partners numbered 2 to 10; it is a single ConstraintLayout
   * looked up by its own id.
   */
  @NonNull
  public final ConstraintLayout view1;

  /**
   * Never looked up by id: bind casts the root view itself to LinearLayout and stores it here, so
   * this is the same object as rootView.
   */
  @NonNull
  public final LinearLayout viewContent;

  /**
   * viewImage fields are ConstraintLayouts; a view with one of these ids but another class fails
   * in bind with a ClassCastException, not the missing-id error.
   */
  @NonNull
  public final ConstraintLayout viewImage1;

  @NonNull
  public final ConstraintLayout viewImage10;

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

  @NonNull
  public final ConstraintLayout viewImage9;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already been
   * checked non-null there. Most parameters share a type, so a swapped argument in the call in
   * bind would still compile and silently bind the wrong view.
   */
  private PopBoxResult10Binding(@NonNull LinearLayout rootView, @NonNull ImageView bgView1,
      @NonNull ImageView bgView10, @NonNull ImageView bgView2, @NonNull ImageView bgView3,
      @NonNull ImageView bgView4, @NonNull ImageView bgView5, @NonNull ImageView bgView6,
      @NonNull ImageView bgView7, @NonNull ImageView bgView8, @NonNull ImageView bgView9,
      @NonNull ImageView close, @NonNull ImageView image1, @NonNull ImageView image10,
      @NonNull ImageView image2, @NonNull ImageView image3, @NonNull ImageView image4,
      @NonNull ImageView image5, @NonNull ImageView image6, @NonNull ImageView image7,
      @NonNull ImageView image8, @NonNull ImageView image9, @NonNull ImageView imageBg1,
      @NonNull ImageView imageBg10, @NonNull ImageView imageBg2, @NonNull ImageView imageBg3,
      @NonNull ImageView imageBg4, @NonNull ImageView imageBg5, @NonNull ImageView imageBg6,
      @NonNull ImageView imageBg7, @NonNull ImageView imageBg8, @NonNull ImageView imageBg9,
      @NonNull ImageView imageIcon1, @NonNull ImageView imageIcon10, @NonNull ImageView imageIcon2,
      @NonNull ImageView imageIcon3, @NonNull ImageView imageIcon4, @NonNull ImageView imageIcon5,
      @NonNull ImageView imageIcon6, @NonNull ImageView imageIcon7, @NonNull ImageView imageIcon8,
      @NonNull ImageView imageIcon9, @NonNull TextView name1, @NonNull TextView name10,
      @NonNull TextView name2, @NonNull TextView name3, @NonNull TextView name4,
      @NonNull TextView name5, @NonNull TextView name6, @NonNull TextView name7,
      @NonNull TextView name8, @NonNull TextView name9, @NonNull ConstraintLayout view1,
      @NonNull LinearLayout viewContent, @NonNull ConstraintLayout viewImage1,
      @NonNull ConstraintLayout viewImage10, @NonNull ConstraintLayout viewImage2,
      @NonNull ConstraintLayout viewImage3, @NonNull ConstraintLayout viewImage4,
      @NonNull ConstraintLayout viewImage5, @NonNull ConstraintLayout viewImage6,
      @NonNull ConstraintLayout viewImage7, @NonNull ConstraintLayout viewImage8,
      @NonNull ConstraintLayout viewImage9) {
    // Plain field assignments with no lookups or checks; all validation happens in bind before
    // this runs.
    this.rootView = rootView;
    this.bgView1 = bgView1;
    this.bgView10 = bgView10;
    this.bgView2 = bgView2;
    this.bgView3 = bgView3;
    this.bgView4 = bgView4;
    this.bgView5 = bgView5;
    this.bgView6 = bgView6;
    this.bgView7 = bgView7;
    this.bgView8 = bgView8;
    this.bgView9 = bgView9;
    this.close = close;
    this.image1 = image1;
    this.image10 = image10;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.image6 = image6;
    this.image7 = image7;
    this.image8 = image8;
    this.image9 = image9;
    this.imageBg1 = imageBg1;
    this.imageBg10 = imageBg10;
    this.imageBg2 = imageBg2;
    this.imageBg3 = imageBg3;
    this.imageBg4 = imageBg4;
    this.imageBg5 = imageBg5;
    this.imageBg6 = imageBg6;
    this.imageBg7 = imageBg7;
    this.imageBg8 = imageBg8;
    this.imageBg9 = imageBg9;
    this.imageIcon1 = imageIcon1;
    this.imageIcon10 = imageIcon10;
    this.imageIcon2 = imageIcon2;
    this.imageIcon3 = imageIcon3;
    this.imageIcon4 = imageIcon4;
    this.imageIcon5 = imageIcon5;
    this.imageIcon6 = imageIcon6;
    this.imageIcon7 = imageIcon7;
    this.imageIcon8 = imageIcon8;
    this.imageIcon9 = imageIcon9;
    this.name1 = name1;
    this.name10 = name10;
    this.name2 = name2;
    this.name3 = name3;
    this.name4 = name4;
    this.name5 = name5;
    this.name6 = name6;
    this.name7 = name7;
    this.name8 = name8;
    this.name9 = name9;
    this.view1 = view1;
    this.viewContent = viewContent;
    this.viewImage1 = viewImage1;
    this.viewImage10 = viewImage10;
    this.viewImage2 = viewImage2;
    this.viewImage3 = viewImage3;
    this.viewImage4 = viewImage4;
    this.viewImage5 = viewImage5;
    this.viewImage6 = viewImage6;
    this.viewImage7 = viewImage7;
    this.viewImage8 = viewImage8;
    this.viewImage9 = viewImage9;
  }

  /**
   * Satisfies ViewBinding by returning the LinearLayout root, the same object stored in
   * viewContent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. LayoutInflater then has no parent to build layout params from, so the
   * root's layout attributes are not applied until the caller adds the view somewhere.
   */
  @NonNull
  public static PopBoxResult10Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, which the three-argument overload
    // needs so that it never calls addView on null.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against the given parent and optionally attaches the result; with attachToParent true
   * the parent must be non-null, since the attach step calls parent.addView directly.
   */
  @NonNull
  public static PopBoxResult10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater so it returns the layout's own root rather than the
    // parent; that root is what bind must receive, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.pop_box_result10, parent, false);
    // The parent's layout params were already used during inflation, so adding the root here keeps
    // the attributes resolved against that parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if an id is missing the exception is thrown while the root is
    // already a child of the parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated view as well as the output of inflate. The root must be a
   * LinearLayout, or the cast further down throws ClassCastException. Each required id must
   * resolve to a view of the declared class, or the method throws rather than returning null.
   */
  @NonNull
  public static PopBoxResult10Binding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the id that failed and the
    // error path can name it.
    int id;
    // Labeled block used as an early exit: any missing view breaks out to the error code after the
    // block, and the only normal exit is the return at the end.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so only one id is ever reported;
      // for example, if both image3 and name5 were missing, the message would name image3, because
      // it is checked first.
      id = R.id.bgView1;
      // findChildViewById searches the root's descendants for the id and returns null when none
      // matches; its generic result is cast to the declared type at this assignment.
      ImageView bgView1 = ViewBindings.findChildViewById(rootView, id);
      if (bgView1 == null) {
        break missingId;
      }

      id = R.id.bgView10;
      ImageView bgView10 = ViewBindings.findChildViewById(rootView, id);
      if (bgView10 == null) {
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

      id = R.id.bgView9;
      ImageView bgView9 = ViewBindings.findChildViewById(rootView, id);
      if (bgView9 == null) {
        break missingId;
      }

      // close is checked between the bgView and image sets, following the same alphabetical order
      // used for the fields.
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

      id = R.id.image10;
      ImageView image10 = ViewBindings.findChildViewById(rootView, id);
      if (image10 == null) {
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

      id = R.id.image9;
      ImageView image9 = ViewBindings.findChildViewById(rootView, id);
      if (image9 == null) {
        break missingId;
      }

      // The imageBg lookups follow the image set and keep the 1, 10, 2 … 9 order, so imageBg10 is
      // checked second.
      id = R.id.imageBg1;
      ImageView imageBg1 = ViewBindings.findChildViewById(rootView, id);
      if (imageBg1 == null) {
        break missingId;
      }

      id = R.id.imageBg10;
      ImageView imageBg10 = ViewBindings.findChildViewById(rootView, id);
      if (imageBg10 == null) {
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

      id = R.id.imageBg9;
      ImageView imageBg9 = ViewBindings.findChildViewById(rootView, id);
      if (imageBg9 == null) {
        break missingId;
      }

      // imageIcon lookups, each still able to end the whole bind with the missing-id error.
      id = R.id.imageIcon1;
      ImageView imageIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon1 == null) {
        break missingId;
      }

      id = R.id.imageIcon10;
      ImageView imageIcon10 = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon10 == null) {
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

      id = R.id.imageIcon9;
      ImageView imageIcon9 = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon9 == null) {
        break missingId;
      }

      // Text views are fetched the same way; the assignment types them as TextView, so a non-text
      // view with this id fails with a ClassCastException.
      id = R.id.name1;
      TextView name1 = ViewBindings.findChildViewById(rootView, id);
      if (name1 == null) {
        break missingId;
      }

      id = R.id.name10;
      TextView name10 = ViewBindings.findChildViewById(rootView, id);
      if (name10 == null) {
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

      id = R.id.name9;
      TextView name9 = ViewBindings.findChildViewById(rootView, id);
      if (name9 == null) {
        break missingId;
      }

      // view1 is checked before the viewImage set and is the last lookup outside the numbered
      // sets.
      id = R.id.view1;
      ConstraintLayout view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // No lookup and no null check: the root is cast directly, so a root that is not a
      // LinearLayout throws ClassCastException here instead of reaching the missing-id path.
      LinearLayout viewContent = (LinearLayout) rootView;

      // Final set of lookups; viewImage9 is the last id checked before the binding is built.
      id = R.id.viewImage1;
      ConstraintLayout viewImage1 = ViewBindings.findChildViewById(rootView, id);
      if (viewImage1 == null) {
        break missingId;
      }

      id = R.id.viewImage10;
      ConstraintLayout viewImage10 = ViewBindings.findChildViewById(rootView, id);
      if (viewImage10 == null) {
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

      id = R.id.viewImage9;
      ConstraintLayout viewImage9 = ViewBindings.findChildViewById(rootView, id);
      if (viewImage9 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the rootView
      // parameter, so rootView and viewContent receive the same object.
      return new PopBoxResult10Binding((LinearLayout) rootView, bgView1, bgView10, bgView2, bgView3,
          bgView4, bgView5, bgView6, bgView7, bgView8, bgView9, close, image1, image10, image2,
          image3, image4, image5, image6, image7, image8, image9, imageBg1, imageBg10, imageBg2,
          imageBg3, imageBg4, imageBg5, imageBg6, imageBg7, imageBg8, imageBg9, imageIcon1,
          imageIcon10, imageIcon2, imageIcon3, imageIcon4, imageIcon5, imageIcon6, imageIcon7,
          imageIcon8, imageIcon9, name1, name10, name2, name3, name4, name5, name6, name7, name8,
          name9, view1, viewContent, viewImage1, viewImage10, viewImage2, viewImage3, viewImage4,
          viewImage5, viewImage6, viewImage7, viewImage8, viewImage9);
    }
    // Reached only through a break, when id holds the failing lookup; getResourceName turns it
    // into the package:type/entry form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException instead of returning null, so callers get either a fully
    // populated binding or an exception naming the absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
