/*
 * Feeds playback analytics for the floating video player into a PlayerWeblogTracker that is shared
 * through FloatPlayerViewModel. start2 must run first: it reuses or creates the tracker, stores it
 * on the view model, then registers player info, error, lifecycle and play-state listeners plus
 * LiveData observers for network type, mute and interaction. Player callbacks map info codes and
 * state changes onto tracker calls, and a self-reposting Runnable on the main handler drives
 * periodic play-status reporting while playback is not paused. release removes the observers and
 * the report task and clears the tracker from both this processor and the view model.
 */
package com.telvilia.mobile.domain.livestream.video.view.float_

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Observer
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.domain.livestream.dto.FloatVideoDTO
import com.telvilia.mobile.domain.livestream.playercore.player.IMediaPlayer
import com.telvilia.mobile.domain.livestream.playersdk.framework.event.ILiveCycleMonitor
import com.telvilia.mobile.domain.livestream.playersdk.framework.processor.AbsBusinessProcessor
import com.telvilia.mobile.domain.livestream.util.NetworkStateMonitor
import com.telvilia.mobile.domain.livestream.util.NetworkStateMonitor.NetType
import com.telvilia.mobile.domain.livestream.video.entity.InteractionType
import com.telvilia.mobile.domain.livestream.video.log.PlayerStatus
import com.telvilia.mobile.domain.livestream.video.log.PlayerWeblogTracker
import com.telvilia.mobile.duplo.ModuleManager
import com.telvilia.mobile.foundation.util.device.NetworkInfoUtil

/**
 * Weblog 통계 수집 (Analytics — Report 역할).
 *
 * PlayerWeblogTracker 가 ViewModel 에 없으면 새로 만들어 ViewModel 에 넘긴다.
 */
public class FloatReportProcessor : AbsBusinessProcessor(), ILiveCycleMonitor, IMediaPlayer.OnInfoListener,
    IMediaPlayer.OnErrorListener, IMediaPlayer.PlayStateChangeListener{

    /**
     * Set in start2 and cleared in release; every callback reaches it null-safely, so events
     * arriving outside that window are dropped.
     */
    private var weblogTracker: PlayerWeblogTracker? = null
    private var floatViewModel: FloatPlayerViewModel? = null
    /**
     * Armed when playback starts from Prepared or Paused, or on info code 65538, and consumed by
     * the next 65540 status bundle, which starts the report loop; a pause disarms it.
     */
    private var reportPending = false
    /**
     * Read from the media source's reportPlayStatus param in start2; when false, reportPending is
     * never armed and the report loop never starts.
     */
    private var reportPlayStatus = true
    /**
     * Nonzero while paused; scheduleReport refuses to re-post while it is set, which ends the
     * loop.
     */
    private var pausedAt = 0L
    /**
     * Null until the first mute value arrives, so the initial value is remembered but not
     * reported.
     */
    private var lastBuffering: Boolean? = null
    /**
     * Each run goes through scheduleReport, which may post this same Runnable again, forming a
     * repeating loop.
     */
    private val reportTask = Runnable { scheduleReport() }

    override fun start2() {
        val d = dispatcher ?: return
        val ctx = d.context ?: return
        val playerMode = d.mediaPlayerContext.getPlayerMode()
        val mediaSource = d.mediaSourceContext.getPayload()
        val pageName = if (mediaSource is FloatVideoDTO) {
            mediaSource.pageName
        } else {
            null
        }

        // Without the float view model nothing is registered, so the processor stays inactive.
        val floatVm = d.viewModel as? FloatPlayerViewModel ?: return
        floatViewModel = floatVm
        // Reusing the view model's tracker keeps one tracker per view model across processor
        // instances; a new one is built from FLOAT_REPORT_ID and the player mode's type name.
        val tracker = floatVm.weblogTracker
            ?: PlayerWeblogTracker(pageName, FLOAT_REPORT_ID, playerMode.typeName)
        floatViewModel?.weblogTracker = tracker
        tracker.setPlaylist(listOf(d.mediaSourceContext))
        weblogTracker = tracker

        // Listeners are added only after the tracker is assigned, so the first callbacks already
        // see it.
        d.addOnInfoListener(this)
        d.addOnErrorListener(this)
        d.addLiveCycleMonitor(this)
        d.mediaPlayerContext.addPlayStateChangeListener(this)
        reportPlayStatus = d.mediaSourceContext
            .getParam(KEY_REPORT_PLAY_STATUS).toBoolean()

        // observeForever has no lifecycle owner, so these three observers stay active until
        // release removes them.
        NetworkStateMonitor.getInstance(ctx).networkState
            .observeForever(networkObserver)
        floatViewModel?.muted?.observeForever(bufferingObserver)
        floatViewModel?.interaction?.observeForever(interactionObserver)
    }

    override fun onError(mp: IMediaPlayer, what: Int, extra: Int, bundle: Bundle?): Boolean {
        weblogTracker?.setPlaybackState(0, extra)
        return false
    }

    override fun onInfo(mp: IMediaPlayer, what: Int, extra: Int, bundle: Bundle?): Boolean {
        // 주기적으로 오는 진행률(4)·상태(65540) 정보는 이벤트로 기록하지 않는다
        if (bundle != null
            && what != 65540
            && what != 4
        ) {
            weblogTracker?.recordEvent(
                0, extra,
                bundle.getString("EVT_MSG").orEmpty()
            )
        }
        when (what) {
            // Codes 1 and 3 both restart the tracker session.
            1,
            3 -> weblogTracker?.resetSession(0)
            65538 -> {
                weblogTracker?.onPlayerEnd(0)
                // Arms a status report for the next status bundle, if status reporting is enabled.
                reportPending = reportPlayStatus
            }
            2 ->
                weblogTracker?.onPlayerDestroy(0)
            4 ->
                weblogTracker?.onProgress(
                    0,
                    bundle?.getLong("video_progress") ?: 0L,
                    bundle?.getLong("video_duration") ?: 0L
                )
            65540 ->
                bundle?.let {
                    // Each status bundle refreshes the tracker's player status; the first one
                    // after reportPending was armed also starts the report loop.
                    weblogTracker?.updatePlayerStatus { fillPlayerStatus(it) }
                    if (reportPending) {
                        reportPending = false
                        scheduleReport()
                    }
                }
        }
        return false
    }

    override fun onPlayStateChanged(preState: IMediaPlayer.PlayState, nowState: IMediaPlayer.PlayState) {
        when (nowState) {
            IMediaPlayer.PlayState.Started -> {
                // Only starts coming from Prepared or Paused arm a report; resuming from Paused
                // also clears pausedAt so scheduleReport may post again.
                if (preState == IMediaPlayer.PlayState.Prepared) {
                    reportPending = reportPlayStatus
                }
                if (preState == IMediaPlayer.PlayState.Paused) {
                    pausedAt = 0L
                    reportPending = reportPlayStatus
                }
            }
            IMediaPlayer.PlayState.Paused -> {
                pausedAt = System.currentTimeMillis()
                reportPending = false
                // Removing the queued task stops the loop at once instead of waiting for the
                // pausedAt check.
                dispatcher?.mainHandler?.removeRunnable(reportTask)
            }
            // Stop resets the session and reports the player hidden, while completion reports it
            // visible.
            IMediaPlayer.PlayState.Stopped -> {
                weblogTracker?.resetSession(0)
                weblogTracker?.onVisibilityChanged(0, false)
            }
            IMediaPlayer.PlayState.PlaybackComplete -> {
                weblogTracker?.onVisibilityChanged(0, true)
            }
            else -> {}
        }
    }

    override fun release() {
        dispatcher?.mainHandler?.removeRunnable(reportTask)
        dispatcher?.mediaPlayerContext?.removePlayStateChangeListener(this)
        dispatcher?.context?.let {
            NetworkStateMonitor.getInstance(it).networkState.removeObserver(networkObserver)
        }
        floatViewModel?.muted?.removeObserver(bufferingObserver)
        floatViewModel?.interaction?.removeObserver(interactionObserver)
        // Clearing the view model's tracker means the next start2 builds a fresh one.
        floatViewModel?.weblogTracker = null
        floatViewModel = null
        weblogTracker = null
    }

    private fun scheduleReport() {
        // Example: with reportPlayStatus() returning true and pausedAt at 0, reportTask runs again
        // 3000 ms later; a false result or a pause ends the chain.
        if (weblogTracker?.reportPlayStatus() == true && pausedAt == 0L) {
            dispatcher?.mainHandler?.postDelayed(reportTask, PLAY_STATUS_REPORT_INTERVAL)
        }
    }

    private companion object {
        const val KEY_REPORT_PLAY_STATUS = "reportPlayStatus"
        const val FLOAT_REPORT_ID = "VideoFloating"
        const val PLAY_STATUS_REPORT_INTERVAL = 3000L

        private fun PlayerStatus.fillPlayerStatus(bundle: Bundle) {
            ipAddress = bundle.getString("SERVER_IP").orEmpty()
            errorCount = bundle.getInt("VIDEO_WIDTH")
            bitrateKbps = bundle.getInt("VIDEO_HEIGHT")
            userAgent = bundle.getString("CPU_USAGE").orEmpty()
            droppedFrames = bundle.getInt("NET_SPEED")
            stallCount = bundle.getInt("VIDEO_CACHE")
            qualityLevel = bundle.getInt("AUDIO_CACHE")
        }
    }

    /**
     * On every network change, maps each NetType to a lowercase label, anything else to unknown,
     * and sends it together with the device IP read through the application context.
     */
    private val networkObserver = Observer<NetType> { netType ->
        val netTypeStr = when (netType) {
            NetType.Wifi -> "wifi"
            NetType.Mobile5G -> "5g"
            NetType.Mobile4G -> "4g"
            NetType.Mobile3G -> "3g"
            NetType.Mobile2G -> "2g"
            NetType.None -> "none"
            else -> "unknown"
        }
        val netIpStr = NetworkInfoUtil.getIpAddress(
            ModuleManager.requireModule(CommonModule.APPLICATION_CONTEXT) as Context
        )
        weblogTracker?.setNetworkInfo(netTypeStr, netIpStr)
    }

    /**
     * The Pair's second element is passed before its first in the tracker call.
     */
    private val interactionObserver = Observer<Pair<Boolean, InteractionType>> { data ->
        weblogTracker?.onInteraction(
            0,
            data.second,
            data.first
        )
    }

    /**
     * Reports only real changes of the muted value: the sequence true, true, false gives a single
     * onMuteChanged(false), since the first true is only stored and the second equals it.
     */
    private val bufferingObserver = Observer<Boolean> { b ->
        if (lastBuffering != b) {
            if (lastBuffering != null) {
                weblogTracker?.onMuteChanged(b)
            }
            lastBuffering = b
        }
    }
}
