package com.telvilia.mobile.common.dto.rds;

import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * 상품 리뷰 설문조사 항목의 질문 DTO 클래스
 */
public final class ProductReviewSurveyQuestion implements VO {
    /**
     * question and attributedQuestion are independent and each may be null. Nothing here requires
     * at least one of them to be set.
     */
    @Nullable
    private final String question;
    @Nullable
    private final KeyAttributeVO attributedQuestion;
    @Nullable
    private final List<ProductReviewSurveyAnswer> answers;

    /**
     * Instantiates a new Product review survey question vo.
     *
     * @param question the question
     * @param attributedQuestion the attributed question
     * @param answers the answers
     */
    public ProductReviewSurveyQuestion(@Nullable String question, @Nullable KeyAttributeVO attributedQuestion, @Nullable List<ProductReviewSurveyAnswer> answers) {
        // answers is stored as passed, without copying. Null and empty lists are both accepted.
        this.question = question;
        this.attributedQuestion = attributedQuestion;
        this.answers = answers;
    }

    @Nullable
    public final List<ProductReviewSurveyAnswer> getAnswers() {
        return answers;
    }

    @Nullable
    public final KeyAttributeVO getAttributedQuestion() {
        return attributedQuestion;
    }

    @Nullable
    public final String getQuestion() {
        return question;
    }
}
