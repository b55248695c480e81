/*
 * Either request a landing page with its URL and optional post data, or take no action.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.onetouch

sealed class UpdateRecoWidgetParamResponse {
    class RequestLanding(val requestUrl: String, val postData: Map<String, Any?>?) : UpdateRecoWidgetParamResponse()
    object DoNothing : UpdateRecoWidgetParamResponse()
}
