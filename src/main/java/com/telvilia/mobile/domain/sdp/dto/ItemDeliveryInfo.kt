/*
 * Immutable DTO value for a product's delivery section: date and shipping-fee texts, delivery and
 * eligibility badges, tags, a company button and a policy icon, with UWidgetVO fields beside the
 * image forms of both delivery badges.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TagVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.DTO

/**
 * All properties default to null except hideFinalDeliveryInfoDivider, which defaults to false yet
 * stays nullable, so readers must still handle null.
 */
data class ItemDeliveryInfo(
    val deliveryDateDescriptions: List<TextAttributeVO>? = null,
    val shippingFee: List<TextAttributeVO>? = null,
    val deliveryBadge: ProductDetailImage? = null,
    val deliveryCompany: TextButtonInfo? = null,
    val shippingFeeTag: TagVO? = null,
    val promotionTagList: List<TagVO>? = null,
    val finalDeliveryBadge: ProductDetailImage? = null,
    val hideFinalDeliveryInfoDivider: Boolean? = false,
    val eligibilityTagIcons: List<ProductDetailImage>? = null,
    val eligibilityDescriptions: List<TextAttributeVO>? = null,
    val deliveryPolicyIcon: ImageButtonInfo? = null,
    val pddTag: ProductDetailImage? = null,
    val sduiDeliveryBadge: UWidgetVO? = null,
    val sduiFinalDeliveryBadge: UWidgetVO? = null
) : DTO
