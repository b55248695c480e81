/*
 * Renders one survey question with its answer and, in the best-review variant, a helpful-rate
 * percentage. initViews inflates the layout and caches the views, and bind fills them. The second
 * constructor does both at once. The percentage string is styled in two parts: everything but its
 * last character is bold, and the last character gets a fixed 16dp size.
 */
package com.telvilia.mobile.domain.review.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveyDescriptionVO;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.view.Dp;

public class BestReviewSurveyView extends RelativeLayout {
  private TextView questionText;
  private TextView answerText;
  private TextView percentText;

  public BestReviewSurveyView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  public BestReviewSurveyView(Context context, @NonNull ReviewSurveyDescriptionVO surveyDescriptionVO, boolean isBestView) {
    super(context);
    initViews();
    bind(surveyDescriptionVO, isBestView);
  }

  private void initViews() {
    View rootView = RelativeLayout.inflate(getContext(), R.layout.review_best_survey_view, this);

    questionText = rootView.findViewById(R.id.best_survey_question_text);
    answerText = rootView.findViewById(R.id.best_survey_answer_text);
    percentText = rootView.findViewById(R.id.best_survey_percent_text);
  }

  public void bind(@NonNull ReviewSurveyDescriptionVO surveyDescriptionVO, boolean isBestView) {
    questionText.setText(surveyDescriptionVO.getQuestion());
    answerText.setText(surveyDescriptionVO.getAnswer());

    if (isBestView) {
      percentText.setVisibility(VISIBLE);
      // Typeface is reset to normal so that only the bold span controls weight.
      percentText.setTypeface(null, Typeface.NORMAL);

      String format = getResources().getString(R.string.helpful_rate_percent);
      // Rating is formatted by NumberUtil and inserted into the resource format. The spans below
      // index length minus one, so this text must not be empty.
      SpannableString string  = new SpannableString(String.format(format, NumberUtil.formatNumber(surveyDescriptionVO.getRating())));

      // Bold covers every character except the last. For a four-character result, characters 0 to
      // 2 are bold, and only character 3 is resized on the next line.
      string.setSpan(new StyleSpan(Typeface.BOLD), 0, string.length()-1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
      string.setSpan(new AbsoluteSizeSpan(Dp.toPx(getContext(), 16)), string.length()-1, string.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

      percentText.setText(string);

    } else {
      // Non-best rows hide the percent view entirely, so it takes no space.
      percentText.setVisibility(GONE);
    }
  }

}
