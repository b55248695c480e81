/*
 * Carries the smart filter state for a review list as one ViewState; every property is nullable
 * with no default, so each must be passed.
 */
package com.telvilia.mobile.domain.review.presentation.viewstate.productreviewlist

import com.telvilia.mobile.domain.review.common.ReviewConstants
import com.telvilia.mobile.foundation.arch.ViewState

data class ReviewListSmartFilterStatusChange(
    val reviewSmartFilterList: List<Any>?,
    val selectedKeywords: List<Any>?,
    val productId: String?,
    val target: ReviewConstants.ReviewTarget?,
    val hasImageOrVideo: Boolean?,
    val hasOptionFilter: Boolean?,
    val llmKeywordId: String?
) : ViewState
