/*
 * Holds the inputs for starting a one-touch purchase: request URLs, product and vendor item
 * identifiers, quantity, post data for the checkout and one-touch requests, and optional extra
 * headers.
 */
package com.telvilia.mobile.domain.checkout.dto.onetouch

import com.telvilia.mobile.domain.checkout.common.dto.CheckoutLandingPostDataDTO
import com.telvilia.mobile.foundation.dto.DTO
import java.util.HashMap

/**
 * Only oneClickPurchaseRequestUrl and productId are non-null; extraHeaders is null when omitted.
 */
data class OneTouchPurchaseIntentDTO(
    val checkoutRequestUrl: String?,
    val oneClickPurchaseRequestUrl: String,
    val popupLoyaltyScheme: String?,
    val productId: String,
    val source: String?,
    val vendorItemId: Long?,
    val quantity: Int?,
    val checkoutPostData: CheckoutLandingPostDataDTO?,
    val oneTouchPostData: CheckoutLandingPostDataDTO?,
    val extraHeaders: HashMap<String, String>? = null
) : DTO
