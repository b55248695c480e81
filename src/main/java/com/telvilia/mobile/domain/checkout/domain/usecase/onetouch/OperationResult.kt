/*
 * Result of a one-touch operation: success carries landing data with optional reco widget and
 * price sections, and error carries only an optional popup.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.onetouch

import com.telvilia.mobile.domain.checkout.dto.CheckoutPopupData
import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchaseLandingVO

sealed class OperationResult {
    data class Success(
        val oneTouchPurchaseLandingVO: OneTouchPurchaseLandingVO,
        val recoWidgetSection: List<*>?,
        val priceSection: List<*>?,
        val popupData: CheckoutPopupData?
    ) : OperationResult()

    data class Error(
        val popupData: CheckoutPopupData?
    ) : OperationResult()
}
