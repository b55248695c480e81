/*
 * Turns playback signals from an attached WidgetMediaView into stream analytics kept in
 * DataRepository and sent through StreamTracker. LiveData observers on the view's model feed
 * player events, errors, position, release and reset into handlers that update lifecycle report
 * data, buffering and seek timings, and an event log. A per-session state in favoriteLiveData
 * moves from 1 (restartStream) to 2 (onStreamReady) to 3 (finishStream), and it decides which
 * start, success, progress and stop reports go out. A lazily created StreamStatusCollector
 * receives CPU, network, cache, block and seek samples and calls back into onStreamReport.
 */
package com.telvilia.mobile.domain.livestream.vod.business.widget

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.internal.isAtLeast2
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.log.bean.BlockTimeEvent
import com.telvilia.mobile.domain.livestream.log.bean.SeekTimeEvent
import com.telvilia.mobile.domain.livestream.log.bean.StreamEventsReportData
import com.telvilia.mobile.domain.livestream.log.bean.StreamStatusItem
import com.telvilia.mobile.domain.livestream.log.bean.StreamStatusReportData
import com.telvilia.mobile.domain.livestream.log.status.StreamStatusCollector
import com.telvilia.mobile.domain.livestream.player.PlayerFramework
import com.telvilia.mobile.domain.livestream.player.model.DataRepository
import com.telvilia.mobile.domain.livestream.player.model.LiveDetail
import com.telvilia.mobile.domain.livestream.player.net.NetEngineCallback
import com.telvilia.mobile.domain.livestream.store.MemLiveStore
import com.telvilia.mobile.domain.livestream.util.NetworkStateMonitor
import com.telvilia.mobile.domain.livestream.util.NetworkStateMonitor.NetType
import com.telvilia.mobile.domain.livestream.vod.PlayerBusinessRepository
import com.telvilia.mobile.foundation.util.device.NetworkInfoUtil
import com.telvilia.mobile.foundation.util.view.ToastUtil
import com.telvilia.mobile.livestream.clog.CLog
import com.telvilia.mobile.livestream.media.framework.AbstractMediaWidget
import com.telvilia.mobile.livestream.media.framework.ErrorInfo
import com.telvilia.mobile.livestream.media.framework.EventInfo
import com.telvilia.mobile.livestream.media.framework.PlayState
import com.telvilia.mobile.livestream.media.framework.WidgetMediaView
import java.util.LinkedList

/**
 * The lifecycleOwner scopes the source and network observers, while the attached view scopes the
 * model observers added in onAttachMediaView.
 */
class MediaWidgetReporter(
        private val lifecycleOwner: LifecycleOwner,
        private val dataRepository: DataRepository,
        playerBusinessRepo: PlayerBusinessRepository
) : AbstractMediaWidget() {
    /**
     * One-shot observer: it unsubscribes itself on the first detail delivered, so the
     * observeForever in init holds it only until a value arrives or the widget is released.
     */
    private val liveDetailObserver = object : Observer<LiveDetail> {
        override fun onChanged(detail: LiveDetail?) {
            dataRepository.detailLoader.liveDetail().removeObserver(this)
        }
    }
    /**
     * Same one-shot pattern for endLiveData: removed after its first emission or in onReleased.
     */
    private val liveDetailFailureObserver = object : Observer<Boolean> {
        override fun onChanged(failed: Boolean?) {
            dataRepository.endLiveData.removeObserver(this)
        }
    }

    /**
     * Obtained in onAttachMediaView and null until then, so the removeObserver calls go through
     * safe calls.
     */
    private var network: NetworkStateMonitor? = null

    private var lastBundleTime = 0L

    /**
     * Created on first use, which can come from onPlayerInfo, onBufferingEnd, onReleased or
     * onStreamReady; its callback routes each report into onStreamReport.
     */
    private val statusCollector: StreamStatusCollector by lazy {
        createCollector()
    }
    /**
     * Seek start times waiting to be matched with the next buffering end; access is synchronized
     * on the list itself in onSeek and pollSeekEvent.
     */
    private val seekBlock = LinkedList<SeekTimeEvent>()

    /**
     * Open stall measurement: set by onBufferingBegin, closed by onBufferingEnd, and dropped on
     * error or when a seek claims the stall.
     */
    private var blockTime: BlockTimeEvent? = null
    /**
     * True from an event with code 1 until an error or an ERROR or IDLE play state; seeks are only
     * queued while it is set.
     */
    private var started = false
    /**
     * Set by event code 65538 and cleared in finishStream; buffering begin and end handling runs
     * only while it is true.
     */
    private var buffering = false

    /**
     * Makes finishStream report the stop once per session; restartStream clears it.
     */
    private var ended = false
    /**
     * Allows one play-start report per session: trackStart sets it and finishStream clears it.
     */
    private var status: Boolean = false

    /**
     * Ten seconds: seeks older than this are dropped in pollSeekEvent, and lastBundleTime advances
     * at most this often.
     */
    private val DELAY_INTERVAL_IN_MS = 10 * 1000

    /**
     * Property initializers and init blocks run in declaration order, so the observer fields
     * declared below are not yet assigned here and must not be used in this block.
     */
    init {
        playerBusinessRepo.sourceLiveData.observe(lifecycleOwner, { source ->
            reportPlayerEvent(source)
        })

        // Detail observers are attached only for the "liveRoom" stream key; onReleased removes
        // them under the same check.
        if (dataRepository.streamKey == "liveRoom") {
            dataRepository.detailLoader.liveDetail().observeForever(this.liveDetailObserver)
            dataRepository.endLiveData.observeForever(this.liveDetailFailureObserver)
        }
    }

    private val errorObserver = Observer<ErrorInfo> { info ->
        onError(info)
    }
    private val playStateObserver = Observer<PlayState> { state ->
        onPlayStateChanged(state)
    }
    private val positionObserver = Observer<Long> { position ->
        onPositionChanged(position)
    }
    private val eventObserver = Observer<EventInfo> { info ->
        onEvent(info)
    }
    private val releaseObserver = Observer<Boolean> { released ->
        onReleased(released)
    }
    private val resetObserver = Observer<String> { reset ->
        onSessionChanged(reset)
    }
    private val networkObserver = Observer<NetType> {
        onNetTypeChanged(it)
    }

    /**
     * Starts a new reporting session on reset: bumps selectedIndex, clears the last session's
     * started time and error code, and stamps a fresh start time. The state is set to 1 and
     * startPlayTime is set before trackStart, because trackStart reports only when startPlayTime
     * is positive and the state is at most 1. ended is cleared last so the next finishStream runs.
     */
    private fun restartStream() {
        val dr = dataRepository
        val lifecycleReportData = dr.lifeCycleLiveData
        val connectionStatus = dr.favoriteLiveData
        dr.selectedIndex = dr.selectedIndex + 1
        (dr.lifeCycleLiveData.value)?.playStartedTime = 0L
        (dr.lifeCycleLiveData.value)?.playErrorCode = 0
        lifecycleReportData.value?.startPlayTime = System.currentTimeMillis()
        connectionStatus.value = 1
        trackStart()
        ended = false
    }

    /**
     * Marks the stream as play-succeeded once playback has started and the server address is known.
     */
    private fun onStreamReady() {
        val dr = dataRepository
        mediaView?.flushVideoModel()
        val position = mediaView?.model?.playInfo?.position?.value ?: 0L
        dr.setStreamStartTime(position)
        (dr.favoriteLiveData.value ?: 0).apply {
            // For an Int this range is exactly 1. playStartedTime is first set by an event with
            // code 65538, so a server address that arrives before that leaves the state at 1.
            if (this >= 1 && this < 2) {
                if (((dr.lifeCycleLiveData.value)?.playStartedTime ?: 0L) > 0) {
                    dr.favoriteLiveData.value = 2
                    finishPlay()
                    statusCollector.start()
                }
            }
        }
    }

    /**
     * Queues the seek time for pollSeekEvent and logs the seek as event 30001 with message
     * seek_to.
     */
    private fun onSeek() {
        synchronized(seekBlock, {
            seekBlock.add(SeekTimeEvent(System.currentTimeMillis()))
        })
        CLog.debug(TAG, "onSeekChanged seekBlock size: ${seekBlock.size}")
        reportSimpleEvent(30001, "seek_to")
    }

    /**
     * Runs for each collector report: flags it as VOD when the playerState code is 3, stores it in
     * the repository, then sends a progress report.
     */
    private fun onStreamReport(report: StreamStatusReportData) {
        report.isVodReport = isDemandMode()
        dataRepository.setStreamStatusReport(report)
        trackProgress()
    }

    private fun onSessionChanged(reset: String) {
        restartStream()
    }

    /**
     * Dispatches by numeric event code; unlisted codes are ignored and a null info returns at
     * once. Most branches log the event through reportEvent, with params as the event id.
     */
    private fun onEvent(info: EventInfo?) {
        val event = info ?: return
        when (event.code.toInt()) {
            1 -> {
                started = true
                reportEvent(event.params.toInt(), event.extraBundle)
            }
            // Only a buffering end that follows a 65538 event closes stall or seek timing;
            // otherwise the event is not logged either.
            3 -> {
                if (buffering) {
                    onBufferingEnd()
                    reportEvent(event.params.toInt(), event.extraBundle)
                }
            }
            65540 -> {
                event.extraBundle?.let { onPlayerInfo(it) }
            }
            // Seeks before playback has started, or after an error, are neither queued nor logged.
            5 -> {
                if (started) onSeek()
            }
            // The first such event per session stamps playStartedTime, which onStreamReady
            // requires; later ones only set buffering. At that first stamp the view is paused when
            // MemLiveStore.chatEnabled is set and isAtLeast2 returns false for RESUMED.
            65538 -> {
                buffering = true
                if (((dataRepository.lifeCycleLiveData.value)?.playStartedTime ?: 0L) <= 0L) {
                    (dataRepository.lifeCycleLiveData.value)?.playStartedTime = System.currentTimeMillis()
                    if (MemLiveStore.chatEnabled &&
                            !isAtLeast2(lifecycleOwner, Lifecycle.State.RESUMED)
                    )
                        mediaView?.pause()
                }
            }
            // The event is logged even when no stall timing starts.
            2 -> {
                if (buffering) onBufferingBegin()
                reportEvent(event.params.toInt(), event.extraBundle)
            }
            65539 -> {
                reportEvent(event.params.toInt(), event.extraBundle)
            }
            -513 -> {
                reportEvent(event.params.toInt(), event.extraBundle)
            }
        }
    }

    /**
     * Logs the error and drops any open stall so it is never counted as a block, then clears
     * started. Codes -260 and -257 are stored as playErrorCode, and -257 also ends the session
     * through finishStream.
     */
    private fun onError(info: ErrorInfo?) {
        CLog.info(TAG, "player inner error happened,ignore the buffering event")
        info?.apply {
            reportEvent(params.toInt(), extraBundle)

            blockTime = null

            if (-260 == code.toInt() ||
                    -257 == code.toInt()) {
                (dataRepository.lifeCycleLiveData.value)?.playErrorCode = code.toInt()
                if (-257 == code.toInt()) finishStream()
            }

            started = false
        }
    }

    private fun onPositionChanged(position: Long) {
        dataRepository.setStreamStartTime(position)
    }

    private fun onPlayStateChanged(state: PlayState?) {
        // Either state stops seek queueing until the next code-1 event.
        if(state == PlayState.ERROR || state == PlayState.IDLE) started = false
    }

    /**
     * Only a true release ends the session: the collector stops, finishStream runs, and the
     * network and liveRoom observers are removed; false values are ignored.
     */
    private fun onReleased(released: Boolean) {
        if (released) {
            statusCollector.stop()
            finishStream()
            network?.networkState?.removeObserver(networkObserver)
            dataRepository.apply {
                if (this.streamKey == "liveRoom") {
                    detailLoader.liveDetail().removeObserver(liveDetailObserver)
                    endLiveData.removeObserver(liveDetailFailureObserver)
                }
            }
        }
    }

    /**
     * Bundle.getLong returns 0 for a missing key, so a missing or non-positive EVT_UTC_TIME falls
     * back to the current time, and a null bundle does the same.
     */
    private fun reportEvent(i: Int, bundle: Bundle?) {
        val time = bundle?.getLong("EVT_UTC_TIME")?.let { time ->
            if (time > 0) time else System.currentTimeMillis()
        } ?: System.currentTimeMillis()
        val msg = bundle?.getString("EVT_MSG") ?: ""
        dataRepository.addStreamEvent(StreamEventsReportData(time, i, msg))
    }

    private fun reportSimpleEvent(i: Int, msg: String) {
        val time = System.currentTimeMillis()
        dataRepository.addStreamEvent(StreamEventsReportData(time, i, msg))
    }

    /**
     * Removes entries oldest first until one younger than ten seconds is found and returned; stale
     * ones are discarded on the way. Example: entries at 0 and 15000 ms polled at 16000 ms: the
     * first is 16000 ms old and dropped, the second is 1000 ms old and returned. An empty or
     * all-stale queue yields null and is left empty.
     */
    private fun pollSeekEvent(): SeekTimeEvent? {
        synchronized(seekBlock, {
            val it = seekBlock.listIterator()
            while (it.hasNext()) {
                val event = it.next()
                it.remove()
                if (System.currentTimeMillis() - event.startTime > DELAY_INTERVAL_IN_MS) {
                    CLog.debug(TAG, "remove weak seek event")
                    continue
                }
                return event
            }
        })
        CLog.debug(TAG, "seekQueuePollWithValidateCheck seekBlock size: ${seekBlock.size}")
        return null
    }

    private fun createCollector(): StreamStatusCollector {
        return StreamStatusCollector { onStreamReport(it) }
    }

    /**
     * Sends a report for each non-null source value; success shows msg_live_report, an error is
     * shown only when it is a String, and nothing shows without a view context.
     */
    private fun reportPlayerEvent(reason: String?) {
        reason?.let {
            PlayerFramework.interactor.report(dataRepository.currentObjectId, dataRepository.liveStatusText, reason,
                    object : NetEngineCallback<Any> {
                        override fun onResponse(response: Any) {
                            val c = mediaView?.context ?: return
                            ToastUtil.showTextToast(c, c.getString(R.string.msg_live_report))
                        }

                        override fun onError(error: Any?) {
                            val c = mediaView?.context ?: return
                            val text = error as? String ?: return
                            ToastUtil.showTextToast(c, text)
                        }
                    })
        }
    }

    /**
     * 2 selects live reports and 3 (isDemandMode) selects VOD reports; any other code sends
     * neither.
     */
    private fun isLiveMode(): Boolean {
        return 2 == dataRepository.playerState.code()
    }

    private fun isDemandMode(): Boolean {
        return 3 == dataRepository.playerState.code()
    }

    /**
     * Stores firstFrame as room status and the current position, then sends one play-start report
     * per session: with status false, a positive startPlayTime and state at most 1 it reports, and
     * later calls do nothing until finishStream clears status.
     */
    private fun trackStart() {
        val dr = dataRepository
        dr.setRoomStatus(mediaView?.model?.playInfo?.firstFrame?.value?.toString() ?: "")
        mediaView?.flushVideoModel()
        val position = mediaView?.model?.playInfo?.position?.value ?: 0L
        dr.setStreamStartTime(position)

        val conn = dr.favoriteLiveData.value ?: 0
        val playStart = (dr.lifeCycleLiveData.value)?.startPlayTime ?: 0L

        if (!status && playStart > 0 && conn <= 1) {
            status = true

            if (isLiveMode()) {
                StreamTracker.sendLivePlayStart(dr)
            } else if (isDemandMode()) {
                StreamTracker.sendVodPlayStart(dr)
            }
        }
    }

    /**
     * Last streamDurationMillis sent with a VOD progress report, used to spot a value that has not
     * moved.
     */
    private var lastPosition = 0L
    private fun trackProgress() {
        val dr = dataRepository
        val conn = dr.favoriteLiveData.value ?: 0

        val position = mediaView?.model?.playInfo?.position?.value ?: 0L
        dr.setStreamStartTime(position)

        // Progress goes out only once the session is ready (state 2 or more) and only for the
        // object that DataRepository.liveObjectId() names; the position is stored either way.
        if (conn < 2 || DataRepository.liveObjectId() != dr.currentObjectId) return
        if (isLiveMode()) {
            StreamTracker.sendLivePlayStatus(dr)
        } else if (isDemandMode()) {
            val currentPosition = dr.streamDurationMillis
            // Example: successive values 5000, 5000, 6000 set the timestamp to 5000, then null,
            // then 6000.
            if (lastPosition != currentPosition) {
                dr.setLastEventTimestamp(currentPosition)
            } else {
                dr.setLastEventTimestamp(null)
            }
            lastPosition = currentPosition
            StreamTracker.sendVodPlayStatus(dr)
        }
    }

    /**
     * Sends a stop only if the session recorded a start time, then resets buttonState to (false,
     * false).
     */
    private fun trackEnd() {
        val dr = dataRepository
        mediaView?.flushVideoModel()
        val position = mediaView?.model?.playInfo?.position?.value ?: 0L
        dr.setStreamStartTime(position)

        val playStart = (dr.lifeCycleLiveData.value)?.startPlayTime ?: 0L

        if (playStart > 0) {
            if (isLiveMode()) {
                StreamTracker.sendLivePlayStop(dr)
            } else if (isDemandMode()) {
                StreamTracker.sendVodPlayStop(dr)
            }
        }

        dr.buttonState = Pair(false, false)
    }

    /**
     * Runs when the session becomes ready: sends play success, and a room render report only when
     * buttonState.first is set and the object matches liveObjectId(); buttonState ends as (false,
     * true) in both branches.
     */
    private fun finishPlay() {
        mediaView?.flushVideoModel()
        val dr = dataRepository
        val position = mediaView?.model?.playInfo?.position?.value ?: 0L
        dr.setStreamStartTime(position)

        if (isLiveMode()) {
            StreamTracker.sendLivePlaySuccess(dr)
        } else if (isDemandMode()) {
            StreamTracker.sendVodPlaySuccess(dr)
        }

        if (dr.buttonState.first && dr.currentObjectId == DataRepository.liveObjectId()) {
            StreamTracker.sendVodRoomRender(dr)
            dr.buttonState = Pair(false, true)
        } else {
            dr.buttonState = Pair(false, true)
        }
    }

    /**
     * Stores a short label for the network type in playerSessionId, with null or unlisted types as
     * unknown, and refreshes androidId when the view has a context.
     */
    private fun onNetTypeChanged(type: NetType?) {
        val dr = dataRepository
        dr.playerSessionId = when (type) {
            NetType.Mobile2G -> "2g"
            NetType.Mobile3G -> "3g"
            NetType.Mobile4G -> "4g"
            NetType.Mobile5G -> "5g"
            NetType.Wifi -> "wifi"
            NetType.None -> "none"
            else -> "unknown"
        }
        mediaView?.context?.let { context -> dr.androidId = NetworkInfoUtil.getAndroidId(context) }
    }

    private fun onPlayEnded(playState: PlayState?) {
        if (playState == PlayState.END) finishStream()
    }

    private fun onBufferingBegin() {
        CLog.debug(TAG, "onPlayBufferingBegin")
        // Reuses an open stall by moving its start to now, so repeated begins without an end
        // measure from the latest one.
        blockTime = blockTime?.apply { startTime = System.currentTimeMillis() }
            ?: BlockTimeEvent(System.currentTimeMillis())
    }

    /**
     * A seek queued in the last ten seconds claims this buffering end in VOD mode: its duration
     * goes to the seek totals and the stall is cleared so it is not also counted as a block. In
     * live mode the queued seek is still consumed but the stall counts as a block. Collector
     * samples are enqueued only while it runs; lifecycle totals update regardless.
     */
    private fun onBufferingEnd() {
        CLog.debug(TAG, "onPlayBufferingEnd")

        val seekEvent = pollSeekEvent()
        if (null != seekEvent && isDemandMode()) {
            CLog.debug(TAG, "onPlayBufferingEnd with seek handle")
            seekEvent.endTime = System.currentTimeMillis()
            (dataRepository.lifeCycleLiveData.value)?.apply {
                totalSeekCostTime += seekEvent.duration
                ++totalSeekNumber
            }
            if (statusCollector.isRunning()) {
                statusCollector.enqueue(StreamStatusItem.SEEK_NUM, seekEvent.duration)
            }
            CLog.debug(TAG, "onPlayBufferingEnd seek")
            blockTime = null
        }

        if (blockTime != null) {
            CLog.debug(TAG, "onPlayBufferingEnd with block handle")
            blockTime?.endTime = System.currentTimeMillis()
            val started = statusCollector.isRunning()
            if (started)
                statusCollector.enqueue(StreamStatusItem.BLOCK_TIME, blockTime?.duration ?: 0L)
            (dataRepository.lifeCycleLiveData.value)?.apply {
                ++totalBlockNumber
                totalBlockCostTime += blockTime?.duration ?: 0L
            }
            CLog.debug(TAG, "onPlayBufferingEnd block")
            blockTime = null
        }
    }

    /**
     * buffering is cleared before the guard, so a repeated call still stops buffering handling.
     * Stop data and state 3 are written only when the state is above 0; status is reset either way
     * so the next session can report its start.
     */
    private fun finishStream() {
        buffering = false
        if (ended) return
        ended = true

        val dr = dataRepository
        val lifecycleReportData = dr.lifeCycleLiveData
        val connectionStatus = dr.favoriteLiveData
        if ((connectionStatus.value ?: 0) > 0) {

            lifecycleReportData.value?.stopPlayTime = System.currentTimeMillis()
            statusCollector.stopWorker()

            connectionStatus.value = 3
            trackEnd()
        }
        status = false
    }

    private fun onPlayerInfo(bundle: Bundle) {
        val streamLiveData = dataRepository.lifeCycleLiveData

        // A non-blank SERVER_IP reassigns the lifecycle value so its observers are notified, then
        // tries onStreamReady, which is called from nowhere else in this class.
        bundle.getString("SERVER_IP")?.takeIf { it.isNotBlank() }?.let {
            if (streamLiveData.value != null) {
                streamLiveData.value = streamLiveData.value?.apply { serverIp = it }
                onStreamReady()
            }
        }

        // getInt returns 0 for a missing key, so absent sizes leave width and height unchanged.
        bundle.getInt("VIDEO_WIDTH").takeIf { it != 0 }?.let {
            streamLiveData.value?.width = it
        }
        bundle.getInt("VIDEO_HEIGHT").takeIf { it != 0 }?.let {
            streamLiveData.value?.height = it
        }

        // Samples go in only while isRunning() is true; missing NET_SPEED or cache keys enqueue 0.
        if (statusCollector.isRunning()) {
            bundle.getString("CPU_USAGE")?.let {
                statusCollector.enqueue(StreamStatusItem.CPU, it)
            }

            val netSpeed = bundle.getInt("NET_SPEED")
            statusCollector.enqueue(StreamStatusItem.NET_SPEED, netSpeed)

            val audioCache = bundle.getInt("AUDIO_CACHE")
            statusCollector.enqueue(StreamStatusItem.AUDIO_CACHE, audioCache)
            val videoCache = bundle.getInt("VIDEO_CACHE")
            statusCollector.enqueue(StreamStatusItem.VIDEO_CACHE, videoCache)
        }

        if (System.currentTimeMillis() - lastBundleTime > DELAY_INTERVAL_IN_MS) {
            lastBundleTime = System.currentTimeMillis()
        }
    }

    /**
     * The END lambda is registered through observeWhenAttached and is not removed on detach. The
     * other model observers use the view as owner and are held in fields so onDetachMediaView can
     * remove the same instances; the network observer uses lifecycleOwner.
     */
    override fun onAttachMediaView(widgetMediaView: WidgetMediaView) {
        super.onAttachMediaView(widgetMediaView)

        widgetMediaView.observeWhenAttached(widgetMediaView.model.playInfo.playState, Observer { onPlayEnded(it) })

        widgetMediaView.model.playInfo.error.observe(widgetMediaView, eventObserver)
        widgetMediaView.model.playInfo.prepared.observe(widgetMediaView, errorObserver)
        widgetMediaView.model.playInfo.playState.observe(widgetMediaView, playStateObserver)
        widgetMediaView.model.playInfo.position.observe(widgetMediaView, positionObserver)

        widgetMediaView.model.viewInfo.releaseLiveData.observe(widgetMediaView, releaseObserver)
        widgetMediaView.model.viewInfo.resetLiveData.observe(widgetMediaView, resetObserver)

        network = NetworkStateMonitor.getInstance(widgetMediaView.context)
        network?.networkState?.observe(lifecycleOwner, networkObserver)
    }

    /**
     * Removes the model and network observers added in attach, except the END lambda, then clears
     * this object id in DataRepository.
     */
    override fun onDetachMediaView(widgetMediaView: WidgetMediaView) {
        super.onDetachMediaView(widgetMediaView)
        widgetMediaView.model.playInfo.error.removeObserver(eventObserver)
        widgetMediaView.model.playInfo.prepared.removeObserver(errorObserver)
        widgetMediaView.model.playInfo.playState.removeObserver(playStateObserver)
        widgetMediaView.model.playInfo.position.removeObserver(positionObserver)
        widgetMediaView.model.viewInfo.releaseLiveData.removeObserver(releaseObserver)
        widgetMediaView.model.viewInfo.resetLiveData.removeObserver(resetObserver)

        network?.networkState?.removeObserver(networkObserver)
        DataRepository.clearObjectId(dataRepository.currentObjectId)
    }

    companion object {
        const val TAG = "MediaWidgetReporter"
    }
}
