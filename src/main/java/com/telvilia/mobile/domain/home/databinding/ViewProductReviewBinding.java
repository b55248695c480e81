/*
 * Binds a single product review view with a header title, product image and name, star rating with
 * label, description and button. inflate attaches the layout's views to the given parent and then
 * binds the parent, so the parent is the root. bind looks up seven ids in a fixed order and stops
 * at the first one that is missing, throwing a NullPointerException with its resource name. Every
 * field is final and non-null, so code that uses the binding can read any child without checks.
 */
package com.telvilia.mobile.domain.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.review.SimpleStarRatingView;
import com.telvilia.mobile.domain.home.R;
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonComponentView;

public final class ViewProductReviewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ButtonComponentView button;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productName;

  /**
   * Typed as SimpleStarRatingView, so the view under R.id.rating must be of that type or a
   * subtype, or the generic cast fails with ClassCastException.
   */
  @NonNull
  public final SimpleStarRatingView rating;

  @NonNull
  public final TextView ratingLabel;

  private ViewProductReviewBinding(@NonNull View rootView, @NonNull ButtonComponentView button,
      @NonNull TextView description, @NonNull TextView headerTitle, @NonNull ImageView productImage,
      @NonNull TextView productName, @NonNull SimpleStarRatingView rating,
      @NonNull TextView ratingLabel) {
    this.rootView = rootView;
    this.button = button;
    this.description = description;
    this.headerTitle = headerTitle;
    this.productImage = productImage;
    this.productName = productName;
    this.rating = rating;
    this.ratingLabel = ratingLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductReviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout goes directly into the parent, so a null parent would leave nothing to attach to
    // or bind; the check fails early with the name "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null root without an attach flag attaches the inflated views, which is why the parent
    // and not a separate layout root is bound below.
    inflater.inflate(R.layout.view_product_review, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewProductReviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookups go button, description, header title, image, name, rating, label. If both
    // header_title and rating_label are missing, only header_title is reported.
    missingId: {
      id = R.id.button;
      ButtonComponentView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.rating;
      SimpleStarRatingView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.rating_label;
      TextView ratingLabel = ViewBindings.findChildViewById(rootView, id);
      if (ratingLabel == null) {
        break missingId;
      }

      return new ViewProductReviewBinding(rootView, button, description, headerTitle, productImage,
          productName, rating, ratingLabel);
    }
    // id holds the lookup that failed; the resource name makes the message readable, for example
    // ending in id/rating_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
