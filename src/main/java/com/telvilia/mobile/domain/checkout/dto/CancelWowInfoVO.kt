/*
 * Holds text and action text as attribute lists plus a list of EventModel logging entries; each
 * defaults to null, so a call with no arguments is valid.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.foundation.dto.VO

data class CancelWowInfoVO(
	val text: List<TextAttributeVO>? = null,
	val actionText: List<TextAttributeVO>? = null,
	val loggings: List<EventModel>? = null
) : VO
