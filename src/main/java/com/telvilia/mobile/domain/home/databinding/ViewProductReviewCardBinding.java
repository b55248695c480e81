/*
 * Binds a product review card made of a title, product image and name, a rating row with stars and
 * a label, and a button. inflate attaches the layout's views to the given parent and binds that
 * parent, so the parent is the root. bind looks up seven ids in a fixed order and throws a
 * NullPointerException naming the first one that is missing. It shares several ids with the single
 * review binding but adds rating_container and uses title instead of header_title and description.
 */
package com.telvilia.mobile.domain.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.review.SimpleStarRatingView;
import com.telvilia.mobile.domain.home.R;
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonComponentView;

public final class ViewProductReviewCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ButtonComponentView button;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productName;

  @NonNull
  public final SimpleStarRatingView rating;

  /**
   * The group that holds the rating stars and label, so the whole rating row can be handled as one
   * view.
   */
  @NonNull
  public final LinearLayout ratingContainer;

  @NonNull
  public final TextView ratingLabel;

  @NonNull
  public final TextView title;

  private ViewProductReviewCardBinding(@NonNull View rootView, @NonNull ButtonComponentView button,
      @NonNull ImageView productImage, @NonNull TextView productName,
      @NonNull SimpleStarRatingView rating, @NonNull LinearLayout ratingContainer,
      @NonNull TextView ratingLabel, @NonNull TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.productImage = productImage;
    this.productName = productName;
    this.rating = rating;
    this.ratingContainer = ratingContainer;
    this.ratingLabel = ratingLabel;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductReviewCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because it receives the inflated views and then acts as the binding
    // root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views to the parent, because a non-null root was given without an
    // attach flag; the parent is then the view that bind searches.
    inflater.inflate(R.layout.view_product_review_card, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewProductReviewCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run button, image, name, rating, rating container, label, title. If rating_container
    // and title are both missing, rating_container is named.
    missingId: {
      id = R.id.button;
      ButtonComponentView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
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

      id = R.id.rating_container;
      LinearLayout ratingContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingContainer == null) {
        break missingId;
      }

      id = R.id.rating_label;
      TextView ratingLabel = ViewBindings.findChildViewById(rootView, id);
      if (ratingLabel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewProductReviewCardBinding(rootView, button, productImage, productName, rating,
          ratingContainer, ratingLabel, title);
    }
    // Runs only after a break, with id set to the failed lookup, and turns it into a resource name
    // such as one ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
