/*
 * Holds a gift wrapping sample preview: one image and a list of text attributes for its title.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Both fields are optional and default to null.
 */
@SubData(type= "GIFT_WRAPPING_SAMPLE_VIEW")
data class GiftWrappingSampleView(
    val image : ImageVO? = null,
    val title: List<TextAttributeVO>? = null
) : Data(), VO
