/*
 * Shows a brand banner as a still image with an optional muted video over it, sized to a fixed
 * width-to-height ratio and clickable when the entity carries an action. bind is the entry point:
 * it applies style and height, loads the image, then starts or resumes the single ExoVideoPlayer
 * this view owns. When a video exists, the loaded image also becomes the video's shutter frame.
 * Player state comes back through the listener registered in init, which reveals the video surface
 * once ready and rewinds it at the end. stopPlayback stops the player and is called by the hosting
 * banner view on release.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.banner

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.marginEnd
import androidx.core.view.marginStart
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.data.sharedpref.DeviceInfoSharedPref
import com.telvilia.mobile.common.dto.search.SearchRluxBrandBannerEntity
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.commonui.action.CommonActionHandler
import com.telvilia.mobile.commonui.rds.openplatform.image.CoupangImageOptionBuilder
import com.telvilia.mobile.commonui.rds.openplatform.image.CoupangRemoteImage
import com.telvilia.mobile.commonui.rds.openplatform.image.applyImageStateOrDefault
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.search.databinding.ItemRluxBrandBannerVideoViewBinding
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.video.player.ExoVideoPlayer
import com.telvilia.mobile.video.player.VideoPlayer
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.LoadControl
import com.google.android.exoplayer2.upstream.DefaultAllocator

class RluxBrandBannerVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Declared before the init block so the player listener can already use it.
     */
    val binding: ItemRluxBrandBannerVideoViewBinding = ItemRluxBrandBannerVideoViewBinding.inflate(LayoutInflater.from(context), this)
    private var progressListener: ((Long, Long) -> Unit)? = null
    private var endListener: ((Long) -> Unit)? = null
    private var errorListener: (() -> Unit)? = null
    /**
     * One player lives as long as the view, built with the short-buffer load control below;
     * setItemVideo reuses it across binds.
     */
    private val player: ExoVideoPlayer = ExoVideoPlayer(context, getCustomLoadControl())

    init {
        player.setListener { isPlayed, state ->
            when (state) {
                // Reports the end position, then seeks back to 0 so the next play starts from the
                // beginning.
                VideoPlayer.PlayBackState.STATE_ENDED -> {
                    endListener?.invoke(player.currentPosition.toLong())
                    player.seekTo(0)
                }
                VideoPlayer.PlayBackState.STATE_READY -> {
                    // Reveals the surface once the player can render, which also undoes a setGone
                    // from an earlier bind without a video URL.
                    binding.rluxBannerVideoView.setVisible()
                    progressListener?.invoke(player.currentPosition.toLong(), player.duration.toLong())
                }
                VideoPlayer.PlayBackState.STATE_ERROR -> {
                    errorListener?.invoke()
                }
                else -> {}
            }
        }
    }

    private fun handleClick(action: ActionVO, info: SearchRluxBrandBannerEntity.MediaInfo, view: View) {
        CommonActionHandler.dispatchAction(binding.root.context, action)
        ComponentLogFacade.sendClickLogs(info.logging)
    }

    /**
     * Margins are written before the height is computed, so marginStart and marginEnd below
     * already reflect them; with a null style the container's existing margins are used.
     */
    private fun applyStyle(style: StyleVO?) {
        style?.apply {
            background.also { bgColor ->
                setBackgroundColor(WidgetUtil.parseColor(bgColor))
            }
            border?.run {
                val radiusPx = Dp.toPixels(radius, context)
                binding.rluxBannerMediaContainer.setRoundLayoutRadius(radiusPx)
            }
            val container = binding.rluxBannerMediaContainer
            (container.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                params.setMargins(Dp.toPixels(leftSpace, context), Dp.toPixels(topSpace, context),
                    Dp.toPixels(rightSpace, context), Dp.toPixels(bottomSpace, context))
                container.layoutParams = params
            }
        }

        // Example: a 1080 px screen with 16 dp side margins at density 3 leaves 1080 - 48 - 48 =
        // 984 px, so the height becomes 984 / 1.7757009 ≈ 554 px.
        val goodParentWidth = DeviceInfoUtil.getScreenWidth(context) - binding.rluxBannerMediaContainer.marginStart - binding.rluxBannerMediaContainer.marginEnd
        val height = goodParentWidth / VIDEO_ASPECT_RATION
        binding.rluxBannerMediaContainer.layoutParams?.let { params ->
            params.height = height.toInt()
            binding.rluxBannerMediaContainer.layoutParams = params
        }
    }

    /**
     * Keeps between 2 and 5 seconds of media buffered and starts, or resumes after a rebuffer,
     * once 1 second is buffered; time limits win over the byte target.
     */
    private fun getCustomLoadControl(): LoadControl {
        return DefaultLoadControl.Builder()
            .setAllocator(DefaultAllocator(true, 16))
            .setBufferDurationsMs(2000, 5000, 1000, 1000)
            .setTargetBufferBytes(DefaultLoadControl.DEFAULT_TARGET_BUFFER_BYTES)
            .setPrioritizeTimeOverSizeThresholds(true)
            .createDefaultLoadControl()
    }

    /**
     * A null or empty URL leaves the image view untouched; isPlaying only decides whether the
     * drawable is also handed to the video view as its shutter image.
     */
    private fun bindImage(media: ImageVO?, isPlaying: Boolean) {
        media?.url.also { url ->
            if (url.isNullOrEmpty()) return@also

            val option = if (DeviceInfoSharedPref.isLowMemoryDevice()) Bitmap.Config.RGB_565 else Bitmap.Config.ARGB_8888
            val imageOption = CoupangImageOptionBuilder()
                    .setImageUrl(url)
                    .enableRoundCorners()
                    .enableCircle()
                    .setPlaceholderId(option.ordinal)
                    .build()

            val latency = LatencyManager.create()
                    .wrapListenerForView(
                            "",
                            url,
                            binding.bannerImageView,
                    )
            CoupangRemoteImage(imageOption, latency).apply {
                if (isPlaying) {
                    watch { drawable ->
                        drawable?.let {
                            binding.rluxBannerVideoView.setShutterImage(it)
                        }
                    }
                }
            }.let {
                binding.bannerImageView.applyImageStateOrDefault(it)
            }
        }
    }

    /**
     * Empty URL hides the video surface. The same URI as already loaded only resumes a paused
     * player, so rebinding the same entity does not restart from zero; a new URI attaches the
     * surface, loads, plays and mutes.
     */
    private fun setItemVideo(media: ImageVO?) {
        media?.url.also { url ->
            if (url.isNullOrEmpty()) {
                binding.rluxBannerVideoView.setGone()
            } else {
                val uri = Uri.parse(url)
                if (player.videoURI == uri) {
                    if (!player.isPlaying) player.play()
                } else {
                    player.setVideoPlayerView(binding.rluxBannerVideoView)
                    player.setVideoURI(uri, null)
                    player.play()
                    player.setVolume(0F)
                }
            }
        }
    }

    /**
     * A null entity or missing media info hides the whole view. The click listener is installed
     * only when an action exists.
     */
    fun bind(entity: SearchRluxBrandBannerEntity?) {
        entity?.mediaInfo?.also { mediaInfo ->
            applyStyle(mediaInfo.style)
            bindImage(mediaInfo.image, mediaInfo.video != null)
            setItemVideo(mediaInfo.video)
            mediaInfo.action?.let { action ->
                ClickHookDispatcher.setOnClickListener(this) { view -> handleClick(action, mediaInfo, view) }
            }

            setVisible()
        } ?: setGone()
    }

    fun stopPlayback() {
        player.stop()
    }

    companion object {
        private const val VIDEO_ASPECT_RATION = 1.7757009f // 380/214
    }
}
