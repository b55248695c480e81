/*
 * Checks checkout API responses for abnormal content. A response is validated only when it has
 * both response data and a request, and only while the checkout API-validation flag is on. It is
 * then passed to the shared ecommerce validator under the domain "checkout", tagged with the event
 * name given at construction.
 */
package com.telvilia.mobile.domain.checkout.mornitoring.malfunction

import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidator
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidatorProvider
import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse
import com.telvilia.mobile.domain.checkout.abtest.CheckoutFeatureFlag
import com.telvilia.mobile.network.HttpRequestVO
import com.telvilia.mobile.network.core.callback.Interceptor

/**
 * Checkout 도메인의 네트워크 응답 검증을 위한 Interceptor
 */
class CheckoutAbnormalApiValidationInterceptor<T : JsonResponse>(
    private val eventName: String
) : Interceptor<T>() {

    /**
     * Fetched on first use. If the provider returns null, the safe call below skips validation
     * without error.
     */
    private val validator: EcommerceAbnormalApiValidator? by lazy {
        EcommerceAbnormalApiValidatorProvider.defaultInstance()
    }

    override fun onResponse(response: JsonResponse?, vo: HttpRequestVO?) {
        val rdata = response?.rdata
        // A null response, null rdata or null request ends the call before the feature flag is
        // even read.
        if (rdata == null || vo == null) return

        // Feature Flag 체크
        if (!CheckoutFeatureFlag.isApiValidationEnabled()) {
            return
        }

        // API 검증 실행
        validator?.validateResponse2("checkout", rdata, vo, eventName = eventName)
    }
}
