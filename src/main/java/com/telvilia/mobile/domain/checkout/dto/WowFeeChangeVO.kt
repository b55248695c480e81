/*
 * Checkout radio option with a title, optional end button, status string and tooltip.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO

/**
 * Only selected is non-null; it defaults to false, so an option counts as unselected unless set.
 */
@SubData(type = "CHECKOUT_RADIO_TEXT_LINK")
data class WowFeeChangeVO(
    val endButton: EndButtonVO? = null,
    val title: List<TextAttributeVO>? = null,
    val selected: Boolean = false,
    val status: String? = null,
    val tooltip: TooltipVO? = null
) : Data()
