/*
 * Turns player callbacks and event-center events into playback reports: it fills the
 * StreamLifeCycleReportData held in dataRepository.lifeCycleLiveData and sends start, success,
 * status and stop records through StreamTracker. A status value in favoriteLiveData moves from 1
 * (set when a play starts) to 2 (ready, after both playStartedTime and a server IP are known) to 3
 * (set by completed()), and each report checks it. Stall and seek intervals are timed from onInfo
 * codes and added to the lifecycle totals and to the status collector, whose periodic output comes
 * back through onStreamReport. start2 must run before any callback arrives, and release undoes its
 * registrations.
 */
package com.telvilia.mobile.domain.livestream.player.processor

import android.os.Bundle
import androidx.lifecycle.Observer
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.log.bean.BlockTimeEvent
import com.telvilia.mobile.domain.livestream.log.bean.SeekTimeEvent
import com.telvilia.mobile.domain.livestream.log.bean.StreamEventsReportData
import com.telvilia.mobile.domain.livestream.log.bean.StreamLifeCycleReportData
import com.telvilia.mobile.domain.livestream.log.bean.StreamStatusItem
import com.telvilia.mobile.domain.livestream.log.bean.StreamStatusReportData
import com.telvilia.mobile.domain.livestream.log.status.StreamStatusCollector
import com.telvilia.mobile.domain.livestream.player.model.DataRepository
import com.telvilia.mobile.domain.livestream.player.model.LiveDetail
import com.telvilia.mobile.domain.livestream.player.service.IPlayerReportService
import com.telvilia.mobile.domain.livestream.playercore.player.IMediaPlayer
import com.telvilia.mobile.domain.livestream.playersdk.eventcenter.Event
import com.telvilia.mobile.domain.livestream.playersdk.eventcenter.EventPlayEndWithRoomClosed
import com.telvilia.mobile.domain.livestream.playersdk.eventcenter.EventPlayEndWithStreamError
import com.telvilia.mobile.domain.livestream.playersdk.eventcenter.EventPlayStreamingStateChange
import com.telvilia.mobile.domain.livestream.playersdk.eventcenter.EventPlayerStarted
import com.telvilia.mobile.domain.livestream.playersdk.eventcenter.IReceiver
import com.telvilia.mobile.domain.livestream.playersdk.framework.processor.AbsBusinessProcessor
import com.telvilia.mobile.domain.livestream.util.NetworkStateMonitor
import com.telvilia.mobile.domain.livestream.util.NetworkStateMonitor.NetType
import com.telvilia.mobile.domain.livestream.util.findActivity
import com.telvilia.mobile.foundation.util.device.NetworkInfoUtil

class PlayerReportProcessor : AbsBusinessProcessor(), IPlayerReportService, IMediaPlayer.OnInfoListener, IReceiver,
    IMediaPlayer.OnErrorListener, IMediaPlayer.OnCompletionListener {
    /**
     * Ten seconds; setSession compares it with lastStatsTime.
     */
    private val statsIntervalMs = 10000

    private var lastStatsTime: Long = 0

    /**
     * Makes reportStartIfNeeded send at most one start record per play; completed() clears it.
     */
    private var startHasReported = false
    /**
     * Makes completed() act once per play; onStartPlayReport clears it when the next play begins.
     */
    private var completed = false
    /**
     * The open stall interval: startBuct opens it on info code 2, endLag closes it on code 1, and
     * onError drops it.
     */
    private var blockEvent: BlockTimeEvent? = null
    /**
     * The open seek interval, opened on info code 5; endLag closes it only while getMode() is 3.
     */
    private var seekEvent: SeekTimeEvent? = null

    /**
     * Maps the network type to a label and stores it with setPlayerSessionId. For example, Wifi
     * gives "wifi", while null or an unlisted type gives "unknown". When a context exists it also
     * stores NetworkInfoUtil.b(context) through setDeviceId.
     */
    private val networkStateListener = Observer<NetType?> { value ->
        dataRepository?.let { repository ->
            val state = when (value) {
                NetType.Mobile2G -> "2g"
                NetType.Mobile3G -> "3g"
                NetType.Mobile4G -> "4g"
                NetType.Mobile5G -> "5g"
                NetType.Wifi -> "wifi"
                NetType.None -> "none"
                else -> "unknown"
            }
            repository.setPlayerSessionId(state)
            dispatcher?.context?.let {
                repository.setDeviceId(NetworkInfoUtil.b(it))
            }
        }
    }

    /**
     * A one-shot observer: it removes itself on its first emission. release also removes it in
     * case no value ever arrived.
     */
    private val liveDetailObserver = object : Observer<LiveDetail?> {
        override fun onChanged(t: LiveDetail?) {
            dataRepository?.detailLoader?.dataLiveData?.removeObserver(this)
        }
    }

    /**
     * A one-shot observer on endLiveData, removed the same way as liveDetailObserver.
     */
    private val liveDetailFailureObserver = object : Observer<Boolean?> {
        override fun onChanged(t: Boolean?) {
            dataRepository?.endLiveData?.removeObserver(this)
        }
    }

    /**
     * Kept so that release can detach networkStateListener.
     */
    private var networkStateMonitor: NetworkStateMonitor? = null

    /**
     * Mutates the current report object in place rather than setting the LiveData value, so
     * observers are not notified.
     */
    private fun setLiveError(code: Int) {
        dataRepository?.lifeCycleLiveData?.let {
            val reportData = it.value as? StreamLifeCycleReportData
            reportData?.playErrorCode = code
        }
    }

    /**
     * Handles the bundle of info code 65540. Both fields and the stats queue are fed from it.
     */
    private fun setSession(bundle: Bundle) {
        dataRepository?.lifeCycleLiveData?.let {
            // A blank or missing IP is ignored. A real one reassigns the LiveData value, notifying
            // observers, and then tries to promote the status to 2.
            val ip = bundle.getString("SERVER_IP")?.takeIf { it.isNotBlank() }
            if (ip != null) {
                it.value?.let { reportData ->
                    it.value = (reportData as StreamLifeCycleReportData).apply {
                        ipAddress = ip
                    }
                    allCallsTriggered()
                }
            }
            // Bundle.getInt returns 0 for a missing key, so a 0 width or height leaves the stored
            // size unchanged. The value must be a StreamLifeCycleReportData here because the cast
            // is unchecked.
            bundle.getInt("VIDEO_WIDTH").takeIf { it != 0 }?.let { width ->
                it.value?.let { reportData ->
                    (reportData as StreamLifeCycleReportData).width = width
                }
            }
            bundle.getInt("VIDEO_HEIGHT").takeIf { it != 0 }?.let { width ->
                it.value?.let { reportData ->
                    (reportData as StreamLifeCycleReportData).height = width
                }
            }
        }

        // Samples are queued only while the collector runs, which starts on promotion to status 2.
        // Missing integer keys are queued as 0.
        if (statusCollector.isRunning) {
            bundle.getString("CPU_USAGE")?.let {
                statusCollector.enqueue(StreamStatusItem.CPU, it)
            }
            bundle.getInt("NET_SPEED").let {
                statusCollector.enqueue(StreamStatusItem.NET_SPEED, it)
            }
            bundle.getInt("AUDIO_CACHE").let {
                statusCollector.enqueue(StreamStatusItem.AUDIO_CACHE, it)
            }
            bundle.getInt("VIDEO_CACHE").let {
                statusCollector.enqueue(StreamStatusItem.VIDEO_CACHE, it)
            }
        }

        // Refreshes lastStatsTime at most once per 10 s window.
        if (System.currentTimeMillis() - lastStatsTime > statsIntervalMs) {
            lastStatsTime = System.currentTimeMillis()
        }
    }

    /**
     * Resets per-play fields, stamps startPlayTime and sets status 1, in that order, because
     * reportStartIfNeeded needs startTime > 0 and status ≤ 1.
     */
    private fun onStartPlayReport() {
        dataRepository ?: return
        val dataRepository = dataRepository!!

        dataRepository.let {
            val lifeCycleLd = it.lifeCycleLiveData
            val statusLd = it.favoriteLiveData

            (dataRepository.lifeCycleLiveData.value as? StreamLifeCycleReportData)?.playStartedTime =
                0
            (dataRepository.lifeCycleLiveData.value as? StreamLifeCycleReportData)?.playErrorCode =
                0
            (lifeCycleLd.value as? StreamLifeCycleReportData)?.startPlayTime = System.currentTimeMillis()
            // Stores the player config as JSON through setRoomStatus.
            dispatcher?.mediaSourceContext?.playerConfig?.let { config ->
                dataRepository.setRoomStatus(config.toJsonStr())
            }
            statusLd.value = 1 // START
            reportStartIfNeeded()
            completed = false
        }
    }

    /**
     * The only caller is setSession. Promotion therefore needs an IP-bearing 65540 bundle that
     * arrives after code 65538 has set playStartedTime; an IP received earlier leaves the status
     * at 1.
     */
    private fun allCallsTriggered() {
        dataRepository ?: return
        val dataRepository = dataRepository!!

        var mCurrentStatus = dataRepository.favoriteLiveData.value ?: 0

        // The range 1..1 matches status 1 only.
        if (mCurrentStatus in 1..1) {
            if (((dataRepository.lifeCycleLiveData.value as? StreamLifeCycleReportData)?.playStartedTime ?: 0L) > 0L) {
                mCurrentStatus = 2
                dataRepository.favoriteLiveData.value = mCurrentStatus
                reportPlaybackReady()
                // For a streamUrl of "Card", success is still reported, but no periodic status is
                // collected.
                if (dataRepository.streamUrl != "Card") {
                    statusCollector.start()
                }
            }
        }
    }

    /**
     * Starts timing a seek.
     */
    private fun stopLoad() {
        // Replaces any unfinished seek, so only the latest seek start is timed.
        seekEvent = SeekTimeEvent(System.currentTimeMillis())
    }

    /**
     * The collector calls back here. The report is flagged with whether getMode() is 3, stored,
     * and then may be sent as a status record.
     */
    private fun onStreamReport(statusData: StreamStatusReportData) {
        statusData.setVodReport(isStateStopped())
        dataRepository?.setStreamStatusReport(statusData)
        reportPlayingIfNeeded()
    }

    /**
     * Records a stream event. The time is EVT_UTC_TIME when positive and the current time
     * otherwise; the message is EVT_MSG or "". Callers pass the listener's extra value as the
     * event code.
     */
    private fun brunte(event: Int, bundle: Bundle?) {
        val t = if (bundle != null) {
            val evtTime = bundle.getLong("EVT_UTC_TIME")
            if (evtTime > 0) evtTime else System.currentTimeMillis()
        } else {
            System.currentTimeMillis()
        }
        val len = bundle?.getString("EVT_MSG") ?: ""

        dataRepository?.addStreamEvent(
            StreamEventsReportData(
                t, event, len
            )
        )
    }

    /**
     * Created on first access, which may be the isRunning check in setSession, so no collector
     * exists before it is needed.
     */
    private val statusCollector: StreamStatusCollector by lazy {
        StreamStatusCollector(::onStreamReport)
    }

    /**
     * Nothing is registered without a dispatcher. The detail observers are added only for the
     * "liveRoom" key, matching their removal in release.
     */
    override fun start2() {
        dispatcher ?: return

        dataRepository?.let {
            if (it.streamKey == "liveRoom") {
                it.detailLoader.dataLiveData.observeForever(liveDetailObserver)
                it.endLiveData.observeForever(liveDetailFailureObserver)
            }
        }

        dispatcher?.let {
            it.addOnInfoListener(this)
            it.addOnCompletionListener(this)
            it.registerReceiver(EventPlayerStarted::class.java, this)
            it.registerReceiver(EventPlayEndWithRoomClosed::class.java, this)
            it.registerReceiver(EventPlayEndWithStreamError::class.java, this)
            it.registerReceiver(EventPlayStreamingStateChange::class.java, this)
            it.addOnErrorListener(this)
            it.addService("IPlayerReportService", this)
        }

        //监测网络状态
        dispatcher?.let {
            // Observing with the activity as the lifecycle owner detaches the listener when the
            // activity is destroyed. release also removes it explicitly.
            val activity = it.context?.let { context -> findActivity(context) }
            activity?.let {
                networkStateMonitor = NetworkStateMonitor.getInstance(activity)
                networkStateMonitor?.networkState?.observe(activity, networkStateListener)
            }
        }
    }

    /**
     * getMode() 2 selects the live variant of each tracker call and 3 the VOD variant; any other
     * mode sends none.
     */
    private fun isStatePlaying(): Boolean {
        return 2 == getMode()
    }

    private fun isStateStopped(): Boolean {
        return 3 == getMode()
    }

    private fun reportStartIfNeeded() {
        dataRepository ?: return
        val dataRepository = dataRepository!!

        val mCurrentStatus = dataRepository.favoriteLiveData.value ?: 0
        val statusData =
            dataRepository.lifeCycleLiveData.value as? StreamLifeCycleReportData
        val startTime: Long = statusData?.startPlayTime ?: 0

        // Example: with startPlayTime set and status 1, the first call sends the record and later
        // calls do nothing until completed() clears the flag.
        if (!startHasReported && startTime > 0 && mCurrentStatus <= 1) {
            startHasReported = true
            if (isStatePlaying()) {
                StreamTracker.sendLivePlayStart(dataRepository)
            } else if (isStateStopped()) StreamTracker.sendVodPlayStart(dataRepository)
        }
    }

    private fun reportPlayingIfNeeded() {
        dataRepository ?: return
        val dataRepository = dataRepository!!

        val mCurrentStatus = dataRepository.favoriteLiveData.value ?: 0

        // Only the player whose object id is the latest one sends status, so an older instance
        // stays silent.
        if (mCurrentStatus >= 2
            && DataRepository.latestObjectId() == dataRepository.currentObjectId
        ) {
            if (isStatePlaying()) {
                StreamTracker.sendLivePlayStatus(dataRepository)
            } else if (isStateStopped()) StreamTracker.sendVodPlayStatus(dataRepository)
        }
    }

    private fun reportStop() {
        dataRepository ?: return
        val dataRepository = dataRepository!!

        val statusData = dataRepository.lifeCycleLiveData?.let {
            val lifeCycleData = it.value as? StreamLifeCycleReportData
            lifeCycleData
        }
        val startTime = statusData?.startPlayTime ?: 0

        // No stop record is sent if the play never stamped startPlayTime. The button state is
        // reset in every case.
        if (startTime > 0) {
            if (isStatePlaying()) {
                StreamTracker.sendLivePlayStop(dataRepository)
            } else if (isStateStopped()) {
                StreamTracker.sendVodPlayStop(dataRepository)
            }
        }
        dataRepository.setButtonState(Pair(false, false))
    }

    private fun reportPlaybackReady() {
        if (isStatePlaying()) {
            StreamTracker.sendLivePlaySuccess(dataRepository)
        } else if (isStateStopped()) {
            StreamTracker.sendVodPlaySuccess(dataRepository)
        }

        dataRepository?.let {
            // A render-success record is sent only when the first flag is true and this is the
            // latest object. Either way, the state becomes (false, true).
            if (it.buttonState.first == true && it.currentObjectId == DataRepository.latestObjectId()) {
                StreamTracker.sendRoomRenderSuccess(it)
                it.setButtonState(Pair(false, true))
            } else {
                it.setButtonState(Pair(false, true))
            }
        }
    }

    /**
     * If a stall is already open, its start is moved to now and the earlier start is lost.
     * Otherwise a new interval starts.
     */
    private fun startBuct() {
        blockEvent?.startTime = System.currentTimeMillis()
        if (null == blockEvent) {
            blockEvent = BlockTimeEvent(System.currentTimeMillis())
        }
    }

    /**
     * 结束卡顿
     */
    private fun endLag() {
        // The seek is closed first, and the open stall is dropped too, so the buffering caused by
        // the seek is not also counted as a stall.
        if (seekEvent != null && isStateStopped()) {
            seekEvent?.endTime = System.currentTimeMillis()
            val reportData =
                dataRepository?.lifeCycleLiveData?.value as? StreamLifeCycleReportData
            reportData?.let {
                it.totalSeekCostTime += seekEvent?.duration ?: 0L
                it.totalSeekNumber++
            }
            if (statusCollector.isRunning)
                statusCollector.enqueue(StreamStatusItem.SEEK_NUM, seekEvent?.duration ?: 0L)
            seekEvent = null
            blockEvent = null
        }

        // Example: a stall opened at t = 1000 and closed at t = 1800 adds one to totalBlockNumber
        // and the stall's duration to totalBlockCostTime.
        if (blockEvent != null) {
            blockEvent?.endTime = System.currentTimeMillis()
            if (statusCollector.isRunning)
                statusCollector.enqueue(StreamStatusItem.BLOCK_TIME, blockEvent?.duration ?: 0L)
            val reportData = dataRepository?.lifeCycleLiveData?.value as? StreamLifeCycleReportData
            reportData?.let {
                it.totalBlockNumber++
                it.totalBlockCostTime += blockEvent?.duration ?: 0L
            }
            blockEvent = null
        }
    }

    /**
     * Fires from completion, fatal errors, end events and release, but acts only once per play.
     * Status 0 means playing never started, so no stop is recorded.
     */
    private fun completed() {
        if (completed) return
        completed = true
        dataRepository ?: return
        val dataRepository = dataRepository!!
        dataRepository.let {
            val lifeCycleLd = it.lifeCycleLiveData
            val statusLd = it.favoriteLiveData
            val mCurrentStatus = statusLd.value ?: 0
            if (mCurrentStatus > 0) {
                (lifeCycleLd.value as? StreamLifeCycleReportData)?.stopPlayTime =
                    System.currentTimeMillis()
                statusCollector.stopWorker()
                statusLd.value = 3
                reportStop()
            }
        }
        // Reached only when dataRepository exists, because the early return above skips it.
        startHasReported = false
    }

    override fun onCompletion(mp: IMediaPlayer) {
        completed()
    }

    /**
     * Every error is logged as a stream event, and any open stall is discarded. Codes -260 and
     * -257 store extra as the error code, and only -257 also ends the play. Returning false leaves
     * the error open to other listeners.
     */
    override fun onError(
        mp: IMediaPlayer,
        what: Int,
        extra: Int,
        bundle: Bundle?
    ): Boolean {
        brunte(extra, bundle)
        blockEvent = null
        if (-260 == what || -257 == what) {
            setLiveError(extra)
            if (-257 == what) {
                completed()
            }
        }
        return false
    }

    /**
     * Code 2 opens a stall and 1 closes a stall or seek; both are logged. Codes -513 and 65539 are
     * only logged. Code 65538 stamps the first playStartedTime, 65540 carries session and stats
     * data, and 5 opens a seek. Returning false leaves the info open to other listeners.
     */
    override fun onInfo(mp: IMediaPlayer, what: Int, extra: Int, bundle: Bundle?): Boolean {
        when (what) {
            2 -> {
                startBuct()
                brunte(extra, bundle)
            }
            1 -> {
                endLag()
                brunte(extra, bundle)
            }
            -513 -> brunte(extra, bundle)
            65538 -> {
                val reportData = dataRepository?.lifeCycleLiveData?.value as? StreamLifeCycleReportData
                val pst = reportData?.playStartedTime ?: 0
                // Keeps the first timestamp, so a repeated 65538 does not move it.
                if (pst <= 0) {
                    (dataRepository?.lifeCycleLiveData?.value as? StreamLifeCycleReportData)?.playStartedTime = System.currentTimeMillis()
                }
            }
            65539 -> brunte(extra, bundle)
            65540 -> if (bundle != null) setSession(bundle)
            5 -> stopLoad()
        }
        return false
    }

    override fun receive(event: Event) {
        when (event) {
            is EventPlayerStarted -> {
                // Counts each start, with null treated as 0, before the per-play state is reset.
                dataRepository?.selectedIndex = (dataRepository?.selectedIndex ?: 0) + 1
                onStartPlayReport()
            }
            is EventPlayEndWithRoomClosed -> {
                dataRepository?.setStreamState("final")
                completed()
            }
            is EventPlayEndWithStreamError -> {
                dataRepository?.setStreamState("break-off")
                completed()
            }
            is EventPlayStreamingStateChange -> {
                // The result false marks the stream as "break-off"; true or null marks it as
                // "streaming".
                if (event.a() == false) {
                    dataRepository?.setStreamState("break-off")
                } else {
                    dataRepository?.setStreamState("streaming")
                }
            }
        }
    }

    /**
     * The collector is stopped before completed(), which only stops its worker. completed() is a
     * no-op if the play already ended.
     */
    override fun release() {
        statusCollector.stop()
        completed()
        networkStateMonitor?.networkState?.removeObserver(networkStateListener)

        dataRepository?.let {
            if (it.streamKey == "liveRoom") {
                it.detailLoader.dataLiveData.removeObserver(liveDetailObserver)
                it.endLiveData.removeObserver(liveDetailFailureObserver)
            }
        }

        // Clears this object id so that a later player can become the latest one.
        dataRepository?.currentObjectId?.let {
            DataRepository.clearObjectId(it)
        }
    }

    companion object {
        const val tag = "PlayerReportProcessor"
    }
}
