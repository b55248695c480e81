/*
 * Chooses which survey summary a review summary shows: recentSurveySummary or surveySummary,
 * depending on the recent-survey tab's selected item.
 */
@file:JvmName("ReviewSummaryUtil")

package com.telvilia.mobile.domain.review.presentation.view.widget

import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveySummaryVO

fun selectSurveySummary(summaryVO: ReviewSummaryVO?): ReviewSurveySummaryVO? {
    val tabInfo = summaryVO?.tabInfo
    val recentSurveySummaryInfo = tabInfo?.recentSurveySummaryTab

    // Because of getOrNull, an out-of-range selectedIndex picks surveySummary, and so does a null
    // anywhere along the chain.
    return if (recentSurveySummaryInfo?.items?.getOrNull(recentSurveySummaryInfo.selectedIndex)?.id == "recent") {
        summaryVO?.recentSurveySummary
    } else {
        summaryVO?.surveySummary
    }
}
