/*
 * Carries the final-delivery display data as an immutable DTO; every field is nullable and
 * defaults to null, so callers may set any subset.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TagVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.DTO

/**
 * The shipping fee can come as the deprecated flex box or as the widget; nothing here keeps the
 * two exclusive.
 */
data class FinalDeliveryInfoVO(
    val finalDeliveryBadge: ProductDetailImage? = null,
    @Deprecated("Use shippingFeeWidget instead")
    val shippingFeeFlexBox: FlexBoxVO? = null,
    val shippingFeeWidget: UWidgetVO? = null,
    val finalDeliveryDescription: List<TextAttributeVO>? = null,
    val shippingFeeTag: TagVO? = null
) : DTO
