/*
 * Color as an optional value string plus an optional alpha, both null by default.
 */
package com.telvilia.mobile.ads.dco.model

data class DcoColor(
    val value: String? = null,
    val alpha: Float? = null
)
