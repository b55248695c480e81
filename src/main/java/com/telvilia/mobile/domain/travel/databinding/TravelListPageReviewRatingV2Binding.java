/*
 * Binds a review-rating row layout that uses a StarRating view. inflate creates the layout, and
 * bind looks up the review count, divider, rating text and star rating beneath the root before
 * building the binding. container and getRoot both give back the root LinearLayout. If a child ID
 * is absent, bind throws a NullPointerException carrying the resource name of that ID.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.rds.parts.StarRating;

public final class TravelListPageReviewRatingV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView reviewCount;

  @NonNull
  public final TextView reviewDivider;

  @NonNull
  public final TextView reviewRatingText;

  @NonNull
  public final StarRating starRating;

  private TravelListPageReviewRatingV2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView reviewCount,
      @NonNull TextView reviewDivider, @NonNull TextView reviewRatingText,
      @NonNull StarRating starRating) {
    this.rootView = rootView;
    this.container = container;
    this.reviewCount = reviewCount;
    this.reviewDivider = reviewDivider;
    this.reviewRatingText = reviewRatingText;
    this.starRating = starRating;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelListPageReviewRatingV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root, not the parent.
    // Attaching happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.travel_list_page_review_rating_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelListPageReviewRatingV2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // container is the root cast to LinearLayout rather than a found child, so it has no null
      // check. A root of another class fails here with ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      // Order is count, divider, rating text, star rating. The first lookup returning null ends
      // the block with id still holding that ID.
      id = R.id.review_count;
      TextView reviewCount = ViewBindings.findChildViewById(rootView, id);
      if (reviewCount == null) {
        break missingId;
      }

      id = R.id.review_divider;
      TextView reviewDivider = ViewBindings.findChildViewById(rootView, id);
      if (reviewDivider == null) {
        break missingId;
      }

      id = R.id.review_rating_text;
      TextView reviewRatingText = ViewBindings.findChildViewById(rootView, id);
      if (reviewRatingText == null) {
        break missingId;
      }

      id = R.id.star_rating;
      StarRating starRating = ViewBindings.findChildViewById(rootView, id);
      if (starRating == null) {
        break missingId;
      }

      return new TravelListPageReviewRatingV2Binding((LinearLayout) rootView, container, reviewCount,
          reviewDivider, reviewRatingText, starRating);
    }
    // Converts the failing numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
