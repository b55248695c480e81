/*
 * Carries a bundle's price display as text-attribute lists, with the applied discounts as image
 * descriptions and the final price also given as a number.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.common.dto.ImageDescriptionVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

/**
 * Serializing an instance needs the list elements to be serializable too.
 */
data class BundlePriceVO(
    val anchorPrice: List<TextAttributeVO>?,
    val discountRate: List<TextAttributeVO>?,
    val finalPrice: List<TextAttributeVO>?,
    val finalPriceTitle: List<TextAttributeVO>?,
    val appliedDiscounts: List<ImageDescriptionVO>?,
    val finalPriceValue: Int?
) : VO, Serializable
