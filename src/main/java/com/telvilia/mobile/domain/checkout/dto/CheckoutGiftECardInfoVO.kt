/*
 * Holds the gift e-card section's title, a rich-text tip for the receiver message, and the card
 * templates.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Extends Data and also implements VO. The star projection accepts rich-text items with any type
 * argument, and every field defaults to null.
 */
@SubData(type = "CHECKOUT_GIFT_ECARD")
data class CheckoutGiftECardInfoVO(val title: List<TextAttributeVO>? = null,
                                   val receiverMessageTip: List<RichTextItemVO<*>>? = null,
                                   val templates: List<CheckoutECardTemplateVO>? = null): Data(), VO
