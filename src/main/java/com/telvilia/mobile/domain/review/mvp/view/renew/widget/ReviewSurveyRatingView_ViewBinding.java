/*
 * Binds the note text and the rating bar of a survey rating view by resource id, and clears both
 * again on unbind.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew.widget;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.review.R;

public class ReviewSurveyRatingView_ViewBinding implements Unbinder {
  private ReviewSurveyRatingView target;

  @UiThread
  public ReviewSurveyRatingView_ViewBinding(ReviewSurveyRatingView target, View source) {
    this.target = target;

    target.ratingNote = Utils.findRequiredViewAsType(source, R.id.rating_survey_note, "field 'ratingNote'", TextView.class);
    target.surveyRating = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'surveyRating'", RatingBar.class);
  }

  /**
   * A second unbind throws, because the target is dropped on the first call; the fields are nulled
   * only after that check.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReviewSurveyRatingView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingNote = null;
    target.surveyRating = null;
  }
}
