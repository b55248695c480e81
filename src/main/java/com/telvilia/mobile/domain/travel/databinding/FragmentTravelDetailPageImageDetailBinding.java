/*
 * Binds the six children of an image-detail layout rooted in a RelativeLayout: a pager, two text
 * views, an image view and two relative layouts. bind checks them in declaration order and stops
 * at the first absent one, throwing NullPointerException with its resource name. inflate builds
 * the tree detached, optionally adds it to parent, then delegates to bind. The private constructor
 * is reached only after all six lookups succeed, so every public field refers to a found child of
 * the root.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.tdp.widget.multitouch.TravelMultiTouchViewPager;

public final class FragmentTravelDetailPageImageDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView enterImageView;

  @NonNull
  public final TextView imageDescriptionText;

  @NonNull
  public final TravelMultiTouchViewPager imageDetailPager;

  @NonNull
  public final TextView imagePositionText;

  @NonNull
  public final RelativeLayout layoutCloseButton;

  @NonNull
  public final RelativeLayout layoutImageDescription;

  /**
   * Only bind calls this, so each argument has already passed a null check.
   */
  private FragmentTravelDetailPageImageDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView enterImageView, @NonNull TextView imageDescriptionText,
      @NonNull TravelMultiTouchViewPager imageDetailPager, @NonNull TextView imagePositionText,
      @NonNull RelativeLayout layoutCloseButton, @NonNull RelativeLayout layoutImageDescription) {
    this.rootView = rootView;
    this.enterImageView = enterImageView;
    this.imageDescriptionText = imageDescriptionText;
    this.imageDetailPager = imageDetailPager;
    this.imagePositionText = imagePositionText;
    this.layoutCloseButton = layoutCloseButton;
    this.layoutImageDescription = layoutImageDescription;
  }

  @NonNull
  public static FragmentTravelDetailPageImageDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Order matters for error reporting: with both image_position_text and layout_close_button
    // absent, only image_position_text is named because the block exits at the first null.
    missingId: {
      id = R.id.enter_image;
      ImageView enterImageView = ViewBindings.findChildViewById(rootView, id);
      if (enterImageView == null) {
        break missingId;
      }

      id = R.id.image_description_text;
      TextView imageDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (imageDescriptionText == null) {
        break missingId;
      }

      id = R.id.image_detail_pager;
      TravelMultiTouchViewPager imageDetailPager = ViewBindings.findChildViewById(rootView, id);
      if (imageDetailPager == null) {
        break missingId;
      }

      id = R.id.image_position_text;
      TextView imagePositionText = ViewBindings.findChildViewById(rootView, id);
      if (imagePositionText == null) {
        break missingId;
      }

      id = R.id.layout_close_button;
      RelativeLayout layoutCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutCloseButton == null) {
        break missingId;
      }

      id = R.id.layout_image_description;
      RelativeLayout layoutImageDescription = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageDescription == null) {
        break missingId;
      }

      // Casts the original argument, so the view given to bind must itself be a RelativeLayout,
      // and it becomes the object getRoot returns.
      return new FragmentTravelDetailPageImageDetailBinding((RelativeLayout) rootView,
          enterImageView, imageDescriptionText, imageDetailPager, imagePositionText,
          layoutCloseButton, layoutImageDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentTravelDetailPageImageDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_travel_detail_page_image_detail, parent, false);
    // parent is read only on this branch, so a null parent is accepted as long as attachToParent
    // is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
