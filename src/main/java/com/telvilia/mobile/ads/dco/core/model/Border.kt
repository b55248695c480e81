/*
 * A border colour plus width; width defaults to 0f but may be null.
 */
package com.telvilia.mobile.ads.dco.core.model

data class Border(
    val color: DcoColor? = null,
    val width: Float? = 0f
)
