/*
 * Holds the summary of a bundle-set handle bar, covering delivery date texts, shipping fee, badge
 * and prices, as a serializable value.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

/**
 * None of the four properties has a default, so all must be passed, although each may be null.
 */
data class BundleSetHandleBarSummaryVO(
    val deliveryDateDescriptions: List<TextAttributeVO>?,
    val shippingFee: List<TextAttributeVO>?,
    val deliveryBadge: ImageVO?,
    val prices: BundlePriceVO?
) : VO, Serializable
