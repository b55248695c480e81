/*
 * Describes one delivery policy entry: delivery date, delivery type and shipping fee as
 * text-attribute lists, plus an optional fee tag.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.parts.TagVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.DTO

/**
 * Every field defaults to null.
 */
data class DeliveryPolicyItem(val deliveryDate: List<TextAttributeVO>? = null,
                              val deliveryType: List<TextAttributeVO>? = null,
                              val shippingFee: List<TextAttributeVO>? = null,
                              val shippingFeeTag: TagVO? = null) : DTO
