/*
 * Gives the reviewable-product list screen one logging entry point and holds no state of its own.
 * It forwards each call to one of four collaborators. The latency interactor handles TTI timing
 * and network interceptors, and the one-click logger handles review write, remove and rating
 * events. The product log interactor takes the delete dialog, product clicks, demand impressions
 * and page views, and the review list interactor takes the banner click. Every method delegates in
 * one line, except initTTILogger, which chains four latency calls. Exposure logs go through the
 * static ComponentLogFacade instead.
 */
package com.telvilia.mobile.domain.review.monitoring.logger

import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyInteractor
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingActionHolder
import com.telvilia.mobile.domain.review.common.ReviewConstants
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewWriteOneClickRatingWriteReviewClick
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewWriteRenewalProductReviewRatingClick
import com.telvilia.mobile.network.core.callback.Interceptor
import com.telvilia.mobile.tti.TtiLogger

class ReviewableProductListLoggerImpl(
    private val latencyInteractor: LatencyInteractor,
    private val reviewOneClickLogger: OneClickLogger,
    private val reviewableProductLogInteractor: ReviewableProductLogInteractor,
    private val reviewListLogInteractor: ReviewListLogInteractor
): ReviewableProductListLogger {

    override fun getInterceptorList(): MutableList<Interceptor> = latencyInteractor.logInterceptorList

    /**
     * This is a safe cast, so it returns null whenever the injected one-click logger does not
     * implement TrackingAction.
     */
    override fun getTrackingAction(): TrackingActionHolder.TrackingAction? = reviewOneClickLogger as? TrackingActionHolder.TrackingAction

    override fun getTtiLogger(): TtiLogger = latencyInteractor.ttiLogger

    /**
     * The order matters: reset first, then store "add_review" as the logging value. Pass that
     * stored value as params, and only then log the create event, so the event carries the params.
     */
    override fun initTTILogger() {
        latencyInteractor.initTTILogger()
        latencyInteractor.ttiLoggingValue = "add_review"
        latencyInteractor.setParamsTTILogger(latencyInteractor.ttiLoggingValue, null)
        latencyInteractor.logCreateTTILogger()
    }

    /**
     * The four delete-dialog callbacks map one to one: delete opens, close, negative goes to
     * cancel, and positive goes to ok.
     */
    override fun logOnClickDelete(productId: String) = reviewableProductLogInteractor.logDeleteClick(productId)

    override fun logOnClickDeleteClose(productId: String) = reviewableProductLogInteractor.logDeleteCloseClick(productId)

    override fun logOnClickDeleteNegative(productId: String) = reviewableProductLogInteractor.logDeleteCancelClick(productId)

    override fun logOnClickDeletePositive(productId: String) = reviewableProductLogInteractor.logDeleteOkClick(productId)

    override fun logOnClickProduct(productId: String, isReviewList: Boolean, itemId: Long, clickArea: String) = reviewableProductLogInteractor.logProductClick(productId, isReviewList, itemId, clickArea)

    /**
     * The vine banner click is recorded by the review list interactor as its adventurer banner
     * click.
     */
    override fun logOnClickVineBanner() = reviewListLogInteractor.logAdventurerBannerClick()

    override fun logOnImpressionDemandProducts(demandProductList: MutableList<*>) = reviewableProductLogInteractor.logDemandImpressions(demandProductList)

    /**
     * Only the page name and tracking code are passed through; the two middle page-view arguments
     * are always null here.
     */
    override fun logOnResume(pageName: String?, trackingCode: String?) = reviewableProductLogInteractor.logPageView(pageName, null, null, trackingCode)

    override fun logOnStop() = latencyInteractor.logStopTTILogger()

    override fun logOnViewCreated() = latencyInteractor.logViewCreatedTTILogger()

    override fun logReviewPageTrackingCode(tracking: String?) = reviewableProductLogInteractor.recordTrackingIfPresent(tracking)

    override fun logReviewRemoveOneClick(review: ReviewProductVO?, type: ReviewConstants.ReviewRemoveType) = reviewOneClickLogger.logReviewRemoveOneClick(review, type)

    override fun logReviewRemoveUndoOneClick(review: ReviewProductVO?) = reviewOneClickLogger.logReviewRemoveUndoOneClick(review)

    override fun logReviewWriteOneClick(
        review: ReviewProductVO?,
        pageName: ReviewWriteOneClickRatingWriteReviewClick.PageName,
        channel: String?
    ) = reviewOneClickLogger.logReviewWriteOneClick(review, pageName, channel)

    override fun logReviewWriteOneClickStarRating(
        review: ReviewProductVO?,
        pageName: ReviewWriteRenewalProductReviewRatingClick.PageName,
        entryPoint: String?,
        channel: String?
    ) = reviewOneClickLogger.logReviewWriteOneClickStarRating(review, pageName, entryPoint, channel)

    /**
     * Bypasses the injected interactors and sends straight through the static facade, always
     * passing true as the second argument.
     */
    override fun logSendImpression(loggingVO: LoggingVO) = ComponentLogFacade.sendExposureLogs(loggingVO, true)

    override fun logSummitAddImageLoadTTILogger() = latencyInteractor.logSummitTTILogger()

    companion object
}
