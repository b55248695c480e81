/*
 * Holds a direct purchase response: a raw type string, up to three request variants and a
 * snackbar, with purchaseType mapping the string onto Type.
 */
package com.telvilia.mobile.domain.checkout.dto.directpurchase

import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.foundation.dto.VO

data class DirectPurchaseVO(
        val type: String?,
        val requestCheckout: DirectPurchaseRequestVO?,
        val requestOneClickPurchase: DirectPurchaseRequestVO?,
        val requestInterstitial: DirectPurchaseRequestVO?,
        val snackBarVO: SnackbarVO?) : VO {

    enum class Type constructor(val response: String) {
        CHECK_OUT("checkout"),
        ONE_CLICK_PURCHASE("oneClickPurchase"),
        INTERSTITIAL("interstitial"),
        ERROR("error"),
        INVALID("")
    }

    val purchaseType: Type
        get() {
            val type = type ?: return Type.INVALID
            // Matching is exact and case-sensitive, so "Checkout", an unknown value or a null type
            // all yield INVALID; an empty string also lands on INVALID through its own value.
            return Type.values().firstOrNull { it.response == type } ?: Type.INVALID
        }
}
