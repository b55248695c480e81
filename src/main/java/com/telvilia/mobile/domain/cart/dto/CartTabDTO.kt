/*
 * Network response wrapper whose getRdata override returns the CartTabResult passed to its
 * constructor.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.mobile.common.network.json.JsonResponse
import com.telvilia.mobile.foundation.dto.DTO

data class CartTabDTO(val rData: CartTabResult) : JsonResponse(), DTO {
    override fun getRdata(): CartTabResult = rData
}
