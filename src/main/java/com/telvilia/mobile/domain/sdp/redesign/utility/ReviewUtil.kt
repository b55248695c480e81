/*
 * Opens the review screen described by a URL's query parameters. It copies productId, vendorId,
 * vendorItemId and the availability flags into a ReviewProductIdInfoVO. It then passes that object
 * to the review model obtained through ModuleManager. If the URL has no numeric productId, the
 * method returns without opening anything.
 */
package com.telvilia.mobile.domain.sdp.redesign.utility

import android.app.Activity
import android.net.Uri
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductIdInfoVO
import com.telvilia.mobile.domain.review.common.module.ReviewModule

object ReviewUtil {
    fun openReviewFromUrl(url: String, activity: Activity) {
        val uri = Uri.parse(url)
            ?: return

        val productId = uri.getQueryParameter("productId")?.toLongOrNull()
            ?: return //pId는 필수 항목

        ReviewProductIdInfoVO().apply {
            setProductId(productId)
            vendorId = uri.getQueryParameter("vendorId")
            // The three availability flags default to true when absent, while survey auto-expand
            // defaults to false.
            isSurveyAvailable = uri.getBooleanQueryParameter("isSurveyAvailable", true)
            isRatingAvailable = uri.getBooleanQueryParameter("isRatingAvailable", true)
            isReviewAvailable = uri.getBooleanQueryParameter("isReviewAvailable", true)
            setSizeReviewShown(uri.getBooleanQueryParameter("isSurveyAutoExpand", false))

            // A missing or non-numeric vendorItemId is skipped rather than aborting the open.
            uri.getQueryParameter("vendorItemId")?.toLongOrNull()?.let {
                setVendorItemId(it)
            }
        }.also {
            ModuleManager.get(ReviewModule.REVIEW_MODEL_PROVIDER)
                .getReviewModel(activity)
                .openReview(activity, it)
        }
    }
}
