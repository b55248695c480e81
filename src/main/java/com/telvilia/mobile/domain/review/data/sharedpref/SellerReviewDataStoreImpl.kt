/*
 * Gives seller-review code the device user's member serial and login state. It also builds a
 * report URL from the report data held in the shared SellerReviewReportData.
 */
package com.telvilia.mobile.domain.review.data.sharedpref

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.review.presentation.model.SellerReviewReportData

class SellerReviewDataStoreImpl(private val user: DeviceUser,
                                override val reportData: SellerReviewReportData,
                                private val coupangNetwork: CoupangNetwork) : SellerReviewDataStore {

    override fun getMemberSerial(): String?{
        return user.memberSrl
    }

    override fun isLogin(): Boolean {
        return user.isCoupangLogin
    }

    override fun makeSellerReviewReportUrl(): String? {
        val url = reportData.currentReportUrl
        // Joins the review service base URL and the stored relative path. A null or empty path
        // gives null, and the !! throws if getCoupangUrl returns null.
        return if (!url.isNullOrEmpty()) coupangNetwork.getCoupangUrl()!!.getReviewServiceUrl() + url
        else null
    }

    override fun clearReportData() {
        // Clears both fields, so makeSellerReviewReportUrl returns null until a new report URL is
        // set.
        reportData.currentReportUrl = null
        reportData.currentReportReviewId = null
    }
}
