@file:JvmName("ReviewSummaryResponseKt")

package com.telvilia.mobile.domain.advertising.dto

// Full stars count as 1, half stars as 0.5; a null list gives 0.
fun List<RatingStarVO>?.sumRatingStars(): Double {
    return this?.let {
        var sum = 0.0
        for (rating in it) {
            // Exact, case-sensitive match; any other ratingType adds 0. Two FULL and one HALF give
            // 2.5.
            sum += when {
                rating.ratingType.equals("FULL") -> 1.0
                rating.ratingType.equals("HALF") -> 0.5
                else -> 0.0
            }
        }
        sum
    } ?: 0.0
}
