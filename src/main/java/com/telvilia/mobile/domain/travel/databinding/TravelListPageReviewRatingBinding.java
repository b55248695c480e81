/*
 * Holds the review-rating row of a travel list item. inflate creates the layout and hands the root
 * to bind. bind fetches the count, divider, star and rating-text views by ID and packs them with
 * the root into a binding whose fields are final. The container field and getRoot both refer to
 * the root LinearLayout itself. Any missing child stops binding with a NullPointerException naming
 * that ID.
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

import com.telvilia.mobile.commonui.widget.review.RatingStarView;
import com.telvilia.mobile.domain.travel.R;

public final class TravelListPageReviewRatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView reviewCount;

  @NonNull
  public final TextView reviewDivider;

  @NonNull
  public final RatingStarView reviewRatingStar;

  @NonNull
  public final TextView reviewRatingText;

  private TravelListPageReviewRatingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView reviewCount,
      @NonNull TextView reviewDivider, @NonNull RatingStarView reviewRatingStar,
      @NonNull TextView reviewRatingText) {
    this.rootView = rootView;
    this.container = container;
    this.reviewCount = reviewCount;
    this.reviewDivider = reviewDivider;
    this.reviewRatingStar = reviewRatingStar;
    this.reviewRatingText = reviewRatingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelListPageReviewRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params; attaching is done by hand so
    // bind receives the inflated root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.travel_list_page_review_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelListPageReviewRatingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // container is the root view cast to LinearLayout, not a looked-up child. It cannot be
      // missing, but the cast throws ClassCastException for any other root type.
      LinearLayout container = (LinearLayout) rootView;

      // Lookups run in the order count, divider, star, text. The first one that returns null is
      // the one named in the exception, and the rest are skipped.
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

      id = R.id.review_rating_star;
      RatingStarView reviewRatingStar = ViewBindings.findChildViewById(rootView, id);
      if (reviewRatingStar == null) {
        break missingId;
      }

      id = R.id.review_rating_text;
      TextView reviewRatingText = ViewBindings.findChildViewById(rootView, id);
      if (reviewRatingText == null) {
        break missingId;
      }

      return new TravelListPageReviewRatingBinding((LinearLayout) rootView, container, reviewCount,
          reviewDivider, reviewRatingStar, reviewRatingText);
    }
    // The resource name of the last id tried, which is the missing one, becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
