/*
 * Binds the title text and the content container of a survey parent view by resource id, and
 * clears both again on unbind.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.review.R;

public class ReviewSurveyParentView_ViewBinding implements Unbinder {
  private ReviewSurveyParentView target;

  @UiThread
  public ReviewSurveyParentView_ViewBinding(ReviewSurveyParentView target, View source) {
    this.target = target;

    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.review_survey_title, "field 'titleTxt'", TextView.class);
    target.surveyLayout = Utils.findRequiredViewAsType(source, R.id.review_survey_content, "field 'surveyLayout'", ViewGroup.class);
  }

  /**
   * A second unbind throws, since the target reference is cleared on the first call; the view's
   * fields are nulled only after that check.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReviewSurveyParentView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.surveyLayout = null;
  }
}
