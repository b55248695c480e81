/*
 * Carries a review keyword block as plain data: a header in two layout forms, full and compact
 * feedback lists, a feedback area, logging and a layout type.
 */
package com.telvilia.mobile.domain.review.common.model.dto

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every field is nullable with a null default; isContentEmpty ignores id, logging, icon,
 * layoutType and summary text when judging emptiness.
 */
data class LLMKeywordVO(
    val id: String? = null,
    @Deprecated("Please use sduiLlmReviewHeader")
    val llmReviewHeader: FlexBoxVO? = null,
    val sduiLlmReviewHeader: UDynamicLayoutVO? = null,
    val feedbackItems: List<FeedbackItemsVO>? = null,
    val compactFeedbackItems: List<FeedbackItemsVO>? = null,
    val compactFeedbackLogging: LoggingVO? = null,
    val compactFeedbackIcon: ImageVO? = null,
    val feedbackArea: FeedbackAreaVO? = null,
    val logging: LoggingVO? = null,
    val layoutType: String? = null,
    val llmFeedbackItemSummaryText: List<RichTextItemVO<*>>? = null
) : VO
