/*
 * Holds display data for a filter shortcut bar text tab; every property has a default, so a
 * no-argument instance has no dividers and no tab.
 */
package com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata

import com.telvilia.front.datamodel.common.definition.rds.units.TextTabVO
import com.telvilia.mobile.foundation.dto.VO

data class FilterTextTabShortcutBarViewDataVO(
    val hasTopDivider: Boolean = false,
    val hasBottomDivider: Boolean = false,
    val textTab: TextTabVO? = null
) : VO
