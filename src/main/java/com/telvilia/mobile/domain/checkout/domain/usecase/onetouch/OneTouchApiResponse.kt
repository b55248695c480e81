/*
 * Sealed result of a one-touch purchase API call: Success always holds a non-null
 * OneTouchPurchaseApiV0, while Error holds an optional DTO and an optional throwable.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.onetouch

import com.telvilia.mobile.domain.checkout.dto.onetouch.JsonOneTouchPurchaseApiDTO
import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchaseApiV0

sealed class OneTouchApiResponse {

    data class Success(val oneTouchPurchaseApiV0: OneTouchPurchaseApiV0) : OneTouchApiResponse()

    data class Error(val jsonOneTouchPurchaseDTO: JsonOneTouchPurchaseApiDTO?, val throwable: Throwable?) : OneTouchApiResponse()
}
