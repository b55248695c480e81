/*
 * Maps a top-reviewer response onto the ranking view state, copying its rank list and taking
 * currentPage from the given PageInfo so both always agree.
 */
@file:JvmName("ReviewerRankingListChangeKt")

package com.telvilia.mobile.domain.review.presentation.viewstate

import com.telvilia.mobile.domain.review.dto.TopReviewerVO
import com.telvilia.mobile.domain.review.presentation.model.PageInfo

fun TopReviewerVO.toRankingListChange(pageInfo: PageInfo): ReviewerRankingListChange {
    return ReviewerRankingListChange(
        reviewerRankList = reviewerRankList,
        pageInfo = pageInfo,
        currentPage = pageInfo.currentPage,
    )
}
