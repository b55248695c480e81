/*
 * Latency tracker for checkout that hands out a single time interceptor. The interceptor is built
 * from the inherited ttiLogger under the "CheckoutLanding" label.
 */
package com.telvilia.mobile.domain.checkout.mornitoring.latency

import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyTrackerInteractor
import com.telvilia.mobile.common.tti.TTILoggerProvider
import com.telvilia.mobile.common.tti.TimeInterceptor
import com.telvilia.mobile.network.core.callback.Interceptor

class CheckoutLatencyTrackerInteractor(
    ttiLoggerProvider: TTILoggerProvider,
) : LatencyTrackerInteractor("checkout", ttiLoggerProvider) {

    /**
     * lazy defers creating the interceptor until its first access and returns that same instance
     * on every later access.
     */
    private val timeInterceptorLazy: Lazy<Interceptor> = lazy {
        createTimeInterceptor()
    }

    val timeInterceptor: Interceptor
        get() = timeInterceptorLazy.value

    private fun createTimeInterceptor(): TimeInterceptor = TimeInterceptor.create(ttiLogger, "CheckoutLanding")

    companion object
}
