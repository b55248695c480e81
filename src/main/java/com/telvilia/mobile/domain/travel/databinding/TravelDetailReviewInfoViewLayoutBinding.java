/*
 * Binds the review-info layout, exposing the score, review text and see-all text views under a
 * LinearLayout root. inflate creates the layout unattached, optionally adds it to the parent and
 * delegates to bind, which resolves the three children in order and throws on the first absent
 * one.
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

public final class TravelDetailReviewInfoViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView reviewScore;

  @NonNull
  public final TextView reviewText;

  @NonNull
  public final TextView seeAllReviews;

  private TravelDetailReviewInfoViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView reviewScore, @NonNull TextView reviewText,
      @NonNull TextView seeAllReviews) {
    this.rootView = rootView;
    this.reviewScore = reviewScore;
    this.reviewText = reviewText;
    this.seeAllReviews = seeAllReviews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelDetailReviewInfoViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off returns the layout root itself, which bind then casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.travel_detail_review_info_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelDetailReviewInfoViewLayoutBinding bind(@NonNull View rootView) {
    // Falls through to the exception with the id of the first missing child view
    int id;
    // Breaking out of this labeled block skips the return, leaving id set to the view that was not
    // found.
    missingId: {
      id = R.id.review_score;
      TextView reviewScore = ViewBindings.findChildViewById(rootView, id);
      if (reviewScore == null) {
        break missingId;
      }

      id = R.id.review_text;
      TextView reviewText = ViewBindings.findChildViewById(rootView, id);
      if (reviewText == null) {
        break missingId;
      }

      id = R.id.see_all_reviews;
      TextView seeAllReviews = ViewBindings.findChildViewById(rootView, id);
      if (seeAllReviews == null) {
        break missingId;
      }

      // Every lookup above returned non-null to reach this point, so the constructor receives
      // three real views.
      return new TravelDetailReviewInfoViewLayoutBinding((LinearLayout) rootView, reviewScore,
          reviewText, seeAllReviews);
    }
    // getResourceName maps the numeric id back to its name so the message says which view, for
    // example review_text, is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
