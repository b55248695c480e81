/*
 * This class wraps one ExoVideoPlayer for review video. init gives the player its VideoPlayerView
 * with the review control view, and attachVideoPlayer moves that one view into a given
 * ConstraintLayout, routing play-state and controller-visibility events to a listener. setVideoUrl
 * must run before resume, because resume does nothing without a videoURI. savedPosition and
 * savedVolume are written by saveStateAndPause, read by resume and put back to their defaults by
 * reset.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.adapter

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewPlaybackControlView
import com.telvilia.mobile.video.player.ControllerType
import com.telvilia.mobile.video.player.ExoVideoPlayer
import com.telvilia.mobile.video.player.VideoPlayer
import com.telvilia.mobile.video.player.view.AbstractPlayBackControlView
import com.telvilia.mobile.video.player.view.VideoPlayerView

class ReviewVideoController(private val player: ExoVideoPlayer, context: Context) {

    /**
     * This holds 0 and full volume until saveStateAndPause stores real values, so a resume without
     * a prior save starts from the beginning at full volume.
     */
    private var savedPosition = 0
    private var savedVolume = 1F

    interface ReviewDetailVideoListener {
        fun onVideoStateChanged(isPlaying: Boolean)
        fun onVideoUiStateChanged(visible: Boolean)
    }

    private fun Int.isNotGreater(other: Int): Boolean {
        return this <= other
    }

    init {
        player.run {
            videoPlayerView = VideoPlayerView(context).apply {
                customControlView = ReviewPlaybackControlView(context)
                setKeepControlViewWhenBuffering(true)
                controllerShowTimeoutMs = -1
            }
            controllerType = ControllerType.FULL
        }
    }

    fun attachVideoPlayer(layout: ConstraintLayout?, listener: ReviewDetailVideoListener?) {
        layout?.run {
            (player.videoPlayerView?.parent as? ViewGroup)?.removeView(player.videoPlayerView)
            // A size of 0 with all four edges tied to the parent means "match constraints", so the
            // player fills the layout.
            addView(player.videoPlayerView, ConstraintLayout.LayoutParams(0, 0).apply {
                topToTop = ConstraintSet.PARENT_ID
                startToStart = ConstraintSet.PARENT_ID
                endToEnd = ConstraintSet.PARENT_ID
                bottomToBottom = ConstraintSet.PARENT_ID
            })
            player.videoPlayerView?.setControllerVisibilityListener(object : AbstractPlayBackControlView.VisibilityListener {
                override fun onVisibilityChange(visibility: Int) {
                    listener?.onVideoUiStateChanged(visibility == View.VISIBLE)
                }
            })
            // When playback ends, the player seeks to 0 and pauses, so the next play starts from
            // the beginning instead of at the end.
            player.setListener { playWhenReady, playbackState ->
                listener?.onVideoStateChanged(playWhenReady)
                if (playbackState == VideoPlayer.PlayBackState.STATE_ENDED) {
                    player.run {
                        seekTo(0)
                        pause()
                    }
                }
            }
        }
    }

    fun reset() {
        player.run {
            stop()
            savedPosition = 0
            savedVolume = 1F
        }
    }

    fun pause() {
        player.pause()
    }

    fun saveStateAndPause() {
        player.run {
            savedVolume = volume
            savedPosition = currentPosition
            pause()
            videoPlayerView?.customControlView?.hideController(false)
        }
    }

    fun replay() {
        // Inside apply, this is "not playing", so a video that is already playing is left alone.
        player.isPlaying.not().apply {
            if (this) {
                player.run {
                    seekTo(0)
                    videoPlayerView?.customControlView?.show()
                    play()
                }
            }
        }
    }

    fun setVideoUrl(url: String?, width: Int, height: Int) {
        url?.run {
            val videoUri = Uri.parse(this)
            // resize mode 1 fixes the width for portrait or square videos, 0 fits the others
            player.videoPlayerView?.setResizeMode(
                    when(width.isNotGreater(height)) {
                        true -> 1
                        else -> 0
                    }
            )

            // The source is loaded only when idle, so a call during playback only updates the
            // resize mode. A null url changes nothing at all.
            if (!player.isPlaying) {
                player.setVideoURI(videoUri, null)
                player.seekTo(0)
            }
        }
    }

    /**
     * This restores the position and volume saved by saveStateAndPause and shows the controls
     * before playing.
     */
    fun resume() {
        if (player.videoURI != null && !player.isPlaying) {
            player.run {
                videoPlayerView?.customControlView?.show()
                seekTo(savedPosition)
                volume = savedVolume
                play()
            }
        }
    }

    /**
     * Unlike saveStateAndPause, this records nothing, so a later resume returns to the last saved
     * position, not to this one.
     */
    fun pauseAndHideControls() {
        player.run {
            pause()
            videoPlayerView?.customControlView?.hideController(false)
        }
    }

}
