/*
 * Routes logging for the reviewer-rank screen and holds no state of its own. TTI timing,
 * interceptors and the activity-created, stop and submit latency points go to the latency
 * interactor. The page view, next-page and reviewer clicks go to the rank interactor.
 */
package com.telvilia.mobile.domain.review.monitoring.logger

import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyInteractor
import com.telvilia.mobile.network.core.callback.Interceptor
import com.telvilia.mobile.tti.TtiLogger

class ReviewerRankLoggerImpl(
    private val latencyInteractor: LatencyInteractor,
    private val reviewerRankLogInteractor: ReviewerRankLogInteractor
): ReviewerRankLogger {

    override fun getInterceptorList(): MutableList<Interceptor> = latencyInteractor.logInterceptorList

    override fun getTtiLogger(): TtiLogger = latencyInteractor.ttiLogger

    /**
     * Follows the same reset, set value, set params and create order as the list logger. Here the
     * TTI name is the caller's screenType, so each screen gets its own name.
     */
    override fun initTTILogger(screenType: String) {
        latencyInteractor.initTTILogger()
        latencyInteractor.ttiLoggingValue = screenType
        latencyInteractor.setParamsTTILogger(screenType, null)
        latencyInteractor.logCreateTTILogger()
    }

    /**
     * Activity creation is reported to the latency interactor as its view-created TTI point.
     */
    override fun logOnActivityCreated() = latencyInteractor.logViewCreatedTTILogger()

    override fun logOnClickNextPage() = reviewerRankLogInteractor.logNextPageClick()

    override fun logOnClickReviewer() = reviewerRankLogInteractor.logReviewerClick()

    override fun logOnResume() = reviewerRankLogInteractor.logPageView()

    override fun logOnStop() = latencyInteractor.logStopTTILogger()

    override fun logSummitAddImageLoadTTILogger() = latencyInteractor.logSummitTTILogger()
}
