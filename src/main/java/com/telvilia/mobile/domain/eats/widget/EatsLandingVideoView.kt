/*
 * Wraps an ExoVideoPlayer in a LinearLayout that shows one EatsVideo. Assigning videoItem stops
 * current playback, applies the item's controller type and loads its URL paused. The player's
 * state listener keeps the playing flag in step with playWhenReady, and rewinds and pauses on end
 * or error. play, pauseIfPlaying and stop all check that flag. Control clicks in the player view
 * write the user's play and sound choices back into the current videoItem.
 */
package com.telvilia.mobile.domain.eats.widget

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.eats.R
import com.telvilia.mobile.domain.eats.dto.EatsVideo
import com.telvilia.mobile.video.player.ControllerType
import com.telvilia.mobile.video.player.ExoVideoPlayer
import com.telvilia.mobile.video.player.VideoPlayer
import com.telvilia.mobile.video.player.view.PlaybackControlView
import com.telvilia.mobile.video.player.view.VideoPlayerView

class EatsLandingVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Sent through ComponentLogFacade each time the play control is clicked, and may be null.
     */
    var playClickLogging: LoggingVO? = null
    private val videoView: VideoPlayerView
    private val player: ExoVideoPlayer = ExoVideoPlayer(context)
    /**
     * Mirrors the player's playWhenReady through handlePlayerState. setPlaying can overwrite it
     * without touching the player.
     */
    private var playing: Boolean = false

    var videoItem: EatsVideo? = null
        set(value) {
            field = value
            stop()
            // If the item is null or has no controller type, FULL is used.
            player.controllerType = value?.controllerType ?: ControllerType.FULL
            value?.videoUrl?.let {
                player.setVideoURI(Uri.parse(it), null)
                // Pausing right after setting the URI leaves the new video loaded but not playing.
                player.pause()
            }
        }

    var expandClickListener: PlaybackControlView.ExpandClickListener? = null
        set(value) {
            field = value
            // Forwarded to the player view on every assignment, including null.
            videoView.setOnExpandClickListener(value)
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.item_eats_video, this, true)
        videoView = findViewById(R.id.video_view)
        player.setVideoPlayerView(videoView)
        player.setListener { playWhenReady, playbackState ->
            handlePlayerState(this, playWhenReady, playbackState)
        }
        videoView.setExternalControlListener(object : PlaybackControlView.ExternalControlListener{
            override fun onPlayFinish() {
                // Reaching the end clears autoPlay on the item, just as a pause click does.
                videoItem?.autoPlay = false
            }

            override fun onStartTrackingTouch(pointerId: Int, source: Int, eventTime: Long) {
            }

            override fun onStopTrackingTouch(pointerId: Int, source: Int, eventTime: Long) {
            }

            override fun onPlayClick() {
                videoItem?.autoPlay = true
                ComponentLogFacade.sendClickLogs(playClickLogging)
            }

            override fun onPauseClick() {
                videoItem?.autoPlay = false
            }

            override fun onUnmuteClick() {
                videoItem?.soundOn = true
            }

            override fun onMuteClick() {
                videoItem?.soundOn = false
            }
        })
    }

    private fun handlePlayerState(view: EatsLandingVideoView, playWhenReady: Boolean, playbackState: VideoPlayer.PlayBackState) {
        // Assigned before the when block so that rewindAndPause sees the current playWhenReady.
        view.playing = playWhenReady
        when (playbackState) {
            VideoPlayer.PlayBackState.STATE_ENDED -> rewindAndPause()
            VideoPlayer.PlayBackState.STATE_ERROR -> rewindAndPause()
            else -> {
            }
        }
    }

    private fun rewindAndPause() {
        player.seekTo(0)
        // Pauses only when playing is true, so after an end with playWhenReady false, only the
        // seek to 0 happens.
        pauseIfPlaying()
    }

    fun mute() {
        player.volume = 0f
    }

    fun pauseIfPlaying() {
        if (playing) {
            player.pause()
        }
    }

    fun seekTo(position: Int) {
        player.seekTo(position.toLong())
    }

    /**
     * Returns early when playing is already true, so repeated calls do not restart the player.
     */
    fun play() {
        if (playing) {
            return
        }
        player.play()
    }

    fun setPlaying(playing: Boolean) {
        this.playing = playing
    }

    fun stop() {
        // When playing is false the player is not stopped, so a loaded but paused video keeps its
        // state.
        if (playing) {
            player.stop()
        }
    }

    fun unmute() {
        player.volume = 1f
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // This fires for this view or an ancestor, and becoming INVISIBLE or GONE pauses playback.
        if (visibility != View.VISIBLE) {
            pauseIfPlaying()
        }
    }
}
