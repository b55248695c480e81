/*
 * View state for one page of the reviewer ranking list, with its paging info and current page
 * number.
 */
package com.telvilia.mobile.domain.review.presentation.viewstate

import com.telvilia.mobile.domain.review.presentation.model.PageInfo
import com.telvilia.mobile.foundation.arch.ViewState

data class ReviewerRankingListChange(
    val reviewerRankList: List<*>?,
    val pageInfo: PageInfo,
    val currentPage: Int,
) : ViewState
