/*
 * Binds the three views of the review attributes layout into final fields: a TextButton, an image
 * and a title text. inflate attaches the layout into the parent and binds that parent. bind checks
 * each id in turn and throws on the first absent view.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.TextButton;

public final class ProductDetailViewReviewAttributesBinding implements ViewBinding {
  /**
   * After inflate this is the parent passed in, so getRoot returns the caller's own container
   * rather than a view from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextButton reviewContent;

  @NonNull
  public final ImageView reviewImage;

  @NonNull
  public final TextView reviewTitle;

  private ProductDetailViewReviewAttributesBinding(@NonNull View rootView,
      @NonNull TextButton reviewContent, @NonNull ImageView reviewImage,
      @NonNull TextView reviewTitle) {
    this.rootView = rootView;
    this.reviewContent = reviewContent;
    this.reviewImage = reviewImage;
    this.reviewTitle = reviewTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewReviewAttributesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_detail_view_review_attributes, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductDetailViewReviewAttributesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.review_content;
      // findChildViewById searches below rootView, not rootView itself. If a view with this id
      // exists but is not a TextButton, the cast fails here with ClassCastException instead of the
      // missing-view message.
      TextButton reviewContent = ViewBindings.findChildViewById(rootView, id);
      if (reviewContent == null) {
        break missingId;
      }

      id = R.id.review_image;
      ImageView reviewImage = ViewBindings.findChildViewById(rootView, id);
      if (reviewImage == null) {
        break missingId;
      }

      id = R.id.review_title;
      TextView reviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (reviewTitle == null) {
        break missingId;
      }

      return new ProductDetailViewReviewAttributesBinding(rootView, reviewContent, reviewImage,
          reviewTitle);
    }
    // Only reached through a break, so id is the first id in the order above that had no view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
