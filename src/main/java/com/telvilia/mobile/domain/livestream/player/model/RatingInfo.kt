/*
 * Rating summary that pairs a required count with a required average.
 */
package com.telvilia.mobile.domain.livestream.player.model

import com.telvilia.mobile.foundation.dto.DTO

data class RatingInfo(
    val ratingCount: Int,
    val ratingAverage: Float
) : DTO
