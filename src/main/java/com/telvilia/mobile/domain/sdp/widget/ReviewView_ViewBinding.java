/*
 * Binds ReviewView's rating star view and review count text from source by id, and sets both
 * fields back to null on unbind; there are no click listeners to remove.
 */
package com.telvilia.mobile.domain.sdp.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.common.widget.review.RatingStarView;
import com.telvilia.mobile.domain.sdp.R;

public class ReviewView_ViewBinding implements Unbinder {
  private ReviewView target;

  public ReviewView_ViewBinding(ReviewView target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or has the wrong type, so the layout must contain
    // both views.
    target.reviewRatingView = Utils.findRequiredViewAsType(source, R.id.review_rating_view, "field 'reviewRatingView'", RatingStarView.class);
    target.reviewCountText = Utils.findRequiredViewAsType(source, R.id.review_count_text, "field 'reviewCountText'", TextView.class);
  }

  @Override
  public void unbind() {
    ReviewView target = this.target;
    // unbind works only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reviewRatingView = null;
    target.reviewCountText = null;
  }
}
