/*
 * Forwards the outcome of a feature flag override request to a NetworkResponseCallback, unwrapping
 * rdata on success and handing HTTP errors over as they are.
 */
package com.telvilia.mobile.domain.eng.common.interactor

import com.telvilia.mobile.domain.eng.common.interactor.EngFeatureFlagNetworkInteractor.NetworkResponseCallback
import com.telvilia.mobile.domain.eng.common.internal.dto.JsonFeatureFlagOverrideDataVO
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError

class OverrideFeatureFlagCallback : HttpResponseCallback<JsonFeatureFlagOverrideDataVO>() {

    /**
     * Typed as Any?, so the receiver must cast the rdata it gets; nothing is notified while this
     * is null.
     */
    internal var callback: NetworkResponseCallback<Any?>? = null
    override fun onResponse(vo: JsonFeatureFlagOverrideDataVO?) {
        callback?.success(response = vo?.rdata)
    }

    override fun onError(error: HttpNetworkError) {
        callback?.fail(error = error)
    }
}
