/*
 * Binds the rating star view and three text views of a review rating row into a
 * TravelPageReviewRatingView, then nulls all four in unbind. No listener is attached, so releasing
 * needs only the field clears.
 */
package com.telvilia.mobile.domain.travel.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.commonui.widget.review.RatingStarView;
import com.telvilia.mobile.domain.travel.R;

public class TravelPageReviewRatingView_ViewBinding implements Unbinder {
  private TravelPageReviewRatingView target;

  @UiThread
  public TravelPageReviewRatingView_ViewBinding(TravelPageReviewRatingView target, View source) {
    this.target = target;

    // Lookups run in order; if one id is missing, the exception stops the constructor and the
    // fields after it stay unset.
    target.reviewRatingStarView = Utils.findRequiredViewAsType(source, R.id.review_rating_star, "field 'reviewRatingStarView'", RatingStarView.class);
    target.reviewCount = Utils.findRequiredViewAsType(source, R.id.review_count, "field 'reviewCount'", TextView.class);
    // The divider is bound as a TextView, so the element under review_divider must be one, or the
    // type check fails.
    target.reviewDivider = Utils.findRequiredViewAsType(source, R.id.review_divider, "field 'reviewDivider'", TextView.class);
    target.reviewRatingText = Utils.findRequiredViewAsType(source, R.id.review_rating_text, "field 'reviewRatingText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelPageReviewRatingView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reviewRatingStarView = null;
    target.reviewCount = null;
    target.reviewDivider = null;
    target.reviewRatingText = null;
  }
}
