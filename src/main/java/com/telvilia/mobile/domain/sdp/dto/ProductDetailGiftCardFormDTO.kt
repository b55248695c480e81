/*
 * Groups the parts of a gift card form: title and sender text attributes, recipient info for two
 * channels, message settings and logging data.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO

/**
 * Every field defaults to null, so any section may be absent.
 */
data class ProductDetailGiftCardFormDTO(
    val optionalTitle: List<TextAttributeVO>? = null,
    val sms: GiftCardRecipientInfo? = null,
    val kakao: GiftCardRecipientInfo? = null,
    val messageInfo: GiftCardMessageInfo? = null,
    val senderInfo: List<TextAttributeVO>? = null,
    val webLogging: LoggingVO? = null
) : BaseItemDTO()
