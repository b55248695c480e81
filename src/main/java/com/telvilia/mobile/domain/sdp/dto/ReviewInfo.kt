/*
 * Carries a review's rating figures plus optional display hints such as count color, underline and
 * theme.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.foundation.dto.DTO

/**
 * A default build reads zero ratings averaging 5.0; only count and average can be reassigned
 * later.
 */
data class ReviewInfo (

    var ratingCount: Int? = 0,
    val ratingCountColor: String? = null,
    val ratingCountUnderLine: Boolean? = null,
    var ratingAverage: Double? = 5.0,
    val action: ActionInfo? = null,

    val theme: String? = null,
    val isHighLightReview: Boolean? = null,

    val shouldRemoveBrace: Boolean? = null


) : DTO
