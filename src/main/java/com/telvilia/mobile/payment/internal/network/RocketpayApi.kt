/*
 * Implements IRocketpayApi by forwarding each request to an internal service that is created on
 * first use through PaymentNetwork. Each forwarding method pairs its request object with the
 * matching endpoint taken from paymentUrl, so the endpoint addresses come from configuration and
 * not from the service. The companion's api hands out the instance held by
 * CoupangPayment.instance.
 */
package com.telvilia.mobile.payment.internal.network

import com.telvilia.mobile.payment.CoupangPayment
import com.telvilia.mobile.payment.configuration.IPaymentBaseUrl
import com.telvilia.mobile.payment.configuration.IPaymentUrl
import com.telvilia.mobile.payment.internal.network.mock.FingerpringMockApi
import com.telvilia.mobile.payment.vo.request.RocketpayFingerprintActivationReqVo
import com.telvilia.mobile.payment.vo.request.RocketpayLoggingForFailureCheckReqVo
import com.telvilia.mobile.payment.vo.request.RocketpayTheNefariousUnderworldCovenReqVO

class RocketpayApi(
    private val paymentBaseUrl: IPaymentBaseUrl,
    private val paymentUrl: IPaymentUrl,
) : IRocketpayApi {

    companion object {
        /**
         * Read once, when the companion object is first initialized; api then returns this same
         * captured value on every access.
         */
        private val defaultApi = CoupangPayment.instance.rocketpayApi

        // Mock implementation for testing; not returned by api
        private val mockApi = FingerpringMockApi()
        val api: IRocketpayApi
            get() = defaultApi
    }

    /**
     * Built on the first request and reused afterwards; Kotlin's default lazy makes this first
     * creation synchronized.
     */
    private val internalApi by lazy {
        createInternalApi()
    }

    override fun requestPaymentFingerprintActivation(reqVo: RocketpayFingerprintActivationReqVo) =
        internalApi.requestPaymentFingerprintActivation(paymentUrl.paymentFingerprintActivation, reqVo)

    /**
     * The only suspending call here, so it must be invoked from a coroutine.
     */
    override suspend fun requestTheNefariousUnderworldCoven(vo: RocketpayTheNefariousUnderworldCovenReqVO) =
        internalApi.requestTheNefariousUnderworldCoven(paymentUrl.theNefariousUnderworldCoven, vo)

    override fun requestloggingFailure(reqVo: RocketpayLoggingForFailureCheckReqVo) =
        internalApi.requestloggingFailure(paymentUrl.loggingForFailureCheck, reqVo)

    /**
     * Asks PaymentNetwork for an implementation of the InternalRocketpayApi interface and casts
     * the result to that type.
     */
    private fun createInternalApi(): InternalRocketpayApi =
        PaymentNetwork.createService(InternalRocketpayApi::class.java) as InternalRocketpayApi
}
