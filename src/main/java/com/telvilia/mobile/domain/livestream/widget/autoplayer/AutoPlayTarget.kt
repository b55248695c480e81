/*
 * A ViewBoundsOwner that the detector attaches to the manager, exposing playback state, a player
 * container and an optional media source.
 */
package com.telvilia.mobile.domain.livestream.widget.autoplayer

import android.view.ViewGroup
import com.telvilia.mobile.domain.livestream.player.resolver.MediaSourceContext
import com.telvilia.mobile.domain.livestream.widget.vision.ViewBoundsOwner

interface AutoPlayTarget : ViewBoundsOwner {
    var isPlaying: Boolean
    var playingToken: String
    val playerContainer: ViewGroup
    val playerSourceContext: MediaSourceContext?
}
