/*
 * A star rating value as a Double, paired with its DcoStarRatingStyle.
 */
package com.telvilia.mobile.ads.dco.model

data class StarRating(
    val rating: Double,
    val style: DcoStarRatingStyle
)
