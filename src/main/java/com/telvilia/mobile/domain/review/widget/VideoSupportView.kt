/*
 * Contract for a view that can take a shared ExoVideoPlayer and give it back, report its video
 * rectangle, and pause or release playback. Attaching returns a Boolean result.
 */
package com.telvilia.mobile.domain.review.widget

import android.graphics.Rect

import com.telvilia.mobile.video.player.ExoVideoPlayer

interface VideoSupportView {
    fun attachSharedPlayer(
        exoVideoPlayer: ExoVideoPlayer,
        forceStartFromBeginning: Boolean,
        curVolume: Float,
    ): Boolean

    fun detachSharedPlayer(sharedPlayer: ExoVideoPlayer, isClearBitMap: Boolean)
    fun getVideoViewRect() : Rect

    fun releasePlayback()

    fun pausePlayback()
}
