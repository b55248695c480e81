/*
 * Bundles an optional image, coupon label, title text attributes and logging data into one DTO.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.DTO

/**
 * Every field may be omitted; each defaults to null.
 */
data class PriceBenefitInfo (
    val image : ProductDetailImage? = null,
    val couponLabel : String? = null,
    val title : List<TextAttributeVO>? = null,
    val logging: LoggingVO? = null

) : DTO
