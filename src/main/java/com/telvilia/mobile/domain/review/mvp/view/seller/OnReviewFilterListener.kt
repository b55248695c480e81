package com.telvilia.mobile.domain.review.mvp.view.seller

import com.telvilia.mobile.common.dto.search.filter.Filter

/**
 * The filter passed in already carries its new isSelected state.
 */
interface OnReviewFilterListener {

    /**
     * 필터가 바뀌면 호출됩니다.
     *
     * @param filter 바뀐 필터
     */
    fun onFilterChanged(filter: Filter)
}
