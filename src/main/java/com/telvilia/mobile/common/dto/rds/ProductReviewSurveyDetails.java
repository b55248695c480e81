package com.telvilia.mobile.common.dto.rds;

import com.telvilia.mobile.common.dto.logging.LoggingVO;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * 상품 리뷰 설문조사 DTO 클래스
 */
public final class ProductReviewSurveyDetails implements ProductReviewDetails {
    /**
     * The fields are final, but the lists they hold are not made read-only here.
     */
    @Nullable
    private final List<ProductReviewSurveyQuestion> questions;
    @Nullable
    private final List<ProductAttributeHighlight> attributeHighlights;
    @Nullable
    private final LoggingVO loggingVO;

    /**
     * Instantiates a new Product review survey details.
     *
     * @param questions the questions
     * @param attributeHighlights the attribute highlights
     * @param loggingVO the loggingVO
     */
    public ProductReviewSurveyDetails(@Nullable List<ProductReviewSurveyQuestion> questions, @Nullable List<ProductAttributeHighlight> attributeHighlights, @Nullable LoggingVO loggingVO) {
        // All three values may be null. The lists are stored as passed, not copied, so later
        // changes by the caller show through here.
        this.questions = questions;
        this.attributeHighlights = attributeHighlights;
        this.loggingVO = loggingVO;
    }

    @Nullable
    public final List<ProductAttributeHighlight> getAttributeHighlights() {
        return attributeHighlights;
    }

    @Nullable
    public final LoggingVO getLoggingVO() {
        return loggingVO;
    }

    @Nullable
    public final List<ProductReviewSurveyQuestion> getQuestions() {
        return questions;
    }
}
