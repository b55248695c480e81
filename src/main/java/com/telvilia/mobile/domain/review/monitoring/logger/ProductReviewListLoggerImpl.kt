/*
 * Sends review list screen events to four log interactors, to schema events built and sent through
 * FluentLogger, and to the Adzerk and component log facades. Screen timing (TTI) runs through the
 * shared latencyInteractor: initTTILogger sets it up, logOnViewCreated and
 * logSummitAddImageLoadTTILogger record steps, and logOnStop stops it. Group widgets that
 * reviewListTracking marks reach horizontalWidgetImpressionHandler through the callback installed
 * in init. logOnStop sends those impressions. List item impressions collect through
 * trackVisibleItems and are flushed by trackStoredItems. Most event methods only forward their
 * arguments, sometimes reordered or converted to strings.
 */
package com.telvilia.mobile.domain.review.monitoring.logger

import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyInteractor
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.facade.AdzerkTrackingLogFacade
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.internal.schema.ReviewSubmission
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingActionHolder
import com.telvilia.mobile.domain.plp.common.util.HorizontalWidgetImpressionHandler
import com.telvilia.mobile.domain.review.common.ReviewConstants
import com.telvilia.mobile.domain.review.common.ReviewConstants.ReviewTarget
import com.telvilia.mobile.domain.review.dto.ReviewStayTimeVO
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewAddToCartSnackbarClick
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewAddToCartSnackbarImpression
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewItemImpression
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewListSmartFilterImpression
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewListSmartFilterKeywordImpression
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewWriteRenewalPageSubmitClick
import com.telvilia.mobile.domain.review.presentation.model.PageInfo
import com.telvilia.mobile.network.core.callback.Interceptor
import com.telvilia.mobile.tti.TtiLogger

/**
 * Every dependency comes in through the constructor. reviewListTracking gets its callback while
 * the object is built, so marking works from the first call on.
 */
class ProductReviewListLoggerImpl(
    private val latencyInteractor: LatencyInteractor,
    private val horizontalWidgetImpressionHandler: HorizontalWidgetImpressionHandler,
    private val productReviewListLogInteractor: ReviewProductReviewListLogInteractor,
    private val reviewListLogInteractor: ReviewListLogInteractor,
    private val reviewDetailLogInteractor: ReviewDetailLogInteractor,
    private val reviewFragmentLogInteractor: ReviewFragmentLogInteractor,
    private val reviewListTracking: ReviewListTracking,
) : ProductReviewListLogger {

    companion object {}

    /**
     * Connects reviewListTracking to the impression handler. Without this callback, marked group
     * widgets would never reach horizontalWidgetImpressionHandler, and logOnStop would have
     * nothing of theirs to send.
     */
    init {
        reviewListTracking.setCallback(object : ReviewListTracking.Callback {
            override fun markGroupWidgetForImpression(entity: CommonListEntity) =
                horizontalWidgetImpressionHandler.markGroupWidgetForImpression(entity)
        })
    }

    /**
     * The list is passed to the facade as is, null included, with no filtering here.
     */
    override fun doAdzerkImpressionTracking(interceptorResults: List<*>?) {
        AdzerkTrackingLogFacade.sendImpressionLogs(interceptorResults)
    }

    override fun doExposureTracking(data: LoggingVO?) {
        ComponentLogFacade.sendExposureLogs(data)
    }

    /**
     * Returns the interceptor list held by latencyInteractor itself, the same interactor that
     * backs getTtiLogger.
     */
    override fun getInterceptorList(): MutableList<Interceptor<*>> {
        return latencyInteractor.logInterceptorList
    }

    /**
     * A safe cast. If reviewListTracking does not also implement TrackingAction, this returns null
     * instead of throwing.
     */
    override fun getTrackingAction(): TrackingActionHolder.TrackingAction? {
        return reviewListTracking as? TrackingActionHolder.TrackingAction
    }

    override fun getTtiLogger(): TtiLogger {
        return latencyInteractor.ttiLogger
    }

    /**
     * Order matters. The logger is reset first, then the screen value "product_review" is stored.
     * setParamsTTILogger then reads that stored ttiLoggingValue back, so it must come after the
     * setter. Creation is logged last.
     */
    override fun initTTILogger() {
        with(latencyInteractor) {
            initTTILogger()
            setTTILoggingValue("product_review")
            setParamsTTILogger(ttiLoggingValue, null)
            logCreateTTILogger()
        }
    }

    /**
     * The schema carries no fields, so the event records only that the click happened.
     */
    override fun logOnAddToCartSnackBarActionClick() {
        FluentLogger.createEventBuilder().withSchema(ReviewAddToCartSnackbarClick.Builder().build()).send()
    }

    override fun logOnAddToCartSnackBarImpression() {
        FluentLogger.createEventBuilder().withSchema(ReviewAddToCartSnackbarImpression.Builder().build()).send()
    }

    override fun logOnBackKey() {
        productReviewListLogInteractor.logPressBackKey()
    }

    override fun logOnClickAttachedImage() {
        reviewDetailLogInteractor.logAttachedImageClick()
    }

    override fun logOnClickBottomWrite(productId: String) {
        productReviewListLogInteractor.logBottomWriteClick(productId)
    }

    override fun logOnClickDialogConfirm() {
        reviewFragmentLogInteractor.logRankDialogConfirmClick()
    }

    /**
     * All six arguments are forwarded in the same order. reviewTarget may be null.
     */
    override fun logOnClickHelpful(
        selected: Boolean,
        productId: String,
        reviewId: String,
        rank: String,
        totalCount: String,
        reviewTarget: ReviewTarget?,
    ) {
        productReviewListLogInteractor.logUsefulClick(
            selected,
            productId,
            reviewId,
            rank,
            totalCount,
            reviewTarget
        )
    }

    /**
     * The summary fields are nullable and reach the interactor unchanged.
     */
    override fun logOnClickImageSummary(
        productId: String,
        reviewTarget: ReviewTarget?,
        summaryIndex: Int?,
        summary: String?,
        encryptedReviewId: String?,
    ) {
        productReviewListLogInteractor.logImageSummaryClick(
            productId,
            reviewTarget,
            summaryIndex,
            summary,
            encryptedReviewId
        )
    }

    override fun logOnClickPdpFooter(productId: String) {
        productReviewListLogInteractor.logSdpFooterClick(productId)
    }

    override fun logOnClickPdpHeader(productId: String) {
        productReviewListLogInteractor.logSdpHeaderClick(productId)
    }

    override fun logOnClickPdpProductSurvey(productId: String) {
        productReviewListLogInteractor.logSdpProductSummaryClick(productId)
    }

    /**
     * Popup close is logged through reviewListLogInteractor. The matching OK click in
     * logOnClickWrite goes through productReviewListLogInteractor.
     */
    override fun logOnClickPopupClose(
        productId: String,
        writeId: Long?,
        writeType: String?,
    ) {
        reviewListLogInteractor.logWritePopupClose(productId, writeId, writeType)
    }

    override fun logOnClickProduct(
        productId: String,
        vendorItemId: String,
        reviewId: String,
    ) {
        productReviewListLogInteractor.logProductClick(productId, vendorItemId, reviewId)
    }

    override fun logOnClickRatingBar(
        productId: String,
        rating: String?,
        reviewTarget: ReviewTarget?,
    ) {
        productReviewListLogInteractor.logRatingFilterClick(productId, rating, reviewTarget)
    }

    override fun logOnClickReport(reviewTarget: ReviewTarget?) {
        productReviewListLogInteractor.logReportClick(reviewTarget)
    }

    /**
     * One click writes two logs: a reviewer name click keyed by reviewId on the detail interactor,
     * and a reviewer click keyed by productId on the list interactor.
     */
    override fun logOnClickReviewer(
        reviewId: String,
        productId: String,
    ) {
        reviewDetailLogInteractor.logReviewerNameClick(reviewId)
        productReviewListLogInteractor.logReviewerClick(productId)
    }

    override fun logOnClickSearchKeyword(
        productId: String,
        query: String?,
    ) {
        // A null query is sent as an empty string, so the interactor always gets a non-null value.
        productReviewListLogInteractor.logSearchFilterClick(productId, query ?: "")
    }

    /**
     * "See all" is recorded as a filter reset for the given target.
     */
    override fun logOnClickSeeAll(
        productId: String,
        reviewTarget: ReviewTarget?,
    ) {
        productReviewListLogInteractor.logFilterResetClick(productId, reviewTarget)
    }

    override fun logOnClickSmartFilter(
        productId: String,
        reviewTarget: ReviewTarget?,
        query: String?,
    ) {
        productReviewListLogInteractor.logSmartFilterClick(productId, reviewTarget, query)
    }

    override fun logOnClickSmartFilterKeyword(
        productId: String,
        query: String,
        reviewTarget: ReviewTarget?,
    ) {
        productReviewListLogInteractor.logKeywordFilterClick(productId, query, reviewTarget)
    }

    override fun logOnClickWrite(
        productId: String,
        writeId: Long?,
        writeType: String?,
    ) {
        productReviewListLogInteractor.logWritePopupOkClick(productId, writeId, writeType)
    }

    override fun logOnImpressionReviewListPage(data: LoggingVO?) {
        reviewListLogInteractor.logExposure(data)
    }

    /**
     * ifVine and hasContent are turned into the strings "true" or "false" before building.
     * hasSurvey stays a Boolean, and the nullable ids pass through unchanged.
     */
    override fun logOnReviewItemImpression(
        productId: Long?,
        vendorItemId: Long?,
        reviewId: Long?,
        rating: String,
        numOfAttachment: String,
        hasSurvey: Boolean,
        ifVine: Boolean,
        hasContent: Boolean
    ) {
        FluentLogger.createEventBuilder().withSchema(
            ReviewReviewItemImpression.Builder(
                productId = productId,
                vendorItemId = vendorItemId,
                reviewId = reviewId,
                rating = rating,
                numOfAttachment = numOfAttachment,
                hasSurvey = hasSurvey,
                ifVine = ifVine.toString(),
                hasContent = hasContent.toString()
            ).build()
        ).send()
    }

    override fun logOnReviewReviewListSmartFilterImpression(
        productId: String,
        pdpAttributes: String?,
        vendorItemId: Long
    ) {
        // productId is parsed with toLongOrNull, so "123" becomes 123 and a non-numeric id such as
        // "abc" becomes null instead of throwing. pdpAttributes goes into the sdp visit key field.
        FluentLogger.createEventBuilder().withSchema(
            ReviewReviewListSmartFilterImpression.Builder()
                .setProductId(productId.toLongOrNull())
                .setSdpVisitKey(pdpAttributes)
                .setVendorItemId(vendorItemId)
                .build()
        ).send()
    }

    override fun logOnReviewReviewListSmartFilterKeywordImpression(
        productId: String,
        pdpAttributes: String?,
        vendorItemId: Long
    ) {
        // Builds the keyword impression event the same way: productId through toLongOrNull,
        // pdpAttributes as the sdp visit key.
        FluentLogger.createEventBuilder().withSchema(
            ReviewReviewListSmartFilterKeywordImpression.Builder()
                .setProductId(productId.toLongOrNull())
                .setSdpVisitKey(pdpAttributes)
                .setVendorItemId(vendorItemId)
                .build()
        ).send()
    }

    override fun logOnReviewSubmission(
        precedingPageId: Long?,
        onePageReviewWriteType: String?,
        onePageReviewWriteEntryPoint: String?
    ) {
        // The write type goes to the builder constructor, and precedingPageId is stored in the
        // review id field.
        FluentLogger.createEventBuilder().withSchema(
            ReviewSubmission.Builder(onePageReviewWriteType)
                .setReviewId(precedingPageId)
                .setEntryPoint(onePageReviewWriteEntryPoint)
                .build()
        ).send()
    }

    override fun logOnReviewSubmitButtonClick(
        productId: Long?,
        vendorId: Long?,
        vendorItemId: Long?,
        commentLength: Int
    ) {
        // The comment length is sent as text, so 42 becomes "42". The write type is always the
        // WRITE constant's string, whatever the caller's flow.
        FluentLogger.createEventBuilder().withSchema(
            ReviewWriteRenewalPageSubmitClick.Builder(productId, vendorId)
                .setItemId(vendorItemId)
                .setCommentLength(commentLength.toString())
                .setWriteType(ReviewConstants.OnePageReviewWriteType.WRITE.toString())
                .build()
        ).send()
    }

    override fun logOnStayTime(stayTimeVO: ReviewStayTimeVO?) {
        productReviewListLogInteractor.logProductReviewTimeImpression(stayTimeVO)
    }

    override fun logOnStop() {
        // The TTI logger stops before the horizontal widget impressions go out.
        latencyInteractor.logStopTTILogger()

        // 수평형 위젯의 임프레션 발송
        horizontalWidgetImpressionHandler.doImpressionTracking()
    }

    override fun logOnView(
        productId: String,
        reviewTarget: ReviewTarget?,
        systemLanguage: String,
        reviewOrder: String?,
        reviewFilter: String?,
        targetId: String?,
        targetRank: String?,
        rating: String?,
        keyword: String?,
    ) {
        // The interactor takes its arguments in a different order from this method. targetId and
        // targetRank move up right after productId, and reviewTarget and systemLanguage follow
        // them.
        productReviewListLogInteractor.logReviewListPageView(
            productId,
            targetId,
            targetRank,
            reviewTarget,
            systemLanguage,
            reviewOrder,
            reviewFilter,
            rating,
            keyword
        )
    }

    override fun logOnViewCreated() {
        latencyInteractor.logViewCreatedTTILogger()
    }

    override fun logOneClickReviewStarRating(
        loggingData: LoggingVO?,
        rating: Int,
    ) {
        // Nothing is sent when loggingData is null or has no click schemas. This also keeps get(0)
        // below from reading an empty list. Otherwise the chosen rating, say 4, is written as
        // mandatory["rating"] = 4 on the first click schema before sending.
        if (loggingData?.clickSchemas.isNullOrEmpty()) {
            return
        }

        // 평점을 선택한 순간 해당 컴포넌트의 rating 값 치환
        loggingData?.clickSchemas?.get(0)?.mandatory?.apply {
            this["rating"] = rating
        }

        // Sends loggingData with the rating written into its first click schema.
        ComponentLogFacade.sendClickLogs(loggingData)
    }

    override fun logSummitAddImageLoadTTILogger() {
        latencyInteractor.logSummitTTILogger()
    }

    /**
     * Flushes every stored impression for the page. pageInfo may be null.
     */
    override fun trackStoredItems(pageInfo: PageInfo?) {
        reviewListLogInteractor.flushAllImpressions(pageInfo)
    }

    /**
     * Returns with no update when the provider is null or viewTypes is null or empty. Only
     * non-empty batches reach updateImpressions.
     */
    override fun trackVisibleItems(
        logProvider: ReviewListLogProvider?,
        viewTypes: List<*>?,
        pageInfo: PageInfo?,
    ) {
        if (logProvider == null || viewTypes.isNullOrEmpty()) {
            return
        }

        reviewListLogInteractor.updateImpressions(logProvider, viewTypes, pageInfo)
    }
}
