package com.telvilia.mobile.domain.livestream.liveroom.swipe

import com.telvilia.mobile.domain.livestream.player.resolver.MediaSourceContext

/**
 * Holds one source. equals is not overridden, so two instances with the same source are still
 * different.
 */
class SwipeLiveData(private val liveSource: MediaSourceContext) {

    /**
     * Gets the media source context for this item.
     *
     * @return The MediaSource associated with this item
     */
    fun getLiveSource(): MediaSourceContext {
        return liveSource
    }

    override fun toString(): String {
        return "SwipeLiveData(source=${liveSource.sourceKey()})"
    }
}
