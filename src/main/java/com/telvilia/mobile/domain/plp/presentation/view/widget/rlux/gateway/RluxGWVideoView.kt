/*
 * Hosts a muted ExoPlayer-backed video inside a FrameLayout and reports playback events to
 * optional callbacks. The player is built once with a small-buffer load control, and each state
 * change is routed through onPlayerEvent. On the ready state it fires the ready callback and
 * records the position; on the ended state it fires the end callback and rewinds to zero; on error
 * it fires the error callback. setSource must run before playback so the player is attached to the
 * bound view. pauseAndGetPosition and seekAndPlay let a caller save a position and resume from it.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.rlux.gateway

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.telvilia.mobile.domain.plp.databinding.RluxGwVideoViewBinding
import com.telvilia.mobile.video.player.ExoVideoPlayer
import com.telvilia.mobile.video.player.VideoPlayer
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.LoadControl
import com.google.android.exoplayer2.upstream.DefaultAllocator

class RluxGWVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Invoked with no arguments when the player reports STATE_ERROR.
     */
    var onVideErrorListener: (() -> Unit)? = null
    /**
     * Receives the player position at the moment STATE_ENDED is reported.
     */
    var onVideoEndListener: ((Long) -> Unit)? = null

    /**
     * Receives the current position and then the duration, both widened to Long, on every
     * STATE_READY.
     */
    private var onVideoReadyListener: ((Long, Long) -> Unit)? = null
    val binding: RluxGwVideoViewBinding =
        RluxGwVideoViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Lets the first setSource call load even before the player holds any URI.
     */
    private var sourceSet = false
    /**
     * Updated only on STATE_READY, so it holds the position seen at the last ready event rather
     * than a live reading.
     */
    private var lastPosition = 0

    private val player: ExoVideoPlayer =
        ExoVideoPlayer(context, getCustomLoadControl()).apply {
            // Starts with volume zero, so playback is muted.
            setVolume(0f)
            setListener { _, event ->
                this@RluxGWVideoView.onPlayerEvent(event)
            }
        }

    /**
     * Buffers by time rather than by byte target: a 2000 ms minimum, a 5000 ms maximum, and 1000
     * ms needed before starting or after a rebuffer. A target of -1 leaves the byte limit for
     * ExoPlayer to derive.
     */
    private fun getCustomLoadControl(): LoadControl {
        return DefaultLoadControl.Builder()
            .setAllocator(DefaultAllocator(true, 16))
            .setBufferDurationsMs(
                2000,
                5000,
                1000,
                1000
            )
            .setTargetBufferBytes(-1)
            .setPrioritizeTimeOverSizeThresholds(true)
            .createDefaultLoadControl()
    }

    /**
     * Returns lastPosition rather than the position at pause time, so any progress since the last
     * ready event is not included.
     */
    fun pauseAndGetPosition(): Int {
        player.pause()
        return lastPosition
    }

    /**
     * A null position resumes from wherever the player currently is.
     */
    fun seekAndPlay(position: Int?) {
        position?.let {
            player.seekTo(it)
        }
        player.play()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops playback when the view leaves the window. sourceSet is left unchanged.
        player.stop()
    }

    fun setCacheListener(callback: VideoPlayer.CacheListener) {
        player.setCacheListener(callback)
    }

    fun setOnVideoReadyListener(callback: (Long, Long) -> Unit) {
        this.onVideoReadyListener = callback
    }

    fun setShutterDrawable(shutterDrawable: Drawable) {
        binding.videoView.setShutterImage(shutterDrawable)
    }

    private fun onPlayerEvent(state: VideoPlayer.PlayBackState) {
        when (state) {
            VideoPlayer.PlayBackState.STATE_READY -> {
                onVideoReadyListener?.invoke(player.currentPosition.toLong(), player.duration.toLong())
                lastPosition = player.currentPosition
            }
            VideoPlayer.PlayBackState.STATE_ENDED -> {
                onVideoEndListener?.invoke(player.currentPosition.toLong())
                // Rewinds to 0, so the next play starts from the beginning.
                player.seekTo(0)
            }
            VideoPlayer.PlayBackState.STATE_ERROR -> {
                onVideErrorListener?.invoke()
            }
            else -> Unit
        }
    }

    fun setSource(url: String) {
        val videoURI = Uri.parse(url)
        // Reloads only on the first call or when the parsed URI differs. Repeating the same URL
        // keeps the current playback.
        if (!sourceSet || player.videoURI != videoURI) {
            sourceSet = true
            // The output view is attached before the URI is set, so rendering has a target.
            player.videoPlayerView = binding.videoView
            player.setVideoURI(videoURI, null)
        }
    }
}
