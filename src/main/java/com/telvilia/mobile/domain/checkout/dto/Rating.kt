/*
 * Average rating defaulting to 0.0, with a nullable rating count held as text.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class Rating(
    val ratingAvg: Double = 0.0,
    val ratingCnt: String? = null
) : VO, Serializable
