/*
 * Forwards written-review screen events to log interactors and keeps no state beyond the
 * references it is given. TTI timing calls go to the LatencyInteractor. Click and impression
 * events go to the written-review, product-review-list and review-list interactors. Ghost
 * impressions skip the interactors and go straight to ComponentLogFacade. initTtiLogger is the
 * only method that initialises and names the TTI logger; the other TTI methods are single
 * forwarding calls.
 */
package com.telvilia.mobile.domain.review.monitoring.logger

import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyInteractor
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.review.presentation.model.PageInfo
import com.telvilia.mobile.domain.review.presentation.view.widget.adapter.ReviewListAdapter
import com.telvilia.mobile.network.core.callback.Interceptor
import com.telvilia.mobile.tti.TtiLogger

class WrittenReviewLoggerImpl(
    private val latencyInteractor: LatencyInteractor,
    private val reviewWrittenLogInteractor: ReviewWrittenLogInteractor,
    private val reviewProductReviewListLogInteractor: ReviewProductReviewListLogInteractor,
    private val reviewListLogInteractor: ReviewListLogInteractor
) : WrittenReviewLogger {

    override fun getTtiLogger(): TtiLogger {
        return latencyInteractor.getTTILogger()
    }

    /**
     * Same order as on other screens: initialise, set the value, set params, then log creation, so
     * creation is logged with the name already in place.
     */
    override fun initTtiLogger() {
        latencyInteractor.initTTILogger()
        latencyInteractor.setTTILoggingValue("user_reviews")
        // Passes the literal again rather than reading it back, so both strings must change
        // together.
        latencyInteractor.setParamsTTILogger("user_reviews", null)
        latencyInteractor.logCreateTTILogger()
    }

    override fun getInterceptorList(): List<Interceptor> {
        return latencyInteractor.getLogInterceptorList()
    }

    override fun logSummitTTILogger() {
        latencyInteractor.logSummitTTILogger()
    }

    override fun logViewCreatedTTILogger() {
        latencyInteractor.logViewCreatedTTILogger()
    }

    override fun logStopTTILogger() {
        latencyInteractor.logStopTTILogger()
    }

    /**
     * One product click is logged twice, once per interactor, with the same three ids; removing
     * either call drops that log.
     */
    override fun logOnClickProduct(productId: String, vendorItemId: String, reviewId: String) {
        reviewWrittenLogInteractor.logMyReviewProductClick(productId, vendorItemId, reviewId)
        reviewProductReviewListLogInteractor.logProductClick(productId, vendorItemId, reviewId)
    }

    override fun logOnClickReport() {
        reviewProductReviewListLogInteractor.logDefaultReportClick()
    }

    override fun logOnClickHelpful(reviewType: String?, reviewId: String, isHelpful: Boolean) {
        reviewWrittenLogInteractor.logUsefulReviewClick(reviewType, reviewId, isHelpful)
    }

    override fun logOnclickEditReview(reviewType: String?, productId: String?, categoryId: String?, reviewId: String) {
        reviewWrittenLogInteractor.logMyReviewEditClick(reviewType, productId, categoryId, reviewId)
    }

    /**
     * Goes to the static facade directly, not through an injected interactor.
     */
    override fun logGhostLogImpression(loggingVO: LoggingVO) {
        ComponentLogFacade.sendExposureLogs(loggingVO)
    }

    /**
     * The adapter and page info are nullable and are passed on unchecked, so any null handling
     * lies with updateImpressions.
     */
    override fun trackVisibleItems(adapter: ReviewListAdapter?, visiblePositionList: List<Int>, info: PageInfo?) {
        reviewListLogInteractor.updateImpressions(adapter, visiblePositionList, info)
    }

    companion object
}
