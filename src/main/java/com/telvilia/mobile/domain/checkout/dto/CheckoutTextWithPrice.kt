/*
 * Holds one checkout row: an optional start icon, a title and price as styled text runs, and a
 * subtitle line, each line with its own end button and popup alert.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * The two alert fields have no default, so every construction must pass them, even as null.
 */
@SubData(type = "CHECKOUT_TEXT_WITH_PRICE")
data class CheckoutTextWithPrice(
    val startIcon: ImageVO? = null,
    val title: List<TextAttributeVO>? = null,
    val endButton: CheckoutEndButton? = null,
    val price: List<TextAttributeVO>? = null,
    val businessAlert: PopupDataVO?,
    val subTitle: List<TextAttributeVO>? = null,
    val subEndButton: CheckoutEndButton? = null,
    val subBusinessAlert: PopupDataVO?
): Data(), VO
