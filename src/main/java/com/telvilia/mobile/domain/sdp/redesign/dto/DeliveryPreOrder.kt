/*
 * Holds optional label and date-info text-attribute lists plus an optional info icon, all null by
 * default.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.DTO

data class DeliveryPreOrder(
        val label: List<TextAttributeVO>? = null,
        val dateInfo: List<TextAttributeVO>? = null,
        val infoIcon: ImageButtonInfo? = null
) : DTO
