/*
 * Adapts the Paybox TtiLogger callbacks to a LatencyInteractor. Each lifecycle method forwards to
 * one matching interactor call. getLogInterceptors returns the interactor's interceptor list
 * unchanged.
 */
package com.telvilia.mobile.business.ecommerce.payment.config

import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyInteractor
import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyTrackerInteractor
import com.telvilia.mobile.common.tti.TTILoggerProviderImpl
import com.telvilia.mobile.network.core.callback.Interceptor
import com.telvilia.mobile.paybox.foundation.config.TtiLogger

/**
 * The default interactor is a latency tracker tagged "paybox". Because it is a default argument,
 * each instance created without an argument builds its own tracker.
 */
class PayboxTtiLogger(private val logger: LatencyInteractor = LatencyTrackerInteractor("paybox", TTILoggerProviderImpl())): TtiLogger {
    override fun init() {
        logger.initTTILogger()
    }

    override fun onCreate() {
        logger.logCreateTTILogger()
    }

    override fun onStop() {
        logger.logStopTTILogger()
    }

    override fun onViewCreated() {
        logger.logViewCreatedTTILogger()
    }

    override fun submit() {
        logger.logSummitTTILogger()
    }

    override fun getLogInterceptors(): List<Any> {
        return logger.logInterceptorList
    }

    companion object
}
