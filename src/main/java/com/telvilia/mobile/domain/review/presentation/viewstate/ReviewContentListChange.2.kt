/*
 * Converts review payloads into list-change view states: a single review becomes a one-item list,
 * a best-review batch keeps its list and page info, and a review-with-ad payload also yields an
 * optional ad template. The single and ad conversions start from a default PageInfo().
 */
package com.telvilia.mobile.domain.review.presentation.viewstate

import com.telvilia.mobile.domain.advertising.dto.DynamicTemplateEntity
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentWithAdVO
import com.telvilia.mobile.domain.review.dto.BestReviewVO
import com.telvilia.mobile.domain.review.presentation.model.PageInfo

internal fun ReviewContentVO.toContentListChange(): ReviewContentListChange =
    ReviewContentListChange(
        contentList = listOf(this),
        pageInfo = PageInfo()
    )

/**
 * currentPage is copied from the given pageInfo, so the two fields always agree.
 */
internal fun BestReviewVO.toBestReviewListChange(pageInfo: PageInfo): ReviewContentListChange =
    ReviewContentListChange(
        contentList = this.reviewList,
        pageInfo = pageInfo,
        currentPage = pageInfo.currentPage
    )

/**
 * A null productReview gives an empty list and a null theme. A null rdpLanding gives no
 * advertisement.
 */
internal fun ReviewContentWithAdVO.toWithAdListChange(): ReviewContentListWithAdChange =
    ReviewContentListWithAdChange(
        contentList = productReview?.let { listOf(it) } ?: emptyList(),
        advertisement = rdpLanding?.let {
            DynamicTemplateEntity(
                itemOrder = it.rank,
                adRequest = it.adRequest
            )
        },
        pageInfo = PageInfo(),
        theme = productReview?.theme
    )
