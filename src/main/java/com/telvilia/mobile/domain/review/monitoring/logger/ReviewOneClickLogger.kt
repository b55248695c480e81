/*
 * Sends analytics events for one-click review actions: deleting, undoing a delete, tapping write
 * review and picking a star rating. Each public method turns a possibly null ReviewProductVO into
 * a schema model through that schema's Builder, using 0 or an empty string for any missing field.
 * It then hands the model to logModel, which sends it at once. The only state is the referrer
 * store, whose tracking referrer is reported as the current view. No schema builder is supplied to
 * the base interactor, and markForImpression does nothing.
 */
package com.telvilia.mobile.domain.review.monitoring.logger

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.commonui.architecture.log.BaseLogInteractor
import com.telvilia.mobile.commonui.architecture.log.LumberJackLogData
import com.telvilia.mobile.commonui.widget.commonlist.log.SchemaModelBuilder
import com.telvilia.mobile.domain.review.common.ReviewConstants
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewWriteOneClickRatingUndoRemoveClick
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewWriteOneClickRatingWriteReviewClick
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewWriteRenewalPageDeleteClick
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewWriteRenewalProductReviewRatingClick
import com.telvilia.mobile.logger.SchemaModel

class ReviewOneClickLogger(
    private val referrerStore: ReferrerStore
) : BaseLogInteractor(), OneClickLogger {

    /**
     * Returns null, so no base-class schema builder exists for any log key; events in this class
     * are built directly in each method and sent through logModel.
     */
    override fun createSchemaBuilder(data: LumberJackLogData?, logKey: String?): SchemaModelBuilder<*>? = null

    /**
     * Reads the store on each call, so the view reported is whatever tracking referrer the store
     * holds at that moment.
     */
    override fun getCurrentView() = referrerStore.trackingReferrer

    override fun logReviewRemoveOneClick(vo: ReviewProductVO?, type: ReviewConstants.ReviewRemoveType) {
        // The Builder here takes positional arguments: null first, then vendor id, product id,
        // item id and vendor item id. A null vo still sends an event, with zeros and an empty
        // vendor id.
        logModel(
            ReviewWriteRenewalPageDeleteClick.Builder(null, getVendorId(vo), vo?.productId ?: 0, vo?.itemId ?: 0, vo?.vendorItemId ?: 0)
                .build()
        )
    }

    override fun logReviewRemoveUndoOneClick(vo: ReviewProductVO?) {
        // Built with setters. A null vo gives product, item and vendor item id 0, with an empty
        // service type and vendor id.
        logModel(
            ReviewWriteOneClickRatingUndoRemoveClick.Builder()
                .setProductId(vo?.productId ?: 0)
                .setServiceType(vo?.serviceType ?: "")
                .setVendorId(getVendorId(vo))
                .setItemId(vo?.itemId ?: 0)
                .setVendorItemId(vo?.vendorItemId ?: 0)
                .build()
        )
    }

    override fun logReviewWriteOneClick(vo: ReviewProductVO?, pageName: ReviewWriteOneClickRatingWriteReviewClick.PageName, channel: String?) {
        // Positional arguments are page name, product id, vendor item id and null. The other
        // fields are filled in the apply block below.
        val builder = ReviewWriteOneClickRatingWriteReviewClick.Builder(pageName, vo?.productId ?: 0, vo?.vendorItemId ?: 0, null)
            .apply {
                setServiceType(vo?.serviceType ?: "")
                setVendorId(getVendorId(vo))
                setItemId(vo?.itemId ?: 0)
                // The count is widened to Long; a null vo or null count stays null rather than
                // becoming 0.
                setReviewCount(vo?.reviewCount?.toLong())
                // Both flags record presence only: a non-null demand or isEligibleForIncentive
                // value gives true, whatever that value holds.
                setIsDemandReview(vo?.demand != null)
                setReorderItemType(vo?.reorderItemType)
                setIsIncentivizedItem(vo?.isEligibleForIncentive != null)
                setChannel(channel)
            }
        logModel(builder.build())
    }

    override fun logReviewWriteOneClickStarRating(
        vo: ReviewProductVO?,
        pageName: ReviewWriteRenewalProductReviewRatingClick.PageName,
        entryPoint: String?,
        channel: String?
    ) {
        // The constructor already receives the rating, isNew, social-signal and incentive flags.
        // For example, a vo with rating 4 and reviewId 42 gives Rating.INTEGER_4 and
        // IsNew.INTEGER_0. A null vo gives a null rating and IsNew.INTEGER_1.
        val builder = ReviewWriteRenewalProductReviewRatingClick.Builder(pageName, null, null, vo?.productId ?: 0, vo?.itemId ?: 0, vo?.vendorItemId ?: 0, vo?.let { toRating(it.rating) }, null, resolveIsNew(vo), vo?.socialSignalText != null, vo?.isEligibleForIncentive != null)
            .apply {
                setEntryPoint(entryPoint)
                setServiceType(vo?.serviceType ?: "")
                // These two setters repeat the values already passed to the constructor above,
                // computed the same way.
                setIsNew(resolveIsNew(vo))
                setHasSocialSignal(vo?.socialSignalText != null)
                setReviewCount(vo?.reviewCount?.toLong())
                setIsDemandReview(vo?.demand != null)
                setChannel(channel)
                setReorderItemType(vo?.reorderItemType)
            }
        logModel(builder.build())
    }

    override fun markForImpression(entity: CommonListEntity) {
        // No impressions are logged here.
    }

    // A product that already has a review id is not a new review.
    private fun resolveIsNew(vo: ReviewProductVO?): ReviewWriteRenewalProductReviewRatingClick.IsNew =
        if (vo != null && vo.reviewId > 0) ReviewWriteRenewalProductReviewRatingClick.IsNew.INTEGER_0 else ReviewWriteRenewalProductReviewRatingClick.IsNew.INTEGER_1

    /**
     * The vendor id is taken from the nested writeInfo; it is empty when vo, writeInfo or vendorId
     * is null.
     */
    private fun getVendorId(vo: ReviewProductVO?) = vo?.writeInfo?.vendorId ?: ""

    /**
     * This is the shared send path. Every call creates a new event builder, attaches the schema
     * and sends it, with no batching or state between calls.
     */
    private fun logModel(schemaModel: SchemaModel) {
        FluentLogger.createEventBuilder()
            .withSchema(schemaModel)
            .send()
    }

    /**
     * Maps a 1 to 5 star value to the schema enum. For example, 3 gives INTEGER_3, while 0 or 6
     * give null, so the event's rating field is left null.
     */
    private fun toRating(rating: Int): ReviewWriteRenewalProductReviewRatingClick.Rating? {
        return when (rating) {
            1 -> ReviewWriteRenewalProductReviewRatingClick.Rating.INTEGER_1
            2 -> ReviewWriteRenewalProductReviewRatingClick.Rating.INTEGER_2
            3 -> ReviewWriteRenewalProductReviewRatingClick.Rating.INTEGER_3
            4 -> ReviewWriteRenewalProductReviewRatingClick.Rating.INTEGER_4
            5 -> ReviewWriteRenewalProductReviewRatingClick.Rating.INTEGER_5
            else -> return null
        }
    }
}
