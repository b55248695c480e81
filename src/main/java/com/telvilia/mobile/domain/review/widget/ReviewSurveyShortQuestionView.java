/*
 * Short-answer survey question view around an EditText. getContent returns the text with outer
 * whitespace trimmed, and setContent replaces it. The stored SurveyQuestionClickListener is called
 * by the package's focus listener when the field gains focus.
 */
package com.telvilia.mobile.domain.review.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

public class ReviewSurveyShortQuestionView extends LinearLayout {
    private EditText editText;
    private int questionId;
    SurveyQuestionClickListener clickListener;

    public ReviewSurveyShortQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getContent() {
        return editText.getText().toString().trim();
    }
    public int getQuestionId() {
        return questionId;
    }

    public void setContent(String content) {
        editText.setText(content);
    }

    /**
     * Overloads rather than overrides View.setOnClickListener because the parameter type differs,
     * so a View.OnClickListener still goes to the platform method.
     */
    public void setOnClickListener(SurveyQuestionClickListener listener) {
        this.clickListener = listener;
    }

    public interface SurveyQuestionClickListener {
        void onQuestionClick();
    }
}
