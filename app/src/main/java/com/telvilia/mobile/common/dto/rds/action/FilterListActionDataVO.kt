/*
 * Filter action data where selectionBit defaults to 0 and multiUDynamicViewDataKey defaults to
 * null.
 */
package com.telvilia.mobile.common.dto.rds.action

import com.telvilia.mobile.foundation.dto.VO

data class FilterListActionDataVO(
    val selectionBit: Int = 0,
    val multiUDynamicViewDataKey: String? = null
) : VO
