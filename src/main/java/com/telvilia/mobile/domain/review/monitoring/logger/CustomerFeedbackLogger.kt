/*
 * Turns user actions on a review-writing screen into analytics schema models and sends each one as
 * soon as it is built. Most methods take product identifiers from the constructor's reviewProduct,
 * using 0L or null when it is absent. Service type and vendor id come from the resolver helpers,
 * which read the template stored by setupTemplate, so logs sent before that call carry the
 * fallback values. Page-view logging also sends one impression per survey question. Those
 * impressions go through ReviewBaseLogInteractor, while the other log methods go through sendLog.
 */
package com.telvilia.mobile.domain.review.monitoring.logger

import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.domain.review.common.ReviewConstants
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveyQuestionListVO
import com.telvilia.mobile.domain.review.dto.CustomerFeedbackTemplateVO
import com.telvilia.mobile.domain.review.dto.FeedbackTemplateType
import com.telvilia.mobile.domain.review.monitoring.schema.ClickReviewWriteAddComment
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewKeywordBlockPopupClick
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewKeywordBlockPopupImpression
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewProductReviewQualityQnaImpression
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewWriteAddMediaClick
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewWriteRenewalPage
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewWriteRenewalPageCloseClick
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewWriteRenewalPageIncompleteContinueClick
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewWriteRenewalPageIncompleteImpression
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewWriteRenewalPageIncompleteNextClick
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewWriteRenewalPageSubmitClick
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewWriteRenewalProductReviewQualityQnaClick
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewWriteRenewalProductReviewRatingClick
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewWriteRenewalSellerReviewChipClick
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewWriteRenewalSellerReviewThumbClick
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewWriteReviewAttachGuideClick
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewWriteReviewBottomsheetClick
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewWriteReviewNoramlAttachClick
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewWriteReviewSmartAttachClick
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewWriteReviewTutorialPageView
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewWriteReviewVideoAttachClick
import com.telvilia.mobile.logger.SchemaModel

/**
 * Holds no event state apart from the template, so each log method builds its model from scratch
 * using reviewProduct, the current template and its own arguments.
 */
class CustomerFeedbackLogger(
    private val reviewProduct: ReviewProductVO?,
    private val referrerStore: ReferrerStore
) : FeedbackLogger {

    /**
     * Null until setupTemplate runs; it is read again on every log call, so replacing it changes
     * only the logs sent afterwards.
     */
    private var feedbackTemplate: CustomerFeedbackTemplateVO? = null

    /**
     * Overwrites any earlier template; passing null makes resolveServiceType return an empty
     * string and resolveVendorId rely on reviewProduct alone.
     */
    override fun setupTemplate(feedbackTemplate: CustomerFeedbackTemplateVO?) {
        this.feedbackTemplate = feedbackTemplate
    }

    /**
     * Uses the caller's identifiers instead of reviewProduct and sets no service type or vendor
     * id, unlike the renewal-page events.
     */
    override fun logClickBlockReviewPopup(vendorItemId: Long, productId: Long, itemId: Long) {
        val model = ReviewKeywordBlockPopupClick.Builder()
            .vendorItemId(vendorItemId)
            .itemId(itemId)
            .productId(productId)
            .build()
        sendLog(model)
    }

    /**
     * The close, incomplete-continue, incomplete-impression and incomplete-next events all send
     * the same five fields: resolved service type, resolved vendor id, and product, item and
     * vendor item ids that default to 0L.
     */
    override fun logCloseButtonClick() {
        val model = ReviewWriteRenewalPageCloseClick.newBuilder()
            .setServiceType(resolveServiceType())
            .setVendorId(resolveVendorId())
            .setProductId(reviewProduct?.productId ?: 0L)
            .setItemId(reviewProduct?.itemId ?: 0L)
            .setVendorItemId(reviewProduct?.vendorItemId ?: 0L)
            .build()
        sendLog(model)
    }

    /**
     * Product and vendor item ids are required constructor arguments here. The counts are widened
     * to Long, but commentLength is sent as text, so 120 becomes "120". The nullable strings are
     * passed through unchanged.
     */
    override fun logConfirmButtonClick(
        isContainPriceInfo: Boolean,
        shortCommentLength: Int,
        commentLength: Int,
        numOfImage: Int,
        numOfVideo: Int,
        writeFormType: String?,
        usedSurveyLog: String?,
        endChannel: String?
    ) {
        val model = ReviewWriteRenewalPageSubmitClick.Builder(
            reviewProduct?.productId ?: 0L,
            reviewProduct?.vendorItemId ?: 0L
        )
            .setServiceType(resolveServiceType())
            .setVendorId(resolveVendorId())
            .setItemId(reviewProduct?.itemId ?: 0L)
            .setIsContainPriceInfo(isContainPriceInfo)
            .setShortCommentLength(shortCommentLength.toLong())
            .setCommentLength(commentLength.toString())
            .setWriteType(writeFormType)
            .setNumOfImage(numOfImage.toLong())
            .setNumOfVideo(numOfVideo.toLong())
            .setSurvey(usedSurveyLog)
            .setChannel(endChannel)
            .build()
        sendLog(model)
    }

    override fun logConfirmDialogContinueButtonClick() {
        val model = ReviewWriteRenewalPageIncompleteContinueClick.newBuilder()
            .setServiceType(resolveServiceType())
            .setVendorId(resolveVendorId())
            .setProductId(reviewProduct?.productId ?: 0L)
            .setItemId(reviewProduct?.itemId ?: 0L)
            .setVendorItemId(reviewProduct?.vendorItemId ?: 0L)
            .build()
        sendLog(model)
    }

    override fun logConfirmDialogImpression() {
        val model = ReviewWriteRenewalPageIncompleteImpression.newBuilder()
            .setServiceType(resolveServiceType())
            .setVendorId(resolveVendorId())
            .setProductId(reviewProduct?.productId ?: 0L)
            .setItemId(reviewProduct?.itemId ?: 0L)
            .setVendorItemId(reviewProduct?.vendorItemId ?: 0L)
            .build()
        sendLog(model)
    }

    override fun logConfirmDialogNextButtonClick() {
        val model = ReviewWriteRenewalPageIncompleteNextClick.newBuilder()
            .setServiceType(resolveServiceType())
            .setVendorId(resolveVendorId())
            .setProductId(reviewProduct?.productId ?: 0L)
            .setItemId(reviewProduct?.itemId ?: 0L)
            .setVendorItemId(reviewProduct?.vendorItemId ?: 0L)
            .build()
        sendLog(model)
    }

    /**
     * The source field is resolveReferrerPage's result when it is non-null, otherwise currentPage.
     * For example, entry page "order_detail" gives "review_product_list", and page "pdp" with
     * referrer "rlp_popup" gives "rdp_popup". The ids come from the selected* arguments, not from
     * reviewProduct.
     */
    override fun logFeedbackPageView(
        currentPage: String?,
        referrer: String?,
        selectedProductId: Long?,
        selectedItemId: Long?,
        selectedVendorItemId: Long?,
        reviewType: ReviewConstants.OnePageReviewWriteType?,
        session: String?
    ) {
        var src = currentPage
        val referrerResolver = resolveReferrerPage(currentPage, referrer)
        if (referrerResolver != null) {
            src = referrerResolver
        }

        // Null when no review type is given; otherwise the enum constant's name.
        val operationType = reviewType?.name

        // The survey flag is true only when the template has a non-empty multiple-choice question
        // list. The incentive flag is true whenever the template has a non-null incentive nudge.
        val model = ReviewWriteRenewalPage.Builder(
            resolveServiceType(),
            resolveVendorId(),
            selectedProductId ?: 0L,
            selectedItemId ?: 0L,
            selectedVendorItemId ?: 0L,
            operationType
        )
            .setHasSurvey(hasSurveyQuestions())
            .setSource(src)
            .setIsIncentivizedItem(feedbackTemplate?.productTemplate?.incentiveNudge != null)
            .setChannel(session)
            .build()

        sendLog(model)

        // Impression log for each multiple-choice survey question shown on the page
        val surveyQuestions = feedbackTemplate?.productTemplate?.writeTemplate?.reviewSurveyMultipleChoiceQuestionList
        // Sends nothing when the template's reviewContent or question list is null; the vendor id
        // is resolved again here, and the survey type is always "MULTIPLE_CHOICE".
        logSurveyQuestionImpressions(surveyQuestions, feedbackTemplate?.productTemplate?.reviewContent, resolveVendorId(), "MULTIPLE_CHOICE")
    }

    override fun logGuidePageClick() {
        val model = ReviewWriteReviewBottomsheetClick.Builder().build()
        sendLog(model)
    }

    override fun logGuidePageView() {
        val model = ReviewWriteReviewTutorialPageView.newBuilder().build()
        sendLog(model)
    }

    /**
     * The vendor id is read only from writeInfo, with no template fallback, so it can be null here
     * while resolveVendorId would still find a value. SELLER maps to SR and any other template
     * type maps to PQR.
     */
    override fun logAttachmentClick(type: FeedbackTemplateType, rating: String?, currentView: String?, thumbType: String?) {
        val vendorId = reviewProduct?.writeInfo?.vendorId
        val serviceType = resolveServiceType()

        val reviewType = if (type == FeedbackTemplateType.SELLER) ReviewReviewWriteAddMediaClick.ReviewType.SR else ReviewReviewWriteAddMediaClick.ReviewType.PQR

        val builder = ReviewReviewWriteAddMediaClick.Builder(
            null,
            null,
            vendorId,
            serviceType,
            null,
            reviewType
        )
            .setProductId(reviewProduct?.productId)
            .setVendorItemId(reviewProduct?.vendorItemId)
            .setRating(rating)
            .setWriteType(currentView)

        // The "currentView" extra holds the tracking referrer read at call time, while the
        // currentView parameter goes into the write type field.
        builder.putExtra("currentView", referrerStore.trackingReferrer)

        builder.setThumbType(thumbType)

        sendLog(builder.build())
    }

    /**
     * isUp is sent as "UP" or "DOWN"; the ids are passed as nullable values rather than defaulting
     * to 0L.
     */
    override fun logImageAttachmentClick(isUp: Boolean, type: FeedbackTemplateType) {
        val reviewType = if (type == FeedbackTemplateType.SELLER) ReviewWriteReviewNoramlAttachClick.ReviewType.SR else ReviewWriteReviewNoramlAttachClick.ReviewType.PQR

        val builder = ReviewWriteReviewNoramlAttachClick.Builder(
            reviewProduct?.productId, reviewProduct?.vendorItemId, reviewProduct?.writeInfo?.vendorId,
            resolveServiceType(), if (isUp) "UP" else "DOWN", reviewType
        )
            .addExtra("currentView", referrerStore.trackingReferrer)

        sendLog(builder.build())
    }

    override fun logOnBlockReviewPopupImpression(vendorItemId: Long, productId: Long, itemId: Long) {
        val model = ReviewKeywordBlockPopupImpression.Builder()
            .vendorItemId(vendorItemId)
            .itemId(itemId)
            .productId(productId)
            .build()
        sendLog(model)
    }

    /**
     * The promotion item id is sent as text, so 42 becomes "42"; reviewId defaults to 0L when
     * reviewProduct is null.
     */
    override fun logProductSurveyItemClick(
        promotionItemId: Long,
        answerId: String,
        question: String,
        answer: String,
        questionType: String
    ) {
        val builder = ReviewWriteRenewalProductReviewQualityQnaClick.Builder(
            ReviewWriteRenewalProductReviewQualityQnaClick.PageName.REVIEW_WRITE_RENEWAL_PAGE,
            resolveServiceType(),
            resolveVendorId(),
            reviewProduct?.productId ?: 0L,
            reviewProduct?.itemId ?: 0L,
            reviewProduct?.vendorItemId ?: 0L,
            promotionItemId.toString(),
            question,
            answerId,
            answer,
            null,
            reviewProduct?.reviewId ?: 0L,
            questionType
        )
        sendLog(builder.build())
    }

    /**
     * Ratings outside 1..5, including 0, produce a null rating enum; eventFrom true is sent as
     * IsNew INTEGER_1 and false as INTEGER_0.
     */
    override fun logRatingBarClick(rating: Int, eventFrom: Boolean) {
        val ratingEnum = toRatingEnum(rating)
        val model = ReviewWriteRenewalProductReviewRatingClick.Builder(
            ReviewWriteRenewalProductReviewRatingClick.PageName.REVIEW_WRITE_RENEWAL_PAGE,
            resolveServiceType(),
            resolveVendorId(),
            reviewProduct?.productId ?: 0L,
            reviewProduct?.itemId ?: 0L,
            reviewProduct?.vendorItemId ?: 0L,
            ratingEnum
        )
        model.setIsNew(if (eventFrom) ReviewWriteRenewalProductReviewRatingClick.IsNew.INTEGER_1 else ReviewWriteRenewalProductReviewRatingClick.IsNew.INTEGER_0)
        val finalModel = model.build()
        sendLog(finalModel)
    }

    /**
     * Every field comes from the caller and nothing from reviewProduct or the template; the
     * builder receives a fresh empty extras map and null as its last argument.
     */
    override fun logReviewInputFormClickLog(
        productId: Long,
        vendorItemId: Long,
        vendorId: String,
        serviceType: String,
        reviewType: ClickReviewWriteAddComment.ReviewType,
        thumbType: String,
        rating: String,
        clickArea: String
    ) {
        val model = ClickReviewWriteAddComment.Builder(
            productId,
            vendorItemId,
            vendorId,
            serviceType,
            reviewType,
            thumbType,
            rating,
            clickArea,
            mutableMapOf<String, String?>(),
            null
        ).build()
        sendLog(model)
    }

    /**
     * Like the other attachment events, SELLER maps to SR, any other type maps to PQR, the vendor
     * id comes only from writeInfo, and the tracking referrer is attached as "currentView".
     */
    override fun logSmartImageAttachmentClick(type: FeedbackTemplateType, rating: String?, extra: String?) {
         val reviewType = if (type == FeedbackTemplateType.SELLER) ReviewWriteReviewSmartAttachClick.ReviewType.SR else ReviewWriteReviewSmartAttachClick.ReviewType.PQR

         val builder = ReviewWriteReviewSmartAttachClick.Builder(
             reviewProduct?.writeInfo?.vendorId,
             resolveServiceType(),
             reviewType
         )
             .setProductId(reviewProduct?.productId)
             .setVendorItemId(reviewProduct?.vendorItemId)
             .setRating(rating)
             .addExtra("currentView", referrerStore.trackingReferrer)

         sendLog(builder.build())
    }

    /**
     * isUp is sent as "UP" or "DOWN" in the thumb type, and force is sent as "ON" or "OFF" in the
     * is-click field.
     */
    override fun logSurveyItemClick(isUp: Boolean, question: String, answer: String, force: Boolean) {
        val model = ReviewWriteRenewalSellerReviewChipClick.newBuilder()
            .setServiceType(resolveServiceType())
            .setVendorId(resolveVendorId())
            .setProductId(reviewProduct?.productId ?: 0L)
            .setItemId(reviewProduct?.itemId ?: 0L)
            .setVendorItemId(reviewProduct?.vendorItemId ?: 0L)
            .setThumbType(if (isUp) "UP" else "DOWN")
            .setQuestion(question)
            .setChip(answer)
            .setIsClick(if (force) "ON" else "OFF")
            .build()

        sendLog(model)
    }

    /**
     * Sends the same five shared id fields as the seller chip event, plus the thumb direction.
     */
    override fun logThumbsClick(isUp: Boolean) {
        val model = ReviewWriteRenewalSellerReviewThumbClick.newBuilder()
             .setServiceType(resolveServiceType())
             .setVendorId(resolveVendorId())
             .setProductId(reviewProduct?.productId ?: 0L)
             .setItemId(reviewProduct?.itemId ?: 0L)
             .setVendorItemId(reviewProduct?.vendorItemId ?: 0L)
             .setThumbType(if (isUp) "UP" else "DOWN")
             .build()
         sendLog(model)
    }

    /**
     * The action argument is sent in the rating field; the vendor id comes only from writeInfo, as
     * in the other attachment events.
     */
    override fun logTooltipClick(type: FeedbackTemplateType, action: String?, extra: String?) {
        val vendorId = reviewProduct?.writeInfo?.vendorId
        val serviceType = resolveServiceType()
        val reviewType = if (type == FeedbackTemplateType.SELLER) ReviewWriteReviewAttachGuideClick.ReviewType.SR else ReviewWriteReviewAttachGuideClick.ReviewType.PQR

        val builder = ReviewWriteReviewAttachGuideClick.Builder(
            vendorId,
            serviceType,
            reviewType
        )
            .setProductId(reviewProduct?.productId)
            .setVendorItemId(reviewProduct?.vendorItemId)
            .setRating(action)

        builder.putExtra("currentView", referrerStore.trackingReferrer)

        sendLog(builder.build())
    }

    /**
     * Carries no product or vendor ids, only the tracking referrer as "currentView".
     */
    override fun logVideoAttachmentClick() {
        val model = ReviewWriteReviewVideoAttachClick.newBuilder()
             .putExtra("currentView", referrerStore.trackingReferrer)
             .build()
        sendLog(model)
    }

    /**
     * Each call creates a new event builder, attaches the model and sends it; there is no batching
     * or deduplication here, so repeated user actions produce repeated events.
     */
    private fun sendLog(schemaModel: SchemaModel) {
         FluentLogger.createEventBuilder()
             .setSchemaModel(schemaModel)
             .send()
    }

    // Third-party sellers are reported with an empty service type
    private fun resolveServiceType(): String {
        // A missing template or seller template also gives "", so an empty value cannot tell a
        // third-party seller from an absent template. For example, "THIRD_PARTY" becomes "" while
        // any other value is returned as is.
        val serviceType = feedbackTemplate?.sellerTemplate?.serviceType ?: ""
        return if ("THIRD_PARTY" == serviceType) "" else serviceType
    }

    /**
     * Prefers reviewProduct's writeInfo vendor id, then the template's reviewContent vendor id,
     * then "". For example, with a null reviewProduct and a template vendor id "V1", the result is
     * "V1".
     */
    private fun resolveVendorId(): String {
        return reviewProduct?.writeInfo?.vendorId
            ?: feedbackTemplate?.productTemplate?.reviewContent?.vendorId
            ?: ""
    }

    // Maps the entry page and referrer to the source value of the page view log; null keeps the current page
    private fun resolveReferrerPage(currentPage: String?, referrer: String?): String? {
        // This is checked before the referrer, so entry page "order_detail" with referrer
        // "rlp_popup" still yields "review_product_list".
        if (currentPage == "order_detail" || currentPage == "my_orders_list") {
            return "review_product_list"
        }

        // These three referrers are matched exactly, so a value with a suffix such as
        // "rlp_button_x" falls through.
        if ("rlp_button" == referrer) {
            return "rdp_bottom_banner"
        }
        if ("rlp_popup" == referrer) {
            return "rdp_popup"
        }
        if ("rlp_nudge" == referrer) {
            return "rdp_nudge"
        }
        // Matches "review_widget" anywhere in the referrer and returns the entry page unchanged,
        // so the source equals currentPage.
        if (referrer != null && referrer.contains("review_widget")) {
            return currentPage
        }
        return null
    }

    /**
     * Null entries inside the list still count, so a list holding only nulls returns true.
     */
    fun hasSurveyQuestions(): Boolean {
        val questions = feedbackTemplate?.productTemplate?.writeTemplate?.reviewSurveyMultipleChoiceQuestionList
        return !questions.isNullOrEmpty()
    }

    /**
     * Only the exact values 1 to 5 map to an enum; every other value gives null.
     */
    private fun toRatingEnum(rating: Int): ReviewWriteRenewalProductReviewRatingClick.Rating? {
        return when (rating) {
            1 -> ReviewWriteRenewalProductReviewRatingClick.Rating.INTEGER_1
            2 -> ReviewWriteRenewalProductReviewRatingClick.Rating.INTEGER_2
            3 -> ReviewWriteRenewalProductReviewRatingClick.Rating.INTEGER_3
            4 -> ReviewWriteRenewalProductReviewRatingClick.Rating.INTEGER_4
            5 -> ReviewWriteRenewalProductReviewRatingClick.Rating.INTEGER_5
            else -> null
        }
    }

    /**
     * Does nothing unless both reviewContent and questions are non-null, and it skips null
     * entries. The ids and reviewId come from reviewContent rather than reviewProduct. It sends
     * one impression per remaining question, with the question id converted to text.
     */
    fun logSurveyQuestionImpressions(
        questions: List<ReviewSurveyQuestionListVO?>?,
        reviewContent: ReviewContentVO?,
        vendorId: String?,
        surveyType: String?
    ) {
        if (reviewContent != null && questions != null) {
            for (item in questions) {
                if (item == null) continue

                val model = ReviewProductReviewQualityQnaImpression.Builder(
                    ReviewProductReviewQualityQnaImpression.PageName.REVIEW_WRITE_RENEWAL_PAGE,
                    reviewContent.productId,
                    reviewContent.itemId,
                    reviewContent.vendorItemId
                )
                    .setQuestionId("${item.reviewSurveyQuestionId}")
                    .setQuestion(item.question)
                    .setReviewId(reviewContent.reviewId)
                    .setVendorId(vendorId)
                    .setQuestionType(surveyType)
                    .build()

                // Sent through ReviewBaseLogInteractor instead of sendLog, so these impressions do
                // not pass through this class's FluentLogger path.
                ReviewBaseLogInteractor.sendSchemaModel(model)
            }
        }
    }

}
