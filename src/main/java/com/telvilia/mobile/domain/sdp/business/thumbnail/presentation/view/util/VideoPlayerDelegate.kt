/*
 * Owns one lazily created ExoVideoPlayer and ties it to the host's pause/resume lifecycle and to
 * two event-bus streams. start registers the bus observers and attaches the resume observer. stop
 * detaches that observer and stops the player. Video-config events set volume and seek position
 * and record whether playback should continue. That pending play is started on the next resume.
 * Page-open events pause the player and notify the callback. Until getOrCreatePlayer runs, player
 * is null and every player call is a no-op.
 */
package com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view.util

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.telvilia.mobile.common.event.lifecycle.OnResumeObserver
import com.telvilia.mobile.domain.sdp.dto.VideoConfigKtVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.EventInfo
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.event.activity.VideoEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.video.player.ExoVideoPlayer
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.LoadControl
import com.google.android.exoplayer2.upstream.DefaultAllocator

class VideoPlayerDelegate(private val context: Context) : ContextEventHelper {
    /**
     * Stays null until getOrCreatePlayer and is never reset here, so stop keeps the same instance
     * for later reuse.
     */
    private var player: ExoVideoPlayer? = null
    private var lastPlayPosition = -1
    /**
     * Set from the video config in applyVideoConfig. It is consumed and cleared in playIfPending
     * on resume.
     */
    private var pendingPlay = false
    private var videoCallback: OnVideoCallback? = null
    interface OnVideoCallback {
        fun onVideoPaused()
    }

    /**
     * On pause the player stops only if it is playing. On resume it plays only if a config asked
     * for playback.
     */
    private val resumeObserver: OnResumeObserver = object : OnResumeObserver() {
        override fun onPaused(){
            pause()
        }

        override fun onResumed(){
            playIfPending()
        }
    }

    override fun provideContext() : Context {
        return context
    }

    fun setVideoCallback(callback: OnVideoCallback?) {
        videoCallback = callback
    }

    /**
     * Returns 0 when no player exists yet; getDuration and isPlaying fall back the same way.
     */
    fun getCurrentPosition() : Int {
        return player?.currentPosition ?: 0
    }

    fun getDuration() : Int {
        return player?.duration ?: 0
    }

    fun isPlaying(): Boolean {
        return player?.isPlaying ?: false
    }

    /**
     * Playback starts once 1 s is buffered and resumes after a stall at 1 s. The buffer is kept
     * between 2 s and 5 s. A target of -1 leaves the byte target to the library, and time
     * thresholds win over size thresholds.
     */
    private fun createLoadControl(): LoadControl {
        return DefaultLoadControl.Builder()
            .setAllocator(
                DefaultAllocator(true, 16)
            )
            .setBufferDurationsMs(
                2000,   // minimum buffer duration
                5000,  // maximum buffer duration
                1000, // buffer required before playback starts
                1000 // buffer required before playback resumes after rebuffering
            ).setTargetBufferBytes(-1)
            .setPrioritizeTimeOverSizeThresholds(true)
            .createDefaultLoadControl()
    }

    /**
     * The flag is cleared before play, so a second resume without a new config does not start
     * playback again.
     */
    private fun playIfPending(){
        player?.let {
            if(!it.isPlaying && pendingPlay){
                pendingPlay = false
                it.play()
            }
        }
    }

    fun start(){
        registerEvents()
        resumeObserver.attach(context, true)
    }

    fun stop() {
        // Only the lifecycle callbacks are detached. The bus observers from registerEvents stay
        // bound to their LifecycleOwner.
        resumeObserver.detach(context)
        stopPlayer()
    }

    fun stopPlayer() {
        player?.stop()
    }

    /**
     * Unlike pauseAndNotify, this pauses only a playing player and does not notify the callback.
     */
    fun pause() {
        player?.let {
            if(it.isPlaying) {
                it.pause()
            }
        }
    }

    /**
     * Pauses without checking state, and notifies the callback even when no player exists.
     */
    fun pauseAndNotify() {
        player?.pause()
        videoCallback?.onVideoPaused()
    }

    fun play() {
        player?.play()
    }

    fun setControlsVisible(show : Boolean){
        player?.videoPlayerView?.setFailedVisible(show)
    }

    /**
     * An existing player is returned whatever the arguments, so they only matter on the first
     * call. For example, a first call with enableMuteButton = true fixes that choice for later
     * calls. Async videos get the custom load control, others pass null. Both start muted at
     * volume 0.
     */
    fun getOrCreatePlayer(enableMuteButton:Boolean = false, isAsyncVideo: Boolean = false): ExoVideoPlayer {
        return player ?: (
            if (isAsyncVideo) {
                ExoVideoPlayer(context, createLoadControl(), enableMuteButton).also {
                    it.volume = 0f
                }
            } else {
                ExoVideoPlayer(context, null, enableMuteButton).also { player ->
                    player.volume = 0f
                }
            }
            ).also { player = it }
    }

    /**
     * Both observers build their bus key the same way: canonical event class name, "/", function
     * name, "/", instance id. "/contextInfo" is appended when the class's ProductDetailEvent scope
     * is "SCOPE_FRAGMENT". Nothing is observed when lifecycleOwner is null or contextHash is 0.
     */
    private fun registerEvents() {
        val updateVideo = VideoEvent::updateVideo
        val onUpdateVideo: (VideoConfigKtVO?) -> Unit = { vo ->
            vo?.run { applyVideoConfig(this) }
        }
        val videoOwner: LifecycleOwner? = lifecycleOwner
        if (videoOwner != null) {
            val videoLiveData = if (contextHash == 0) {
                L.d("EventHelper", "Invalid context hash")
                null
            } else {
                val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
                var key = VideoEvent::class.java.canonicalName + "/" + updateVideo.name + "/" + instanceId
                // fragment scoped events are also keyed by the context info
                if (VideoEvent::class.java.getAnnotation(ProductDetailEvent::class.java)?.scope == "SCOPE_FRAGMENT") {
                    key = key + "/" + contextInfo
                }
                L.info(
                    "EventHelper",
                    javaClass.simpleName + " observe " + VideoEvent::class.java.simpleName + "::" +
                        updateVideo.name + " [" + key + "]"
                )
                // If the bus returns some other LiveData type, the safe cast yields null and no
                // observer is added.
                LiveDataBus.getInstance().getLiveData(key) as? LiveDataBus.BusMutableLiveData<VideoConfigKtVO>
            }
            videoLiveData?.observe(videoOwner, Observer { onUpdateVideo(it) })
        }

        val openPage = ActivityEvent::openPage
        // The EventInfo payload is ignored; any page open pauses the video.
        val onOpenPage: (EventInfo?) -> Unit = { pauseAndNotify() }
        val pageOwner: LifecycleOwner? = lifecycleOwner
        if (pageOwner != null) {
            val pageLiveData = if (contextHash == 0) {
                L.d("EventHelper", "Invalid context hash")
                null
            } else {
                val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
                var key = ActivityEvent::class.java.canonicalName + "/" + openPage.name + "/" + instanceId
                // fragment scoped events are also keyed by the context info
                if (ActivityEvent::class.java.getAnnotation(ProductDetailEvent::class.java)?.scope == "SCOPE_FRAGMENT") {
                    key = key + "/" + contextInfo
                }
                L.info(
                    "EventHelper",
                    javaClass.simpleName + " observe " + ActivityEvent::class.java.simpleName + "::" +
                        openPage.name + " [" + key + "]"
                )
                LiveDataBus.getInstance().getLiveData(key) as? LiveDataBus.BusMutableLiveData<EventInfo>
            }
            pageLiveData?.observe(pageOwner, Observer { onOpenPage(it) })
        }
    }

    /**
     * A config that arrives before the player exists is dropped. Playback is never started here:
     * pendingPlay defers it until the next resume.
     */
    private fun applyVideoConfig(config: VideoConfigKtVO) {
        player?.run {
            volume = config.volume
            seekTo(config.playPosition)
            lastPlayPosition = config.playPosition
            pendingPlay = config.isPlaying
        }
    }
}
