/*
 * Mutable holder for the reported review's ID and report URL, both null until set.
 */
package com.telvilia.mobile.domain.review.presentation.model

data class SellerReviewReportData(
        var currentReportReviewId: String? = null,
        var currentReportUrl: String? = null
) {
    /**
     * Gives the same text as the generated data-class toString.
     */
    override fun toString(): String {
        return "SellerReviewReportData(currentReportReviewId=$currentReportReviewId, currentReportUrl=$currentReportUrl)"
    }
}
