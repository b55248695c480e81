/*
 * Immutable thumbnail settings: dock position (bottom by default), an optional height limit,
 * selected and unselected styles, and an optional shadow.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.foundation.dto.VO

data class ThumbnailConfig(
    val dockLocation: DockLocation = DockLocation.BOTTOM,
    val maxHeight: Int = -1, // 제한 된 높이 있을 경우 사용
    val selectedStyle: StyleVO? = null,
    val unselectedStyle: StyleVO? = null,
    val shadow: Int? = null
) : VO
