/*
 * Navigation arguments for opening the review writing screen: every identifier and URL may be
 * null, but the review rating state entity is always required.
 */
package com.telvilia.mobile.domain.home.presentation.viewstate

import com.telvilia.mobile.common.dto.widget.ReviewRatingState
import com.telvilia.mobile.foundation.arch.ViewState

data class WriteReviewNavigationState(
    val productId: Long?,
    val vendorItemId: Long?,
    val orderId: String?,
    val reviewId: Long?,
    val modifyTemplateUrl: String?,
    val source: String?,
    val entity: ReviewRatingState
) : ViewState
