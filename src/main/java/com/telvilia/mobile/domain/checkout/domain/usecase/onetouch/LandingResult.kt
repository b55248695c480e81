/*
 * Models the outcome of a landing request as a closed set of cases, so a when over LandingResult
 * can cover success, re-landing and error without an else branch.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.onetouch

import com.telvilia.mobile.domain.checkout.common.dto.CheckoutLandingPostDataDTO
import com.telvilia.mobile.domain.checkout.dto.onetouch.JsonOneTouchPurchaseDTO
import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchaseLandingVO

sealed class LandingResult {
    /**
     * dataList and checkoutPostData are var, so they can be reassigned after construction while
     * every other field stays fixed.
     */
    data class LandingSuccess(
        val oneTouchPurchaseLandingVO: OneTouchPurchaseLandingVO,
        val pageCount: Int,
        val source: String?,
        val checkoutRequestUrl: String?,
        var dataList: List<Any>,
        var checkoutPostData: CheckoutLandingPostDataDTO?,
        val fixedBottomList: List<Any>,
        val isAfterWowSignup: Boolean,
        val popupLoyaltyScheme: String?
    ) : LandingResult()

    object ReLandingSuccess : LandingResult()

    /**
     * Both fields are nullable and nothing here requires either to be set, so handlers must cope
     * with both being null.
     */
    data class Error(
        val jsonOneTouchPurchaseDTO: JsonOneTouchPurchaseDTO?,
        val throwable: Throwable?
    ) : LandingResult()
}
