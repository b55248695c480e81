/*
 * Adapts an HTTP callback for feature flag list data to a NetworkResponseCallback: a response
 * passes on only its rdata field, and an error passes through unchanged.
 */
package com.telvilia.mobile.domain.eng.common.interactor

import com.telvilia.mobile.domain.eng.common.interactor.EngFeatureFlagNetworkInteractor.NetworkResponseCallback
import com.telvilia.mobile.domain.eng.common.internal.dto.JsonFeatureFlagDataVO
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError

class GetFeatureFlagListCallback : HttpResponseCallback<JsonFeatureFlagDataVO>() {

    /**
     * Set this before the request completes; while it is null, both results and errors are dropped
     * silently.
     */
    internal var callback: NetworkResponseCallback<Any?>? = null
    override fun onResponse(vo: JsonFeatureFlagDataVO?) {
        // A null vo still calls success, with null, rather than fail.
        callback?.success(response = vo?.rdata)
    }

    override fun onError(error: HttpNetworkError) {
        callback?.fail(error = error)
    }
}
