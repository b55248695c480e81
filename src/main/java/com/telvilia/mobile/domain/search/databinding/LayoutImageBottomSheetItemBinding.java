/*
 * Binds a bottom sheet list item made of a title, a rounded image with alt text, and a frame
 * holding the image. inflate creates the item from its layout resource. bind then resolves the
 * four children by id into final fields through the private constructor, throwing if one is
 * absent. Only the three-argument inflate exists, so callers always choose a parent and whether to
 * attach.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.domain.search.R;

public final class LayoutImageBottomSheetItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomSheetFilterTitle;

  @NonNull
  public final RoundedImageView bottomSheetRoundedFilterImage;

  @NonNull
  public final TextView bottomSheetRoundedFilterImageAltText;

  @NonNull
  public final FrameLayout imageLayout;

  private LayoutImageBottomSheetItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomSheetFilterTitle,
      @NonNull RoundedImageView bottomSheetRoundedFilterImage,
      @NonNull TextView bottomSheetRoundedFilterImageAltText, @NonNull FrameLayout imageLayout) {
    this.rootView = rootView;
    this.bottomSheetFilterTitle = bottomSheetFilterTitle;
    this.bottomSheetRoundedFilterImage = bottomSheetRoundedFilterImage;
    this.bottomSheetRoundedFilterImageAltText = bottomSheetRoundedFilterImageAltText;
    this.imageLayout = imageLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImageBottomSheetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for layout params but never attaches here. When attachToParent is true, the
    // root is added afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_image_bottom_sheet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImageBottomSheetItemBinding bind(@NonNull View rootView) {
    // Looks up each required direct child; "id" holds the one that was missing when the block is left.
    int id;
    missingId: {
      // Lookup order decides which id is reported. If the title is found but the rounded image is
      // not, the exception names bottom_sheet_rounded_filter_image, and the alt text and image
      // layout are never searched.
      id = R.id.bottom_sheet_filter_title;
      TextView bottomSheetFilterTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetFilterTitle == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_rounded_filter_image;
      // A view under this id of another type fails this cast with ClassCastException; only a null
      // lookup takes the break.
      RoundedImageView bottomSheetRoundedFilterImage = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetRoundedFilterImage == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_rounded_filter_image_alt_text;
      TextView bottomSheetRoundedFilterImageAltText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetRoundedFilterImageAltText == null) {
        break missingId;
      }

      id = R.id.image_layout;
      FrameLayout imageLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four lookups succeed.
      return new LayoutImageBottomSheetItemBinding((ConstraintLayout) rootView,
          bottomSheetFilterTitle, bottomSheetRoundedFilterImage,
          bottomSheetRoundedFilterImageAltText, imageLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
