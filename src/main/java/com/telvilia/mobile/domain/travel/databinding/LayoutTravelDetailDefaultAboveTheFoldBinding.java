/*
 * Binds the layout layout_travel_detail_default_above_the_fold, whose root is a RelativeLayout, to
 * eight descendants: an ImageButton, an ImageView, three RelativeLayout containers, a price view,
 * a review rating view and a TextView. inflate builds the tree and passes it to bind. bind looks
 * each child up by id, throws on the first missing one, and otherwise builds an instance whose
 * fields are all non-null.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.tdp.widget.TravelDetailPagePriceAccommodationView;
import com.telvilia.mobile.domain.travel.widget.TravelPageReviewRatingView;

public final class LayoutTravelDetailDefaultAboveTheFoldBinding implements ViewBinding {
  /**
   * The root of the tree as passed to bind, narrowed to RelativeLayout; getRoot returns it with
   * that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton buttonBack;

  @NonNull
  public final ImageView imageView;

  /**
   * Three fields here are RelativeLayouts told apart only by id, so a mismatched lookup in bind
   * would compile without error.
   */
  @NonNull
  public final RelativeLayout layoutAboveTextInfo;

  @NonNull
  public final RelativeLayout layoutImage;

  @NonNull
  public final RelativeLayout layoutReviewAndPriceInfo;

  /**
   * Typed as TravelDetailPagePriceAccommodationView. LayoutTravelDetailAboveTheFoldBinding binds
   * an id of the same name, price_view, as TravelCommonPriceView, and each binding casts to its
   * own type within its own layout.
   */
  @NonNull
  public final TravelDetailPagePriceAccommodationView priceView;

  @NonNull
  public final TravelPageReviewRatingView reviewRating;

  /**
   * A plain TextView here, while the other above-the-fold binding uses TravelTextView for
   * text_title.
   */
  @NonNull
  public final TextView textTitle;

  private LayoutTravelDetailDefaultAboveTheFoldBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton buttonBack, @NonNull ImageView imageView,
      @NonNull RelativeLayout layoutAboveTextInfo, @NonNull RelativeLayout layoutImage,
      @NonNull RelativeLayout layoutReviewAndPriceInfo,
      @NonNull TravelDetailPagePriceAccommodationView priceView,
      @NonNull TravelPageReviewRatingView reviewRating, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.imageView = imageView;
    this.layoutAboveTextInfo = layoutAboveTextInfo;
    this.layoutImage = layoutImage;
    this.layoutReviewAndPriceInfo = layoutReviewAndPriceInfo;
    this.priceView = priceView;
    this.reviewRating = reviewRating;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTravelDetailDefaultAboveTheFoldBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching afterwards needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_travel_detail_default_above_the_fold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTravelDetailDefaultAboveTheFoldBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Lookups go in id-name order from button_back to text_title, and id keeps the one that
    // failed. With layout_image and price_view both missing, the message names layout_image.
    missingId: {
      id = R.id.button_back;
      ImageButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layout_above_text_info;
      RelativeLayout layoutAboveTextInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutAboveTextInfo == null) {
        break missingId;
      }

      id = R.id.layout_image;
      RelativeLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.layout_review_and_price_info;
      RelativeLayout layoutReviewAndPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutReviewAndPriceInfo == null) {
        break missingId;
      }

      id = R.id.price_view;
      TravelDetailPagePriceAccommodationView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.review_rating;
      TravelPageReviewRatingView reviewRating = ViewBindings.findChildViewById(rootView, id);
      if (reviewRating == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached once all eight children are found; a root that is not a RelativeLayout then fails
      // this cast with ClassCastException.
      return new LayoutTravelDetailDefaultAboveTheFoldBinding((RelativeLayout) rootView, buttonBack,
          imageView, layoutAboveTextInfo, layoutImage, layoutReviewAndPriceInfo, priceView,
          reviewRating, textTitle);
    }
    // The numeric id becomes its full resource name, so the error points at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
