/*
 * Shows a product video with an optional title, description and see-more link, and reports play,
 * pause and completion as click logs. bindVideo stores the item, sets up the text views and link,
 * attaches the shared ExoVideoPlayer to the inflated player view, and starts playback if the
 * player isn't already playing. Player callbacks registered in init keep videoStatus current and
 * log each change through logVideoStatus. That method reads the bound item's logging data, so
 * nothing is logged before bindVideo has run. Callers use pauseUnlessComplete to log a pause that
 * comes from outside the player.
 */
package com.telvilia.mobile.domain.sdp.view

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleLazy
import com.telvilia.mobile.domain.sdp.common.SdpABTest
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVideoItemVO
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.databinding.ViewSdpVideoMediaBinding
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.kvideo.player.AbstractPlayBackControlView
import com.telvilia.mobile.kvideo.player.ExoVideoPlayer
import com.telvilia.mobile.kvideo.player.PlaybackControlView
import com.telvilia.mobile.rds.parts.util.gone
import com.telvilia.mobile.rds.parts.util.visible
import com.telvilia.mobile.video.player.ControllerType

class SdpVideoMediaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = ViewSdpVideoMediaBinding.inflate(LayoutInflater.from(context), this)
    private val schemeHandler = ModuleLazy<SchemeHandler>(CommonModule.SCHEME_HANDLER)
    /**
     * Set by bindVideo; while it is null, logVideoStatus logs nothing.
     */
    var itemVO: SdpVideoItemVO? = null
    /**
     * Starts as Play and changes only through the player callbacks in init; pauseUnlessComplete
     * reads it but never changes it.
     */
    var videoStatus: VideoStatus = VideoStatus.Play
    /**
     * Receives expand clicks only when SdpABTest.isVideoLibImproveFullscreenExperience() is false.
     */
    var expandClickListener: PlaybackControlView.ExpandClickListener? = null

    enum class VideoStatus {
        Play, Pause, Complete
    }

    /**
     * Writes the status word into the mandatory map of the first click schema, replacing any
     * earlier value under extraAttributes, then sends the whole logging object. With no item or no
     * click schema it returns without logging. With a null mandatory map it still logs, just
     * without the status.
     */
    private fun logVideoStatus(status: VideoStatus) {
        val statueText = when (status) {
            VideoStatus.Complete -> "complete"
            VideoStatus.Pause -> "pause"
            VideoStatus.Play -> "play"
        }

        val logging = itemVO?.logging
        val eventModel = logging?.clickSchemas?.firstOrNull()
        if (eventModel != null) {
            eventModel.mandatory?.put("extraAttributes", statueText)
            ComponentLogFacade.logClick(itemVO?.logging)
        }
    }

    /**
     * Skips the log once playback has finished, so a completed video isn't reported as paused. It
     * neither pauses the player nor changes videoStatus.
     */
    fun pauseUnlessComplete() {
        if (videoStatus != VideoStatus.Complete) {
            logVideoStatus(VideoStatus.Pause)
        }
    }

    init {
        binding.playerView.setExternalControlListener(object :
            AbstractPlayBackControlView.BaseExternalControlListener() {
            // Scrubbing changes neither the status nor the logs.
            override fun onScrubStart(
                progressPercentage: Int,
                currentWindowTimeBarPosition: Int,
                videoTotalDurationMs: Long
            ) {
                /* no op */
            }

            override fun onScrubStop(
                progressPercentage: Int,
                currentWindowTimeBarPosition: Int,
                videoTotalDurationMs: Long
            ) {
                /* no op */
            }

            override fun onPlay() {
                videoStatus = VideoStatus.Play
                logVideoStatus(videoStatus)
            }

            override fun onComplete() {
                videoStatus = VideoStatus.Complete
                logVideoStatus(videoStatus)
            }

            override fun onPause() {
                videoStatus = VideoStatus.Pause
                logVideoStatus(videoStatus)
            }
        })

        // 16:9 player height
        binding.playerView.layoutParams.height = DeviceInfoUtil.getDeviceWidth(context) * 9 / 16

        binding.playerView.setOnExpandClickListener(object :
            PlaybackControlView.ExpandClickListener {
            override fun onExpandClicked(
                wasFullscreen: Boolean,
                playerPosition: Int,
                isPlaying: Boolean,
                volume: Float
            ) {
                // With the test on, the view toggles fullscreen itself, but only when its context
                // is an Activity; in any other context the click does nothing. With the test off,
                // the click goes to expandClickListener with its arguments unchanged.
                if (SdpABTest.isVideoLibImproveFullscreenExperience()) {
                    if (context is Activity) {
                        if (!wasFullscreen) {
                            binding.playerView.enterFullscreen()
                        } else {
                            binding.playerView.exitFullscreen()
                        }
                        // Records the new state, the opposite of wasFullscreen, after entering or
                        // leaving fullscreen.
                        binding.playerView.setFullscreen(!wasFullscreen)
                    }
                } else {
                    expandClickListener?.onExpandClicked(wasFullscreen, playerPosition, isPlaying, volume)
                }
            }
        })
    }

    fun bindVideo(vo: SdpVideoItemVO, exoVideoPlayer: ExoVideoPlayer, showSeeMore: Boolean) {
        // Stored first so that the Play log at the end of this method uses this item.
        itemVO = vo
        if (showSeeMore) {
            binding.title.visible()
            binding.desc.visible()
            binding.link.visible()

            SdpTextUtil.setTextAttributes(binding.title, vo.title)
            SdpTextUtil.setTextAttributes(binding.desc, vo.desc)
            SdpTextUtil.setTextAttributes(binding.link, vo.seeMore)
        } else {
            binding.title.gone()
            binding.desc.gone()
            binding.link.gone()
        }

        // The link opens the first see-more entry's helpUrl. This listener is set even when
        // showSeeMore has hidden the link.
        vo.seeMore?.firstOrNull()?.helpUrl?.let { url ->
            binding.link.setOnClickListener {
                schemeHandler.get().open(context, url)
                ComponentLogFacade.logClick(vo.seeMoreLogging)
            }
        }

        binding.playerView.resizeMode = 1
        exoVideoPlayer.setPlayerView(binding.playerView)
        exoVideoPlayer.setControllerType(ControllerType.FULL)
        // A player that is already playing keeps its current media. Only a player that isn't
        // playing is prepared with videoPath and started.
        if (!exoVideoPlayer.isPlaying) {
            exoVideoPlayer.prepare(Uri.parse(vo.videoPath), null)
            exoVideoPlayer.play()
        }
        // Logs Play on every bind, whether or not playback was started here, and leaves
        // videoStatus unchanged.
        logVideoStatus(VideoStatus.Play)
    }
}
