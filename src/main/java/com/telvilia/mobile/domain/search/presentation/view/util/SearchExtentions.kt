/*
 * Returns 0.5 spacing for grid view types unless skipSpacing is set; otherwise returns 0.
 */
package com.telvilia.mobile.domain.search.presentation.view.util

import com.telvilia.mobile.common.dto.widget.CommonViewType

fun CommonViewType.gridHalfSpacing(skipSpacing: Boolean): Float {
    return if (CommonViewType.isGridType(this) && !skipSpacing) {
        0.5f
    } else {
        0f
    }
}
