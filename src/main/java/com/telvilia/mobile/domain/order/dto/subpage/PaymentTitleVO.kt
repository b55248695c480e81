/*
 * Describes a payment heading: a background color string, styled text, a click target and a
 * separate selectedText list.
 */
package com.telvilia.mobile.domain.order.dto.subpage

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.domain.order.dto.ClickableInfo
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

/**
 * All four properties are nullable and default to null, so callers set only the fields they need.
 */
data class PaymentTitleVO(
    var backgroundColor: String? = null,
    var text: List<TextAttributeVO>? = null,
    var clickableInfo: ClickableInfo? = null,
    var selectedText: List<TextAttributeVO>? = null
) : VO, Serializable
