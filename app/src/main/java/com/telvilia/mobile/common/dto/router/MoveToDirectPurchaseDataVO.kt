/*
 * Holds a raw type string and two optional landing requests, and maps the string to a Type
 * constant.
 */
package com.telvilia.mobile.common.dto.router

import com.telvilia.mobile.foundation.dto.VO

data class MoveToDirectPurchaseDataVO(
    val type: String?,
    val requestOneClickPurchase: LandingRequestVO?,
    val requestCheckout: LandingRequestVO?
) : VO {

    /**
     * Matching is exact and case-sensitive, so a null type or unknown text such as "Checkout"
     * yields INVALID.
     */
    fun convertType(): Type {
        return this.type?.let { rawValue ->
            Type.values().firstOrNull { it.type == rawValue } ?: Type.INVALID
        } ?: Type.INVALID
    }

    enum class Type(val type: String) {
        CHECK_OUT("checkout"),
        ONE_CLICK_PURCHASE("oneClickPurchase"),
        ONE_CLICK_PURCHASE_WITH_FALLBACK("oneClickPurchaseWithFallback"),
        /**
         * Its empty string also matches a raw "" type, which gives INVALID either way.
         */
        INVALID("")
    }
}
