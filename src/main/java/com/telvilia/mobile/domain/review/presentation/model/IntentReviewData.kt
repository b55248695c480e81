/*
 * Holds, as one data class, the identifiers, flags and optional filters for a product review
 * screen, with no logic of its own.
 */
package com.telvilia.mobile.domain.review.presentation.model

import com.telvilia.mobile.domain.review.common.ReviewConstants
import com.telvilia.mobile.platform.rds.theme.Theme

/**
 * Vars can change after construction, and equals, hashCode and copy use every constructor
 * property, so mutating one alters the hash of an instance kept in a set or map.
 */
data class IntentReviewData(
    val productId: String,
    val reviewCategoryId: String,
    val isSurveyAvailable: Boolean,
    val isOnlyRatingAvailableByCategory: Boolean,
    var selectedReviewId: String?,
    var initialSearch: String?,
    var isExpandSurvey: Boolean,
    val isDDP: Boolean,
    var isPopuped: Boolean,
    val roleCode: String,
    val vendorId: String,
    val title: String,
    var vendorItemId: Long,
    val sdpVendorItemId: Long,
    val target: ReviewConstants.ReviewTarget?,
    val invoker: String,
    var isSizeReviewShown: Boolean,
    val market: String?,
    val optionAmount: String?,
    val sdpVisitKey: String?,
    val sortBy: String?,
    val reviewWritableStyle: String?,
    var reviewExtraParams: String?,
    val searchQuery: String?,
    val theme: Theme?,
    var llmKeywordId: String?,
    val itemId: Long?,
    val sourceType: String?
)
