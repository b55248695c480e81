/*
 * Describes one image to preload: its URL, width, height and an optional ttiKey.
 */
package com.telvilia.mobile.ads.dco.core.model

data class DcoImagePreload(
    val url: String,
    val width: Int,
    val height: Int,
    val ttiKey: String?
)
