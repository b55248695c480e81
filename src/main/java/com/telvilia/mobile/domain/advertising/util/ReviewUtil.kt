/*
 * Opens the product review list when given an app-scheme URL whose host is productDetail and whose
 * eventType query value is review. openProductReview does that filtering, then
 * openReviewListFromUri turns the URL's query parameters into a ReviewProductIdInfoVO and passes
 * it to a navigator from the given ReviewModelProvider. Any URL that fails a check is ignored,
 * with no navigation and no error.
 */
package com.telvilia.mobile.domain.advertising.util

import android.app.Activity
import android.net.Uri
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductIdInfoVO
import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider
import com.telvilia.mobile.foundation.util.StringUtil

object ReviewUtil {
    fun openProductReview(
        url: String?,
        activity: Activity,
        reviewModelProvider: ReviewModelProvider
    ) {
        // Only URLs accepted by SchemeUtil.isAppSchemeUrl go further; both string comparisons
        // below are exact and case-sensitive.
        if (SchemeUtil.isAppSchemeUrl(url)) {
            val target = Uri.parse(StringUtil.nullToEmpty(url)).host
            val eventType: String? = SchemeUtil.getQueryParameter2(url, "eventType")
            if ("productDetail" == target && "review" == eventType && url != null) {
                openReviewListFromUri(url, activity, reviewModelProvider)
            }
        }
    }

    private fun openReviewListFromUri(
        url: String?,
        activity: Activity,
        reviewModelProvider: ReviewModelProvider
    ) {
        val uri = Uri.parse(url)
        if (uri == null) {
            return
        }

        val productIdParam: String? = uri.getQueryParameter("productId")
        // A missing productId, a non-numeric one such as "abc", or one beyond Long range gives
        // null here and ends the method.
        val productId: Long? = productIdParam?.toLongOrNull()

        if (productId == null) {
            return
        }

        // getBooleanQueryParameter returns the default when the key is absent, and false only for
        // "false" or "0"; so survey, rating and review default to true, and size-review
        // auto-expand defaults to false.
        val infoVO = ReviewProductIdInfoVO().apply {
            setProductId(productId)
            setVendorId(uri.getQueryParameter("vendorId"))
            // isSurveyAvailable : 설문조사 가능 여부
            setSurveyAvailable(uri.getBooleanQueryParameter("isSurveyAvailable", true))
            // isRatingAvailable : 별점 가능 여부
            setRatingAvailable(uri.getBooleanQueryParameter("isRatingAvailable", true))
            // isReviewAvailable : 리뷰 작성 가능 여부
            setReviewAvailable(uri.getBooleanQueryParameter("isReviewAvailable", true))
            // isSurveyAutoExpand : 사이즈 리뷰 자동 열기
            setSizeReviewShown(uri.getBooleanQueryParameter("isSurveyAutoExpand", false))
        }

        // vendorItemId is optional; when it is absent or not a number, the setter is not called.
        uri.getQueryParameter("vendorItemId")?.toLongOrNull()?.let {
            infoVO.setVendorItemId(it)
        }

        // A new navigator is requested on every call, and the same activity is passed to both the
        // factory and the navigation call.
        reviewModelProvider.newReviewNavigator(activity).toReviewListActivity(
            activity,
            infoVO
        )
    }
}
