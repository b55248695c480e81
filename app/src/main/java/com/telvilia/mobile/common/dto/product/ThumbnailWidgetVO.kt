/*
 * Layout data for a product thumbnail: separate quantity tags for list and grid views, a margin, a
 * unit style, and width and height that default to 0.
 */
package com.telvilia.mobile.common.dto.product

import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.foundation.dto.VO

data class ThumbnailWidgetVO(
    val quantityTag: TagWithMarginVO?,
    val quantityTagForGrid: TagWithMarginVO?,
    val thumbnailMargin: MarginVO?,
    val productUnitStyle: String?,
    val thumbnailWidth: Int = 0,
    val thumbnailHeight: Int = 0
) : VO
