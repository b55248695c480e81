/*
 * Builds review attachment-viewer schema events and sends each one at once through the
 * FluentLogger singleton, keeping no state between calls. Most methods drop the event when
 * productId or vendorItemId is null or empty, then convert both with toLong. logOnSwipeImage and
 * logOnPlay have no such check and pass nullable values into their builders as they are. Optional
 * ids such as reviewId are converted with toLongOrNull, so a missing or non-numeric value becomes
 * null instead of stopping the event.
 */
package com.telvilia.mobile.domain.review.monitoring.logger

import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewAttachmentViewerContentClick
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewAttachmentViewerHelpfulClick
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewAttachmentViewerImageImpression
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewAttachmentViewerImpression
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewAttachmentViewerSwipeClick
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewAttachmentViewerSwipeImpression
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewGalleryVideoPlayerView

class ReviewDetailPagerLoggerImpl: ReviewDetailPagerLogger {

    override fun logImpression(productId: String?, vendorItemId: String?, pageFrom: String, reviewId: String?, filterType: String?, filterValue: String?, catecode2: Long?) {
        // After this check both ids are smart-cast to non-null String; a non-empty value that is
        // not numeric still makes toLong throw NumberFormatException.
        if (productId.isNullOrEmpty() || vendorItemId.isNullOrEmpty()) {
            return
        }

        // Both gallery sources share one entry point: "galleryVideo" or "galleryImage" become
        // "Gallery", and any other pageFrom is logged unchanged.
        val entryPoint = when (pageFrom) {
            "galleryVideo", "galleryImage" -> "Gallery"
            else -> pageFrom
        }

        val impression = ReviewAttachmentViewerImpression.Builder()
                .setProductId(productId.toLong())
                .setVendorItemId(vendorItemId.toLong())
                .setEntryPoint(entryPoint)
                .setReviewId(reviewId?.toLongOrNull())
                .setFilterType(filterType)
                .setFilterValue(filterValue)
                .setCatecode2(catecode2)
                .build()
        FluentLogger.getInstance().logEvent(impression).send()
    }

    override fun logSwipeClick(productId: String?, vendorItemId: String?, hasNext: Boolean) {
        if (productId.isNullOrEmpty() || vendorItemId.isNullOrEmpty()) {
            return
        }

        val click = ReviewAttachmentViewerSwipeClick.Builder()
                .setProductId(productId.toLong())
                .setVendorItemId(vendorItemId.toLong())
                .setAffordance(hasNext)
                .build()
        FluentLogger.getInstance().logEvent(click).send()
    }

    override fun logSwipeImpression(productId: String?, vendorItemId: String?) {
        if (productId.isNullOrEmpty() || vendorItemId.isNullOrEmpty()) {
            return
        }

        val impression = ReviewAttachmentViewerSwipeImpression.Builder()
                .setProductId(productId.toLong())
                .setVendorItemId(vendorItemId.toLong())
                .build()
        FluentLogger.getInstance().logEvent(impression).send()
    }

    override fun logViewerClick(productId: String?, vendorItemId: String?, clickArea: String) {
        if (productId.isNullOrEmpty() || vendorItemId.isNullOrEmpty()) {
            return
        }

        val click = ReviewAttachmentViewerContentClick.Builder()
                .setProductId(productId.toLong())
                .setVendorItemId(vendorItemId.toLong())
                .setClickArea(clickArea)
                .build()
        FluentLogger.getInstance().logEvent(click).send()
    }

    override fun logOnSwipeImage(productId: String?, reviewId: String?, imageId: String?, filterType: String?, filterValue: String?, catecode2: Long?) {
        // No id check here: an unparsable productId becomes null and imageId is sent as the raw
        // string.
        val impression = ReviewAttachmentViewerImageImpression.Builder()
                .setProductId(productId?.toLongOrNull())
                .setImageId(imageId)
                .setReviewId(reviewId?.toLongOrNull())
                .setFilterType(filterType)
                .setFilterValue(filterValue)
                .setCatecode2(catecode2)
                .build()
        FluentLogger.getInstance().logEvent(impression).send()
    }

    override fun logHelpfulClick(productId: String?, vendorItemId: String?) {
        if (productId.isNullOrEmpty() || vendorItemId.isNullOrEmpty()) {
            return
        }

        val click = ReviewAttachmentViewerHelpfulClick.Builder()
                .setProductId(productId.toLong())
                .setVendorItemId(vendorItemId.toLong())
                .build()
        FluentLogger.getInstance().logEvent(click).send()
    }

    override fun logOnPlay(productId: Long?, vendorItemId: Long?) {
        // The ids are already Long and go into the event as given, nulls included.
        val view = ReviewReviewGalleryVideoPlayerView.Builder()
                .setProductId(productId)
                .setVendorItemId(vendorItemId)
                .build()
        FluentLogger.getInstance().logEvent(view).send()
    }
}
