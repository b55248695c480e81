/*
 * Wraps a similar-product thumbnail review as a ViewState; a null VO is a valid state here.
 */
package com.telvilia.mobile.domain.sdp.presentation.viewstate

import com.telvilia.mobile.domain.sdp.business.thumbnail.dto.SimilarProductThumbnailReviewVO
import com.telvilia.mobile.foundation.arch.ViewState

data class SimilarProductThumbnailReviewPageState constructor(
    val similarProductThumbnailReviewVO: SimilarProductThumbnailReviewVO?,
) : ViewState {
}
