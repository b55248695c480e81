/*
 * Either no action, or a landing re-request carrying its URL and post data.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.onetouch

sealed class ProcessUpdateParamResponse {
    object DoNothing : ProcessUpdateParamResponse()

    class RequestLanding(val requestUrl: String, val postData: Map<String, Any>?) : ProcessUpdateParamResponse()
}
