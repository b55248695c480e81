/*
 * Pairs an optional list of text attributes with optional ClickableInfo; both are mutable and
 * default to null.
 */
package com.telvilia.mobile.domain.order.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class PayLaterInstallmentSelectBoxVO(
        var text: List<TextAttributeVO>? = null,
        var clickableInfo: ClickableInfo? = null) : VO, Serializable
