/*
 * Outcomes of a landing update: success carrying the page, current time and event name, or only a
 * signal to hide loading.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase

import com.telvilia.mobile.domain.checkout.dto.CheckoutPageVO

sealed class RequestLandingUpdateResponse {
    data class UpdateLandingSuccess(val pageVO: CheckoutPageVO, val currentTime: Long, val eventName: String?) : RequestLandingUpdateResponse()
    object HideLoading : RequestLandingUpdateResponse()
}
