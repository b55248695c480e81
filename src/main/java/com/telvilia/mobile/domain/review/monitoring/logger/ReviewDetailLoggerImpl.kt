/*
 * Sends review-detail screen lifecycle and click events to several log interactors, and forwards
 * latency (TTI) calls to the latency interactor. The init block links the list-tracking callback
 * to the horizontal widget impression handler. Widgets that the list marks are collected there and
 * sent when logOnStop calls doImpressionTracking. Product and review ids come from loggerData, and
 * any event that needs an id which is null is skipped without logging.
 */
package com.telvilia.mobile.domain.review.monitoring.logger

import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyInteractor
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.logger.facade.AdzerkTrackingLogFacade
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingActionHolder
import com.telvilia.mobile.domain.plp.common.util.HorizontalWidgetImpressionHandler
import com.telvilia.mobile.domain.review.dto.ReviewStayTimeVO
import com.telvilia.mobile.network.core.callback.Interceptor
import com.telvilia.mobile.tti.TtiLogger

class ReviewDetailLoggerImpl(private val loggerData: ReviewDetailLogger.LoggerData,
                             private val latencyInteractor: LatencyInteractor,
                             private val reviewProductReviewListLogInteractor: ReviewProductReviewListLogInteractor,
                             private val reviewDetailLogInteractor: ReviewDetailLogInteractor,
                             private val reviewFragmentLogInteractor: ReviewFragmentLogInteractor,
                             private val reviewListTracking: ReviewListTracking,
                             private val horizontalWidgetImpressionHandler: HorizontalWidgetImpressionHandler): ReviewDetailLogger {
    /**
     * The callback is registered at construction, so every markForImpression from the list
     * tracking reaches the handler from the start; marked widgets are only sent later, from
     * logOnStop.
     */
    init {
        reviewListTracking.setCallback(object: ReviewListTracking.Callback {
            override fun markGroupWidgetForImpression(entity: CommonListEntity) {
                horizontalWidgetImpressionHandler.markGroupWidgetForImpression(entity)
            }
        })
    }

    override fun getTtiLogger(): TtiLogger {
        return latencyInteractor.ttiLogger
    }

    override fun getInterceptorList(): List<Interceptor> {
        return latencyInteractor.logInterceptorList
    }

    /**
     * Order matters: the logger is initialised first, then the screen type is set as value and
     * params (null second argument), and only then is creation logged.
     */
    override fun initTTILogger() {
        latencyInteractor.initTTILogger()
        latencyInteractor.setTTILoggingValue(loggerData.screenType)
        latencyInteractor.setParamsTTILogger(loggerData.screenType, null)
        latencyInteractor.logCreateTTILogger()
    }

    override fun logSummitAddImageLoadTTILogger() {
        latencyInteractor.logSummitTTILogger()
    }

    override fun logOnViewCreated() {
        latencyInteractor.logViewCreatedTTILogger()
    }

    override fun logOnResume() {
        // Both productId and reviewId must be non-null; if either is missing, no page view is
        // logged on resume.
        loggerData.productId ?: return
        loggerData.reviewId ?: return

        reviewDetailLogInteractor.logDetailPageView(loggerData.productId, loggerData.reviewId)
    }

    override fun logOnStayTime(item: ReviewStayTimeVO) {
        reviewDetailLogInteractor.logReadImpression(item)
    }

    override fun logOnStop() {
        // Stopping the TTI logger and flushing the widget impressions collected through the init
        // callback happen together here.
        latencyInteractor.logStopTTILogger()
        horizontalWidgetImpressionHandler.doImpressionTracking()
    }

    override fun getTrackingAction(): TrackingActionHolder.TrackingAction? {
        // Gives null when the list tracking object does not also implement TrackingAction.
        return reviewListTracking as? TrackingActionHolder.TrackingAction
    }

    override fun logOnClickProduct(productId: String, vendorItemId: String, reviewId: String) {
        reviewDetailLogInteractor.logDetailProductClick(productId, vendorItemId, reviewId)
    }

    override fun logOnClickReviewer(reviewerId: String) {
        // The reviewer-name click is always logged; the product-level reviewer click is added only
        // when productId is known.
        reviewDetailLogInteractor.logReviewerNameClick(reviewerId)

        loggerData.productId ?: return

        reviewProductReviewListLogInteractor.logReviewerClick(loggerData.productId)
    }

    override fun logOnClickAttachedImage() {
        reviewDetailLogInteractor.logAttachedImageClick()
    }

    override fun logOnClickDialogConfirm() {
        reviewFragmentLogInteractor.logRankDialogConfirmClick()
    }

    override fun logOnClickPdpContent() {
        // The widget content click needs both ids, like the page view on resume.
        loggerData.productId ?: return
        loggerData.reviewId ?: return

        reviewDetailLogInteractor.logWidgetContentClick(loggerData.productId, loggerData.reviewId)
    }

    override fun logOnClickRankIcon() {
        reviewDetailLogInteractor.logRankClick()
    }

    override fun logOnClickHelpful(reviewId: String, fullText: Boolean) {
        // Only productId comes from loggerData; the review id is supplied by the caller for each
        // vote.
        loggerData.productId ?: return

        reviewDetailLogInteractor.logReviewVote(loggerData.productId, reviewId, fullText)
    }

    override fun logOnClickReport() {
        reviewProductReviewListLogInteractor.logDefaultReportClick()
    }

    override fun logOnBackKey() {
        reviewDetailLogInteractor.logPressBackKey()
    }

    override fun doAdzerkImpressionTracking(logs: List<*>) {
        // The list is passed untyped to the static facade, which sends the impressions.
        AdzerkTrackingLogFacade.sendImpressionLogs(logs)
    }
}
