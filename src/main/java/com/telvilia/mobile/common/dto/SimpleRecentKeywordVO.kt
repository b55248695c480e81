/*
 * Wraps a single required, non-null keyword string as a value object.
 */
package com.telvilia.mobile.common.dto

import com.telvilia.mobile.foundation.dto.VO

data class SimpleRecentKeywordVO (
    /** 키워드           */
    val keyword: String
) : VO
