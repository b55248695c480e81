/*
 * Groups two nullable lists of styled text attributes with a widget type string and a logging
 * payload into one value object.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.model

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class CartReminderAddMessage(
        val itemMessage: List<TextAttributeVO>?,
        val schemaMessage: List<TextAttributeVO>?,
        val widgetType: String?,
        val logging: LoggingVO?
) : VO
