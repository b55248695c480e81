/*
 * Holds a color as a string value with an optional alpha.
 */
package com.telvilia.mobile.ads.dco.core.model

data class DcoColor(
    val value: String? = null,
    val alpha: Float? = null
)
