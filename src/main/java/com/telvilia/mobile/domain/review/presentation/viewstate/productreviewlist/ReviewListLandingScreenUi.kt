/*
 * Holds the review list landing screen state as one immutable value, split into nullable body,
 * filter and footer sections so any section can be absent.
 */
package com.telvilia.mobile.domain.review.presentation.viewstate.productreviewlist

import com.telvilia.mobile.domain.advertising.dto.DynamicTemplateEntity
import com.telvilia.mobile.domain.review.common.model.dto.ReviewRatingSummaryTotalVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryVO
import com.telvilia.mobile.domain.review.presentation.model.PageInfo
import com.telvilia.mobile.foundation.arch.ViewState

/**
 * Every property has a default, so ReviewListLandingScreenUi() is an empty state with
 * scrollToFilterSortView false, and copy() can replace one section at a time.
 */
data class ReviewListLandingScreenUi(
    val pageInfo: PageInfo? = null,
    val bodySectionUi: BodySectionUi? = null,
    val filterSectionUi: FilterSectionUi? = null,
    val footerSectionUi: FooterSectionUi? = null,
    val scrollToFilterSortView: Boolean = false,
) : ViewState {

    data class FilterSectionUi(
        val reviewSummary: ReviewSummaryVO? = null,
        val updateRatingFilterUi: RatingFilterUi? = null,
        val keywordOnSortFilterTab: String? = null
    ) {
        /**
         * Both selection lists are List<Any>?, so the compiler checks nothing about their
         * elements.
         */
        data class RatingFilterUi(
            val reviewRatingSummaryTotalVO: ReviewRatingSummaryTotalVO?,
            val selectedRatings: List<Any>?,
            val selectedKeywords: List<Any>?,
        )
    }

    /**
     * No property here has a default, so every value must be passed; pageIndex and totalElements
     * are plain Int and never null.
     */
    data class BodySectionUi(
        val selectedReviewId: String?,
        val pageIndex: Int,
        val dataList: List<Any>?,
        val totalElements: Int,
        val headerDataList: List<Any>?,
        val adData: DynamicTemplateEntity?
    )

    data class FooterSectionUi(
        val bottomButtonList: List<Any>?,
    )
}
