/*
 * Sends seller review detail analytics through FluentLogger: the list impression, the page view
 * and report clicks. Each event combines fixed vendor ids from the intent data with state set
 * while the screen runs. The header detail arrives through setSellerDetail, and the page view
 * reads count, score, score type and service type from it. Until it is set, these fall back to 0
 * or an empty string. The list impression reports the furthest position seen, which only rises
 * until resetLastVisiblePosition sets it back to 0.
 */
package com.telvilia.mobile.domain.review.monitoring.logger

import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.domain.review.dto.SellerReviewHeaderVO
import com.telvilia.mobile.domain.review.monitoring.schema.SellerReviewDetailImpression
import com.telvilia.mobile.domain.review.monitoring.schema.SellerReviewDetailPage
import com.telvilia.mobile.domain.review.monitoring.schema.SellerReviewReportClick
import com.telvilia.mobile.domain.review.presentation.model.IntentSellerReviewData
import com.telvilia.mobile.logger.SchemaModel

class SellerReviewDetailLogger(private val sellerData: IntentSellerReviewData): SellerReviewLogger {

    /**
     * This stays null until setSellerDetail is called and can be set back to null, in which case
     * the getters below return their 0 or empty fallbacks.
     */
    private var sellerDetail: SellerReviewHeaderVO? = null

    /**
     * A high-water mark of list positions: for example, positions 3, 7 and 5 arriving in that
     * order leave 7.
     */
    private var lastVisiblePosition = 0

    private fun getReviewCount(): Long = sellerDetail?.reviewCount ?: 0

    private fun getScore(): Int = sellerDetail?.score ?: 0

    private fun getScoreType(): String = sellerDetail?.scoreType ?: ""

    private fun getServiceType(): String = sellerDetail?.serviceType ?: ""

    private fun logModel(schemaModel: SchemaModel) {
        FluentLogger.createEventBuilder()
            .withSchema(schemaModel)
            .send()
    }

    /**
     * Sending does not reset the position, so repeated impressions report the same maximum until
     * resetLastVisiblePosition is called.
     */
    override fun logListImpression() {
        logModel(
            SellerReviewDetailImpression.Builder()
                .setServiceType(getServiceType())
                .setVendorId(sellerData.vendorId)
                .setLastReviewPosition(lastVisiblePosition.toLong())
                .build()
        )
    }

    override fun logPageView() {
        logModel(
            SellerReviewDetailPage.Builder()
                .setServiceType(getServiceType())
                .setVendorId(sellerData.vendorId)
                .setReviewCount(getReviewCount())
                .setScoreType(getScoreType())
                .setScore(getScore().toLong())
                .build()
        )
    }

    /**
     * Uses the passed review id with the intent's vendor ids only, so it does not depend on
     * setSellerDetail having been called.
     */
    override fun logReportClick(reviewId: String) {
        logModel(
            SellerReviewReportClick.Builder()
                .setSellerReviewId(reviewId)
                .setVendorId(sellerData.vendorId)
                .setVendorItemId(sellerData.vendorItemId)
                .build()
        )
    }

    override fun resetLastVisiblePosition() {
        lastVisiblePosition = 0
    }

    override fun setLastVisiblePosition(position: Int) {
        // Only raises the value: with 7 stored, 5 is ignored and 9 replaces it.
        if (lastVisiblePosition < position) lastVisiblePosition = position
    }

    override fun setSellerDetail(detail: SellerReviewHeaderVO?) {
        sellerDetail = detail
    }
}
