/*
 * Passes the rdata of each JSON response, with its request descriptor, to a shared abnormal-API
 * validator under the "sdp" label. A feature flag gates the work and is read again on every
 * response, so toggling it takes effect without rebuilding the interceptor. The validator comes
 * from a provider only once per interceptor instance, on first use.
 */
package com.telvilia.mobile.domain.sdp.monitoring.malfunction

import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidator
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidatorProvider
import com.telvilia.mobile.common.multisourcemap.featureflagmap.FeatureFlagMap
import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse
import com.telvilia.mobile.domain.sdp.interfaces.featureflag.SdpFeatureFlag
import com.telvilia.mobile.network.HttpRequestVO
import com.telvilia.mobile.network.core.callback.Interceptor

class SdpAbnormalApiValidationInterceptor<T : JsonResponse>(
    private val featureFlagMap: FeatureFlagMap
) : Interceptor<T>() {

    /**
     * Kotlin lazy runs the provider only at the first getValidator call, so never while the flag
     * stays off; a null result is cached as well, and the provider is not asked again for this
     * instance.
     */
    private val validatorLazy = lazy {
        createValidator()
    }

    override fun onResponse(response: T?, vo: HttpRequestVO?) {
        // A missing response, missing rdata or missing request descriptor ends the callback
        // without validation.
        val rdata = response?.rdata ?: return
        val vo = vo ?: return

        // The flag is read after the null checks, so responses without data never touch the flag
        // map.
        if (featureFlagMap.get(SdpFeatureFlag.abnormalApiCheckFlag).not()) return

        getValidator()?.validateResponse2("sdp", rdata, vo)
    }

    /**
     * A null validator makes the validation call a no-op through the safe call in onResponse.
     */
    private fun getValidator(): EcommerceAbnormalApiValidator? = validatorLazy.value

    companion object {
        private fun createValidator(): EcommerceAbnormalApiValidator? {
            return EcommerceAbnormalApiValidatorProvider.provideValidator()
        }
    }
}
