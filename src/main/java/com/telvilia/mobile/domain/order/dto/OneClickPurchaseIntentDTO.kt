/*
 * Input for one-click purchase, built by OneClickPurchaseIntentUtil.fromBundle. The one-click URL
 * and product id are required; the checkout URL and post data are optional.
 */
package com.telvilia.mobile.domain.order.dto

import com.telvilia.mobile.domain.checkout.common.dto.CheckoutLandingPostDataDTO
import com.telvilia.mobile.foundation.dto.DTO

data class OneClickPurchaseIntentDTO(
    val checkoutRequestUrl: String?,
    val oneClickPurchaseRequestUrl: String,
    val productId: String,
    val checkoutPostData: CheckoutLandingPostDataDTO?) : DTO
