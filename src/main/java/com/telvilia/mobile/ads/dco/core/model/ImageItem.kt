/*
 * Holds an image path, a ttiKey and a duration, each optional.
 */
package com.telvilia.mobile.ads.dco.core.model

data class ImageItem(
    val path: String? = null,
    val ttiKey: String? = null,
    val duration: Float? = null,
)
