/*
 * Checkout data for a message box made of styled text, with an optional right icon, discount
 * button and hint box.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.front.datamodel.common.definition.rds.parts.MessageBoxVO
import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * personalCBHint takes the rds parts MessageBoxVO, not the widget MessageBoxVO that the other
 * message box classes here use.
 */
@SubData(type = "CHECKOUT_MSG_BOX")
data class CheckoutMsgBox(val text: List<TextAttributeVO>?,
                          val rightIcon: ImageVO?,
                          val wowCcidDiscountButton: WowCcidDiscountButton?,
                          val personalCBHint: MessageBoxVO?) : Data(), VO
