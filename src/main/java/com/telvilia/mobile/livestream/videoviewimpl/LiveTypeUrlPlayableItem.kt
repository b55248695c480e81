/*
 * A URL playable that also records whether the stream is live; the URL and the optional start
 * position pass straight to UrlPlayable.
 */
package com.telvilia.mobile.livestream.videoviewimpl

import com.telvilia.mobile.livestream.media.framework.UrlPlayable

internal class LiveTypeUrlPlayableItem(
        _url: String,
        val isLive: Boolean,
        _startPos: Long? = null
) : UrlPlayable(_url, _startPos)
