/*
 * Builds the review-writing survey. setSurveyView creates one question view per
 * ReviewSurveyQuestionListVO, picking the subclass from the question type and view type, adds it
 * to the inner container and indexes it by question id. Answers reported by each view are stored
 * by question id and then forwarded to the outside OnSurveyAnswerListener. isAllAnswered compares
 * the stored answers against the built views, applyAnswers pushes saved answers into the views,
 * and getSurveySummaryText collects each view's summary lines.
 */
package com.telvilia.mobile.domain.review.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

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

/**
 * 리뷰 설문 정보를 들고 있는 상태 컨테이너
 *   answers 에 형태는 Map<question_id, answer>
 */
public class ReviewSurveyContainerView extends LinearLayout {
    /**
     * Filled only by the per-view answer callback, so it holds just the questions reported so far;
     * a later answer to the same id replaces the earlier one.
     */
    private final Map<Integer, String> answers = new HashMap<>(); //<question_id, 설문 응답>
    private LinearLayout container;
    /**
     * Lets applyAnswers find a question's view by id; a duplicate id keeps only the last view.
     */
    private final SparseArray<ReviewWriteSurveyView> surveyViews = new SparseArray<>(); //<question_id, 설문응답객체>
    private OnSurveyAnswerListener answerListener;

    public ReviewSurveyContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    final void initView() {
        final View rootView = LayoutInflater.from(getContext()).inflate(R.layout.review_survey_container_view, this, true);

        container = (LinearLayout) rootView.findViewById(R.id.review_survey_container);
    }

    /**
     * Fails as soon as any stored answer is empty, then requires one answer per indexed view. For
     * example, three views with two non-empty answers give false, and three give true. With no
     * views and no answers, 0 == 0 gives true.
     */
    public boolean isAllAnswered() {
        if(answers == null || surveyViews == null) {
            return true;
        }

        for(Map.Entry<Integer, String> entry : answers.entrySet()) {
            if(TextUtils.isEmpty(entry.getValue())) {
                return false;
            }
        }

        return answers.size() == surveyViews.size();
    }

    /**
     * 리뷰쓰기 설문 리스트에 노출 될 리스트간 구분선 Drawable 을 null 로 처리하려면 아래 메소드를 호출
     */
    public void hideDividers() {
        container.setDividerDrawable(null);
    }

    /**
     * Answers whose question id has no view are skipped, so setSurveyView must run first for
     * anything to be applied.
     */
    public void applyAnswers(List<ReviewSurveyAnswerVO> list) {
        if(CollectionUtil.isEmpty(list)) {
            return;
        }

        for(final ReviewSurveyAnswerVO answerVO : list) {
            final ReviewWriteSurveyView writeSurveyView = surveyViews.get(answerVO.getReviewSurveyQuestionId());
            if(writeSurveyView == null) {
                continue;
            }
            writeSurveyView.setAnswerText(answerVO.getAnswer());
        }
    }

    // question_id 와 설문 응답 Map 리턴 (question_id, answer)
    public Map<Integer, String> getSurveyQuestionAnswers(){
        return answers;
    }

    /**
     * Lines from all question views, in container order, joined with newlines; an empty string
     * when none produce text.
     */
    public String getSurveySummaryText() {
        final List<String> summaryTextList = new ArrayList<>();
        for(int i = 0; i < container.getChildCount(); i++) {
            final View view = container.getChildAt(i);
            if(view instanceof  ReviewWriteSurveyView) {
                summaryTextList.addAll(((ReviewWriteSurveyView) view).getSummaryTextList());
            }
        }

        return  CollectionUtil.isNotEmpty(summaryTextList) ? TextUtils.join("\n", summaryTextList) : "";
    }

    public void setOnSurveyAnswerListener(OnSurveyAnswerListener listener) {
        answerListener = listener;
    }

    /**
     * 질문 리스트를 순회하며 질문값과 선택지항목 리스트 그리는 메소드
     *
     * @param items 질문요소 리스트
     */
    public void setSurveyView(List<ReviewSurveyQuestionListVO> items) {
        if (CollectionUtil.isEmpty(items)) {
            return;
        }

        for (final ReviewSurveyQuestionListVO questionVO : items) {
            final String extendedQuestionType = questionVO.getExtendedQuestionType();

            ReviewWriteSurveyView surveyView;

            if (ReviewSurveyType.MULTIPLE_CHOICE.name().equals(extendedQuestionType)) {
                final String viewType = questionVO.getViewType();

                if (ReviewSurveyViewType.MULTIPLE_CHOICE_CHIP.name().equals(viewType)) {
                    surveyView = new MultiChoiceChipSurveyView(getContext(), questionVO);
                } else {
                    surveyView = new MultiChoiceSurveyView(getContext(), questionVO);
                }
            } else if (ReviewSurveyType.SHORT_ANSWER.name().equals(extendedQuestionType)) {
                surveyView = new ShortSurveyView(getContext(), questionVO);
            } else {
                // RATING
                surveyView = new RatingSurveyView(getContext(), questionVO);
            }

            surveyView.setOnSurveyAnswerListener(new ReviewWriteSurveyView.OnSurveyAnswerListener() {
                @Override
                public void onSurveyAnswered(ReviewSurveyType type, int questionId, String answerText) {
                    // The answer is stored before the outside listener is told, so a listener that
                    // calls isAllAnswered sees it.
                    answers.put(questionId, answerText);
                    if(answerListener != null) {
                        answerListener.onSurveyAnswered(type, questionId, answerText);
                    }
                }
            });
            container.addView(surveyView);
            surveyViews.put(questionVO.getReviewSurveyQuestionId(), surveyView);
        }
    }

    public interface OnSurveyAnswerListener {
        void onSurveyAnswered(ReviewSurveyType surveyType, int questionId, String answerText);
    }
}
