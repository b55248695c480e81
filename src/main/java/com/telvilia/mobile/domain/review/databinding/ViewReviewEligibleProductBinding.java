/*
 * Binds the view_review_eligible_product layout, a ConstraintLayout root holding a
 * RoundedImageView, four TextViews, a SimpleStarRatingView and a ButtonComponentView, to typed
 * fields. The one-argument inflate delegates to the three-argument one with no parent, and that
 * one inflates the layout and passes its root to bind. bind looks up each required child by id in
 * a fixed order and builds the holder, or throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.presentation.view.widget.SimpleStarRatingView;
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonComponentView;
import com.telvilia.mobile.rds.foundation.view.RoundedImageView;

public final class ViewReviewEligibleProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView descriptionUnderThumbnail;

  @NonNull
  public final RoundedImageView productImage;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView reviewDeadlineText;

  @NonNull
  public final SimpleStarRatingView starRating;

  @NonNull
  public final TextView starRatingLabel;

  @NonNull
  public final ButtonComponentView submitButton;

  private ViewReviewEligibleProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionUnderThumbnail, @NonNull ConstraintLayout container,
      @NonNull RoundedImageView productImage, @NonNull TextView productName,
      @NonNull TextView reviewDeadlineText, @NonNull SimpleStarRatingView starRating,
      @NonNull TextView starRatingLabel, @NonNull ButtonComponentView submitButton) {
    this.rootView = rootView;
    this.container = container;
    this.descriptionUnderThumbnail = descriptionUnderThumbnail;
    this.productImage = productImage;
    this.productName = productName;
    this.reviewDeadlineText = reviewDeadlineText;
    this.starRating = starRating;
    this.starRatingLabel = starRatingLabel;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReviewEligibleProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReviewEligibleProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflate returns the layout root, not the parent; attaching, if
    // asked for, happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_review_eligible_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReviewEligibleProductBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the failure message can name the missing view.
    int id;
    // The first null lookup breaks to the throw with id holding that view's id; for example a
    // layout without submit_button gets through the six earlier lookups and fails with a message
    // ending in id/submit_button.
    missingId: {
      id = R.id.description_under_thumbnail;
      TextView descriptionUnderThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (descriptionUnderThumbnail == null) {
        break missingId;
      }

      // container needs no lookup because it is the root itself, so this cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.product_image;
      RoundedImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.review_deadline_text;
      TextView reviewDeadlineText = ViewBindings.findChildViewById(rootView, id);
      if (reviewDeadlineText == null) {
        break missingId;
      }

      id = R.id.star_rating;
      SimpleStarRatingView starRating = ViewBindings.findChildViewById(rootView, id);
      if (starRating == null) {
        break missingId;
      }

      id = R.id.star_rating_label;
      TextView starRatingLabel = ViewBindings.findChildViewById(rootView, id);
      if (starRatingLabel == null) {
        break missingId;
      }

      id = R.id.submit_button;
      ButtonComponentView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      return new ViewReviewEligibleProductBinding((ConstraintLayout) rootView,
          descriptionUnderThumbnail, container, productImage, productName, reviewDeadlineText,
          starRating, starRatingLabel, submitButton);
    }
    // getResourceName gives the package:type/entry form, so the message names the missing view by
    // its id resource rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
