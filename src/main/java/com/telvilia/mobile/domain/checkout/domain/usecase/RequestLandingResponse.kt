/*
 * Outcomes of a landing request: the user must log in, a legacy redirect is needed, or success
 * carrying the page, current time and event name.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase

import com.telvilia.mobile.domain.checkout.dto.CheckoutPageVO

sealed class RequestLandingResponse {
    object ActionLogin : RequestLandingResponse()
    object LegacyRedirect : RequestLandingResponse()
    data class LandingSuccess(val pageVO: CheckoutPageVO, val currentTime: Long, val eventName: String?) : RequestLandingResponse()
}
