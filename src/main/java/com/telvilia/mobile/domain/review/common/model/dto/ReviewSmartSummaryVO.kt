/*
 * Describes a review summary with header, contents, feedback area, divider flag, logging, layout
 * type and style, each defaulting to null or false.
 */
package com.telvilia.mobile.domain.review.common.model.dto

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Deprecated FlexBoxVO fields pair with UDynamicLayoutVO replacements; isEmptySummary checks both
 * pairs and feedbackArea, ignoring the other fields.
 */
data class ReviewSmartSummaryVO(
    @Deprecated("Please use sduiLlmReviewHeader")
    val llmReviewHeader: FlexBoxVO? = null,
    val sduiLlmReviewHeader: UDynamicLayoutVO? = null,
    @Deprecated("Please use sduiLlmReviewContents")
    val llmReviewContents: FlexBoxVO? = null,
    val sduiLlmReviewContents: UDynamicLayoutVO? = null,
    val feedbackArea: FeedbackAreaVO? = null,
    val isShowDivider: Boolean = false,
    val logging: LoggingVO? = null,
    val layoutType: String? = null,
    val style: StyleVO? = null
): VO
