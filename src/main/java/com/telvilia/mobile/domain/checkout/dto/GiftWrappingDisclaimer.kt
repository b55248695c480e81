/*
 * Optional content for a gift wrapping disclaimer: a styled title, bullet list text and an unfold
 * flag, each defaulting to null.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Marked with the SubData type string and extends Data.
 */
@SubData(type = "GIFT_WRAPPING_DISCLAIMER")
data class GiftWrappingDisclaimer(
    val title: List<TextAttributeVO>? = null,
    val bulletListText: List<BulletListVO>? = null,
    val unfold: Boolean? = null

) : VO, Data()
