/*
 * Holds a raw type string and two optional landing requests, mapping the string to a narrower Type
 * set.
 */
package com.telvilia.mobile.common.dto.router

import com.telvilia.mobile.foundation.dto.VO

data class MoveToDirectPurchaseWithResultDataVO(
    val type: String?,
    val requestOneClickPurchase: LandingRequestVO?,
    val requestCheckout: LandingRequestVO?
) : VO {

    /**
     * Only "oneClickPurchase" maps to ONE_CLICK_PURCHASE; "checkout", null or any other text gives
     * INVALID.
     */
    fun convertType(): Type {
        return this.type?.let { rawValue ->
            Type.entries.firstOrNull { it.type == rawValue } ?: Type.INVALID
        } ?: Type.INVALID
    }

    enum class Type(val type: String) {
        ONE_CLICK_PURCHASE("oneClickPurchase"),
        INVALID("")
    }
}
