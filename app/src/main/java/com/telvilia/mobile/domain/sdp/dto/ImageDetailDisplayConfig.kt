/*
 * Pairs an image layout mode, vertical list by default, with default thumbnail settings.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.foundation.dto.VO

data class ImageDetailDisplayConfig(
    val layoutMode: LayoutMode = LayoutMode.VERTICAL_LIST,
    val thumbnailConfig :ThumbnailConfig = ThumbnailConfig()
) :VO
