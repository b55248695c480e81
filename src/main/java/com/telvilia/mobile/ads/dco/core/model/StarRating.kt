/*
 * Holds a star rating value with its display style, version and font-scale settings.
 */
package com.telvilia.mobile.ads.dco.core.model

import com.telvilia.mobile.ads.dco.ui.model.DcoStarRatingStyle

data class StarRating(
    val rating: Double? = 0.0,
    val style: DcoStarRatingStyle? = null,
    val version: Int? = null,
    val applyFontScale: Boolean? = null,
    val maxFontScale: Float? = 0f,
)
