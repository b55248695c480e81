/*
 * Rating count and average plus an action; both ratings are vars, and the defaults pair zero
 * ratings with a 5.0 average.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.domain.sdp.common.model.dto.ActionInfo
import com.telvilia.mobile.foundation.dto.DTO

data class ReviewInfo(
    var ratingCount: Int? = 0,
    var ratingAverage: Double? = 5.0,
    val action: ActionInfo? = null
) : DTO
