/*
 * Groups category states for selected and deselected, plus a ripple string, all nullable.
 */
package com.telvilia.mobile.common.dto.category

import com.telvilia.mobile.foundation.dto.VO

data class CategoryColorSetVO(
        val selected: CategoryStateVO? = null,
        val deselected: CategoryStateVO? = null,
        val ripple: String? = null
) : VO
