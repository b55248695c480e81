/*
 * Drives one media player behind a livestream screen and a SimpleViewController overlay that is
 * laid over the video container. registerServices hooks this object into the dispatcher as a
 * listener and as two services, so it must run before any player callback can arrive. Once the
 * view exists, runStartPlayTask sets the stream URL and prepares asynchronously, and onPrepared
 * then starts playback. onInfo forwards progress to the overlay and applies any seek queued before
 * the first frame. Errors and release stop the player and hide the container. The userPlaying flag
 * is shared by the play button, completion and resumePlayer, so lifecycle resumes do not restart
 * playback that the user paused or that has finished.
 */
package com.telvilia.mobile.domain.livestream.simplevideo

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.domain.livestream.player.service.IPlayerBootStrapService
import com.telvilia.mobile.domain.livestream.player.service.IPlayerControllerService
import com.telvilia.mobile.domain.livestream.playercore.player.IMediaPlayer
import com.telvilia.mobile.domain.livestream.playersdk.eventcenter.EventPlayStreamingStateChange
import com.telvilia.mobile.domain.livestream.playersdk.eventcenter.EventPlayerStarted
import com.telvilia.mobile.domain.livestream.playersdk.framework.event.ILiveCycleMonitor
import com.telvilia.mobile.domain.livestream.playersdk.framework.processor.AbsBusinessProcessor

class SimplePlayerProcessor :
    AbsBusinessProcessor(),
    IPlayerBootStrapService,
    IPlayerControllerService,
    IMediaPlayer.OnPreparedListener,
    ILiveCycleMonitor,
    IMediaPlayer.OnInfoListener,
    IMediaPlayer.OnErrorListener,
    IMediaPlayer.OnCompletionListener {

    companion object {
        const val tag = "SimplePlayerProcessor"
    }

    private var viewController: SimpleViewController? = null
    /**
     * Seek target requested while playerStarted was false; onInfo applies it once playback begins,
     * and 0 means none is pending.
     */
    private var pendingSeekPosition = 0L
    /**
     * Set by the start codes in onInfo and cleared in runStartPlayTask before each prepare; drags
     * use it to choose between seeking now and queueing.
     */
    private var playerStarted = false

    // Whether playback should run as the user asked; cleared when playback completes
    private var userPlaying: Boolean = true

    /**
     * Reattaches the video output on every resume, but resumes playback only from Paused, so an
     * idle or stopped player is left alone; resumePlayer also checks userPlaying.
     */
    override fun onActivityResume() {
        dispatcher?.mediaPlayerContext?.attachVideoView(dispatcher?.primaryContainer)
        if (IMediaPlayer.PlayState.Paused == dispatcher?.mediaPlayerContext?.playState) {
            resumePlayer(false)
        }
    }

    override fun onActivityPause() {
        super.onActivityPause()
        pausePlayer(false)
    }

    override fun registerServices() {
        dispatcher?.let {
            it.addOnPreparedListener(this)
            it.addLiveCycleMonitor(this)
            it.addOnInfoListener(this)
            it.addOnErrorListener(this)
            it.addOnCompletionListener(this)
            // Other code must look these services up by these exact string keys.
            it.addService(
                "IPlayerBootStrapService",
                this
            )
            it.addService(
                "IPlayControllerService",
                this
            )
        }
    }

    /**
     * The player is stopped rather than paused, and userPlaying is cleared so onActivityResume
     * will not resume it. A later play tap then sees Stopped and prepares the source again.
     */
    override fun onCompletion(mp: IMediaPlayer) {
        dispatcher?.mediaPlayerContext?.stop()
        userPlaying = false
        viewController?.showPausedState()
    }

    override fun onError(mp: IMediaPlayer, what: Int, extra: Int, bundle: Bundle?): Boolean {
        // The extra code is what gets reported; a nonzero value reaches markError.
        stopWithError(extra, false)
        return false
    }

    override fun onInfo(mp: IMediaPlayer, what: Int, extra: Int, bundle: Bundle?): Boolean {
        when (what) {
            // Progress update carrying position and duration
            4 -> {
                viewController?.let { controller ->
                    updateProgress(
                        controller,
                        bundle?.getLong("video_progress") ?: 0L,
                        bundle?.getLong("video_duration") ?: 0L
                    )
                }
                return false
            }

            // Either code counts as playback having begun. The container is made visible again,
            // since stopWithError hides it. A seek queued earlier is flushed here: a drag to 30 s
            // before start stores 30, which is sought now and then cleared.
            1, 65538 -> {
                dispatcher?.primaryContainer?.alpha = 1f
                playerStarted = true
                if (pendingSeekPosition > 0) {
                    dispatcher?.mediaPlayerContext?.seekTo(pendingSeekPosition)
                    pendingSeekPosition = 0
                }
                return false
            }
        }

        return false
    }

    override fun onPrepared(mp: IMediaPlayer) {
        dispatcher?.let {
            it.mediaPlayerContext.start()
            it.sendEvent(EventPlayerStarted)
        }
    }

    /**
     * Adds the overlay at full size over the container. Playback starts only from a state other
     * than Started or Paused, so recreating the view over a live player does not prepare it again.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dispatcher?.let {
            val container = it.primaryContainer
            it.mediaPlayerContext.attachVideoView(container)

            val viewController = SimpleViewController(view.context)
            container?.addView(viewController, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            
            bindViewEvents(viewController)
            this.viewController = viewController

            val currentState = it.mediaPlayerContext.playState
            // Only start playback when the player is neither started nor paused
            if (currentState != IMediaPlayer.PlayState.Started && currentState != IMediaPlayer.PlayState.Paused) {
                runStartPlayTask()
            }
        }
    }

    override fun pausePlayer(isUserInitiated: Boolean) {
        dispatcher?.mediaPlayerContext?.pause()
    }

    override fun resumePlayer(isUserInitiated: Boolean) {
        // Only resume while playback is wanted
        if (!userPlaying) return
        dispatcher?.mediaPlayerContext?.resume()
    }

    /**
     * Stops with code 0, so no error is reported; isReset also releases the media player context.
     */
    override fun release() {
        viewController?.clear()
        viewController = null
        stopWithError(0, true)
    }

    /**
     * Returns silently without a dispatcher. The streaming-state event is sent even when the URL
     * is null or blank, but prepare runs only for a non-blank URL.
     */
    override fun runStartPlayTask() {
        val contextManager = dispatcher ?: return

        val context = contextManager.mediaSourceContext

        val dataSource = context.streamUrl?.takeIf { it.isNotBlank() }
        if (context.playState == 1) {
            contextManager.sendEvent(EventPlayStreamingStateChange.create(true))
        } else {
            contextManager.sendEvent(EventPlayStreamingStateChange.create(false))
        }

        dataSource?.let {
            val mediaPlayerContext = contextManager.mediaPlayerContext
            // Cleared before preparing, so drags made during preparation are queued rather than
            // sought.
            playerStarted = false
            mediaPlayerContext.setDataSource(it)
            mediaPlayerContext.prepareAsync()
        }
    }

    override fun startPlayer() {
        dispatcher?.mediaPlayerContext?.start()
    }

    private fun bindViewEvents(viewController: SimpleViewController) {
        viewController.setDragProgress { currentProgress, duration ->
            val seconds = (currentProgress / 1000).toInt()
            if (seconds != (duration / 1000).toInt()) {
                dispatcher?.let {
                    val mediaPlayerContext = it.mediaPlayerContext ?: return@setDragProgress
                    (
                            it.getService(
                                IReportService::class.java.simpleName,
                                IReportService::class.java
                            ) as? IReportService
                        )?.onUserSeek(currentProgress)
                    // seekTo and the queued position both receive the second count, while the
                    // report service got the raw milliseconds.
                    if (playerStarted) {
                        mediaPlayerContext.seekTo(seconds.toLong())
                    } else {
                        pendingSeekPosition = seconds.toLong()
                    }
                }
            }
        }
        // Acts only when the requested state differs from the current one, so repeating the same
        // state does nothing.
        viewController.setUserPlaying { isUserPlaying ->
            if (userPlaying != isUserPlaying) {
                userPlaying = isUserPlaying
                dispatcher?.let {
                    val reportService = it.getService(
                        IReportService::class.java.simpleName,
                        IReportService::class.java
                    ) as? IReportService

                    reportService?.onUserClickPlayButton(isUserPlaying)

                    if (isUserPlaying) {
                        // A stopped player, after completion or an error, has to be reset and
                        // prepared again. Other states resume, and resumePlayer now passes because
                        // userPlaying was just set.
                        if (IMediaPlayer.PlayState.Stopped == it.mediaPlayerContext.playState) {
                            it.mediaPlayerContext?.reset()
                            runStartPlayTask()
                        } else {
                            resumePlayer(true)
                        }
                    } else {
                        pausePlayer(true)
                    }
                }
            }
        }
        // The rate is applied and reported only when the chosen speed differs from the previous
        // one.
        viewController.setPlayingSpeed { playSpeed, prevSpeed ->
            if (playSpeed != prevSpeed) {
                dispatcher?.let {
                    val reportService = it.getService(
                        IReportService::class.java.simpleName,
                        IReportService::class.java
                    ) as? IReportService

                    reportService?.onUserClickSpeedButton(playSpeed)
                    it.mediaPlayerContext?.setPlayRate(playSpeed)
                }
            }
        }
    }

    /**
     * A zero extra skips error reporting. Alpha 0 keeps the container hidden until an onInfo start
     * code restores it.
     */
    private fun stopWithError(extra: Int, isReset: Boolean) {
        dispatcher?.let {
            it.mediaPlayerContext?.run {
                if (extra != 0) {
                    val reportService = it.getService(
                        IReportService::class.java.simpleName,
                        IReportService::class.java
                    ) as? IReportService

                    reportService?.markError(extra)
                }
                stop()
                if (isReset) {
                    release()
                }
            }
            it.primaryContainer?.alpha = 0f
        }
    }

    private fun updateProgress(
        loadingPlayerView: SimpleViewController,
        progress: Long,
        duration: Long
    ) {
        // SimpleViewController.updateProgress takes the duration before the position.
        loadingPlayerView.updateProgress(duration, progress)
    }
}
