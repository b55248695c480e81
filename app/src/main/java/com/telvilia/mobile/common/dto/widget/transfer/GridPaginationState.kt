/*
 * Value object for grid paging: start index, current page and last sent page.
 */
package com.telvilia.mobile.common.dto.widget.transfer

import com.telvilia.mobile.foundation.dto.VO

data class GridPaginationState(
    val startIndex: Int = 0,
    val pageNumber: Int = 1,
    val lastSentPageNumber: Int = 0
) : VO
