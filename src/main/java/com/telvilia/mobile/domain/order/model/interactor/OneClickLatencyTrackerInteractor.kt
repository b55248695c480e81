/*
 * Latency tracker for the page named PAGE_NAME: it supplies one TimeInterceptor keyed by
 * INTERCEPTOR_LANDING_KEY_NAME and tags its logger with TYPE_NAME.
 */
package com.telvilia.mobile.domain.order.model.interactor

import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyTrackerInteractor
import com.telvilia.mobile.common.tti.TimeInterceptor
import com.telvilia.mobile.network.core.callback.Interceptor

class OneClickLatencyTrackerInteractor : LatencyTrackerInteractor(PAGE_NAME) {

    /**
     * The mutable list holds that single interceptor, and its type matches the interceptor
     * parameter of requestOneClickPurchase.
     */
    override fun createInterceptors(): List<Interceptor<Any>> = with(TimeInterceptor.create(ttiLogger, INTERCEPTOR_LANDING_KEY_NAME)) {
        mutableListOf<Interceptor<Any>>(this)
    }

    override fun initLogger() {
        super.initLogger()
        ttiLogger.addParam("type", TYPE_NAME)
    }
}
