/*
 * Builds one survey question view per question inside an inflated container and tracks the answers
 * entered into them. setSurveyView picks the view type per question and wires its callbacks. Each
 * answer callback stores the answer by question id before forwarding it to the outer listener, if
 * one is set. isComplete, getSurveyQuestionAnswers and getSurveySummaryText read that state, and
 * applyAnswers pushes saved answers back into views by question id, so setSurveyView must run
 * first.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.model.ReviewSurveyType;
import com.telvilia.mobile.domain.review.common.model.ReviewSurveyViewType;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveyAnswerVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveyQuestionListVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReviewSurveyContainerView extends LinearLayout {

    public interface OnSurveyAnswerListener {
        void onSurveyAnswer(ReviewSurveyType type, int questionId, String answer);
    }

    private OnSurveyAnswerListener surveyAnswerListener;
    private ShortSurveyView.ShortSurveyAnswerListener shortSurveyAnswerListener;

    /**
     * Latest answer per question id; a second answer to one question overwrites the first rather
     * than adding an entry.
     */
    private final Map<Integer, String> surveyQuestionAnswers = new HashMap<>();
    /**
     * Question views keyed by question id, used for the completeness count and applyAnswers
     * lookups.
     */
    private final SparseArray<ReviewWriteSurveyView> surveyViews = new SparseArray<>();
    private LinearLayout container;

    public ReviewSurveyContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private ShortSurveyView createShortSurvey(ReviewSurveyQuestionListVO questionListVO) {
        ShortSurveyView shortSurveyView = new ShortSurveyView(getContext(), questionListVO);

        // The wrapper records the answer before forwarding it and reads shortSurveyAnswerListener
        // at event time, so a listener set after setSurveyView still receives events; focus events
        // are only forwarded.
        shortSurveyView.setShortSurveyAnswerListener(new ShortSurveyView.ShortSurveyAnswerListener() {
            @Override
            public void logOnShortSurveyFocused(int questionId) {
                if (shortSurveyAnswerListener != null) {
                    shortSurveyAnswerListener.logOnShortSurveyFocused(questionId);
                }
            }

            @Override
            public void onShortSurveyAnswerInput(int questionId, String answer) {
                surveyQuestionAnswers.put(questionId, answer);

                if (shortSurveyAnswerListener != null) {
                    shortSurveyAnswerListener.onShortSurveyAnswerInput(questionId, answer);
                }
            }
        });

        return shortSurveyView;
    }

    final void initViews() {

        // Attached with this view as root, so the container is found among this view's own
        // children.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.review_survey_container_view, this, true);

        container = rootView.findViewById(R.id.review_survey_container);
    }

    public boolean isComplete() {
        // Fails on any stored empty answer, then requires one answer per keyed view. Example: 3
        // questions with answers for 2 gives 2 != 3 and false; an answer cleared to "" also gives
        // false even with all 3 stored.
        if (surveyQuestionAnswers != null && surveyViews != null) {
            for (Map.Entry<Integer, String> entry : surveyQuestionAnswers.entrySet()) {
                if (TextUtils.isEmpty(entry.getValue())) {
                    return false;
                }
            }
            return surveyQuestionAnswers.size() == surveyViews.size();
        }
        return true;
    }

    public void clearDividers() {
        container.setDividerDrawable(null);
    }

    /**
     * Returns the live map itself, so callers see later answers, and any changes they make affect
     * isComplete.
     */
    public Map<Integer, String> getSurveyQuestionAnswers() {
        return surveyQuestionAnswers;
    }

    public String getSurveySummaryText() {
        List<String> summaryTexts = new ArrayList<>();
        // Walks the container's children in the order they were added. For example, lists ["A"]
        // and ["B","C"] give A, B and C joined by newlines, and no text at all gives "".
        for (int i = 0; i < container.getChildCount(); i++) {
            View vv = container.getChildAt(i);
            if (vv instanceof ReviewWriteSurveyView) {
                summaryTexts.addAll(((ReviewWriteSurveyView) vv).getSummaryTextList());
            }
        }

        if (CollectionUtil.isNotEmpty(summaryTexts)) {
            return TextUtils.join("\n", summaryTexts);
        }
        return "";
    }

    public void applyAnswers(List<ReviewSurveyAnswerVO> answerList) {
        if (CollectionUtil.isEmpty(answerList)) {
            return;
        }
        for (ReviewSurveyAnswerVO answer : answerList) {
            // Answers whose question id has no view are skipped.
            ReviewWriteSurveyView view = surveyViews.get(answer.getReviewSurveyQuestionId());
            if (view != null) {
                view.showSummary(answer.getAnswer());
            }
        }
    }

    public void setOnSurveyAnswerListener(OnSurveyAnswerListener surveyAnswerListener) {
        this.surveyAnswerListener = surveyAnswerListener;
    }

    public void setShortSurveyAnswerListener(@Nullable ShortSurveyView.ShortSurveyAnswerListener shortSurveyAnswerListener) {
        this.shortSurveyAnswerListener = shortSurveyAnswerListener;
    }

    public void setSurveyView(List<ReviewSurveyQuestionListVO> reviewSurveyQuestionList) {
        // Null or empty input adds nothing; other input is appended to the views from earlier
        // calls rather than replacing them.
        if (CollectionUtil.isEmpty(reviewSurveyQuestionList)) {
            return;
        }

        for (ReviewSurveyQuestionListVO surveyQuestionListVO : reviewSurveyQuestionList) {
            ReviewWriteSurveyView surveyView;
            String extendedQuestionType = surveyQuestionListVO.getExtendedQuestionType();
            // MULTIPLE_CHOICE picks a chip or plain multi-choice view by view type, and
            // SHORT_ANSWER gets the wrapped short survey. Every other type, null included, falls
            // back to a rating view.
            if (ReviewSurveyType.MULTIPLE_CHOICE.name().equals(extendedQuestionType)) {
                String viewType = surveyQuestionListVO.getViewType();
                if (ReviewSurveyViewType.MULTIPLE_CHOICE_CHIP.name().equals(viewType)) {
                    surveyView = new MultiChoiceChipSurveyView(getContext(), surveyQuestionListVO);
                } else {
                    surveyView = new MultiChoiceSurveyView(getContext(), surveyQuestionListVO);
                }
            } else if (ReviewSurveyType.SHORT_ANSWER.name().equals(extendedQuestionType)) {
                surveyView = createShortSurvey(surveyQuestionListVO);
            } else {
                surveyView = new RatingSurveyView(getContext(), surveyQuestionListVO);
            }

            // Set on every view type, short surveys included, which also have the wrapper
            // listener; both store by question id, so an answer reported through either ends up as
            // one map entry.
            surveyView.setOnSurveyAnswerListener(new ReviewWriteSurveyView.OnSurveyAnswerListener() {
                @Override
                public void onSurveyAnswerInput(ReviewSurveyType type, int questionId, String answer) {
                    surveyQuestionAnswers.put(questionId, answer);

                    if (surveyAnswerListener != null) {
                        surveyAnswerListener.onSurveyAnswer(type, questionId, answer);
                    }
                }
            });

            container.addView(surveyView);
            // With duplicate question ids both views are shown, but the later one replaces the
            // earlier in surveyViews, lowering the count isComplete compares against.
            surveyViews.put(surveyQuestionListVO.getReviewSurveyQuestionId(), surveyView);
        }
    }
}
