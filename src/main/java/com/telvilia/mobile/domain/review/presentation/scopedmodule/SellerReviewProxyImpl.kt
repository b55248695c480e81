/*
 * Relays click events from the seller review list to a SellerReviewHandler supplied by the owning
 * screen. Each action method passes its call on to a matching handler method. The report action is
 * the exception: it hands over only the report URL and the review ID as strings, not the whole
 * entity.
 */
package com.telvilia.mobile.domain.review.presentation.scopedmodule

import com.telvilia.mobile.domain.review.dto.SellerReviewEntity

/**
 * 판매자 리뷰 리스트에서의 이벤트 핸들러
 */
class SellerReviewProxyImpl(private val sellerReviewHandler: SellerReviewHandler) : SellerReviewProxy {

    /**
     * The owner implements this to act on clicks. The attachment callback also gets the clicked
     * position.
     */
    interface SellerReviewHandler {
        fun attachmentHandle(entity: SellerReviewEntity, position: Int)

        fun productHandle(entity: SellerReviewEntity)

        fun reportHandle(reportUrl: String, sellerReviewId: String)

        fun reviewerHandle(entity: SellerReviewEntity)
    }

    override fun actionAttachmentClick(entity: SellerReviewEntity, position: Int) {
        sellerReviewHandler.attachmentHandle(entity, position)
    }

    override fun actionProductClick(entity: SellerReviewEntity) {
        sellerReviewHandler.productHandle(entity)
    }

    override fun actionReportClick(entity: SellerReviewEntity) {
        // Both values go through toString(), so the handler gets plain strings rather than the
        // original typed values.
        sellerReviewHandler.reportHandle(entity.getReportUrl().toString(), entity.getSellerReviewId().toString())
    }

    override fun actionUserClick(entity: SellerReviewEntity) {
        sellerReviewHandler.reviewerHandle(entity)
    }
}
