/*
 * Mutable thumbnail scroll state: a distance and whether scrolling is in progress.
 */
package com.telvilia.mobile.domain.sdp.presentation.model

import com.telvilia.mobile.foundation.dto.VO

data class ThumbnailScrollDetailModel(
    var distance: Int,
    var isScrolling: Boolean
) : VO
