/*
 * Width and height as Floats, both defaulting to 0.0f when omitted.
 */
package com.telvilia.mobile.ads.dco.model

data class Size(
    val width: Float = 0.0f,
    val height: Float = 0.0f
)
