/*
 * Forwards lifecycle and click events from the Vine product list screen to three log interactors,
 * and keeps no state beyond the references it is given. TTI timing calls go to the
 * LatencyInteractor. Page views and product clicks go to the Vine product-list interactor, and the
 * banner click goes to the review-list interactor. initTTILogger is the only method here that
 * initialises and names the TTI logger; the other TTI methods just forward single calls.
 */
package com.telvilia.mobile.domain.review.monitoring.logger

import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyInteractor
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingActionHolder
import com.telvilia.mobile.network.core.callback.Interceptor
import com.telvilia.mobile.tti.TtiLogger

class VineProductListLoggerImpl(
    private val latencyInteractor: LatencyInteractor,
    private val reviewListLogInteractor: ReviewListLogInteractor,
    private val reviewVineProductListLogInteractor: ReviewVineProductListLogInteractor,
    private val reviewVineTrackingLogInteractor: ReviewVineTrackingLogInteractor
) : VineProductListLogger {

    override fun logOnResume(isFirstResume: Boolean) {
        reviewVineProductListLogInteractor.logPageView(isFirstResume)
    }

    override fun logOnViewCreated() {
        latencyInteractor.logViewCreatedTTILogger()
    }

    /**
     * Steps run in a set order: initialise, set the logging value, pass it as the params, then log
     * creation once name and params are in place.
     */
    override fun initTTILogger() {
        latencyInteractor.initTTILogger()
        latencyInteractor.setTTILoggingValue("coupang_vine_program")
        // Reads back the value set on the line above, so the params always match that name.
        latencyInteractor.setParamsTTILogger(latencyInteractor.getTTILoggingValue(), null)
        latencyInteractor.logCreateTTILogger()
    }

    override fun logOnStop() {
        latencyInteractor.logStopTTILogger()
    }

    /**
     * Despite the image-load name, this forwards to the same submit call as every other TTI
     * submit.
     */
    override fun logSummitAddImageLoadTTILogger() {
        latencyInteractor.logSummitTTILogger()
    }

    override fun logOnClickVineBanner() {
        reviewListLogInteractor.logAdventurerBannerClick()
    }

    override fun logOnClickVineProductItem(productId: String) {
        reviewVineProductListLogInteractor.logProductClick(productId)
    }

    override fun logOnClickExperienceProduct(adventurerProductId: String) {
        reviewVineProductListLogInteractor.logFreeExperienceClick(adventurerProductId)
    }

    override fun getInterceptorList(): List<Interceptor> {
        return latencyInteractor.getLogInterceptorList()
    }

    override fun getTtiLogger(): TtiLogger {
        return latencyInteractor.getTTILogger()
    }

    /**
     * Returns the interactor itself, which must implement TrackingAction for this to compile.
     */
    override fun getTrackingAction(): TrackingActionHolder.TrackingAction {
        return reviewVineTrackingLogInteractor
    }

    companion object
}
