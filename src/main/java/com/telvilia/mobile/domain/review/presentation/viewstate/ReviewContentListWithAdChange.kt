/*
 * View state for a review list that may carry one ad template. contentList and advertisement may
 * be null, currentPage defaults to 0 and theme to null.
 */
package com.telvilia.mobile.domain.review.presentation.viewstate

import com.telvilia.mobile.domain.advertising.dto.DynamicTemplateEntity
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO
import com.telvilia.mobile.domain.review.presentation.model.PageInfo
import com.telvilia.mobile.foundation.arch.ViewState

internal data class ReviewContentListWithAdChange(
    val contentList: List<ReviewContentVO>? = null,
    val advertisement: DynamicTemplateEntity?,
    val pageInfo: PageInfo,
    val currentPage: Int = 0,
    val theme: String? = null
) : ViewState
