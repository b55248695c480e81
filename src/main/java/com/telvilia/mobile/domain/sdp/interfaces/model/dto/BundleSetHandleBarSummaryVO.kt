/*
 * Summarizes a handle bar's delivery dates, shipping fee, delivery badge and prices.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

/**
 * All four parameters are nullable but have no defaults, so each must be passed, even as null.
 */
data class BundleSetHandleBarSummaryVO constructor(
        val deliveryDateDescriptions: List<TextAttributeVO>?,
        val shippingFee: List<TextAttributeVO>?,
        val deliveryBadge: ImageVO?,
        val prices: BundlePriceVO?
) : VO, Serializable
