/*
 * View state for one page of the product list screen, holding adventurer status, two untyped
 * content lists, optional paging info, the page index and the isVineTarget flag.
 */
package com.telvilia.mobile.domain.review.presentation.viewstate

import com.telvilia.mobile.domain.review.dto.AdventurerStatusVO
import com.telvilia.mobile.domain.review.presentation.model.PageInfo
import com.telvilia.mobile.foundation.arch.ViewState

data class VineProductListScreenUi(
    val adventurerStatus: AdventurerStatusVO?,
    val contents: List<*>?,
    val productContents: List<*>?,
    val pageInfo: PageInfo?,
    val pageIndex: Int,
    val isVineTarget: Boolean
) : ViewState
