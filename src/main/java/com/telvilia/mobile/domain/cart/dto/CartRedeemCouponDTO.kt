/*
 * Holds a coupon redemption response, handing its rData item to JsonResponse through getRdata.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse

data class CartRedeemCouponDTO(
    val rData: CartRedeemCouponItem
) : JsonResponse() {
    override fun getRdata(): CartRedeemCouponItem = rData
}
