/*
 * Pairs a nullable UWidgetVO badge with nullable shipping fee TextAttributeVO entries.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Neither field has a default, so callers must pass both, even as null.
 */
data class DeliveryInfoVO(
        val sduiFinalDeliveryBadge: UWidgetVO?,
        val shippingFee: List<TextAttributeVO>?
) : VO
