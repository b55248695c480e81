/*
 * Binds the center-crop variant of the image-with-text filter item. Its FrameLayout root holds a
 * card, a container, an image and a name label. inflate() creates the view tree and passes it to
 * bind(). bind() finds the four children by id in a fixed order and keeps them with the root in
 * final fields. Unlike the filter group bindings, container here is a separate child found by id
 * rather than the root. bind() throws on the first child it cannot find.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;

public final class SearchViewVerticalImageWithTextCenterCropFilterItemBinding implements ViewBinding {
  /**
   * Returned by getRoot(); a different view from container in this layout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * Resolved by R.id.container below the root, not taken from the root itself.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView filterImage;

  @NonNull
  public final TextView filterName;

  private SearchViewVerticalImageWithTextCenterCropFilterItemBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardView, @NonNull ConstraintLayout container,
      @NonNull ImageView filterImage, @NonNull TextView filterName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.container = container;
    this.filterImage = filterImage;
    this.filterName = filterName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchViewVerticalImageWithTextCenterCropFilterItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves the root detached while still using the parent for layout params. addView
    // attaches it only when requested, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.search_view_vertical_image_with_text_center_crop_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchViewVerticalImageWithTextCenterCropFilterItemBinding bind(
      @NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // Lookups run in order card, container, image, name, and id is updated before each one. For
    // example, if card and container are found but the image is not, id is R.id.filter_image at
    // the break.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.filter_image;
      ImageView filterImage = ViewBindings.findChildViewById(rootView, id);
      if (filterImage == null) {
        break missingId;
      }

      id = R.id.filter_name;
      TextView filterName = ViewBindings.findChildViewById(rootView, id);
      if (filterName == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups succeed, so a root that is not a
      // FrameLayout throws ClassCastException at this point.
      return new SearchViewVerticalImageWithTextCenterCropFilterItemBinding((FrameLayout) rootView,
          cardView, container, filterImage, filterName);
    }
    // The full resource name in the message identifies which of the four ids was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
