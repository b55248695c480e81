/*
 * Insets on four sides, used by Property for padding and margin; any side left unset defaults to
 * 0.0f.
 */
package com.telvilia.mobile.ads.dco.model

data class Rect(
    val top: Float = 0.0f,
    val left: Float = 0.0f,
    val bottom: Float = 0.0f,
    val right: Float = 0.0f
)
