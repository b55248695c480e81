/*
 * Binds the five views of the review_filter_option_view_revamp layout into one object: a radio
 * button, a flex container, two text views and a star rating. inflate adds the layout's views
 * directly into the given parent and then hands that parent to bind, so the parent itself becomes
 * the binding's root. bind looks up each child by ID and builds the binding only when every one is
 * found. If any is missing, it throws with that resource's name.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.rds.parts.RdsRadioButtonV2;
import com.telvilia.mobile.rds.parts.StarRating;
import com.google.android.flexbox.FlexboxLayout;

public final class ReviewFilterOptionViewRevampBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RdsRadioButtonV2 radioButton;

  @NonNull
  public final FlexboxLayout ratingContainer;

  @NonNull
  public final TextView ratingTitle;

  @NonNull
  public final TextView reviewRatingCount;

  @NonNull
  public final StarRating ratingSummary;

  private ReviewFilterOptionViewRevampBinding(@NonNull View rootView,
      @NonNull RdsRadioButtonV2 radioButton, @NonNull FlexboxLayout ratingContainer,
      @NonNull TextView ratingTitle, @NonNull TextView reviewRatingCount,
      @NonNull StarRating ratingSummary) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.ratingContainer = ratingContainer;
    this.ratingTitle = ratingTitle;
    this.reviewRatingCount = reviewRatingCount;
    this.ratingSummary = ratingSummary;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewFilterOptionViewRevampBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check fails fast with a NullPointerException named parent, since the parent is
    // both where the views are inflated and the view that bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.review_filter_option_view_revamp, parent);
    return bind(parent);
  }

  @NonNull
  public static ReviewFilterOptionViewRevampBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the error.
    int id;
    // Each lookup sets id first, so a break leaves id holding the first missing view; with
    // radio_button and rating_title both absent, only radio_button is reported.
    missingId: {
      id = R.id.radio_button;
      RdsRadioButtonV2 radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.rating_container;
      FlexboxLayout ratingContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingContainer == null) {
        break missingId;
      }

      id = R.id.rating_title;
      TextView ratingTitle = ViewBindings.findChildViewById(rootView, id);
      if (ratingTitle == null) {
        break missingId;
      }

      id = R.id.review_rating_count;
      TextView reviewRatingCount = ViewBindings.findChildViewById(rootView, id);
      if (reviewRatingCount == null) {
        break missingId;
      }

      // The ID looked up here is review_rating_summary_rating, and the result is stored in the
      // ratingSummary field.
      id = R.id.review_rating_summary_rating;
      StarRating ratingSummary = ViewBindings.findChildViewById(rootView, id);
      if (ratingSummary == null) {
        break missingId;
      }

      return new ReviewFilterOptionViewRevampBinding(rootView, radioButton, ratingContainer,
          ratingTitle, reviewRatingCount, ratingSummary);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
