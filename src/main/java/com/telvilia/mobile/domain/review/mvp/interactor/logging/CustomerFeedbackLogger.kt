/*
 * Turns user actions on the review-writing screen into analytics events sent through FluentLogger.
 * Most events carry the same product block: the service type taken from the template given to
 * setTemplate, the vendor id from the product's write info, and the product, item and vendor item
 * ids, which fall back to empty or zero when the product is null. The media attachment events
 * carry only the current tracking referrer, under a currentView extra. setTemplate should run
 * before events that need the service type, because until then it is logged as empty.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.logging

import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleLazy
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.common.referrer.ReferrerStore
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO
import com.telvilia.mobile.domain.review.model.dto.CustomerFeedbackTemplateVO
import com.telvilia.mobile.domain.review.schema.ReviewReviewWriteAddMediaClick
import com.telvilia.mobile.domain.review.schema.ReviewWriteRenewalPage
import com.telvilia.mobile.domain.review.schema.ReviewWriteRenewalPageCloseClick
import com.telvilia.mobile.domain.review.schema.ReviewWriteRenewalPageIncompleteContinueClick
import com.telvilia.mobile.domain.review.schema.ReviewWriteRenewalPageIncompleteImpression
import com.telvilia.mobile.domain.review.schema.ReviewWriteRenewalPageIncompleteNextClick
import com.telvilia.mobile.domain.review.schema.ReviewWriteRenewalPageSubmitClick
import com.telvilia.mobile.domain.review.schema.ReviewWriteRenewalProductReviewQualityQnaClick
import com.telvilia.mobile.domain.review.schema.ReviewWriteRenewalProductReviewRatingClick
import com.telvilia.mobile.domain.review.schema.ReviewWriteRenewalSellerReviewChipClick
import com.telvilia.mobile.domain.review.schema.ReviewWriteRenewalSellerReviewThumbClick
import com.telvilia.mobile.domain.review.schema.ReviewWriteRenewalSellerSatisfactionOpinionClick
import com.telvilia.mobile.domain.review.schema.ReviewWriteReviewAttachGuideClick
import com.telvilia.mobile.domain.review.schema.ReviewWriteReviewNoramlAttachClick
import com.telvilia.mobile.domain.review.schema.ReviewWriteReviewSmartAttachClick
import com.telvilia.mobile.domain.review.schema.ReviewWriteReviewTutorialPageView
import com.telvilia.mobile.domain.review.schema.ReviewWriteReviewVideoAttachClick
import com.telvilia.mobile.logger.SchemaModel

class CustomerFeedbackLogger(private val product: ReviewProductVO?) : FeedbackLogger {

    /**
     * Replaced only through setTemplate and read again each time serviceType is computed, so
     * events after a new template pick up its value.
     */
    private var template: CustomerFeedbackTemplateVO? = null
    /**
     * get() is called at each media event, so trackingReferrer is read at click time rather than
     * at construction.
     */
    private val referrerStore = ModuleLazy<ReferrerStore>(CommonModule.REFERRER_STORE)

    // Third-party sellers are logged with an empty service type.
    private val serviceType: String
        get() = template?.sellerTemplate?.serviceType?.let {
            // Example: a template whose serviceType is THIRD_PARTY logs empty, any other value
            // logs unchanged, and a missing template, seller template or service type also logs
            // empty.
            if ("THIRD_PARTY" == it) "" else it
        } ?: ""

    /**
     * Computed anew at each event; a null product, write info or vendor id yields an empty string.
     */
    private val vendorId: String
        get() = product?.writeInfo?.vendorId ?: ""

    /**
     * Every event passes through this single call, so a change to the logging sink or to shared
     * data belongs here.
     */
    private fun logEvent(model: SchemaModel) {
        FluentLogger.getLogger().withData(model).log()
    }

    override fun logCloseClick() {
        val model: ReviewWriteRenewalPageCloseClick = ReviewWriteRenewalPageCloseClick.newBuilder()
            .setServiceType(serviceType)
            .setVendorId(vendorId)
            .setProductId(product?.productId ?: 0)
            .setItemId(product?.itemId ?: 0)
            .setVendorItemId(product?.vendorItemId ?: 0)
            .build()
        logEvent(model)
    }

    override fun logIncompleteNextClick() {
        val model: ReviewWriteRenewalPageIncompleteNextClick = ReviewWriteRenewalPageIncompleteNextClick.newBuilder()
            .setServiceType(serviceType)
            .setVendorId(vendorId)
            .setProductId(product?.productId ?: 0)
            .setItemId(product?.itemId ?: 0)
            .setVendorItemId(product?.vendorItemId ?: 0)
            .build()
        logEvent(model)
    }

    /**
     * Carries no product fields, only the tracking referrer of the screen at the moment of the
     * click.
     */
    override fun logAddMediaClick() {
        val model: ReviewReviewWriteAddMediaClick = ReviewReviewWriteAddMediaClick.newBuilder()
            .putExtra("currentView", referrerStore.get().trackingReferrer)
            .build()
        logEvent(model)
    }

    override fun logAttachGuideClick() {
        val model: ReviewWriteReviewAttachGuideClick = ReviewWriteReviewAttachGuideClick.newBuilder()
            .putExtra("currentView", referrerStore.get().trackingReferrer)
            .build()
        logEvent(model)
    }

    override fun logTutorialPageView() {
        // Sends the event with no fields set.
        val model: ReviewWriteReviewTutorialPageView = ReviewWriteReviewTutorialPageView.newBuilder().build()
        logEvent(model)
    }

    /**
     * Example: a positive chip that the user deselects logs thumbType UP with isClick OFF, along
     * with the question and chip answer text as given.
     */
    override fun logChipClick(isPositive: Boolean, question: String, answer: String, isSelected: Boolean) {
        val model: ReviewWriteRenewalSellerReviewChipClick = ReviewWriteRenewalSellerReviewChipClick.newBuilder()
            .setServiceType(serviceType)
            .setVendorId(vendorId)
            .setProductId(product?.productId ?: 0)
            .setItemId(product?.itemId ?: 0)
            .setVendorItemId(product?.vendorItemId ?: 0)
            .setThumbType(if (isPositive) "UP" else "DOWN")
            .setQuestion(question)
            .setChip(answer)
            .setIsClick(if (isSelected) "ON" else "OFF")
            .build()
        logEvent(model)
    }

    /**
     * Passing null clears the template, after which serviceType logs as empty again.
     */
    override fun setTemplate(template: CustomerFeedbackTemplateVO?) {
        this.template = template
    }

    /**
     * isPositive maps to thumbType UP and false to DOWN; the satisfaction opinion event uses the
     * same mapping.
     */
    override fun logThumbClick(isPositive: Boolean) {
        val model: ReviewWriteRenewalSellerReviewThumbClick = ReviewWriteRenewalSellerReviewThumbClick.newBuilder()
            .setServiceType(serviceType)
            .setVendorId(vendorId)
            .setProductId(product?.productId ?: 0)
            .setItemId(product?.itemId ?: 0)
            .setVendorItemId(product?.vendorItemId ?: 0)
            .setThumbType(if (isPositive) "UP" else "DOWN")
            .build()
        logEvent(model)
    }

    override fun logSatisfactionOpinionClick(isPositive: Boolean) {
        val model: ReviewWriteRenewalSellerSatisfactionOpinionClick = ReviewWriteRenewalSellerSatisfactionOpinionClick.newBuilder()
            .setServiceType(serviceType)
            .setVendorId(vendorId)
            .setProductId(product?.productId ?: 0)
            .setItemId(product?.itemId ?: 0)
            .setVendorItemId(product?.vendorItemId ?: 0)
            .setThumbType(if (isPositive) "UP" else "DOWN")
            .build()
        logEvent(model)
    }

    /**
     * The rating is widened to Long for the schema and sent without a range check, so any int
     * value passes through.
     */
    override fun logRatingClick(rating: Int) {
        val model: ReviewWriteRenewalProductReviewRatingClick = ReviewWriteRenewalProductReviewRatingClick.newBuilder()
            .setServiceType(serviceType)
            .setVendorId(vendorId)
            .setProductId(product?.productId ?: 0)
            .setItemId(product?.itemId ?: 0)
            .setVendorItemId(product?.vendorItemId ?: 0)
            .setRating(rating.toLong())
            .build()
        logEvent(model)
    }

    override fun logVideoAttachClick() {
        val model: ReviewWriteReviewVideoAttachClick = ReviewWriteReviewVideoAttachClick.newBuilder()
            .putExtra("currentView", referrerStore.get().trackingReferrer)
            .build()
        logEvent(model)
    }

    /**
     * The numeric question id is logged as its decimal text, for example 42 becomes "42",
     * alongside the answer id and both texts.
     */
    override fun logQualityQnaClick(questionId: Long, answerId: String, question: String, answer: String) {
        val model: ReviewWriteRenewalProductReviewQualityQnaClick = ReviewWriteRenewalProductReviewQualityQnaClick.newBuilder()
            .setServiceType(serviceType)
            .setVendorId(vendorId)
            .setProductId(product?.productId ?: 0)
            .setItemId(product?.itemId ?: 0)
            .setVendorItemId(product?.vendorItemId ?: 0)
            .setQuestionId(questionId.toString())
            .setAnswerId(answerId)
            .setQuestion(question)
            .setAnswer(answer)
            .build()
        logEvent(model)
    }

    override fun logRenewalPageView() {
        val model: ReviewWriteRenewalPage = ReviewWriteRenewalPage.newBuilder()
            .setServiceType(serviceType)
            .setVendorId(vendorId)
            .setProductId(product?.productId ?: 0)
            .setItemId(product?.itemId ?: 0)
            .setVendorItemId(product?.vendorItemId ?: 0)
            .build()
        logEvent(model)
    }

    override fun logNormalAttachClick() {
        val model: ReviewWriteReviewNoramlAttachClick = ReviewWriteReviewNoramlAttachClick.newBuilder()
            .putExtra("currentView", referrerStore.get().trackingReferrer)
            .build()
        logEvent(model)
    }

    /**
     * Shares the product block with the incomplete next and continue clicks, so the three events
     * can be joined on the same ids.
     */
    override fun logIncompleteImpression() {
        val model: ReviewWriteRenewalPageIncompleteImpression = ReviewWriteRenewalPageIncompleteImpression.newBuilder()
            .setServiceType(serviceType)
            .setVendorId(vendorId)
            .setProductId(product?.productId ?: 0)
            .setItemId(product?.itemId ?: 0)
            .setVendorItemId(product?.vendorItemId ?: 0)
            .build()
        logEvent(model)
    }

    override fun logSmartAttachClick() {
        // Reads the referrer store directly from ModuleManager instead of through the
        // referrerStore field the other media events use.
        val model: ReviewWriteReviewSmartAttachClick = ReviewWriteReviewSmartAttachClick.newBuilder()
            .putExtra("currentView", ModuleManager.get<ReferrerStore>(CommonModule.REFERRER_STORE).trackingReferrer)
            .build()
        logEvent(model)
    }

    override fun logIncompleteContinueClick() {
        val model: ReviewWriteRenewalPageIncompleteContinueClick = ReviewWriteRenewalPageIncompleteContinueClick.newBuilder()
            .setServiceType(serviceType)
            .setVendorId(vendorId)
            .setProductId(product?.productId ?: 0)
            .setItemId(product?.itemId ?: 0)
            .setVendorItemId(product?.vendorItemId ?: 0)
            .build()
        logEvent(model)
    }

    /**
     * Logs only the tap with the product block; no review content is included.
     */
    override fun logSubmitClick() {
        val model: ReviewWriteRenewalPageSubmitClick = ReviewWriteRenewalPageSubmitClick.newBuilder()
            .setServiceType(serviceType)
            .setVendorId(vendorId)
            .setProductId(product?.productId ?: 0)
            .setItemId(product?.itemId ?: 0)
            .setVendorItemId(product?.vendorItemId ?: 0)
            .build()
        logEvent(model)
    }
}
