/*
 * Paging state whose defaults mean page zero, no items and no next page.
 */
package com.telvilia.mobile.common.dto.product

import com.telvilia.mobile.foundation.dto.VO

data class PageInfoVO(
    val curPage: Long = 0,
    val totalCount: Long = 0,
    val hasNextPage: Boolean = false
) : VO
