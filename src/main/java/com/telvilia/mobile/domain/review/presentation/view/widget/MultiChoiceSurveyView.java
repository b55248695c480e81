/*
 * Shows one multiple-choice review survey question as a title plus a radio group with one button
 * per answer set. initViews inflates the layout and creates the answer map. setView then fills the
 * title, tags the group with the question id, installs the change listener and adds the buttons.
 * showSummary can later check a button by its answer text. Each checked change is reported to the
 * inherited listener with the question and answer-set ids, and the chosen label is stored in the
 * inherited answers map under the question text.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.domain.review.common.model.ReviewSurveyType;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveyAnswerSetVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveyQuestionListVO;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.rds.extension.TextViewUtil;

import java.util.HashMap;
import java.util.Map;

public class MultiChoiceSurveyView extends ReviewWriteSurveyView {
    private TextView title;
    private RadioGroup surveyGroup;
    /**
     * Maps answer text to its button so showSummary can restore a saved answer; when answers share
     * the same text, only the last button added is kept.
     */
    private Map<String, RadioButton> answerButtons;

    public MultiChoiceSurveyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiChoiceSurveyView(Context context, ReviewSurveyQuestionListVO question) {
        super(context, question);
    }

    @Override
    void initViews() {
        LayoutInflater.from(getContext()).inflate(com.telvilia.mobile.domain.review.R.layout.review_multi_choice_survey_view, this, true);

        // Created here rather than at its declaration, so setView and showSummary depend on
        // initViews having run first.
        answerButtons = new HashMap<>();

        title = findViewById(com.telvilia.mobile.domain.review.R.id.review_multi_survey_title);
        surveyGroup = findViewById(com.telvilia.mobile.domain.review.R.id.review_multi_survey_group);
    }

    @Override
    public void showSummary(String answer) {
        // A null or empty saved answer leaves every button unchecked.
        if (StringUtil.isEmpty(answer)) {
            return;
        }

        // Unknown answer text is ignored. A match is checked through its group, which fires the
        // change listener installed in setView, so a restored answer is reported and stored just
        // like a tap.
        if (answerButtons.containsKey(answer)) {
            answerButtons.get(answer).setChecked(true);
        }
    }

    @Override
    void setView(@NonNull final ReviewSurveyQuestionListVO question) {
        // Prefers the styled description when present and falls back to the plain mobile
        // description.
        if (question.getDescriptionRds() != null)
            TextViewUtil.bindText(title, question.getDescriptionRds());
        else
            title.setText(question.getDescriptionMobile());

        // The tag carries the question id to the change listener, which reads it back from the
        // group it is handed.
        surveyGroup.setTag(question.getReviewSurveyQuestionId());

        ClickHookDispatcher.setRadioGroupOnCheckedChangeListener(surveyGroup,
                new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, int itemId) {
                        // itemId is -1 when the group is cleared; findViewById then returns null
                        // and nothing is reported or stored.
                        final RadioButton radioBtn = radioGroup.findViewById(itemId);

                        if (radioBtn != null) {
                            // A tag that is not an Integer yields Integer.MIN_VALUE as the id
                            // instead of failing the cast.
                            int questionId = (radioGroup.getTag() instanceof Integer) ? (int)radioGroup.getTag() : Integer.MIN_VALUE;
                            int answerSetId = (radioGroup.getTag() instanceof Integer) ? (int)radioBtn.getTag() : Integer.MIN_VALUE;

                            if (listener != null) {
                                listener.onSurveyAnswerInput(ReviewSurveyType.MULTIPLE_CHOICE,
                                            questionId, String.valueOf(answerSetId));
                            }
                            // Stored even when no listener is set, keyed by the question text with
                            // the button's visible label as the value.
                            answers.put(question.getQuestion(), radioBtn.getText().toString());
                        }
                    }
                }
        );

        // Each button's tag is its answer-set id, set in createRadioButton, so the listener can
        // report the id rather than the text.
        for (ReviewSurveyAnswerSetVO answerSet : question.getReviewSurveyAnswerSetList()) {
            String answer = answerSet.getAnswerSet();
            // The buttons get no explicit view id; RadioGroup assigns one as each is added, and
            // that id is the itemId the listener receives.
            AppCompatRadioButton radioButton = createRadioButton(answer, answerSet.getReviewSurveyAnswerSetId());

            // Full-width params make the whole row tappable; otherwise the group's default
            // wrap-content params apply.
            if (question.isExpandTouchArea()) {
                surveyGroup.addView(radioButton, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                ));
            } else {
                surveyGroup.addView(radioButton);
            }

            answerButtons.put(answer, radioButton);
        }
    }

    /**
     * Builds one styled radio button with 14sp text, vertical centring, the blue radio selector,
     * equal padding on all sides and the answer-set id as its tag.
     */
    private AppCompatRadioButton createRadioButton(String answer, int id) {
        final AppCompatRadioButton radioButton = new AppCompatRadioButton(getContext());

        radioButton.setTextColor(getResources().getColor(R.color.black_111111));
        radioButton.setText(answer);
        radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        radioButton.setTag(id);
        radioButton.setGravity(Gravity.CENTER_VERTICAL);
        radioButton.setButtonDrawable(R.drawable.selector_blue_radio_bt);
        // 7 dp is converted to pixels so the padding scales with screen density.
        int dp = Dp.convertToPixels(getContext(), 7);
        radioButton.setPadding(dp, dp, dp, dp);

        return radioButton;
    }
}
