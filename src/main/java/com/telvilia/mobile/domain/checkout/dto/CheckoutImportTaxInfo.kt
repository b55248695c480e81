/*
 * Holds the content of an import tax row at checkout: left and right titles and a value, each as
 * lists of text attributes, plus click info, a popup icon and an alert popup.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every property defaults to null, so callers can omit any part.
 */
data class CheckoutImportTaxInfo(
    val leftTitle: List<TextAttributeVO>? = null,
    val rightTitle: List<TextAttributeVO>? = null,
    val value: List<TextAttributeVO>? = null,
    val clickableInfo: ClickableInfo? = null,
    val popupIcon: ImageVO? = null,
    val businessAlert: PopupDataVO? = null
) : VO
