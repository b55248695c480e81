/*
 * Binds one recommended option item: product image, name, final and unit price inside a flexbox,
 * star rating, two short review texts, a review summary row, a delivery badge and an arrow.
 * inflate adds the layout into the given parent and then binds the parent itself, so that
 * container becomes getRoot. bind looks up twelve children in a fixed order and either returns an
 * immutable holder or throws naming the first missing id.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.StarRating;
import com.google.android.flexbox.FlexboxLayout;

public final class ProductDetailItemRecommendOptionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Looked up by R.id.arrow, so the field name differs from its id; search the layout for arrow,
   * not arrow_icon.
   */
  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final LinearLayout bottomReviewSummary;

  @NonNull
  public final TextView bottomSimpleReview;

  /**
   * Found under R.id.contents; like arrowIcon, the field name does not match its layout id.
   */
  @NonNull
  public final ConstraintLayout contentsLayout;

  @NonNull
  public final ImageView deliveryBadge;

  @NonNull
  public final TextView finalPrice;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final FlexboxLayout priceLayout;

  @NonNull
  public final StarRating starRatingView;

  @NonNull
  public final TextView topSimpleReview;

  @NonNull
  public final TextView unitPriceText;

  /**
   * Five TextView and three ImageView parameters share types, so a reordered argument compiles and
   * silently binds the wrong view. Edits to this list must keep the call at the end of bind in the
   * same order.
   */
  private ProductDetailItemRecommendOptionBinding(@NonNull View rootView,
      @NonNull ImageView arrowIcon, @NonNull LinearLayout bottomReviewSummary,
      @NonNull TextView bottomSimpleReview, @NonNull ConstraintLayout contentsLayout,
      @NonNull ImageView deliveryBadge, @NonNull TextView finalPrice, @NonNull ImageView imageView,
      @NonNull TextView itemName, @NonNull FlexboxLayout priceLayout,
      @NonNull StarRating starRatingView, @NonNull TextView topSimpleReview,
      @NonNull TextView unitPriceText) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.bottomReviewSummary = bottomReviewSummary;
    this.bottomSimpleReview = bottomSimpleReview;
    this.contentsLayout = contentsLayout;
    this.deliveryBadge = deliveryBadge;
    this.finalPrice = finalPrice;
    this.imageView = imageView;
    this.itemName = itemName;
    this.priceLayout = priceLayout;
    this.starRatingView = starRatingView;
    this.topSimpleReview = topSimpleReview;
    this.unitPriceText = unitPriceText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailItemRecommendOptionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at run time because the layout's views are attached to parent and parent becomes the
    // bound root; a null would leave bind nothing to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_detail_item_recommend_option, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductDetailItemRecommendOptionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom. With arrow and item_name both absent, for example, the arrow
    // check breaks first and only arrow's name reaches the exception.
    missingId: {
      id = R.id.arrow;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.bottom_review_summary;
      LinearLayout bottomReviewSummary = ViewBindings.findChildViewById(rootView, id);
      if (bottomReviewSummary == null) {
        break missingId;
      }

      id = R.id.bottom_simple_review;
      TextView bottomSimpleReview = ViewBindings.findChildViewById(rootView, id);
      if (bottomSimpleReview == null) {
        break missingId;
      }

      id = R.id.contents;
      ConstraintLayout contentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentsLayout == null) {
        break missingId;
      }

      id = R.id.delivery_badge;
      ImageView deliveryBadge = ViewBindings.findChildViewById(rootView, id);
      if (deliveryBadge == null) {
        break missingId;
      }

      id = R.id.final_price;
      TextView finalPrice = ViewBindings.findChildViewById(rootView, id);
      if (finalPrice == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.price_layout;
      FlexboxLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.star_rating_view;
      StarRating starRatingView = ViewBindings.findChildViewById(rootView, id);
      if (starRatingView == null) {
        break missingId;
      }

      id = R.id.top_simple_review;
      TextView topSimpleReview = ViewBindings.findChildViewById(rootView, id);
      if (topSimpleReview == null) {
        break missingId;
      }

      id = R.id.unit_price_text;
      TextView unitPriceText = ViewBindings.findChildViewById(rootView, id);
      if (unitPriceText == null) {
        break missingId;
      }

      // Argument order here mirrors the constructor's parameter list one to one.
      return new ProductDetailItemRecommendOptionBinding(rootView, arrowIcon, bottomReviewSummary,
          bottomSimpleReview, contentsLayout, deliveryBadge, finalPrice, imageView, itemName,
          priceLayout, starRatingView, topSimpleReview, unitPriceText);
    }
    // All twelve views are required, and there is no partial holder, so one absent id fails the
    // whole bind with this exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
