/*
 * Pairs a required thumbnail review with the title bar's top content height as an integer.
 */
package com.telvilia.mobile.domain.sdp.presentation.viewstate

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ThumbnailReviewVO
import com.telvilia.mobile.foundation.arch.ViewState

data class ThumbnailReviewPageState(
    val thumbnailReviewVO: ThumbnailReviewVO,
    val titleBarTopContentHeight: Int
) : ViewState
