/*
 * Adapts the base HTTP callback to two settable lambdas, one for a parsed JSON response and one
 * for errors. If a lambda is left null, that outcome is dropped without any effect.
 */
package com.telvilia.mobile.common.network

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse
import com.telvilia.mobile.common.network.response.BaseHttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError

class ExecuteCallback : BaseHttpResponseCallback<JsonResponse>(null) {
    var successCallback: ((response: JsonResponse) -> Unit)? = null
    var errorCallback: ((e: HttpNetworkError?) -> Unit)? = null

    override fun handleSuccess(response: JsonResponse) {
        successCallback?.invoke(response)
    }

    override fun onError(e: HttpNetworkError?) {
        errorCallback?.invoke(e)
    }
}
