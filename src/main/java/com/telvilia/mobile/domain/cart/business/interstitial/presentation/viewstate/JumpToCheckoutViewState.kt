/*
 * Immutable state that holds a required landing URL, optional post data as an untyped map, and
 * optional order mapping logging data.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.viewstate

import com.telvilia.mobile.domain.checkout.common.dto.OrderMappingLogging
import com.telvilia.mobile.foundation.arch.ViewState

data class JumpToCheckoutViewState(
    val landingUrl: String,
    val postData: Map<*, *>?,
    val orderMappingData: OrderMappingLogging?
) : ViewState
