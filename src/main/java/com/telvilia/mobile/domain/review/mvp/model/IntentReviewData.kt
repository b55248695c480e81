/*
 * Carries the values a review view is set up with: product, category and vendor ids, the default
 * tab, an initial search and display flags. The var fields, such as selectedReviewId,
 * isExpandSurvey and isPopuped, can change after construction.
 */
package com.telvilia.mobile.domain.review.mvp.model

import com.telvilia.mobile.domain.review.common.ReviewConstants
import com.telvilia.mobile.domain.review.common.model.dto.DetailReviewContentVO

data class IntentReviewData(
    val productId: String,
    val reviewCategoryId: String,
    val isSurveyAvailable: Boolean,
    val defaultTab: String,
    val isOnlyRatingAvailableByCategory: Boolean,
    val reviewContent: DetailReviewContentVO? = null,
    var selectedReviewId: String? = null,
    var initialSearch: String? = null,
    var isExpandSurvey: Boolean,
    val isDDP: Boolean,
    var isPopuped: Boolean,
    val roleCode: String,
    val vendorId: String,
    val title: String,
    var vendorItemId: Long,
    var target: ReviewConstants.ReviewTarget? = null,
    val invoker: String,
    var isSizeReviewShown: Boolean
)
