/*
 * Relays a feature flag reset response to a NetworkResponseCallback, parsing it as the same data
 * type the list request uses.
 */
package com.telvilia.mobile.domain.eng.common.interactor

import com.telvilia.mobile.domain.eng.common.interactor.EngFeatureFlagNetworkInteractor.NetworkResponseCallback
import com.telvilia.mobile.domain.eng.common.internal.dto.JsonFeatureFlagDataVO
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError

class ResetFeatureFlagListCallback: HttpResponseCallback<JsonFeatureFlagDataVO>() {

    /**
     * Left null, the response and any error are ignored.
     */
    internal var callback: NetworkResponseCallback<Any?>? = null
    override fun onResponse(vo: JsonFeatureFlagDataVO?) {
        // Only rdata goes on; a missing body gives success(null).
        callback?.success(response = vo?.rdata)
    }

    override fun onError(error: HttpNetworkError) {
        callback?.fail(error = error)
    }
}
