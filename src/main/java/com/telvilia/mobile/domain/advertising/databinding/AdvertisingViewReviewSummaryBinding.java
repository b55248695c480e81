/*
 * Holds typed references to the eight child views of the review summary layout, found by id. bind
 * looks up each required view under a given root, then either builds the binding or throws an
 * exception naming the first id it could not find. inflate adds the layout's views into a parent
 * and then binds against that parent, so the parent becomes the root. All fields are final and set
 * once in the private constructor.
 */
package com.telvilia.mobile.domain.advertising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.advertising.R;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.telvilia.mobile.rds.parts.StarRating;

public final class AdvertisingViewReviewSummaryBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ContainerButton footerButton;

  @NonNull
  public final LinearLayout reviewsLayout;

  @NonNull
  public final StarRating starRating;

  @NonNull
  public final TextView starRatingCountText;

  @NonNull
  public final LinearLayout starRatingLayout;

  @NonNull
  public final LinearLayout surveyAnswersLayout;

  @NonNull
  public final RecyclerView thumbnailLayout;

  @NonNull
  public final View topDivider;

  private AdvertisingViewReviewSummaryBinding(@NonNull View rootView,
      @NonNull ContainerButton footerButton, @NonNull LinearLayout reviewsLayout,
      @NonNull StarRating starRating, @NonNull TextView starRatingCountText,
      @NonNull LinearLayout starRatingLayout, @NonNull LinearLayout surveyAnswersLayout,
      @NonNull RecyclerView thumbnailLayout, @NonNull View topDivider) {
    this.rootView = rootView;
    this.footerButton = footerButton;
    this.reviewsLayout = reviewsLayout;
    this.starRating = starRating;
    this.starRatingCountText = starRatingCountText;
    this.starRatingLayout = starRatingLayout;
    this.surveyAnswersLayout = surveyAnswersLayout;
    this.thumbnailLayout = thumbnailLayout;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvertisingViewReviewSummaryBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id always holds
    // the id last tried, so the message names the first missing view. Lookups run in a fixed
    // order, so if both footer_button and top_divider are absent, only footer_button is reported.
    missingId: {
      id = R.id.footer_button;
      ContainerButton footerButton = ViewBindings.findChildViewById(rootView, id);
      if (footerButton == null) {
        break missingId;
      }

      id = R.id.reviews_layout;
      LinearLayout reviewsLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewsLayout == null) {
        break missingId;
      }

      id = R.id.star_rating;
      StarRating starRating = ViewBindings.findChildViewById(rootView, id);
      if (starRating == null) {
        break missingId;
      }

      id = R.id.star_rating_count_text;
      TextView starRatingCountText = ViewBindings.findChildViewById(rootView, id);
      if (starRatingCountText == null) {
        break missingId;
      }

      id = R.id.star_rating_layout;
      LinearLayout starRatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (starRatingLayout == null) {
        break missingId;
      }

      id = R.id.survey_answers_layout;
      LinearLayout surveyAnswersLayout = ViewBindings.findChildViewById(rootView, id);
      if (surveyAnswersLayout == null) {
        break missingId;
      }

      id = R.id.thumbnail_layout;
      RecyclerView thumbnailLayout = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailLayout == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views.
      return new AdvertisingViewReviewSummaryBinding(rootView, footerButton, reviewsLayout,
          starRating, starRatingCountText, starRatingLayout, surveyAnswersLayout, thumbnailLayout,
          topDivider);
    }
    // getResourceName turns the int id into its package:type/entry form, so a missing
    // reviews_layout yields a message ending in id/reviews_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AdvertisingViewReviewSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at runtime, so a null parent fails here with the
    // message parent before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater adds the inflated views to parent
    // itself. bind then searches parent rather than a single inflated root.
    inflater.inflate(R.layout.advertising_view_review_summary, parent);
    return bind(parent);
  }
}
