/*
 * Implements SellerReviewDataStore by asking DeviceUser for login status and by holding the
 * injected report data.
 */
package com.telvilia.mobile.domain.review.mvp.model.seller

import com.telvilia.mobile.common.account.DeviceUser

class SellerReviewSharedDataStore(private val user: DeviceUser, private val reportData: SellerReviewReportData) : SellerReviewDataStore {

    override fun isLoggedIn(): Boolean {
        return user.isLoggedIn()
    }

    override fun getReportData(): SellerReviewReportData {
        // Returns the same instance, so changes made by one holder are seen by all of them.
        return reportData
    }

    override fun clearReportData() {
        reportData.currentReportUrl = null
        reportData.currentReportReviewId = null
    }
}
