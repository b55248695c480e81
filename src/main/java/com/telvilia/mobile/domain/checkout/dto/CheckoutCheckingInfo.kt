/*
 * Pairs a nullable checked flag with a text-attribute title and an event model for logging.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.foundation.dto.VO

/**
 * A plain VO, with no SubData tag.
 */
data class CheckoutCheckingInfo(
    val checked: Boolean? = null,
    val title: List<TextAttributeVO>? = null,
    val logging: EventModel? = null
) : VO
