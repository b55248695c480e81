/*
 * Maps divider sizes to horizontal divider styles; any type other than SMALL or MEDIUM yields
 * null.
 */
package com.telvilia.mobile.domain.sdp.util

import com.telvilia.mobile.common.dto.widget.DividerType
import com.telvilia.mobile.rds.parts.Divider

fun DividerType.toDividerStyle(): Divider.Style? {
    return when(this) {
        DividerType.SMALL -> Divider.Style.HORIZONTAL_SMALL
        DividerType.MEDIUM -> Divider.Style.HORIZONTAL_MEDIUM
        else -> null
    }
}
