/*
 * Shows one video item: an optional title, description and "see more" link above a player view
 * that an outside ExoVideoPlayer is attached to, and it sends logs as playback changes. bindVideo
 * stores the item, fills or hides the text, wires the link, attaches the player and starts it if
 * it is idle. The player's control callbacks and logPauseIfNotComplete set or read videoStatus.
 * They then call logVideoStatus, which reads the stored item, so no status log is sent until
 * bindVideo has run.
 */
package com.telvilia.mobile.domain.sdp.business.videolist.presentation.view.widget

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.domain.sdp.business.videolist.dto.SdpVideoItemVO
import com.telvilia.mobile.domain.sdp.databinding.ViewSdpVideoMediaBinding
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.duplo.ModuleLazy
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.implicitlogging.ImplicitLoggingUtil
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.video.player.ControllerType
import com.telvilia.mobile.video.player.ExoVideoPlayer
import com.telvilia.mobile.video.player.view.AbstractPlayBackControlView
import com.telvilia.mobile.video.player.view.PlaybackControlView

class SdpVideoMediaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this as the parent adds the layout's views directly into this
     * ConstraintLayout.
     */
    val binding: ViewSdpVideoMediaBinding = ViewSdpVideoMediaBinding.inflate(LayoutInflater.from(context), this)
    private val schemeHandler: ModuleLazy<SchemeHandler> = ModuleLazy(CommonModule.SCHEME_HANDLER)

    private var _itemVO: SdpVideoItemVO? = null
    /**
     * Starts as Play, so logPauseIfNotComplete sends a Pause log even before any control callback
     * has fired.
     */
    private var _videoStatus: VideoStatus = VideoStatus.Play

    var itemVO: SdpVideoItemVO?
        get() = _itemVO
        set(value) { _itemVO = value }

    var videoStatus: VideoStatus
        get() = _videoStatus
        set(value) { _videoStatus = value }

    var expandClickListener: PlaybackControlView.ExpandClickListener? = null

    init {
        // Each callback stores the new status before logging it. Only onPlayFinish sets Complete,
        // which is what logPauseIfNotComplete checks.
        binding.videoPlayerView.setExternalControlListener(object : AbstractPlayBackControlView.BaseExternalControlListener() {
            override fun onPlayClick() {
                videoStatus = VideoStatus.Play
                logVideoStatus(videoStatus)
                ImplicitLoggingUtil.logImplicitClick(binding.videoPlayerView, label = "PLAY_BUTTON")
            }

            override fun onPauseClick() {
                videoStatus = VideoStatus.Pause
                logVideoStatus(videoStatus)
                ImplicitLoggingUtil.logImplicitClick(binding.videoPlayerView, label = "PLAY_PAUSE")
            }

            override fun onPlayFinish() {
                videoStatus = VideoStatus.Complete
                logVideoStatus(videoStatus)
                ImplicitLoggingUtil.logImplicitClick(binding.videoPlayerView, label = "PLAY_FINISH")
            }

            override fun onStartTrackingTouch(duration: Int, position: Int, action: Long) {}
            override fun onStopTrackingTouch(duration: Int, position: Int, action: Long) {}
        })

        // 16:9 player sized from the screen width
        binding.videoPlayerView.layoutParams.height = DeviceInfoUtil.getScreenWidth(context) * 9 / 16
        binding.videoPlayerView.setOnExpandClickListener(object : PlaybackControlView.ExpandClickListener {
            override fun onExpandClicked(isExpanded: Boolean, position: Int, tag: Boolean, _ratio: Float) {
                // Fullscreen only toggles when the context leads to an activity. The PLAY_EXPAND
                // log is sent either way.
                if (ActivityUtil.findActivity(context) != null) {
                    // When not expanded, it prepares and enters fullscreen. When already expanded,
                    // it refreshes the mute button and leaves fullscreen.
                    if (!isExpanded) {
                        binding.videoPlayerView.prepareFullscreen()
                    } else {
                        binding.videoPlayerView.updateMuteButton()
                    }
                    binding.videoPlayerView.setFullscreen(!isExpanded)
                }
                ImplicitLoggingUtil.logImplicitClick(binding.videoPlayerView, label = "PLAY_EXPAND")
            }
        })
    }

    /**
     * Only sends a log and never changes videoStatus. A finished video is not reported as paused.
     */
    fun logPauseIfNotComplete() {
        if (videoStatus != VideoStatus.Complete) {
            logVideoStatus(VideoStatus.Pause)
        }
    }

    /**
     * showInfo decides whether the three text views are shown and filled or hidden. Playback setup
     * and the Play log run in both cases.
     */
    fun bindVideo(vo: SdpVideoItemVO, exoVideoPlayer: ExoVideoPlayer, showInfo: Boolean) {
        itemVO = vo

        if (showInfo) {
            binding.title.setVisible()
            binding.desc.setVisible()
            binding.link.setVisible()
            SdpTextUtil.setPlainText(binding.title, vo.title)
            SdpTextUtil.setPlainText(binding.desc, vo.desc)
            SdpTextUtil.setPlainText(binding.link, vo.seeMore)
        } else {
            binding.title.setGone()
            binding.desc.setGone()
            binding.link.setGone()
        }

        // The link only gets a click handler here when the first seeMore entry exists and has a
        // non-null helpUrl. Otherwise bindVideo sets no handler on it.
        vo.seeMore?.firstOrNull()?.helpUrl?.let { helpUrl ->
            ClickHookDispatcher.setOnClickListener(binding.link) { target ->
                handleSeeMoreClick(helpUrl, vo, target)
            }
        }

        binding.videoPlayerView.setResizeMode(1)
        exoVideoPlayer.setVideoPlayerView(binding.videoPlayerView)
        exoVideoPlayer.setControllerType(ControllerType.FULL)

        // A player that is already playing keeps its current source. The Play log below is still
        // sent.
        if (!exoVideoPlayer.isPlaying()) {
            exoVideoPlayer.setVideoURI(Uri.parse(vo.videoPath), null)
            exoVideoPlayer.play()
        }

        logVideoStatus(VideoStatus.Play)
    }

    /**
     * Opens the URL through the scheme handler, then sends the item's see-more click log and an
     * implicit SEE_MORE click for the tapped view.
     */
    private fun handleSeeMoreClick(url: String, vo: SdpVideoItemVO, clickedView: View) {
        schemeHandler.getModule().handleUrl(context, url)
        ComponentLogFacade.sendClickLogs(vo.seeMoreLogging)
        ImplicitLoggingUtil.logImplicitClick(
            clickedView,
            label = "SEE_MORE"
        )
    }

    /**
     * The text is the lowercased enum name, for example Complete becomes "complete".
     */
    private fun logVideoStatus(status: VideoStatus) {
        val statusText = when (status) {
            VideoStatus.Play -> VideoStatus.Play.name.lowercase()
            VideoStatus.Pause -> VideoStatus.Pause.name.lowercase()
            VideoStatus.Complete -> VideoStatus.Complete.name.lowercase()
        }
        // Nothing is sent when the item, its logging or its first click schema is missing.
        // Otherwise "extraAttributes" in that schema's mandatory map is overwritten with the
        // latest status, and the whole logging object is sent.
        itemVO?.logging?.clickSchemas?.firstOrNull()?.let { model ->
            model.mandatory.put("extraAttributes", statusText)
            ComponentLogFacade.sendClickLogs(itemVO?.logging)
        }
    }

    enum class VideoStatus {
        Play,
        Pause,
        Complete
    }
}
