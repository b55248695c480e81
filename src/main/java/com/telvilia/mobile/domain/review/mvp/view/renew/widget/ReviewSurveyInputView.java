/*
 * Single-line text field for a short-answer survey question that reports its whole current text to
 * a callback on each edit. setView supplies the hint and, for a NUMBER validation type, numeric
 * input, then attaches the watcher that sends the question id together with the text.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveyQuestionListVO;
import com.telvilia.mobile.foundation.util.view.Dp;

public class ReviewSurveyInputView extends AppCompatEditText implements SurveyAnswerListener {
    private Callback callback;

    public ReviewSurveyInputView(Context context) {
        this(context, null);
    }

    public ReviewSurveyInputView(Context context, final AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Styled in code: full width, 10dp padding on every side, 14sp text, a bordered background,
     * one line, and a Done action on the keyboard.
     */
    private void initView(Context context) {
        int padding = Dp.toPx(context, 10);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
        setPadding(padding, padding, padding, padding);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        setBackgroundResource(R.drawable.shape_gray_border_with_radius);
        setTextColor(ContextCompat.getColor(context, com.telvilia.mobile.design.R.color.secondary_gray_text_01));
        setMaxLines(1);
        setSingleLine();
        setInputType(InputType.TYPE_CLASS_TEXT);
        setImeOptions(EditorInfo.IME_ACTION_DONE);
    }

    @Override
    public void setSurveyAnswerListener(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void setView(ReviewSurveyQuestionListVO vo) {
        setHint(vo.getDescriptionMobile());

        // Replaces the plain-text input type set in initView; any other validation type keeps text
        // input.
        if ("NUMBER".equals(vo.getAnswerValidType())) {
            setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The callback field is read when the text changes, so it may be set before or
                // after setView; edits made while it is null are not reported.
                if (callback != null) {
                    callback.onSurveyAnswer(vo.getReviewSurveyQuestionId(), s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

}
