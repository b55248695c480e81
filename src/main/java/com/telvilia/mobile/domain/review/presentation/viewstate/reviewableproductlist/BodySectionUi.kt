/*
 * Holds one page of list content with its paging info and the current page index.
 */
package com.telvilia.mobile.domain.review.presentation.viewstate.reviewableproductlist

import com.telvilia.mobile.domain.review.presentation.model.PageInfo

internal data class BodySectionUi(
    val contents: List<Any>,
    val pageInfo: PageInfo,
    val currentPageIndex: Int
)
