/*
 * Models one purchase option with text attribute lists, badge images, an optional learn-more block
 * and logging.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Defaults make enabled false and everything else null, so an option built without arguments is
 * disabled and empty.
 */
data class SdpPurchaseOptionItemVO(
    val type: SdpPurchaseOptionType? = null,
    val enabled: Boolean = false,
    val text: List<TextAttributeVO>? = null,
    val badge: List<ImageVO>? = null,
    val message: List<TextAttributeVO>? = null,
    val learnMore: SdpPurchaseOptionItemDescriptionVO? = null,
    val additionalInfo: List<TextAttributeVO>? = null,
    val rightButtonLabel: String? = null,
    val logging: LoggingVO? = null
): VO
