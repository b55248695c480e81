/*
 * Holds a component's settings, each nullable and null by default.
 */
package com.telvilia.mobile.ads.dco.core.model

data class Component(
    val type: String? = null,
    val size: String? = null,
    val applyFontScale: Boolean? = null,
    val maxFontScale: Float? = null
)
