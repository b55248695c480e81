/*
 * Holds image settings such as path, scale type, tint, and width and height in dp. The numeric
 * fields default to 0f and the others to null.
 */
package com.telvilia.mobile.ads.dco.core.model

import android.widget.ImageView
import androidx.annotation.Dimension

data class Image(
    val path: String? = null,
    val ttiKey: String? = null,
    val scaleType: ImageView.ScaleType? = null,
    val ratio: Float? = 0f,
    val tint: DcoColor? = null,
    @Dimension(unit = Dimension.DP)
    val width: Float? = 0f,
    @Dimension(unit = Dimension.DP)
    val height: Float? = 0f,
    val applyFontScale: Boolean? = null,
    val maxFontScale: Float? = 0f
)
