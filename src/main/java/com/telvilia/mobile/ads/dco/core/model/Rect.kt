/*
 * Four float edge values; each defaults to 0 when not passed.
 */
package com.telvilia.mobile.ads.dco.core.model

data class Rect(
    val top: Float? = 0f,
    val left: Float? = 0f,
    val bottom: Float? = 0f,
    val right: Float? = 0f
)
