/*
 * Radius for each of the four corners; any corner left unset defaults to 0.0f.
 */
package com.telvilia.mobile.ads.dco.model

data class CornerRadius(
    val leftTop: Float = 0.0f,
    val leftBottom: Float = 0.0f,
    val rightTop: Float = 0.0f,
    val rightBottom: Float = 0.0f
)
