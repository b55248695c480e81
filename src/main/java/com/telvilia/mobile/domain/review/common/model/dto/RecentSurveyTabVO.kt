/*
 * Groups tab entries with a mutable selected index that starts at zero, and also extends
 * JsonReviewErrorInfoVO.
 */
package com.telvilia.mobile.domain.review.common.model.dto

import com.telvilia.mobile.foundation.dto.DTO

data class RecentSurveyTabVO(
    val items: List<RecentSurveyTabItemVO>? = null,
    var selectedIndex: Int = 0

): DTO, JsonReviewErrorInfoVO()
