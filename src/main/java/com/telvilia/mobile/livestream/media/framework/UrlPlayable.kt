/*
 * Playable backed by a URL with an optional, nullable start position.
 */
package com.telvilia.mobile.livestream.media.framework

open class UrlPlayable (
    val url: String,
    val startPosition:Long?,
) : Playable() {
}
