/*
 * Describes decoded stream properties; every field has a default, so callers set only what they
 * know.
 */
package com.telvilia.mobile.livestream.media.framework

data class DecodeInfo(
    val width: Int = 0,
    val height: Int = 0,
    val fps: Int = 0,
    val videoBitrate: Int = 0,
    val audioBitrate: Int = 0,
    val videoMime: String = "",
    val audioMime: String = "",
    val extra: Any? = null
)
