/*
 * Renders one short-answer survey question as a title and a text field, and reports each edit to
 * the shared answer listener. initView inflates the layout into this view and assigns both fields,
 * so it must run before setView or setAnswerText. setView fills the title, hint and input type
 * from the question. It then attaches the watcher that sends the text as a SHORT_ANSWER answer
 * keyed by the question id.
 */
package com.telvilia.mobile.domain.review.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.model.ReviewSurveyType;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveyQuestionListVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;

public class ShortSurveyView extends ReviewWriteSurveyView {

    private TextView titleView;
    private EditText answerEditText;

    public ShortSurveyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShortSurveyView(Context context, ReviewSurveyQuestionListVO question) {
        super(context, question);
    }

    @Override
    void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.review_short_survey_view, this, true);
        titleView = view.findViewById(R.id.review_multi_survey_title);
        answerEditText = view.findViewById(R.id.review_short_survey_text);
    }

    @Override
    public void setAnswerText(@NonNull String answerText) {
        // setText fires the watcher that setView added, so restoring a saved answer after setView
        // also sends that answer to answerListener.
        answerEditText.setText(answerText);
    }

    @Override
    void setView(ReviewSurveyQuestionListVO question){
        // When there is required text, the question goes through appendStyled and the required
        // text is appended after it. The title's typeface is reset to normal so the spans decide
        // the look; otherwise the plain question is shown.
        if (CollectionUtil.isNotEmpty(question.getRequiredText())) {
            SpannedUtil.SpannableBuilder spannableBuilder = new SpannedUtil.SpannableBuilder();
            titleView.setTypeface(null, Typeface.NORMAL);
            titleView.setText(spannableBuilder.appendStyled(question.getQuestion(), "#212b36", false, 14).append(question.getRequiredText()).build());
        } else {
            titleView.setText(question.getQuestion());
        }

        answerEditText.setHint(question.getDescriptionMobile());

        // Only the exact value "NUMBER" switches the field to digit input; any other value, or
        // null, keeps the layout's input type.
        if ("NUMBER".equals(question.getAnswerValidType())) {
            answerEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        answerEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // With no listener set, edits are dropped. Each call sends the whole current text,
                // not only the changed part.
                if(answerListener != null) {
                    answerListener.onSurveyAnswered(ReviewSurveyType.SHORT_ANSWER, question.getReviewSurveyQuestionId(), charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

}
