/*
 * One guided search keyword with its display text and category, all nullable.
 */
package com.telvilia.mobile.domain.home.dto.unfinishedintentquery

import com.telvilia.mobile.foundation.dto.VO

data class GuidedSearchKeyword (
    val keyword: String?,
    val displayKeyword: String?,
    val category: String?
) : VO
