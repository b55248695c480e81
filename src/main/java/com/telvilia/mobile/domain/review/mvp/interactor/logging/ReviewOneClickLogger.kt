/*
 * Sends one analytics event for each one-click review action (page delete, undo remove, write
 * review, rating) through the FluentLogger singleton. Each log method builds a typed schema from
 * the same ReviewProductVO fields. Missing numeric ids become 0 and missing text becomes an empty
 * string, so a null product still produces an event. The BaseLogInteractor hooks are stubbed out,
 * so only the explicit log calls here build events.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.logging

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.referrer.ReferrerStore
import com.telvilia.mobile.commonui.architecture.log.BaseLogInteractor
import com.telvilia.mobile.commonui.architecture.log.LumberJackLogData
import com.telvilia.mobile.commonui.widget.commonlist.log.SchemaModelBuilder
import com.telvilia.mobile.domain.review.common.ReviewConstants
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO
import com.telvilia.mobile.domain.review.schema.ReviewWriteOneClickRatingUndoRemoveClick
import com.telvilia.mobile.domain.review.schema.ReviewWriteOneClickRatingWriteReviewClick
import com.telvilia.mobile.domain.review.schema.ReviewWriteRenewalPageDeleteClick
import com.telvilia.mobile.domain.review.schema.ReviewWriteRenewalProductReviewRatingClick
import com.telvilia.mobile.logger.SchemaModel

class ReviewOneClickLogger(
    private val referrerStore: ReferrerStore
) : BaseLogInteractor(), OneClickLogger {

    /**
     * The referrer is read from the store on each call rather than cached, so it follows the
     * store's current value.
     */
    override fun getTrackingReferrer(): String = referrerStore.trackingReferrer

    override fun handleListEntity(entity: CommonListEntity) {
        // no‑op
    }

    /**
     * Always returns null whatever the arguments; events here are built directly in the log
     * methods instead.
     */
    override fun createSchemaBuilder(
        logData: LumberJackLogData?,
        target: String?
    ): SchemaModelBuilder? = null

    /**
     * The vendor id sits under writeInfo; a null product, writeInfo or vendorId all yield an empty
     * string.
     */
    private fun resolveVendorId(product: ReviewProductVO?): String {
        return product?.writeInfo?.vendorId.orEmpty()
    }

    /**
     * Shared send path for all four log methods; each call sends exactly one built model.
     */
    private fun logSchema(model: SchemaModel) {
        FluentLogger.getInstance()
            .withModel(model)
            .send()
    }

    /**
     * The only event here that carries removeType, taken from the enum's getValue().
     */
    override fun logPageDeleteClick(product: ReviewProductVO?, removeType: ReviewConstants.ReviewRemoveType) {
        val schema = ReviewWriteRenewalPageDeleteClick.Builder()
            .serviceType(product?.serviceType.orEmpty())
            .vendorId(resolveVendorId(product))
            .productId(product?.productId ?: 0)
            .itemId(product?.itemId ?: 0)
            .vendorItemId(product?.vendorItemId ?: 0)
            .removeType(removeType.getValue())
            .build()
        logSchema(schema)
    }

    override fun logUndoRemoveClick(product: ReviewProductVO?) {
        val schema = ReviewWriteOneClickRatingUndoRemoveClick.Builder()
            .setProductId(product?.productId ?: 0)
            .setServiceType(product?.serviceType.orEmpty())
            .setVendorId(resolveVendorId(product))
            .setItemId(product?.itemId ?: 0)
            .setVendorItemId(product?.vendorItemId ?: 0)
            .build()
        logSchema(schema)
    }

    override fun logWriteReviewClick(product: ReviewProductVO?) {
        val schema = ReviewWriteOneClickRatingWriteReviewClick.Builder()
            .productId(product?.productId ?: 0)
            .vendorId(resolveVendorId(product))
            .itemId(product?.itemId ?: 0)
            .vendorItemId(product?.vendorItemId ?: 0)
            .serviceType(product?.serviceType.orEmpty())
            .build()
        logSchema(schema)
    }

    /**
     * The only event with a rating: the product's rating is widened to Long, for example 4 becomes
     * 4L, and it defaults to 0 when the product or its rating is null.
     */
    override fun logRatingClick(product: ReviewProductVO?) {
        val schema = ReviewWriteRenewalProductReviewRatingClick.Builder()
            .setProductId(product?.productId ?: 0)
            .setVendorId(resolveVendorId(product))
            .setItemId(product?.itemId ?: 0)
            .setVendorItemId(product?.vendorItemId ?: 0)
            .setServiceType(product?.serviceType.orEmpty())
            .setRating(product?.rating?.toLong() ?: 0)
            .build()
        logSchema(schema)
    }
}
