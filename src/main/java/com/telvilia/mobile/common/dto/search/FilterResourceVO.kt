package com.telvilia.mobile.common.dto.search

import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

/**
 * The resource a filter shows beside its name: an icon url.
 */
data class FilterResourceVO(
    val iconUrl: String? = null
) : Serializable, VO
