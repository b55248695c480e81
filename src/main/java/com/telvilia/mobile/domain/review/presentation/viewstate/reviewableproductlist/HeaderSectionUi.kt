/*
 * A header view state that either leaves the header unchanged or replaces it with an optional
 * incentive banner.
 */
package com.telvilia.mobile.domain.review.presentation.viewstate.reviewableproductlist

import com.telvilia.mobile.domain.review.common.model.dto.IncentivizeBannerVO
import com.telvilia.mobile.foundation.arch.ViewState

internal interface HeaderSectionUi: ViewState {
    object NotUpdate: HeaderSectionUi
    data class Update(
        val incentivizeBanner: IncentivizeBannerVO?
    ): HeaderSectionUi
}
