/*
 * Groups delivery-policy data: brief and pop-up title text, an icon button, DeliveryPolicyItem
 * entries, eligibility tag icons and descriptions, and logging.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.DTO

/**
 * All fields default to null, so callers must treat each one as possibly absent.
 */
data class DeliveryPolicyInfo(val deliveryPolicyBrief: List<TextAttributeVO>? = null,
                              val deliveryPolicyPopUpTitle: List<TextAttributeVO>? = null,
                              val deliveryPolicyIcon: ImageButtonInfo? = null,
                              val deliveryPolicies: List<DeliveryPolicyItem>? = null,
                              val eligibilityTagIcons: List<ProductDetailImage>? = null,
                              val eligibilityDescriptions: List<TextAttributeVO>? = null,
                              val logging: LoggingVO? = null) : DTO
