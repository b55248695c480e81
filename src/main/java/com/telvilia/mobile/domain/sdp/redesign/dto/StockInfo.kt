/*
 * Describes stock state: a nullable soldOut flag defaulting to false, status text, and restock
 * alert data.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.DTO

data class StockInfo(
    val soldOut: Boolean? = false,
    val stockStatus: List<TextAttributeVO>? = null,
    val restockAlert: RestockInfo? = null
) : DTO
