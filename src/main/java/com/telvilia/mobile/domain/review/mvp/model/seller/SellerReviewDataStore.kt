/*
 * Contract for login status and the shared report data, which callers can reset.
 */
package com.telvilia.mobile.domain.review.mvp.model.seller

interface SellerReviewDataStore {

    fun isLoggedIn(): Boolean

    fun getReportData(): SellerReviewReportData

    fun clearReportData()
}
