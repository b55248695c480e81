/*
 * Pairs a delivery date with its status, each as a nullable list of text attributes that defaults
 * to null.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.DTO

data class DeliveryDateOptionInfo(
    val date: List<TextAttributeVO>? = null,
    val status: List<TextAttributeVO>? = null
) : DTO
