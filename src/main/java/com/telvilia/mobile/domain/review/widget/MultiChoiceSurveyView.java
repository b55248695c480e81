/*
 * Survey question with single-select radio answers. initView inflates the layout and creates the
 * answer map. setView uses both, so it must run after initView. setView sets the title, tags the
 * group with the question id, installs the change listener and adds one radio button per answer
 * set. A selection is sent to answerListener as the question id and answer set id, and stored in
 * summaryAnswers under the question text. setAnswerText restores a selection by looking up its
 * answer text in the map.
 */
package com.telvilia.mobile.domain.review.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.domain.review.common.model.ReviewSurveyType;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveyAnswerSetVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveyQuestionListVO;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultiChoiceSurveyView extends ReviewWriteSurveyView {
  private TextView questionTitle;
  private RadioGroup answerGroup;

  /**
   * Keyed by answer text. If two answers share the same text, only the last button is kept, so
   * restoring that text selects the last one.
   */
  private Map<String, RadioButton> answerButtons;

  public MultiChoiceSurveyView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public MultiChoiceSurveyView(Context context, ReviewSurveyQuestionListVO questionListVO) {
    super(context, questionListVO);
  }

  private AppCompatRadioButton createAnswerButton(@NonNull String answerText,
                                                  int answerSetId) {
    final AppCompatRadioButton radioButton = new AppCompatRadioButton(getContext());

    radioButton.setTextColor(getResources().getColor(R.color.black_111111));
    radioButton.setText(answerText);
    radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
    // Tag holds the answer set id as an Integer, which the listener reads back on selection.
    radioButton.setTag(answerSetId);
    radioButton.setGravity(Gravity.CENTER_VERTICAL);
    radioButton.setButtonDrawable(R.drawable.selector_blue_radio_bt);

    int padding = Dp.toPx(getContext(), 7);
    radioButton.setPadding(padding, padding, padding, padding);

    return radioButton;
  }

  @Override
  void initView() {
    LayoutInflater layoutInflater = LayoutInflater.from(getContext());
    View view = layoutInflater.inflate(com.telvilia.mobile.domain.review.R.layout.review_multi_choice_survey_view, this, true);
    answerButtons = new HashMap<>();

    questionTitle = view.findViewById(com.telvilia.mobile.domain.review.R.id.review_multi_survey_title);
    answerGroup = view.findViewById(com.telvilia.mobile.domain.review.R.id.review_multi_survey_group);
  }

  @Override
  public void setAnswerText(@NonNull String text) {
    // Empty text is ignored, and text with no matching button leaves the current selection as it
    // is.
    if (StringUtil.isEmpty(text)) {
      return;
    }

    if (answerButtons.containsKey(text)) {
      answerButtons.get(text).setChecked(true);
    }
  }

  @Override
  void setView(@NonNull final ReviewSurveyQuestionListVO questionListVO) {
    questionTitle.setText(questionListVO.getDescriptionMobile());
    // Question id is stored on the group so the listener can read it back.
    answerGroup.setTag(questionListVO.getReviewSurveyQuestionId());

    answerGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        // checkedId may match no button, e.g. -1 when the group is cleared, so a null lookup is
        // skipped.
        RadioButton selectedButton = group.findViewById(checkedId);
        if (selectedButton != null) {
          // A group tag that is not an Integer falls back to Integer.MIN_VALUE.
          int questionId = (group.getTag() instanceof Integer) ? (int) group.getTag() : Integer.MIN_VALUE;
          int setId = (group.getTag() instanceof Integer) ? (int) selectedButton.getTag() : Integer.MIN_VALUE;

          if (answerListener != null) {
            // Answer set id is sent as a string, e.g. id 42 becomes "42".
            answerListener.onSurveyAnswered(ReviewSurveyType.MULTIPLE_CHOICE, questionId, String.valueOf(setId));
          }

          // Maps the question text to the chosen button's label, replacing any earlier answer to
          // the same question.
          summaryAnswers.put(questionListVO.getQuestion(), selectedButton.getText().toString());
        }
      }
    });

    List<ReviewSurveyAnswerSetVO> answers = questionListVO.getReviewSurveyAnswerSetList();

    // Buttons appear in the group in list order.
    for (ReviewSurveyAnswerSetVO set : answers) {
      String answerText = set.getAnswerSet();

      AppCompatRadioButton answerButton = createAnswerButton(answerText, set.getReviewSurveyAnswerSetId());
      answerGroup.addView(answerButton);

      answerButtons.put(answerText, answerButton);
    }
  }
}
