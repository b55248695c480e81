/*
 * Feeds playback telemetry into a VideoWeblogTracker. start2 registers this processor with the
 * dispatcher for info, completion, lifecycle and play-state callbacks, publishes it as
 * IReportService, creates the tracker and starts observing network type. Player info codes and
 * state transitions update the load timestamp, the pause timestamp and the user-click flags, and
 * pass them to the tracker. reportPending arms a one-second status-report loop, which the next
 * bundled 65540 info starts and which pause, completion or release cancel. Until start2 succeeds
 * the tracker is null, so every null-safe tracker call does nothing.
 */
package com.telvilia.mobile.domain.livestream.simplevideo

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Observer
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.domain.livestream.log.video.PlayRecorder
import com.telvilia.mobile.domain.livestream.log.video.VideoContext
import com.telvilia.mobile.domain.livestream.log.video.VideoWeblogTracker
import com.telvilia.mobile.domain.livestream.playercore.player.IMediaPlayer
import com.telvilia.mobile.domain.livestream.playersdk.framework.event.ILiveCycleMonitor
import com.telvilia.mobile.domain.livestream.playersdk.framework.processor.AbsBusinessProcessor
import com.telvilia.mobile.domain.livestream.util.NetworkStateMonitor
import com.telvilia.mobile.duplo.ModuleManager
import com.telvilia.mobile.foundation.util.device.NetworkInfoUtil

class SimpleReportProcessor(private val videoContext: VideoContext) : AbsBusinessProcessor(),
        IReportService, ILiveCycleMonitor, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnInfoListener,
        IMediaPlayer.PlayStateChangeListener {

    private var weblogTracker: VideoWeblogTracker? = null
    /**
     * Holds the time of the first code-2 info since the last reset, and zero when no load is being
     * timed.
     */
    private var loadStartTime: Long = 0
    /**
     * Nonzero only while paused; scheduleReport stops reposting whenever it is set.
     */
    private var pauseStartTime: Long = 0
    /**
     * Set by a play-button click unless a seek came just before it; the next start or pause
     * transition reads it and then clears it.
     */
    private var userInitiated: Boolean = false
    /**
     * Armed by a start, a resume or info 65538; the next bundled 65540 info consumes it, so the
     * loop starts once per arming.
     */
    private var reportPending: Boolean = false
    private var seeking: Boolean = false

    private val reportRunnable = Runnable {
        scheduleReport()
    }

    override fun start2() {
        // Without a dispatcher or context nothing is registered and the tracker stays null.
        val dispatcher = dispatcher ?: return
        val context = dispatcher.context ?: return
        val player = dispatcher.mediaPlayerContext
        val playerMode = player.playerMode

        dispatcher.addOnInfoListener(this)
        dispatcher.addLiveCycleMonitor(this)
        dispatcher.addOnCompletionListener(this)
        dispatcher.mediaPlayerContext?.addPlayStateChangeListener(this)
        dispatcher.addService(IReportService::class.java.simpleName, this)

        weblogTracker = VideoWeblogTracker(PlayRecorder(videoContext))
        weblogTracker!!.getRecorder()?.setSourceTag(playerMode.name)
        NetworkStateMonitor.getInstance(context).networkState.observeForever(netTypeObserver)
    }

    override fun markError(statCode: Int) {
        weblogTracker?.setPlaybackState(statCode)
    }

    override fun release() {
        dispatcher?.context?.let {
            NetworkStateMonitor.getInstance(it).networkState.removeObserver(netTypeObserver)
        }
        // Cancelling the queued runnable stops the report loop before the tracker is dropped.
        dispatcher?.mainHandler?.removeRunnable(reportRunnable)
        dispatcher?.mediaPlayerContext?.removePlayStateChangeListener(this)
        weblogTracker = null
    }

    // IMediaPlayer.OnCompletionListener
    override fun onCompletion(mp: IMediaPlayer) {
        // Resets timers and flags so the next playback starts from a clean state.
        dispatcher?.mainHandler?.removeRunnable(reportRunnable)
        pauseStartTime = 0
        loadStartTime = 0
        userInitiated = false
        reportPending = false
    }

    // IMediaPlayer.OnInfoListener
    override fun onInfo(mp: IMediaPlayer, statCode: Int, extra: Int, bundle: Bundle?): Boolean {
        // Codes 65540 and 4 skip the event log because their bundles are handled in the branches
        // below.
        if (bundle != null && statCode != 65540 && statCode != 4) {
            weblogTracker?.addPlayEvent(extra, bundle.getString("EVT_MSG") ?: "")
        }
        when (statCode) {
            // Later code-2 infos keep the earliest stamp: infos at 1000 and then 1500 leave
            // loadStartTime at 1000.
            2 -> if (loadStartTime == 0L) {
                loadStartTime = System.currentTimeMillis()
            }
            1, 3 -> {
                // For example, code 2 at 1000 followed by code 3 calls setPlayPosition(1000) and
                // then clears the stamp.
                weblogTracker?.setPlayPosition(loadStartTime)
                loadStartTime = 0
            }
            4 -> {
                val cur = bundle?.getLong("video_progress") ?: 0L
                val total = bundle?.getLong("video_duration") ?: 0L
                weblogTracker?.updatePlayRange(cur, total)
            }
            // also runs even when the tracker is null, so reportPending is armed either way.
            65538 -> weblogTracker?.reportPlaySuccess().also { reportPending = true }
            65540 -> {
                bundle?.let {
                    weblogTracker?.updatePlayNetStatus(it)
                    if (reportPending) {
                        reportPending = false
                        // scheduleReport reports once right away and then reposts itself.
                        scheduleReport()
                    }
                }
            }
            else -> {
            }
        }
        return false
    }

    // IMediaPlayer.PlayStateChangeListener
    override fun onPlayStateChanged(preState: IMediaPlayer.PlayState, nowState: IMediaPlayer.PlayState) {
        when (nowState) {
            IMediaPlayer.PlayState.Started -> {
                if (preState == IMediaPlayer.PlayState.Prepared) {
                    weblogTracker?.onPlayStart()
                    reportPending = true
                    // A click that led straight from Prepared to Started is logged as a user
                    // resume, using whatever pause time is stored.
                    if (userInitiated) {
                        weblogTracker?.onResume(pauseStartTime, true)
                        userInitiated = false
                    }
                }
                if (preState == IMediaPlayer.PlayState.Paused) {
                    weblogTracker?.onResume(pauseStartTime, userInitiated)
                    // Clearing the pause time lets scheduleReport keep reposting.
                    pauseStartTime = 0
                    userInitiated = false
                    reportPending = true
                }
            }
            IMediaPlayer.PlayState.Paused -> {
                // Storing a nonzero time here also stops any report that is already running from
                // reposting.
                pauseStartTime = System.currentTimeMillis()
                weblogTracker?.onPause(userInitiated)
                userInitiated = false
                reportPending = false
                dispatcher?.mainHandler?.removeRunnable(reportRunnable)
            }
            IMediaPlayer.PlayState.Stopped -> {
                // Passes zero unless a load was being timed when playback stopped.
                weblogTracker?.setPlayPosition(loadStartTime)
                weblogTracker?.reportPlayStop()
            }
            IMediaPlayer.PlayState.PlaybackComplete -> weblogTracker?.resetRecorder()
            else -> {
            }
        }

    }

    override fun onUserClickPlayButton(isPlaying: Boolean) {
        // Seek then click gives false, and seeking is cleared, so only the next click counts.
        userInitiated = !seeking
        seeking = false
    }

    override fun onUserClickSpeedButton(speed: Float) {
        if (speed > 0) {
            weblogTracker?.onPlaySpeedChange()
        }
    }

    override fun onUserSeek(targetMs: Long) {
        seeking = true
        if (targetMs >= 0) {
            weblogTracker?.onSeek()
        }
    }

    // Re-posts itself every second while the tracker keeps reporting and playback is not paused
    private fun scheduleReport() {
        // The loop continues only while the tracker returns true and playback is not paused.
        if (weblogTracker?.reportPlayStatus() == true && pauseStartTime == 0L) {
            dispatcher?.mainHandler?.postDelayed(reportRunnable, 1000L)
        }
    }

    private val netTypeObserver = Observer<NetworkStateMonitor.NetType> { type ->
        val typeString = when (type) {
            NetworkStateMonitor.NetType.Wifi -> "wifi"
            NetworkStateMonitor.NetType.Mobile2G -> "2g"
            NetworkStateMonitor.NetType.Mobile3G -> "3g"
            NetworkStateMonitor.NetType.Mobile4G -> "4g"
            NetworkStateMonitor.NetType.Mobile5G -> "5g"
            NetworkStateMonitor.NetType.None -> "none"
            else -> "unknown"
        }
        val networkInfo = NetworkInfoUtil.getNetworkInfo(ModuleManager.requireModule(CommonModule.APPLICATION_CONTEXT) as Context)
        weblogTracker?.updateNetworkInfo(typeString, networkInfo!!)
    }

    companion object {
        const val tag = "SimpleReportProcessor"
    }
}
