/*
 * Represents one product row offered for gift wrapping, keyed by vendorItemId, with image, title,
 * quantity and price text.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Only selected is a var, so the check state can change in place; checkable and selected both
 * default to false.
 */
@SubData(type= "GIFT_WRAPPING_PRODUCT_ITEM")
data class GiftWrappingProductItem (
    val vendorItemId: String? = null,
    val image : ImageVO? = null,
    val title: List<TextAttributeVO>? = null,
    val quantity: List<TextAttributeVO>? = null,
    val priceInfo: List<TextAttributeVO>? = null,
    val checkable : Boolean? = false,
    var selected : Boolean? = false,
) : Data(), VO
