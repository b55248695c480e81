/*
 * Values for one shadow layer, read by ShadowDrawable.
 */
package com.telvilia.mobile.rds.foundation.view

data class ShadowLayerData(
    val color: Int,
    val xOffset: Float,
    val yOffset: Float,
    val blur: Float,
    val spread: Float,
)
