/*
 * Checkout text box holding styled text, bullet list entries and an optional content style.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO

/**
 * All three fields default to null, so any of them may be absent and readers must check each.
 */
@SubData(type = "CHECKOUT_BULLET_LIST_TEXT_BOX")
data class WowFeeBulletListVO(
    val text: List<TextAttributeVO>? = null,
    val bulletListText: List<BulletListVO>? = null,
    val contentStyle: BulletListStyleVO? = null
) : Data()
