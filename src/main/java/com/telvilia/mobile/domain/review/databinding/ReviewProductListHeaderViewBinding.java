/*
 * Binds the product list header layout, whose children include an image collection view, a content
 * layout, two dividers, an info view, the product image and name, and nested rating and survey
 * header views. inflate inflates under the parent without attaching, optionally adds the result,
 * and passes it to bind, which must find all nine children by ID before it builds the binding. The
 * nested rating and survey views are held only as references of their widget types; this binding
 * does not bind their children.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewInfoView;
import com.telvilia.mobile.domain.review.presentation.view.widget.rlp.ProductListHeaderRatingView;
import com.telvilia.mobile.domain.review.presentation.view.widget.rlp.ProductListHeaderSurveyView;
import com.telvilia.mobile.domain.review.presentation.view.widget.rlp.ReviewImageCollectionView;

public final class ReviewProductListHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReviewImageCollectionView attachedCollection;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final View imageDivider;

  @NonNull
  public final ReviewInfoView infoView;

  @NonNull
  public final View productDivider;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productName;

  @NonNull
  public final ProductListHeaderRatingView reviewRatingView;

  @NonNull
  public final ProductListHeaderSurveyView reviewSurveyView;

  private ReviewProductListHeaderViewBinding(@NonNull LinearLayout rootView,
      @NonNull ReviewImageCollectionView attachedCollection, @NonNull LinearLayout contentLayout,
      @NonNull View imageDivider, @NonNull ReviewInfoView infoView, @NonNull View productDivider,
      @NonNull ImageView productImage, @NonNull TextView productName,
      @NonNull ProductListHeaderRatingView reviewRatingView,
      @NonNull ProductListHeaderSurveyView reviewSurveyView) {
    this.rootView = rootView;
    this.attachedCollection = attachedCollection;
    this.contentLayout = contentLayout;
    this.imageDivider = imageDivider;
    this.infoView = infoView;
    this.productDivider = productDivider;
    this.productImage = productImage;
    this.productName = productName;
    this.reviewRatingView = reviewRatingView;
    this.reviewSurveyView = reviewSurveyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewProductListHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root and leaves attaching to the
    // flag, so parent only supplies layout params here.
    View root = inflater.inflate(R.layout.review_product_list_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewProductListHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order listed, and the first null breaks out of the block with id set to
    // that view's ID. For example, a layout without product_img passes five lookups, fails on the
    // sixth, and never reaches product_name.
    missingId: {
      // The field attachedCollection is filled from the ID attached_collection_image, so the field
      // and ID names differ.
      id = R.id.attached_collection_image;
      ReviewImageCollectionView attachedCollection = ViewBindings.findChildViewById(rootView, id);
      if (attachedCollection == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.image_divider;
      View imageDivider = ViewBindings.findChildViewById(rootView, id);
      if (imageDivider == null) {
        break missingId;
      }

      id = R.id.info_view;
      ReviewInfoView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.product_divider;
      View productDivider = ViewBindings.findChildViewById(rootView, id);
      if (productDivider == null) {
        break missingId;
      }

      // The ID is product_img while the field is productImage; renaming either side must keep this
      // lookup matched.
      id = R.id.product_img;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.review_rating_view;
      ProductListHeaderRatingView reviewRatingView = ViewBindings.findChildViewById(rootView, id);
      if (reviewRatingView == null) {
        break missingId;
      }

      id = R.id.review_survey_view;
      ProductListHeaderSurveyView reviewSurveyView = ViewBindings.findChildViewById(rootView, id);
      if (reviewSurveyView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout root must be a LinearLayout or binding
      // fails with ClassCastException.
      return new ReviewProductListHeaderViewBinding((LinearLayout) rootView, attachedCollection,
          contentLayout, imageDivider, infoView, productDivider, productImage, productName,
          reviewRatingView, reviewSurveyView);
    }
    // Runs only after a break, so id names the first missing child in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
