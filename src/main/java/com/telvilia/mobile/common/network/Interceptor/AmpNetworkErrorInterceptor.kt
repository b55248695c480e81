/*
 * Lets the monitoring error interceptor read both JSON response types: a response counts as an
 * error when its system-failure flag is set, and its code comes from getrCode.
 */
package com.telvilia.mobile.common.network.Interceptor

import com.telvilia.mobile.common.network.data.extractor.json.JsonBase
import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse
import com.telvilia.mobile.platform.monitoring.NetworkErrorInterceptor

class AmpNetworkErrorInterceptor<T : Any?> : NetworkErrorInterceptor<T>() {

    override fun isErrorResponse(response: T?): Boolean {
        // Any other type, including null, falls to else, so it is never an error and its code is
        // an empty string.
        return when (response) {
            is JsonBase -> response.isSystemFailureRcode
            is JsonResponse -> response.isSystemFailureRcode
            else -> false
        }
    }

    override fun extractResponseCode(response: T?): String {
        return when(response) {
            is JsonBase -> response.getrCode()
            is JsonResponse -> response.getrCode()
            else -> ""
        }
    }
}
