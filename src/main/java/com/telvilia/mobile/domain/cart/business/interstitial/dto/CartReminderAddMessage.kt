/*
 * Structured add-item message for a cart reminder, holding item text, schema text, a widget type
 * string and its logging.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class CartReminderAddMessage(
        val itemMessage: List<TextAttributeVO>?,
        val schemaMessage: List<TextAttributeVO>?,
        val widgetType: String?,
        val logging: LoggingVO?
) : VO
