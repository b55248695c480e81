/*
 * JSON response wrapper carrying a non-null CartBuyLaterPopupInfo payload.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse

/**
 * Class : CartBuyLaterPopupDTO
 * Description : 장바구니 팝업 DTO
 *
 */
data class CartBuyLaterPopupDTO(
        val rData: CartBuyLaterPopupInfo)
    : JsonResponse() {

    /**
     * Exposes rData as Any to satisfy the JsonResponse contract.
     */
    override fun getRdata(): Any = rData

}
