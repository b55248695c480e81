/*
 * Holds a checkbox row's selected flag, title texts, end button, cancel info, message box, alert
 * message and style.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.MessageBoxVO
import com.telvilia.mobile.common.dto.widget.StyleVO

@SubData(type = "CHECKOUT_CHECKBOX_TEXT_LINK")
data class CheckoutCheckBoxTextLinkVO(
    val selected: Boolean = false,
    val title: List<TextAttributeVO>? = null,
    val endButton: EndButtonVO? = null,
    val cancelWowInfo: CancelWowInfoVO? = null,
    val messageBox: MessageBoxVO? = null,
    val alertMessage: AlertMessageVO? = null,
    val style: StyleVO? = null
) : Data()
