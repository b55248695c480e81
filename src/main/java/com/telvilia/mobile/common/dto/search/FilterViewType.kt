package com.telvilia.mobile.common.dto.search

import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

/**
 * How a filter group is shown; selectType names how its filters are picked (a FilterViewCode code).
 */
data class FilterViewType(
    val selectType: String? = null
) : Serializable, VO
