/*
 * Declares a single-method first-frame callback, and attaching a playback control view with a
 * force flag defaulting to false.
 */
package com.telvilia.mobile

import com.telvilia.mobile.kvideo.player.PlaybackControlView

interface VideoPlayerViewAPI
{
    fun interface OnRenderedFirstFrameListener
    {
        fun onRenderedFirstFrame()
    }

    fun attachControlView(view: PlaybackControlView?, isForceUseDefault: Boolean = false)
}
