/*
 * Binds the review text, score and see-all TextViews of a TravelDetailReviewInfoView from the
 * source view and nulls them on unbind.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class TravelDetailReviewInfoView_ViewBinding implements Unbinder {
  private TravelDetailReviewInfoView target;

  @UiThread
  public TravelDetailReviewInfoView_ViewBinding(TravelDetailReviewInfoView target, View source) {
    this.target = target;

    // All three are looked up as TextView; a view of another type under these ids throws when the
    // binder is built.
    target.reviewText = Utils.findRequiredViewAsType(source, R.id.review_text, "field 'reviewText'", TextView.class);
    target.reviewScore = Utils.findRequiredViewAsType(source, R.id.review_score, "field 'reviewScore'", TextView.class);
    target.seeAllReviews = Utils.findRequiredViewAsType(source, R.id.see_all_reviews, "field 'seeAllReviews'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind is one-shot: the second call throws because target was already cleared.
    TravelDetailReviewInfoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reviewText = null;
    target.reviewScore = null;
    target.seeAllReviews = null;
  }
}
