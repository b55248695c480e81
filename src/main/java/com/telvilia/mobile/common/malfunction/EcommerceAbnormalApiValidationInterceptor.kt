/*
 * Interceptor that passes response data and its request to the validator the provider returns for
 * the domain, along with the strict flag and sub-level. Nothing happens when the response, its
 * data, the request, the provider or that validator is null.
 */
package com.telvilia.mobile.common.malfunction

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse
import com.telvilia.mobile.network.HttpRequestVO
import com.telvilia.mobile.network.core.callback.Interceptor

class EcommerceAbnormalApiValidationInterceptor @JvmOverloads constructor(
        private val domain: String,
        private val provider: EcommerceAbnormalApiValidatorProvider?,
        private val strict: Boolean = true,
        private val subLevel: String? = null) : Interceptor<JsonResponse>() {

    override fun onResponse(response: JsonResponse?, request: HttpRequestVO?) {
        response?.run {
            if (this.rdata != null) {
                request?.let {
                    provider?.getOptional(domain)?.validateResponse(domain, rdata, it, strict, subLevel)
                }
            }
        }
    }
}
