/*
 * Holds an optional padding for a filter layout; leaving it out makes padding null.
 */
package com.telvilia.mobile.common.dto.search.filter.shortcutbar

import com.telvilia.front.datamodel.common.definition.rds.misc.PaddingVO
import com.telvilia.mobile.foundation.dto.VO

data class FilterLayoutConfig(
    val padding: PaddingVO? = null
) : VO
