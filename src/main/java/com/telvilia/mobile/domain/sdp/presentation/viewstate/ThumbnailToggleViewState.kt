/*
 * View state holding an optional thumbnail toggle button; null is a permitted value.
 */
package com.telvilia.mobile.domain.sdp.presentation.viewstate

import com.telvilia.mobile.domain.sdp.dto.ThumbnailToggleButtonVO
import com.telvilia.mobile.foundation.arch.ViewState

data class ThumbnailToggleViewState(
    val thumbnailToggleButton: ThumbnailToggleButtonVO?
) : ViewState {
}
