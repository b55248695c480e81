/*
 * Measures time-to-interactive for one-click purchase under the tracker name "oneClickPurchase".
 * It supplies one timing interceptor named "CheckoutLanding" that is bound to the inherited
 * ttiLogger. It also tags that logger with type "oneClickCheckout". initTTILogger runs the
 * parent's setup first and then adds the extra.
 */
package com.telvilia.mobile.domain.checkout.mornitoring.logger

import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyTrackerInteractor
import com.telvilia.mobile.common.tti.TTILoggerProvider
import com.telvilia.mobile.common.tti.TimeInterceptor
import com.telvilia.mobile.network.core.callback.Interceptor

class OneTouchPurchaseTTILoggerInteractorImpl(ttiLoggerProvider: TTILoggerProvider) : LatencyTrackerInteractor("oneClickPurchase", ttiLoggerProvider) {

    /**
     * @return List<Interceptor<T>> Tti 체크를 위한 Interceptor
     */
    override fun getLogInterceptorList(): List<com.telvilia.mobile.network.core.callback.Interceptor<*>> {
        // A new single-element list is built on each call, so callers never share it.
        val interceptorList: MutableList<Interceptor<*>> = ArrayList<Interceptor<*>>()
        interceptorList.add(TimeInterceptor.createNamed<Any>(ttiLogger, "CheckoutLanding"))
        return interceptorList
    }

    override fun initTTILogger() {
        super.initTTILogger()
        ttiLogger.putExtra("type", "oneClickCheckout")
    }
}
