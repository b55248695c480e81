/*
 * Tracks one partial modular widget load with a single TtiLogger created at construction.
 * Lifecycle calls mark create, inflate, submit and finish on it, and the returned TimeInterceptor
 * is built from the same logger. Both duration getters read only the first recorded API and return
 * -1 when there is none or its range is null. The listener getter and the init that takes a logger
 * both throw, so callers must use the no-argument init.
 */
package com.telvilia.mobile.common.tti

import com.telvilia.mobile.image.loader.ImageDownLoadListener
import com.telvilia.mobile.network.core.callback.Interceptor
import com.telvilia.mobile.tti.Falcon
import com.telvilia.mobile.tti.TtiLogger

/**
 * Partial Modular Widget 로딩 시 사용
 */
class LoadPartialWidgetTTIInterceptorImpl : LoadPartialWidgetTTIInterceptor {
    override val ttiLogger: TtiLogger = Falcon.newTtiLogger("PartialModularWidgetLoading")

    /**
     *   api response 로딩 시간
     */
    override val apiResponseTime: Long get() = ttiLogger.apis.firstOrNull()?.domRange?.duration ?: -1

    /**
     * parsing 시간
     */
    override val responseParsingTime: Long get() = ttiLogger.apis.firstOrNull()?.layoutRange?.duration ?: -1

    override fun getImageDownLoadListener(key: Int): ImageDownLoadListener {
        throw UnsupportedOperationException("getImageDownLoadListener should not be called")
    }

    override fun getLoggerInterceptorList() = listOf<Interceptor>(TimeInterceptor.createForLogger(ttiLogger))

    override fun initLatencyLogger() = ttiLogger.markCreate()

    override fun initLatencyLogger(ttiLogger: TtiLogger) {
        throw UnsupportedOperationException("initLatencyLogger(ttiLogger) should not be called")
    }

    override fun submit() = ttiLogger.markSubmit()

    override fun startOnViewCreated() = ttiLogger.markInflated()

    override fun startOnStop() = ttiLogger.finish()
}
