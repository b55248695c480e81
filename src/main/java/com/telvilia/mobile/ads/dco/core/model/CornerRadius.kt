/*
 * Per-corner radii that default to zero when built without arguments.
 */
package com.telvilia.mobile.ads.dco.core.model

data class CornerRadius(
    val leftTop: Float? = 0f,
    val leftBottom: Float? = 0f,
    val rightTop: Float? = 0f,
    val rightBottom: Float? = 0f
)
