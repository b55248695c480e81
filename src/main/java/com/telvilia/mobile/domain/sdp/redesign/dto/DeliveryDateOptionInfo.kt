/*
 * Holds a delivery date option's date and status as TextAttributeVO lists, both null by default.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.DTO

data class DeliveryDateOptionInfo(
    val date: List<TextAttributeVO>? = null,
    val status: List<TextAttributeVO>? = null,
) : DTO
