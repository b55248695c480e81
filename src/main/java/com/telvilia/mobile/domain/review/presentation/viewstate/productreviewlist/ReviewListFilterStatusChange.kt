/*
 * Immutable view state pairing a flag for changing the review summary's visibility with the
 * sort/filter tab update, defaulting to false and Reset.
 */
package com.telvilia.mobile.domain.review.presentation.viewstate.productreviewlist

import com.telvilia.mobile.foundation.arch.ViewState

data class ReviewListFilterStatusChange(
    val changeReviewSummaryVisibility: Boolean = false,
    val updateSortFilterTab: UpdateSortFilterTab = UpdateSortFilterTab.Reset
): ViewState {

    /**
     * Sealed, so handlers can match exhaustively on Reset, a rating value or a nullable keyword.
     */
    sealed interface UpdateSortFilterTab {
        object Reset: UpdateSortFilterTab

        data class UpdateRatingFilterValue(val rating: Int): UpdateSortFilterTab

        data class UpdateSelectedKeyword(val keyword: String?): UpdateSortFilterTab
    }
}
