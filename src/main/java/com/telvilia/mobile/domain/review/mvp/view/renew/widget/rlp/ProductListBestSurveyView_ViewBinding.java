/*
 * Fills the three text fields of a ProductListBestSurveyView by looking each child view up by id,
 * and clears them again on unbind.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew.widget.rlp;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.review.R;

public class ProductListBestSurveyView_ViewBinding implements Unbinder {
  private ProductListBestSurveyView target;

  @UiThread
  public ProductListBestSurveyView_ViewBinding(ProductListBestSurveyView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a TextView, and the quoted string
    // names the field in that error. These lookups use R ids, while the annotations on the view
    // use R2 constants.
    target.bestSurveyQuestion = Utils.findRequiredViewAsType(source, R.id.best_survey_question_text, "field 'bestSurveyQuestion'", TextView.class);
    target.bestSurveyAnswer = Utils.findRequiredViewAsType(source, R.id.best_survey_answer_text, "field 'bestSurveyAnswer'", TextView.class);
    target.bestSurveyPercent = Utils.findRequiredViewAsType(source, R.id.best_survey_percent_text, "field 'bestSurveyPercent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListBestSurveyView target = this.target;
    // Clearing target before the fields makes a second unbind call throw here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bestSurveyQuestion = null;
    target.bestSurveyAnswer = null;
    target.bestSurveyPercent = null;
  }
}
