/*
 * Holds layout dimensions in dp, a weight, and font-scale settings for an element, parsed from
 * JSON by SizeParser.
 */
package com.telvilia.mobile.ads.dco.core.model

import androidx.annotation.Dimension

/**
 * Every field is nullable. When SizeParser builds one, it passes null for any key the JSON lacks.
 */
data class Size(
    @Dimension(unit = Dimension.DP) val width: Float? = 0f,
    @Dimension(unit = Dimension.DP) val height: Float? = 0f,
    @Dimension(unit = Dimension.DP) val minWidth: Float? = 0f,
    @Dimension(unit = Dimension.DP) val minHeight: Float? = 0f,
    @Dimension(unit = Dimension.DP) val maxWidth: Float? = 0f,
    @Dimension(unit = Dimension.DP) val maxHeight: Float? = 0f,
    val weight: Float? = 0f,
    val applyFontScale: Boolean? = false,
    val maxFontScale: Float? = 0f,
)
