/*
 * Combines player event callbacks, the video player contract and connectivity-change callbacks
 * into one interface, and adds a nullable, settable player view.
 */
package com.telvilia.mobile

import com.telvilia.mobile.foundation.util.NetworkChangeReceiver
import com.telvilia.mobile.video.player.VideoPlayer
import com.telvilia.mobile.video.player.VideoPlayerView
import com.google.android.exoplayer2.Player

interface ExoVideoPlayerAPI : Player.EventListener,
                              VideoPlayer,
                              NetworkChangeReceiver.ConnectivityChangedListener
{
    var playerView: VideoPlayerView?
}
