/*
 * Turns player info and play-state callbacks into reports on a per-view-type weblog tracker taken
 * from the shared activity view model in start2. It keeps wall-clock marks for info code 2 and for
 * pauses, the play range from code 4, and the network type, which a network-state observer keeps
 * current. When the "reportPlayStatus" extra is true, a start, a resume or code 65538 arms
 * reportPending, and the next code 65540 carrying a bundle starts a report loop on the view
 * model's main handler. Pausing or release cancels that loop, and release must run to detach the
 * forever observer.
 */
package com.telvilia.mobile.domain.livestream.player.view.bpva

import android.os.Bundle
import androidx.lifecycle.Observer
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.domain.livestream.log.bpva.BpvaWeblogTracker
import com.telvilia.mobile.domain.livestream.playercore.player.IMediaPlayer
import com.telvilia.mobile.domain.livestream.playersdk.framework.event.ILiveCycleMonitor
import com.telvilia.mobile.domain.livestream.playersdk.framework.processor.AbsBusinessProcessor
import com.telvilia.mobile.domain.livestream.util.NetworkStateMonitor
import com.telvilia.mobile.domain.livestream.util.NetworkStateMonitor.NetType
import com.telvilia.mobile.duplo.ModuleManager
import com.telvilia.mobile.foundation.util.device.NetworkInfoUtil

class BpvaReportProcessor : AbsBusinessProcessor(), ILiveCycleMonitor,
    IMediaPlayer.OnInfoListener, IMediaPlayer.PlayStateChangeListener {

    private var viewModel: BpvaActivityViewModel? = null
    private var weblogTracker: BpvaWeblogTracker? = null
    /**
     * Time of the first code 2 since the last code 1 or 3; 0 means none is pending.
     */
    private var bufferStartMillis = 0L
    /**
     * Non-zero while paused; blocks scheduleReport until a resume clears it.
     */
    private var pauseStartMillis = 0L
    private var reportPlayStatus = true
    /**
     * Armed by a start, a resume or code 65538; consumed by the next code 65540, so each arming
     * starts the loop once.
     */
    private var reportPending = false

    private val networkObserver = Observer<NetType> { netType ->
        reportNetworkType(this, netType)
    }

    /**
     * One shared instance, so removeCallbacks can cancel exactly what scheduleReport posted.
     */
    private val reportRunnable = Runnable {
        runDelayedReport(this)
    }

    companion object {
        private fun reportNetworkType(processor: BpvaReportProcessor, type: NetType?) {
            // Null or any unlisted type reports "unknown".
            val typeName = when (type) {
                NetType.Mobile2G -> "2g"
                NetType.Mobile3G -> "3g"
                NetType.Mobile4G -> "4g"
                NetType.Mobile5G -> "5g"
                NetType.Wifi -> "wifi"
                NetType.None -> "none"
                else -> "unknown"
            }
            val connectionType = NetworkInfoUtil.getConnectionType(ModuleManager.requireModule(CommonModule.APPLICATION_CONTEXT))
            processor.weblogTracker?.updateNetworkInfo(typeName, connectionType!!)
        }

        private fun runDelayedReport(processor: BpvaReportProcessor) {
            processor.scheduleReport()
        }
    }

    override fun start2() {
        val dp = dispatcher ?: return
        // Without a dispatcher or context nothing is registered and no tracker exists.
        val context = dp.context ?: return
        val viewModel = BpvaActivityViewModel.getInstance(context)
        val playerMode = dp.mediaPlayerContext.playerMode

        dp.addOnInfoListener(this)
        dp.addLiveCycleMonitor(this)
        dp.mediaPlayerContext?.addPlayStateChangeListener(this)

        reportPlayStatus = dp.mediaSourceContext.getExtra("reportPlayStatus").toBoolean()
        this.viewModel = viewModel

        if (viewModel != null) {
            val tracker = viewModel.getOrCreateTracker(dp.mediaSourceContext.viewType, true)
            weblogTracker = tracker
            tracker?.getRecorder()?.setSourceTag(playerMode.sourceTag)

            // observeForever has no lifecycle owner, so only release detaches it; LiveData
            // delivers an already set value at once.
            NetworkStateMonitor.getInstance(context).getNetworkState().observeForever(networkObserver)
        }
    }

    override fun onInfo(mp: IMediaPlayer, what: Int, extra: Int, obj: Bundle?): Boolean {
        // Bundled events other than codes 4 and 65540 are logged with their message text; those
        // two are handled below.
        if (obj != null && what != 65540 && what != 4) {
            weblogTracker?.addPlayEvent(extra, obj.getString("EVT_MSG") ?: "")
        }

        when (what) {
            1, 3 -> {
                weblogTracker?.setPlayPosition(bufferStartMillis)
                // The stored mark, or 0 if none is pending, is handed over and cleared so the next
                // code 2 starts a new mark.
                bufferStartMillis = 0L
            }
            2 -> {
                if (bufferStartMillis == 0L) {
                    bufferStartMillis = System.currentTimeMillis()
                }
            }
            4 -> {
                // Bundle.getLong returns 0 for a missing key, so an incomplete bundle reports 0.
                val position = obj?.getLong("video_progress") ?: 0L
                val duration = obj?.getLong("video_duration") ?: 0L
                weblogTracker?.updatePlayRange(position, duration)
            }
            65538 -> {
                weblogTracker?.reportPlaySuccess()
                reportPending = reportPlayStatus
            }
            65540 -> {
                if (obj != null) {
                    weblogTracker?.updatePlayNetStatus(obj)
                    // Only the first network-status update after arming starts the loop.
                    if (reportPending) {
                        reportPending = false
                        scheduleReport()
                    }
                }
            }
        }
        return false
    }

    override fun onPlayStateChanged(preState: IMediaPlayer.PlayState, nowState: IMediaPlayer.PlayState) {
        when (nowState) {
            IMediaPlayer.PlayState.Paused -> {
                // Recording the pause time stops scheduleReport, and removing the runnable cancels
                // any pass already posted.
                pauseStartMillis = System.currentTimeMillis()
                weblogTracker?.onPause(false)
                reportPending = false
                viewModel?.mainHandler?.removeCallbacks(reportRunnable)
            }
            IMediaPlayer.PlayState.Started -> {
                if (preState == IMediaPlayer.PlayState.Prepared) {
                    weblogTracker?.onPlayStart()
                    reportPending = reportPlayStatus
                }
                if (preState == IMediaPlayer.PlayState.Paused) {
                    weblogTracker?.onResume(pauseStartMillis, false)
                    // Cleared so scheduleReport can run again once re-armed.
                    pauseStartMillis = 0L
                    reportPending = reportPlayStatus
                }
            }
            IMediaPlayer.PlayState.Stopped -> {
                // Flushes any pending mark before the stop report; the mark itself is not cleared
                // here.
                weblogTracker?.setPlayPosition(bufferStartMillis)
                weblogTracker?.reportPlayStop()
            }
            IMediaPlayer.PlayState.PlaybackComplete -> {
                weblogTracker?.resetRecorder()
            }
            else -> Unit
        }
    }

    override fun release() {
        val context = dispatcher?.context
        if (context != null) {
            NetworkStateMonitor.getInstance(context).getNetworkState().removeObserver(networkObserver)
        }

        val tracker = weblogTracker
        val viewModel = viewModel
        if (tracker != null && viewModel != null) {
            viewModel.removeTracker(tracker)
        }

        viewModel?.mainHandler?.removeCallbacks(reportRunnable)
        dispatcher?.mediaPlayerContext?.removePlayStateChangeListener(this)
        // With these cleared, later callbacks reach only null references and scheduleReport
        // returns at once.
        this.viewModel = null
        weblogTracker = null
    }

    // Reposts itself every 3 seconds while playback is not paused
    private fun scheduleReport() {
        val tracker = weblogTracker ?: return
        // Each pass calls tracker.reportPlayStatus() and posts the next pass only when it returns
        // true and no pause is recorded.
        if (!tracker.reportPlayStatus() || pauseStartMillis != 0L) return
        val handler = viewModel?.mainHandler ?: return
        handler.postDelayed(reportRunnable, 3_000L)
    }
}
