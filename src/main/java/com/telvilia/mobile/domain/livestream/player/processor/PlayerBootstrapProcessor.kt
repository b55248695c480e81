/*
 * Starts playback once the player view exists, with any failure to resolve a playable source going
 * to the recovery service. start2 must run first: it registers this processor as prepared
 * listener, lifecycle monitor and the "IPlayerBootStrapService" service, and picks a live or VOD
 * resolver. onViewCreated attaches the video view and, unless the player is started or paused,
 * posts runStartPlayTask. That task resolves the media source, publishes the streaming state, sets
 * the streamer id as data source and prepares asynchronously; onPrepared then starts the player.
 */
package com.telvilia.mobile.domain.livestream.player.processor

import android.os.Bundle
import android.view.View
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.livestream.player.resolver.LiveMediaResourceResolver
import com.telvilia.mobile.domain.livestream.player.resolver.MediaSourceContext
import com.telvilia.mobile.domain.livestream.player.resolver.VodMediaResourceResolver
import com.telvilia.mobile.domain.livestream.player.service.IPlayerBootStrapService
import com.telvilia.mobile.domain.livestream.playercore.player.IMediaPlayer
import com.telvilia.mobile.domain.livestream.playersdk.eventcenter.EventPlayStreamingStateChange
import com.telvilia.mobile.domain.livestream.playersdk.framework.event.ILiveCycleMonitor
import com.telvilia.mobile.domain.livestream.playersdk.framework.processor.AbsBusinessProcessor
import com.telvilia.mobile.domain.livestream.playersdk.mediaresource.IMediaResourceResolver
import com.telvilia.mobile.domain.livestream.util.isTypeTwo

/**
 * 正式播放的启动器
 */
class PlayerBootstrapProcessor(private val network: CoupangNetwork) : AbsBusinessProcessor(), IPlayerBootStrapService, IMediaPlayer.OnPreparedListener, ILiveCycleMonitor {
    /**
     * Stays null until start2 runs, so runStartPlayTask does nothing before then.
     */
    private var resolver: IMediaResourceResolver<MediaSourceContext>? = null

    companion object {
        const val tag = "BootstrapProcessor"
    }

    private fun dispatchStreamingState(ctx: MediaSourceContext) {
        // A playState of 1 is sent as streaming true; any other value is sent as false.
        if (ctx.playState == 1) {
            dispatcher?.sendEvent(EventPlayStreamingStateChange.create(true))
        } else {
            dispatcher?.sendEvent(EventPlayStreamingStateChange.create(false))
        }
    }

    private fun isPlayerActive(): Boolean {
        val state = dispatcher?.mediaPlayerContext?.playState
        // Only Started or Paused count as active; any other state, or a missing player context,
        // counts as inactive.
        return state == IMediaPlayer.PlayState.Started || state == IMediaPlayer.PlayState.Paused
    }

    override fun start2() {
        // Copies the player mode to the data repository before the resolver is chosen.
        dispatcher?.mediaPlayerContext?.playerMode?.let { dataRepository?.setPlayerMode(it) }
        dispatcher?.addOnPreparedListener(this)
        dispatcher?.addLiveCycleMonitor(this)
        dispatcher?.addService("IPlayerBootStrapService", this)
        val mediaSource = dispatcher?.getMediaSourceContext()
        // A priority for which isTypeTwo holds picks the live resolver; a missing media source or
        // any other priority gets the VOD resolver built with the network object.
        resolver = if (mediaSource != null && mediaSource.priority.isTypeTwo()) {
            LiveMediaResourceResolver()
        } else {
            VodMediaResourceResolver(network)
        }
    }

    /**
     * Reattaches the video view to the primary container on every resume.
     */
    override fun onActivityResume() {
        dispatcher?.mediaPlayerContext?.attachVideoView(dispatcher?.getPrimaryContainer())
    }

    override fun onPrepared(mp: IMediaPlayer) {
        // Playback starts here, only after the asynchronous prepare has finished.
        controllerService?.startPlayer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dispatcher?.mediaPlayerContext?.attachVideoView(dispatcher?.getPrimaryContainer())
        if (!isPlayerActive()) {
            // Posted so it runs later on the UI thread, after onViewCreated returns; skipped when
            // the player is already active, so a playing session is not restarted.
            view.post { runStartPlayTask() }
        }
    }

    override fun runStartPlayTask() {
        val mediaSource = dispatcher?.getMediaSourceContext()
        mediaSource?.let {
            resolver?.resolve(it, object : IMediaResourceResolver.Callback<MediaSourceContext> {
                override fun mediaResourceResolved(result: MediaSourceContext?) {
                    // A null result from the resolver goes straight to recovery.
                    if (result == null) {
                        recoveryService?.tryToRecovery()
                    } else {
                        dispatchStreamingState(result)
                        val streamerId = result.streamerId
                        if (!streamerId.isNullOrBlank()) {
                            dispatcher?.mediaPlayerContext?.setDataSource(streamerId)
                            // Only done when a player was there to prepare; otherwise fall back to recovery.
                            if (dispatcher?.mediaPlayerContext?.prepareAsync() != null) {
                                return
                            }
                        }
                        // Reached when the streamer id is null or blank, or when there is no
                        // player context to prepare.
                        recoveryService?.tryToRecovery()
                    }
                }
            })
        }
    }

    override fun release() {

    }
}
