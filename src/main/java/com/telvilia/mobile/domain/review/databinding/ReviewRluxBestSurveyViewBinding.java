/*
 * Binds the best survey layout's answer, percent and question texts. inflate places the layout's
 * views into the parent and then binds the parent, so the parent is the root view. bind needs all
 * three texts and throws on the first one missing.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.review.R;

public final class ReviewRluxBestSurveyViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView bestSurveyAnswerText;

  @NonNull
  public final TextView bestSurveyPercentText;

  @NonNull
  public final TextView bestSurveyQuestionText;

  private ReviewRluxBestSurveyViewBinding(@NonNull View rootView,
      @NonNull TextView bestSurveyAnswerText, @NonNull TextView bestSurveyPercentText,
      @NonNull TextView bestSurveyQuestionText) {
    this.rootView = rootView;
    this.bestSurveyAnswerText = bestSurveyAnswerText;
    this.bestSurveyPercentText = bestSurveyPercentText;
    this.bestSurveyQuestionText = bestSurveyQuestionText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewRluxBestSurveyViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejected early since parent receives the inflated views and is then bound as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because the views attach to parent, the value inflate returns is parent itself, so it is
    // ignored and parent is bound directly.
    inflater.inflate(R.layout.review_rlux_best_survey_view, parent);
    return ReviewRluxBestSurveyViewBinding.bind(parent);
  }

  @NonNull
  public static ReviewRluxBestSurveyViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go answer, percent, question. If the percent text is missing, id holds
    // R.id.best_survey_percent_text when the block is left, and the message names it.
    missingId: {
      id = R.id.best_survey_answer_text;
      TextView bestSurveyAnswerText = ViewBindings.findChildViewById(rootView, id);
      if (bestSurveyAnswerText == null) {
        break missingId;
      }

      id = R.id.best_survey_percent_text;
      TextView bestSurveyPercentText = ViewBindings.findChildViewById(rootView, id);
      if (bestSurveyPercentText == null) {
        break missingId;
      }

      id = R.id.best_survey_question_text;
      TextView bestSurveyQuestionText = ViewBindings.findChildViewById(rootView, id);
      if (bestSurveyQuestionText == null) {
        break missingId;
      }

      return new ReviewRluxBestSurveyViewBinding(rootView, bestSurveyAnswerText,
          bestSurveyPercentText, bestSurveyQuestionText);
    }
    // Reached only by a break out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
