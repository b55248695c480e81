/*
 * Content for a cash input field: value and prefix text runs, a size and a tooltip. All are
 * nullable and have no defaults.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.SizeVO
import com.telvilia.mobile.foundation.dto.VO

data class CheckoutCoupangCashInputVO(
    val value: List<TextAttributeVO>?,
    val prefixText: List<TextAttributeVO>?,
    val size: SizeVO?,
    val tooltip: CheckoutTooltipVO?
) : VO
