/*
 * Holds divider sizes for four sides, each defaulting to NONE, with optional margin and background
 * color; @JvmOverloads lets Java callers omit trailing arguments.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class DividerVO @JvmOverloads constructor(var top: DividerType = DividerType.NONE,
                     var bottom: DividerType = DividerType.NONE,
                     var left: DividerType = DividerType.NONE,
                     var right: DividerType = DividerType.NONE,
                     var margin: MarginVO? = null,
                     var backgroundColor: String? = null): Serializable, VO {
}
