/*
 * Fills the survey row's three view fields by resource id and nulls them on unbind, throwing
 * IllegalStateException for a missing or mistyped view.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew.widget.rlp;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.commonui.widget.review.RatingStarView;
import com.telvilia.mobile.domain.review.R;

public class ProductListRatingSurveyView_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind call is detected and rejected.
   */
  private ProductListRatingSurveyView target;

  @UiThread
  public ProductListRatingSurveyView_ViewBinding(ProductListRatingSurveyView target, View source) {
    this.target = target;

    target.ratingSummaryStar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingSummaryStar'", RatingStarView.class);
    target.ratingSurveyQuestion = Utils.findRequiredViewAsType(source, R.id.rating_survey_question_text, "field 'ratingSurveyQuestion'", TextView.class);
    target.ratingSurveyText = Utils.findRequiredViewAsType(source, R.id.rating_survey_text, "field 'ratingSurveyText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListRatingSurveyView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingSummaryStar = null;
    target.ratingSurveyQuestion = null;
    target.ratingSurveyText = null;
  }
}
