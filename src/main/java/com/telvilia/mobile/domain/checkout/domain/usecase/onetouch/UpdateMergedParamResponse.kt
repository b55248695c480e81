/*
 * Either request an operation with optional parameters, or take no action.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.onetouch

sealed class UpdateMergedParamResponse {
    class RequestOperation(val requestParams: Map<String, Any>?) : UpdateMergedParamResponse()
    object DoNothing : UpdateMergedParamResponse()
}
