/*
 * Binds the review-summary block, whose root is a ConstraintLayout. inflate builds it from the
 * layout resource, and bind collects five views by ID: the average rating stars, their title and
 * surrounding layout, the review count and the summary layout. Every public field here comes from
 * a child lookup, so any of the five views can be the one reported missing. getRoot hands back the
 * ConstraintLayout that was passed to bind.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.rds.parts.StarRating;

public final class TravelListPageReviewSummaryBinding implements ViewBinding {
  /**
   * The root passed to bind after a cast, not a child found by ID. getRoot returns it with its
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StarRating averageRating;

  @NonNull
  public final LinearLayout averageRatingLayout;

  @NonNull
  public final TextView averageRatingTitle;

  @NonNull
  public final TextView reviewCount;

  @NonNull
  public final LinearLayout summaryLayout;

  private TravelListPageReviewSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull StarRating averageRating, @NonNull LinearLayout averageRatingLayout,
      @NonNull TextView averageRatingTitle, @NonNull TextView reviewCount,
      @NonNull LinearLayout summaryLayout) {
    this.rootView = rootView;
    this.averageRating = averageRating;
    this.averageRatingLayout = averageRatingLayout;
    this.averageRatingTitle = averageRatingTitle;
    this.reviewCount = reviewCount;
    this.summaryLayout = summaryLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelListPageReviewSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the explicit addView below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.travel_list_page_review_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelListPageReviewSummaryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // Lookups run average_rating, average_rating_layout, average_rating_title, review_count,
      // summary_layout. Reaching the constructor call means all five were found.
      id = R.id.average_rating;
      StarRating averageRating = ViewBindings.findChildViewById(rootView, id);
      if (averageRating == null) {
        break missingId;
      }

      id = R.id.average_rating_layout;
      LinearLayout averageRatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (averageRatingLayout == null) {
        break missingId;
      }

      id = R.id.average_rating_title;
      TextView averageRatingTitle = ViewBindings.findChildViewById(rootView, id);
      if (averageRatingTitle == null) {
        break missingId;
      }

      id = R.id.review_count;
      TextView reviewCount = ViewBindings.findChildViewById(rootView, id);
      if (reviewCount == null) {
        break missingId;
      }

      id = R.id.summary_layout;
      LinearLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all lookups succeed. So a root of another
      // type fails with ClassCastException instead of a missing-view error.
      return new TravelListPageReviewSummaryBinding((ConstraintLayout) rootView, averageRating,
          averageRatingLayout, averageRatingTitle, reviewCount, summaryLayout);
    }
    // Builds the message from the resource name of the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
