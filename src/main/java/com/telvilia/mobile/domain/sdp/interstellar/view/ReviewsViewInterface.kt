/*
 * View contract implemented by ReviewsView: bind review data under header and sold-out flags, and
 * choose one of two padding layouts.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import com.telvilia.mobile.domain.sdp.common.model.dto.ReviewsInfo
import com.telvilia.mobile.domain.sdp.view.SdpView

interface ReviewsViewInterface : SdpView {
    fun bindReviews(reviewsInfo: ReviewsInfo?, withHeaderAll: Boolean, isSoldOut: Boolean)

    fun setPadding(groupB: Boolean)
}
