/*
 * Carries optional rich-text, alert and logging data for an install delivery date display; every
 * field defaults to null, so any subset may be supplied.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.DTO

/**
 * availableDate nests one level deeper than the other text fields: each inner list is a separate
 * rich-text sequence.
 */
data class RocketInstallDateInfo(
    val deliveryDateTitle: List<RichTextItemVO<*>>? = null,
    val foldSubTitle: List<RichTextItemVO<*>>? = null,
    val unfoldSubTitle: List<RichTextItemVO<*>>? = null,
    val availableDate: List<List<RichTextItemVO<*>>>? = null,
    val alertMessage: List<TextAttributeVO>? = null,
    val logging: LoggingVO? = null,
    val dateClickLogging: LoggingVO? = null
) : DTO
