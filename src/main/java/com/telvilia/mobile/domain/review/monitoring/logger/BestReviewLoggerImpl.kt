/*
 * Implements BestReviewLogger by forwarding each lifecycle or click callback to one of three
 * injected interactors. Latency and TTI events go to LatencyInteractor, best-review page views and
 * clicks go to ReviewBestLogInteractor, and the banner click goes to ReviewListLogInteractor. The
 * class holds no state of its own. The interceptor list and the TTI logger are read from the
 * latency interactor on every access rather than cached.
 */
package com.telvilia.mobile.domain.review.monitoring.logger

import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyInteractor
import com.telvilia.mobile.network.core.callback.Interceptor
import com.telvilia.mobile.tti.TtiLogger

class BestReviewLoggerImpl(
    private val latencyInteractor: LatencyInteractor,
    private val reviewBestLogInteractor: ReviewBestLogInteractor,
    private val reviewListLogInteractor: ReviewListLogInteractor
) : BestReviewLogger {
    override val interceptorList: List<Interceptor>
        get() = latencyInteractor.logInterceptorList
    override val ttiLogger: TtiLogger
        get() = latencyInteractor.ttiLogger

    /**
     * Runs the TTI setup in order: init, then the screen type as the logging value, then as a
     * parameter with a null second argument. Logging creation comes last.
     */
    override fun initTTILogger(screenType: String) {
        latencyInteractor.initTTILogger()
        latencyInteractor.setTTILoggingValue(screenType)
        latencyInteractor.setParamsTTILogger(screenType, null)
        latencyInteractor.logCreateTTILogger()
    }

    override fun logOnResume() {
        reviewBestLogInteractor.logBestReviewPageView()
    }

    override fun logOnPageView(pageName: String) {
        reviewBestLogInteractor.logPageUsageImpression(pageName)
    }

    /**
     * Despite the image-load name, this only reports the submit TTI point.
     */
    override fun logSummitAddImageLoadTTILogger() {
        latencyInteractor.logSummitTTILogger()
    }

    override fun logOnActivityCreated() {
        latencyInteractor.logViewCreatedTTILogger()
    }

    override fun logOnStop() {
        latencyInteractor.logStopTTILogger()
    }

    override fun logOnReviewContentLink() {
        reviewBestLogInteractor.logBestReviewContentClick()
    }

    override fun logOnProductLink() {
        reviewBestLogInteractor.logBestReviewProductClick()
    }

    /**
     * This is reported through the review-list interactor as an adventurer banner click, not
     * through the best-review interactor.
     */
    override fun logOnClickVineBanner() {
        reviewListLogInteractor.logAdventurerBannerClick()
    }
}
