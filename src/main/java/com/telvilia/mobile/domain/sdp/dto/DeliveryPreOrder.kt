/*
 * Holds the pre-order delivery label text, the date text and an info icon; each is nullable and
 * defaults to null.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.DTO

data class DeliveryPreOrder(
        val label: List<TextAttributeVO>? = null,
        val dateInfo: List<TextAttributeVO>? = null,
        val infoIcon: ImageButtonInfo? = null
) : DTO
