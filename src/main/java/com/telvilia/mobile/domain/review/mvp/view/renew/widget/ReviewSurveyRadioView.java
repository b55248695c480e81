/*
 * Renders a survey question's answer sets as radio buttons and reports the one chosen. setView
 * stores the question id as the group's tag and creates one button per answer set, tagged with its
 * id. It registers a check listener that reads both tags and passes them to the callback as the
 * question id and the answer-set id in text form.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;

import com.telvilia.mobile.design.R;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveyAnswerSetVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveyQuestionListVO;
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardUtil;
import com.telvilia.mobile.foundation.util.view.Dp;

import java.util.HashMap;
import java.util.Map;

public class ReviewSurveyRadioView extends RadioGroup implements SurveyAnswerListener {
    private Callback answerListener;
    /**
     * Maps answer text to its button; a later answer with the same text replaces the earlier
     * entry.
     */
    private Map<String, RadioButton> buttonsByAnswer;

    public ReviewSurveyRadioView(Context context) {
        this(context, null);
    }

    public ReviewSurveyRadioView(Context context, final AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Each button is themed through a wrapper context, uses the shared layout params, and carries
     * its answer-set id as the tag read by the check listener.
     */
    private AppCompatRadioButton createAnswerButton(@NonNull ReviewSurveyAnswerSetVO answerVo, LayoutParams layoutParams, int padding) {
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getContext(), R.style.RadioButton_Medium);
        AppCompatRadioButton radioButton = new AppCompatRadioButton(contextThemeWrapper);
        radioButton.setLayoutParams(layoutParams);
        radioButton.setTextColor(getResources().getColor(R.color.primary_black_text_01));
        radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        radioButton.setButtonDrawable(R.drawable.dc_btn_radio_medium);
        radioButton.setText(answerVo.getAnswerSet());
        radioButton.setTag(answerVo.getReviewSurveyAnswerSetId());
        radioButton.setPadding(padding, 0, padding, 0);
        return radioButton;
    }

    private void initView(Context context) {
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setClipChildren(false);
        setClipToPadding(false);
        buttonsByAnswer = new HashMap<>();
    }

    @Override
    public void setSurveyAnswerListener(Callback callback) {
        this.answerListener = callback;
    }

    @Override
    public void setView(@NonNull final ReviewSurveyQuestionListVO vo) {
        setTag(vo.getReviewSurveyQuestionId());
        setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // findViewById returns null for the -1 id passed when the check is cleared, so
                // clearing reports nothing.
                RadioButton option = group.findViewById(checkedId);

                if (option != null) {
                    // MIN_VALUE marks a missing id and is sent unchanged when a tag is not an
                    // Integer.
                    int parentQuestionId = Integer.MIN_VALUE;
                    int answerSetId = Integer.MIN_VALUE;

                    if (group.getTag() instanceof Integer) {
                        parentQuestionId = (Integer) group.getTag();
                    }

                    if (group.getTag() instanceof Integer) {
                        answerSetId = (Integer) option.getTag();
                    }

                    if (answerListener != null) {
                        // The answer-set id goes out as text, so 12 becomes "12", and the keyboard
                        // is closed after each selection.
                        answerListener.onSurveyAnswer(parentQuestionId, String.valueOf(answerSetId));
                    }

                    hideKeyboard();
                }
            }
        });

        int padding = Dp.toPx(getContext(), 8);
        // One params object with a 16dp bottom margin is shared by all buttons to space them
        // vertically.
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin = Dp.toPx(getContext(), 16);
        for (ReviewSurveyAnswerSetVO answerVo : vo.getReviewSurveyAnswerSetList()) {
            String answerText = answerVo.getAnswerSet();
            AppCompatRadioButton radioButton = createAnswerButton(answerVo, layoutParams, padding);
            addView(radioButton);
            buttonsByAnswer.put(answerText, radioButton);
        }

        // The last button gets fresh wrap-content params without the bottom margin, so no gap
        // follows it. With no answer sets, getChildAt(-1) returns null and this step is skipped.
        if (getChildAt(getChildCount() - 1) != null) {
            getChildAt(getChildCount() - 1).setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Only an Activity context can close the keyboard here; any other context leaves it open.
     */
    private void hideKeyboard() {
        Context context = getContext();
        if (context instanceof Activity) {
            SoftKeyboardUtil.hideSoftKeyboard((Activity) context);
        }
    }
}
