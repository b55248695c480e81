/*
 * Configures the inherited ttiLogger for the one-touch purchase page, registered under PAGE_NAME.
 * On page start it tags the logger with a type. It also supplies one TimeInterceptor keyed
 * CheckoutLanding, which the presenter passes to the landing request.
 */
package com.telvilia.mobile.domain.order.onetouchpurchaseredesign.model.interactor

import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyTrackerInteractor
import com.telvilia.mobile.common.tti.TimeInterceptor
import com.telvilia.mobile.network.core.callback.Interceptor

class OneTouchPurchaseTTILoggerInteractorImpl : LatencyTrackerInteractor(PAGE_NAME) {

    override fun onPageStart() {
        // The base start logic runs first, and the type parameter is then set on its logger.
        super.onPageStart()
        ttiLogger.setParameter("type", TYPE_NAME)
    }

    /**
     * Each call builds a new list and interceptor, all reporting to the same ttiLogger under the
     * CheckoutLanding key.
     */
    override fun getInterceptors(): List<Interceptor<Any>> {
        return listOf(
                TimeInterceptor.create(ttiLogger, INTERCEPTOR_LANDING_KEY_NAME)
        )
    }
}
