/*
 * Describes a review survey summary block. It holds a type and view type, the survey questions,
 * per-answer rating rows, descriptions and header rich text. It also carries styling, logging data
 * and an optional dynamic layout, and it inherits error info from JsonReviewErrorInfoVO.
 */
package com.telvilia.mobile.domain.review.common.model.dto

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.DTO

/**
 * The type and viewType fields default to NONE and DEFAULT but are nullable, so an explicit null
 * stays null. The isExpanded field is a JVM transient field, so it is left out of serialization
 * and holds only view state. Like isShowSummaryPercent, it is mutable after construction.
 */
data class ReviewSurveySummaryVO(val type: ReviewSurveySummaryType? = ReviewSurveySummaryType.NONE,
                                 val viewType: ReviewSurveySummaryViewType? = ReviewSurveySummaryViewType.DEFAULT,
                                 val description: String? = null,
                                 val surveySummaryQuestions: List<ReviewSurveyQuestionVO>? = null,
                                 val ratingQuestions: List<ReviewSurveyQuestionAnswerVO>? = null,
                                 val descriptions: List<ReviewSurveyDescriptionVO>? = null,
                                 var isShowSummaryPercent: Boolean? = null,
                                 val headerTitle: List<RichTextItemVO<*>>? = null,
                                 val useRDSDivider: Boolean = false,
                                 val logging: LoggingVO? = null,
                                 @Transient
                                 var isExpanded: Boolean = false,
                                 val style: ReviewStyle = ReviewStyle.DEFAULT,
                                 val sduiFlexbox: UDynamicLayoutVO? = null)
    : JsonReviewErrorInfoVO(), DTO
