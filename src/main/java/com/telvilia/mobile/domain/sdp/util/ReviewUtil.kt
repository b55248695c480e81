/*
 * Reads named query parameters from a URL string through UriProxy and opens the review list screen
 * from one. openReviewList parses the URL once and copies its parameters into a
 * ReviewProductIdInfoVO. It then passes the VO to a navigator that the given ReviewModelProvider
 * creates for the activity.
 */
package com.telvilia.mobile.domain.sdp.util

import android.app.Activity
import com.telvilia.mobile.common.util.uri.UriProxy
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductIdInfoVO
import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider
import com.telvilia.mobile.rds.extension.util.parseThemeSafely

object ReviewUtil {
    /**
     * Each of the three getters parses the URL again and returns one raw query parameter without
     * conversion.
     */
    fun getFallback(url: String?): String? {
        return UriProxy.parse(url).getQueryParameter("fallback")
    }

    fun getGoToBtfSectionPerformanceImprove(url: String?): String? {
        return UriProxy.parse(url).getQueryParameter("goToBtfSectionPerformanceImprove")
    }

    fun getSectionId(url: String?): String? {
        return UriProxy.parse(url).getQueryParameter("sectionId")
    }

    fun openReviewList(url: String, activity: Activity, reviewModelProvider: ReviewModelProvider) {
        val uriProxy = UriProxy.parse(url)
        // A missing or non-numeric productId leaves this null, and then nothing opens.
        val productId: Long? = uriProxy.getQueryParameter("productId")?.toLongOrNull()

        if (productId != null) {
            val reviewProductIdInfoVO = ReviewProductIdInfoVO().apply {
                this.productId = productId
                this.vendorId = uriProxy.getQueryParameter("vendorId")
                // Survey, rating and review availability default to true when the parameter is
                // absent; the size review flag and hideGNB default to false.
                this.isSurveyAvailable = uriProxy.getBooleanQueryParameter("isSurveyAvailable", true)
                this.isRatingAvailable = uriProxy.getBooleanQueryParameter("isRatingAvailable", true)
                this.isReviewAvailable = uriProxy.getBooleanQueryParameter("isReviewAvailable", true)
                // isSizeReviewShown is fed from the isSurveyAutoExpand parameter.
                this.isSizeReviewShown = uriProxy.getBooleanQueryParameter("isSurveyAutoExpand", false)
                // Assigned only when the value parses as a Long, otherwise the VO keeps its own
                // value; itemId below works the same way.
                uriProxy.getQueryParameter("vendorItemId")?.toLongOrNull()?.let { this.vendorItemId = it }
                this.optionAmount = uriProxy.getQueryParameter("optionAmount")
                this.sdpVisitKey = uriProxy.getQueryParameter("sdpVisitKey")
                this.sortBy = uriProxy.getQueryParameter("sortBy")
                this.searchQuery = uriProxy.getQueryParameter("q")
                this.reviewExtraParams = uriProxy.getQueryParameter("reviewExtraParams")
                this.isHideGNB = uriProxy.getBooleanQueryParameter("hideGNB", false)
                this.reviewWritableStyle = uriProxy.getQueryParameter("reviewWritableStyle")
                // The raw theme value goes through parseThemeSafely before it is assigned.
                this.theme = parseThemeSafely(uriProxy.getQueryParameter("theme"))
                this.llmKeywordId = uriProxy.getQueryParameter("llmKeywordId")
                this.reviewId = uriProxy.getQueryParameter("reviewId")
                uriProxy.getQueryParameter("itemId")?.toLongOrNull()?.let { this.itemId = it }
            }

            reviewModelProvider.newReviewNavigator(activity).toReviewListActivity(activity, reviewProductIdInfoVO)
        }
    }
}
