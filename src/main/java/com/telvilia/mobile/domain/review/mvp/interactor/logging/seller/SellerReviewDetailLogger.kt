/*
 * Sends seller review detail events (page view, impression with scroll depth, report click)
 * through the FluentLogger singleton. Vendor ids come from intent data fixed at construction.
 * Review count, score, score type and service type come from the header, which setHeader must
 * supply first or the events carry 0 and empty strings. updateMaxPosition keeps the deepest
 * position seen, logImpression reports it, and resetMaxPosition starts a new count.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.logging.seller

import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.domain.review.model.dto.SellerReviewHeaderVO
import com.telvilia.mobile.domain.review.mvp.model.seller.IntentSellerReviewData
import com.telvilia.mobile.domain.review.schema.SellerReviewDetailImpression
import com.telvilia.mobile.domain.review.schema.SellerReviewDetailPage
import com.telvilia.mobile.domain.review.schema.SellerReviewReportClick
import com.telvilia.mobile.logger.SchemaModel

/**
 * 판매자 리뷰 상세 페이지 로깅 구현: BaseLogInteractor 상속하지 않음
 * @param sellerData 판매자 리뷰 인텐트 데이터
 */
class SellerReviewDetailLogger(
    private val sellerData: IntentSellerReviewData
) : SellerReviewLogger {

    /**
     * Null until setHeader is called; the getters below fall back to 0L, 0 or an empty string
     * while it is null.
     */
    private var header: SellerReviewHeaderVO? = null
    /**
     * Highest position passed to updateMaxPosition since creation or the last reset.
     */
    private var maxPosition = 0

    private fun getReviewCount() = header?.reviewCount ?: 0L
    private fun getScore() = header?.score ?: 0
    private fun getScoreType() = header?.scoreType.orEmpty()
    private fun getServiceType() = header?.serviceType.orEmpty()

    private fun logSchema(model: SchemaModel) {
        FluentLogger.getInstance()
            .withModel(model)
            .send()
    }

    override fun logImpression() {
        val schema = SellerReviewDetailImpression.Builder()
            .serviceType(getServiceType())
            .vendorId(sellerData.vendorId)
            .lastReviewPosition(maxPosition)
            .build()
        logSchema(schema)
    }

    override fun resetMaxPosition() {
        maxPosition = 0
    }

    override fun logDetailPage() {
        val schema = SellerReviewDetailPage.Builder()
            .serviceType(getServiceType())
            .vendorId(sellerData.vendorId)
            .reviewCount(getReviewCount())
            .scoreType(getScoreType())
            .score(getScore())
            .build()
        logSchema(schema)
    }

    override fun updateMaxPosition(position: Int) {
        // Positions 4, 2, 7 leave 7, and a negative position never moves it from the starting 0.
        if (maxPosition < position) maxPosition = position
    }

    /**
     * Report clicks use only the intent data and the given review id, not the header.
     */
    override fun logReportClick(reviewId: String) {
        val sellerReviewReportClick = SellerReviewReportClick.Builder()
            .setSellerReviewId(reviewId)
            .setVendorId(sellerData.vendorId)
            .setVendorItemId(sellerData.vendorItemId)
            .build()

        logSchema(sellerReviewReportClick)
    }

    override fun setHeader(header: SellerReviewHeaderVO?) {
        this.header = header
    }
}
