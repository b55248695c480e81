/*
 * Carries what a one-touch purchase needs: a required one-click request URL and product id, plus
 * an optional checkout URL, vendor item, quantity and post data.
 */
package com.telvilia.mobile.domain.order.onetouchpurchaseredesign.dto

import com.telvilia.mobile.domain.checkout.common.dto.CheckoutLandingPostDataDTO
import com.telvilia.mobile.foundation.dto.DTO

data class OneTouchPurchaseIntentDTO(
        val checkoutRequestUrl: String?,
        val oneClickPurchaseRequestUrl: String,
        val productId: String,
        val vendorItemId: Long?,
        val quantity: Int?,
        val checkoutPostData: CheckoutLandingPostDataDTO?) : DTO
