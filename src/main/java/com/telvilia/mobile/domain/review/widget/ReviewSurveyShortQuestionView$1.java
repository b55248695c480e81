/*
 * Focus listener that calls the question view's clickListener when focus is gained, skipping focus
 * loss and an unset listener.
 */
package com.telvilia.mobile.domain.review.widget;

import android.view.View;

class ReviewSurveyShortQuestionView$1 implements View.OnFocusChangeListener {
   ReviewSurveyShortQuestionView questionView;

   @Override
   public void onFocusChange(View view, boolean isFocused) {
      if(isFocused && questionView.clickListener != null) {
         questionView.clickListener.onQuestionClick();
      }

   }
}
