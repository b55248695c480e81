/*
 * Wraps one lazily created, muted ExoVideoPlayer for a product detail widget and ties it to the
 * screen's pause/resume and to two event-bus channels. attach() subscribes to the
 * VideoEvent::updateVideo and ActivityEvent::openPage channels on LiveDataBus and registers the
 * resume observer, and detach() undoes the observer and stops playback. On pause, suspend() either
 * stops the player and saves its position, or only pauses it, depending on the OS version. On
 * resume, resumePlayback() prepares and seeks when needed, then starts playback if a config asked
 * for it. savedPosition and pendingPlayMode carry state between applyConfig, suspend and
 * resumePlayback.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.thumbnail

import android.content.Context
import com.telvilia.mobile.cache.VideoCache
import com.telvilia.mobile.common.event.lifecycle.OnResumeObserver
import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.common.model.dto.EventInfo
import com.telvilia.mobile.domain.sdp.redesign.dto.VideoConfigKtVO
import com.telvilia.mobile.domain.sdp.redesign.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.redesign.event.activity.VideoEvent
import com.telvilia.mobile.domain.sdp.redesign.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.redesign.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.redesign.utility.ContextEventHelper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.version.VersionUtils
import com.telvilia.mobile.video.player.ExoVideoPlayer

class VideoPlayerDelegate(override val context: Context) : ContextEventHelper {
    /**
     * Set from a config's isPlaying flag; resumePlayback clears it once it starts the player, so
     * one request starts playback at most once.
     */
    private var pendingPlayMode: Boolean = false
    private var player: ExoVideoPlayer? = null
    private var videoCallback: OnVideoCallback? = null
    /**
     * -1 means no position is saved; suspend and applyConfig write it, and resumePlayback uses and
     * clears it only below Nougat.
     */
    private var savedPosition: Int = -1

    interface OnVideoCallback {
        fun onPlayerEvent()
    }

    /**
     * Registered in attach and unregistered in detach, so pause/resume handling only runs between
     * those two calls.
     */
    private val resumeObserver: OnResumeObserver = object : OnResumeObserver() {
        override fun onPause() {
            suspend()
        }

        override fun onResume() {
            resumePlayback()
        }
    }

    private fun resumePlayback() {
        val player = player ?: return
        // on older versions the player was stopped on pause, so prepare it again and restore the position
        if (!VersionUtils.isNougatOrHigher()) {
            player.prepare()
            if (savedPosition >= 0) {
                player.seekTo(savedPosition)
                savedPosition = -1
            }
        }
        // If a config arrived with isPlaying=true and position 5000, applyConfig seeks to 5000 and
        // sets the flag, and the next resume starts playback from there.
        if (!player.isPlaying && pendingPlayMode) {
            pendingPlayMode = false
            player.play()
        }
    }

    private fun registerEvents() {
        // The bound reference is used only for its name, which forms part of the channel key.
        val updateVideo = VideoEvent::updateVideo
        val onUpdateVideo: (VideoConfigKtVO?) -> Unit = { model ->
            if (model != null) {
                applyConfig(model)
            }
        }
        // Nothing is observed without a lifecycle owner or with a zero contextHash, so config
        // updates are then ignored.
        lifecycleOwner?.let { owner ->
            val liveData = if (contextHash == 0) {
                L.d("EventHelper", "Invalid context hash")
                null
            } else {
                val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
                // For example "<VideoEvent canonical name>/updateVideo/<instanceId>", so each
                // product detail instance listens on its own channel.
                var key = "${VideoEvent::class.java.canonicalName}/${updateVideo.name}/$instanceId"
                val annotation = VideoEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                // fragment scoped events are also keyed by the context info
                if (annotation?.scope == "SCOPE_FRAGMENT") {
                    key = "$key/$contextInfo"
                }
                L.log(
                    "EventHelper",
                    "${javaClass.simpleName} observe ${VideoEvent::class.java.simpleName}::${updateVideo.name} [$key]"
                )
                // The safe cast yields null for a channel of another type, and then no observer is
                // added.
                LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<VideoConfigKtVO>
            }
            liveData?.observe(owner) { onUpdateVideo(it) }
        }

        val openPage = ActivityEvent::openPage
        // The event payload is ignored, because any page opening pauses the video and notifies the
        // callback.
        val onOpenPage: (EventInfo?) -> Unit = { _ ->
            pausePlayer()
        }
        lifecycleOwner?.let { owner ->
            val liveData = if (contextHash == 0) {
                L.d("EventHelper", "Invalid context hash")
                null
            } else {
                val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
                var key = "${ActivityEvent::class.java.canonicalName}/${openPage.name}/$instanceId"
                val annotation = ActivityEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                // fragment scoped events are also keyed by the context info
                if (annotation?.scope == "SCOPE_FRAGMENT") {
                    key = "$key/$contextInfo"
                }
                L.log(
                    "EventHelper",
                    "${javaClass.simpleName} observe ${ActivityEvent::class.java.simpleName}::${openPage.name} [$key]"
                )
                LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<EventInfo>
            }
            liveData?.observe(owner) { onOpenPage(it) }
        }
    }

    private fun applyConfig(configModel: VideoConfigKtVO) {
        // Does nothing before getPlayer has created the player, and the config is not kept for
        // later.
        player?.apply {
            setVolume(configModel.volume)
            seekTo(configModel.playPosition)
            // Also saved so that below Nougat a later resume prepares the player and seeks back to
            // this position.
            savedPosition = configModel.playPosition
            pendingPlayMode = configModel.isPlaying
        }
    }

    fun getPlayer(): ExoVideoPlayer? {
        if (player == null) {
            // New players start muted, and later calls return the same instance.
            player = ExoVideoPlayer(context).apply { setVolume(0.0f) }
        }
        return player
    }

    val isPlaying: Boolean
        get() = player?.isPlaying ?: false

    fun suspend() {
        val player = player ?: return
        // Below Nougat the player is stopped, so its position is saved first for resumePlayback to
        // restore after prepare; otherwise it is only paused.
        if (!VersionUtils.isNougatOrHigher()) {
            savedPosition = player.getCurrentPosition()
            player.stop()
        } else if (player.isPlaying) {
            player.pause()
        }
    }

    fun pausePlayer() {
        player?.pause()
        // The callback is notified even when no player exists yet.
        videoCallback?.onPlayerEvent()
    }

    fun play() {
        player?.play()
    }

    fun setVideoCallback(callback: OnVideoCallback?) {
        videoCallback = callback
    }

    fun stopPlayer() {
        player?.stop()
    }

    fun attach() {
        registerEvents()
        // Each call to attach adds new LiveData observers, which stay bound to the lifecycle
        // owner.
        resumeObserver.register(context, true)
    }

    fun detach() {
        resumeObserver.unregister(context)
        VideoCache.getInstance(context).cancelPreload()
        player?.stop()
    }
}
