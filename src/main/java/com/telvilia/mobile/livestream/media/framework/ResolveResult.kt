/*
 * Result of resolving a video list, with all three fields defaulting to null.
 */
package com.telvilia.mobile.livestream.media.framework

data class ResolveResult(
    val videoList: VideoList? = null,
    val reason: String? = null,
    val params: Any? = null
)
