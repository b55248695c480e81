/*
 * Holds an optional fill tab plus top and bottom divider flags, both off by default.
 */
package com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata

import com.telvilia.front.datamodel.common.definition.rds.units.FillTabVO
import com.telvilia.mobile.foundation.dto.VO

data class FilterFillTabShortcutBarViewDataVO (
        val hasTopDivider: Boolean = false,
        val hasBottomDivider: Boolean = false,
        val fillTab: FillTabVO? = null
) : VO
