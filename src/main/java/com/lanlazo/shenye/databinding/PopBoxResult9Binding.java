/*
 * Connects the views of the pop_box_result9 layout to typed final fields, so callers can use them
 * without repeated findViewById calls. Either inflate overload inflates the layout and hands the
 * resulting root to bind. bind looks up each required view by id in a fixed order. If every lookup
 * succeeds, bind builds one instance holding all of them; otherwise it throws, naming the first id
 * it could not find. An instance never changes after construction, and the static methods are the
 * only way to obtain one.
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
 * Holds fifty-seven view references plus the root; every field is final and assigned once by the
 * private constructor, so a binding always points at the views of the single layout tree it was
 * built from.
 */
public final class PopBoxResult9Binding implements ViewBinding {
  /**
   * The LinearLayout at the top of the bound tree, returned by getRoot; bind passes the same
   * object in as viewContent.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of nine ImageViews named bgView1 to bgView9; each is found under the root by the id of
   * the same name, and bind requires every one of them.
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

  @NonNull
  public final ImageView bgView9;

  /**
   * ImageView found by the id close; this class only exposes it, and any listener on it must be
   * set by the caller.
   */
  @NonNull
  public final ImageView close;

  /**
   * The numbered groups image, imageBg, imageIcon, name and viewImage each hold nine views, looked
   * up by ids suffixed 1 to 9, in that group order after bgView and close.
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
  public final ImageView image7;

  @NonNull
  public final ImageView image8;

  @NonNull
  public final ImageView image9;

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
  public final ImageView imageBg9;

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
  public final ImageView imageIcon9;

  /**
   * name1 to name9 are TextViews rather than ImageViews; they are the only text fields in this
   * binding.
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

  @NonNull
  public final TextView name7;

  @NonNull
  public final TextView name8;

  @NonNull
  public final TextView name9;

  /**
   * ConstraintLayout found by the id view1; unlike viewContent it is a real child lookup and can
   * be missing.
   */
  @NonNull
  public final ConstraintLayout view1;

  /**
   * Not looked up by id: bind casts the root itself to LinearLayout, so this field and rootView
   * always refer to the same object.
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

  @NonNull
  public final ConstraintLayout viewImage7;

  @NonNull
  public final ConstraintLayout viewImage8;

  @NonNull
  public final ConstraintLayout viewImage9;

  /**
   * Private, so instances come only from bind. It trusts its arguments and does no null checks of
   * its own, because bind has already rejected every missing view before calling it.
   */
  private PopBoxResult9Binding(@NonNull LinearLayout rootView, @NonNull ImageView bgView1,
      @NonNull ImageView bgView2, @NonNull ImageView bgView3, @NonNull ImageView bgView4,
      @NonNull ImageView bgView5, @NonNull ImageView bgView6, @NonNull ImageView bgView7,
      @NonNull ImageView bgView8, @NonNull ImageView bgView9, @NonNull ImageView close,
      @NonNull ImageView image1, @NonNull ImageView image2, @NonNull ImageView image3,
      @NonNull ImageView image4, @NonNull ImageView image5, @NonNull ImageView image6,
      @NonNull ImageView image7, @NonNull ImageView image8, @NonNull ImageView image9,
      @NonNull ImageView imageBg1, @NonNull ImageView imageBg2, @NonNull ImageView imageBg3,
      @NonNull ImageView imageBg4, @NonNull ImageView imageBg5, @NonNull ImageView imageBg6,
      @NonNull ImageView imageBg7, @NonNull ImageView imageBg8, @NonNull ImageView imageBg9,
      @NonNull ImageView imageIcon1, @NonNull ImageView imageIcon2, @NonNull ImageView imageIcon3,
      @NonNull ImageView imageIcon4, @NonNull ImageView imageIcon5, @NonNull ImageView imageIcon6,
      @NonNull ImageView imageIcon7, @NonNull ImageView imageIcon8, @NonNull ImageView imageIcon9,
      @NonNull TextView name1, @NonNull TextView name2, @NonNull TextView name3,
      @NonNull TextView name4, @NonNull TextView name5, @NonNull TextView name6,
      @NonNull TextView name7, @NonNull TextView name8, @NonNull TextView name9,
      @NonNull ConstraintLayout view1, @NonNull LinearLayout viewContent,
      @NonNull ConstraintLayout viewImage1, @NonNull ConstraintLayout viewImage2,
      @NonNull ConstraintLayout viewImage3, @NonNull ConstraintLayout viewImage4,
      @NonNull ConstraintLayout viewImage5, @NonNull ConstraintLayout viewImage6,
      @NonNull ConstraintLayout viewImage7, @NonNull ConstraintLayout viewImage8,
      @NonNull ConstraintLayout viewImage9) {
    // Each argument is stored as the reference it was given; the order of assignments has no
    // effect because none reads another field.
    this.rootView = rootView;
    this.bgView1 = bgView1;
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
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.image6 = image6;
    this.image7 = image7;
    this.image8 = image8;
    this.image9 = image9;
    this.imageBg1 = imageBg1;
    this.imageBg2 = imageBg2;
    this.imageBg3 = imageBg3;
    this.imageBg4 = imageBg4;
    this.imageBg5 = imageBg5;
    this.imageBg6 = imageBg6;
    this.imageBg7 = imageBg7;
    this.imageBg8 = imageBg8;
    this.imageBg9 = imageBg9;
    this.imageIcon1 = imageIcon1;
    this.imageIcon2 = imageIcon2;
    this.imageIcon3 = imageIcon3;
    this.imageIcon4 = imageIcon4;
    this.imageIcon5 = imageIcon5;
    this.imageIcon6 = imageIcon6;
    this.imageIcon7 = imageIcon7;
    this.imageIcon8 = imageIcon8;
    this.imageIcon9 = imageIcon9;
    this.name1 = name1;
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
   * Satisfies the ViewBinding contract; callers pass this view to setContentView or to a dialog or
   * popup as the content to show.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, LayoutInflater cannot build layout
   * params for the root from its layout_ attributes, so the caller must supply size and position
   * when it adds the view somewhere.
   */
  @NonNull
  public static PopBoxResult9Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the code calls parent.addView on
   * it directly.
   */
  @NonNull
  public static PopBoxResult9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params suited to that parent, while passing
    // false keeps the returned view the layout root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.pop_box_result9, parent, false);
    // Attaching by hand after inflating keeps root as the layout's own top view and still adds it
    // to parent with the layout params created above.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound whether or not it was attached; the returned binding does not record the
    // parent.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, because it is cast to one for viewContent and for the
   * constructor; any other root type fails with ClassCastException instead of the missing-id
   * exception.
   */
  @NonNull
  public static PopBoxResult9Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it still names the view that was not
    // found, which the code after the block uses for the error message.
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the return and falling
    // through to the throw below; the block only completes normally by returning.
    missingId: {
      // ViewBindings.findChildViewById searches the views under rootView, not rootView itself, and
      // returns null when no view has the id. Example: if only name4 were absent, bgView1 through
      // name3 would succeed, id would then be set to R.id.name4, the null check would break, and
      // the exception would report name4.
      id = R.id.bgView1;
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

      id = R.id.bgView9;
      ImageView bgView9 = ViewBindings.findChildViewById(rootView, id);
      if (bgView9 == null) {
        break missingId;
      }

      // close is checked between the bgView and image groups, so a layout missing both close and
      // image1 reports close, the earlier one in this order.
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

      // The imageBg lookups run after all nine image lookups; failure order follows these
      // statements, not the order of the views in the layout file.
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

      id = R.id.imageBg9;
      ImageView imageBg9 = ViewBindings.findChildViewById(rootView, id);
      if (imageBg9 == null) {
        break missingId;
      }

      // The imageIcon group is the last group of ImageViews checked before the TextViews.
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

      id = R.id.imageIcon9;
      ImageView imageIcon9 = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon9 == null) {
        break missingId;
      }

      // The result type is inferred from the variable, so a view with this id that is not a
      // TextView fails with ClassCastException here rather than taking the missing-id path.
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

      id = R.id.name9;
      TextView name9 = ViewBindings.findChildViewById(rootView, id);
      if (name9 == null) {
        break missingId;
      }

      // view1 is required like the numbered views; a layout without it stops binding here.
      id = R.id.view1;
      ConstraintLayout view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // No id lookup and no null check: the root is already known to exist, so it is cast
      // directly, and this is the step that enforces the LinearLayout precondition.
      LinearLayout viewContent = (LinearLayout) rootView;

      // The viewImage group is checked last; reaching viewImage9 successfully means every required
      // view was found.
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

      id = R.id.viewImage9;
      ConstraintLayout viewImage9 = ViewBindings.findChildViewById(rootView, id);
      if (viewImage9 == null) {
        break missingId;
      }

      // Only reached when no lookup broke out; the root is cast again for rootView, so the
      // binding's root and viewContent are identical.
      return new PopBoxResult9Binding((LinearLayout) rootView, bgView1, bgView2, bgView3, bgView4,
          bgView5, bgView6, bgView7, bgView8, bgView9, close, image1, image2, image3, image4, image5,
          image6, image7, image8, image9, imageBg1, imageBg2, imageBg3, imageBg4, imageBg5, imageBg6,
          imageBg7, imageBg8, imageBg9, imageIcon1, imageIcon2, imageIcon3, imageIcon4, imageIcon5,
          imageIcon6, imageIcon7, imageIcon8, imageIcon9, name1, name2, name3, name4, name5, name6,
          name7, name8, name9, view1, viewContent, viewImage1, viewImage2, viewImage3, viewImage4,
          viewImage5, viewImage6, viewImage7, viewImage8, viewImage9);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so the message names the view, for example the name4 entry in the earlier example.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException carrying that resource name,
    // so a mismatch between the layout and this binding fails on the first bind rather than later,
    // when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
