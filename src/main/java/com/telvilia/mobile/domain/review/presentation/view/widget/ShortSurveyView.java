/*
 * Shows a single free-text survey question while a review is being written: a title, optionally
 * followed by required-text spans, and an input field whose hint, input type and listeners come
 * from the question. setView wires the field so that each focus gain is logged and each text
 * change reports the whole current answer to the ShortSurveyAnswerListener. That listener is read
 * at event time, so it may be set or cleared at any point.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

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
import androidx.annotation.Nullable;

import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveyQuestionListVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;

public class ShortSurveyView extends ReviewWriteSurveyView {
    /**
     * Receives the question id when the field gains focus, and the full answer string on every
     * edit rather than a change delta.
     */
    public interface ShortSurveyAnswerListener {
        void logOnShortSurveyFocused(int questionId);

        void onShortSurveyAnswerInput(int questionId, @NonNull String answerString);
    }

    private TextView titleView;
    private EditText answerEditText;
    private ShortSurveyAnswerListener answerListener;

    public ShortSurveyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShortSurveyView(Context context, ReviewSurveyQuestionListVO question) {
        super(context, question);
    }

    /**
     * Logs only when focus is gained, never when it is lost.
     */
    private void onAnswerFocusChanged(
            ReviewSurveyQuestionListVO question,
            View view,
            boolean hasFocus) {
        if (answerListener != null && hasFocus) {
            answerListener.logOnShortSurveyFocused(question.getReviewSurveyQuestionId());
        }
    }

    @Override
    /* package */ void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.review_short_survey_view, this, true);
        titleView = view.findViewById(R.id.review_multi_survey_title);
        answerEditText = view.findViewById(R.id.review_short_survey_text);
    }

    @Override
    public void showSummary(final String summary) {
        answerEditText.setText(summary);
    }

    public void setShortSurveyAnswerListener(@Nullable final ShortSurveyAnswerListener listener) {
        this.answerListener = listener;
    }

    @Override
    /* package */ void setView(final ReviewSurveyQuestionListVO question) {
        // With required text, the title is rebuilt as a spannable with the question in size-14
        // dark text followed by the required-text entries, and its typeface is reset to normal.
        if (CollectionUtil.isNotEmpty(question.getRequiredText())) {
            SpannedUtil.SpannableBuilder spannableBuilder = new SpannedUtil.SpannableBuilder(getContext());
            titleView.setTypeface(null, Typeface.NORMAL);
            spannableBuilder
                .appendSizedText(question.getQuestion(), "#212b36", false, 14)
                .appendList(question.getRequiredText());
            titleView.setText(spannableBuilder.build());
        } else {
            titleView.setText(question.getQuestion());
        }

        answerEditText.setHint(question.getDescriptionMobile());

        // Only the NUMBER answer type switches the field to numeric input; any other type keeps
        // the layout's input type.
        if ("NUMBER".equals(question.getAnswerValidType())) {
            answerEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        answerEditText.setOnFocusChangeListener((v, hasFocus) -> onAnswerFocusChanged(question, v, hasFocus));
        answerEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                if (answerListener != null) {
                    // Sends the entire current text, and a null sequence is reported as an empty
                    // string.
                    answerListener.onShortSurveyAnswerInput(question.getReviewSurveyQuestionId(), s != null ? s.toString() : "");
                }
            }

            @Override
            public void afterTextChanged(final Editable s) {

            }
        });
    }
}
