/*
 * Mutable holder for the review id and URL of the current report.
 */
package com.telvilia.mobile.domain.review.mvp.model.seller

data class SellerReviewReportData(
        var currentReportReviewId: String? = null,
        var currentReportUrl: String? = null
)
