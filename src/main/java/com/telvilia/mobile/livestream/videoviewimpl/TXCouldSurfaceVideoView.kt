/*
 * Plays live and on-demand streams in a TXCloudVideoView by driving a TXLivePlayer or TXVodPlayer
 * and mirroring their state into an attached MediaViewModel.PlayInfo. open picks live or on-demand
 * playback, and startPlayback creates the matching player on first use from the DataStore held in
 * the model's firstFrame. Both players' listeners send SDK event codes through handlePlayerEvent,
 * which updates the model's playState, error, errorInfo, ended and buffering values. Controls such
 * as pause, seekTo, mute and volume go to whichever players exist, so either player may be null.
 * The model's seeking flag is set by playWhenReady and cleared by pause, and it decides whether
 * playback is paused right after it starts.
 */
package com.telvilia.mobile.livestream.videoviewimpl

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import com.telvilia.mobile.livestream.clog.CLog
import com.telvilia.mobile.livestream.media.framework.DataStore
import com.telvilia.mobile.livestream.media.framework.DecodeInfo
import com.telvilia.mobile.livestream.media.framework.ErrorInfo
import com.telvilia.mobile.livestream.media.framework.EventInfo
import com.telvilia.mobile.livestream.media.framework.MediaViewModel
import com.telvilia.mobile.livestream.media.framework.PlayState
import com.telvilia.mobile.livestream.media.framework.Playable
import com.telvilia.mobile.livestream.media.framework.UrlPlayable
import com.telvilia.mobile.livestream.media.framework.utils.PlayUrlUtils
import com.telvilia.mobile.livestream.media.framework.utils.Utils
import com.telvilia.mobile.livestream.media.framework.utils.change
import com.telvilia.mobile.livestream.media.framework.videoview.IVideoView
import com.tencent.rtmp.ITXLivePlayListener
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXLivePlayConfig
import com.tencent.rtmp.TXLivePlayer
import com.tencent.rtmp.TXVodPlayConfig
import com.tencent.rtmp.TXVodPlayer
import com.tencent.rtmp.ui.TXCloudVideoView

class TXCouldSurfaceVideoView @JvmOverloads constructor (
        context: Context?,
        attrs: AttributeSet? = null
) : TXCloudVideoView(context, attrs), IVideoView {

    /**
     * Both players start null, are created by startPlayback, are shared with views made by
     * createVideoView, and are dropped by release.
     */
    private var vodPlayer: TXVodPlayer? = null
    private var livePlayer: TXLivePlayer? = null

    private val viewName = TxCouldSurfaceVideoViewFactory.name
    /**
     * Every model update goes through a null-safe call, so while this is null, calls still reach
     * the players but nothing is recorded.
     */
    override var model: MediaViewModel.PlayInfo? = null

    private val vodListener = object : ITXVodPlayListener {
        override fun onPlayEvent(tTXVodPlayer: TXVodPlayer?, event: Int, params: Bundle?) {
            handlePlayerEvent(event, params)
        }

        // Each status report is posted as event type 65540, and the five video and audio figures
        // are then compared with the model's current buffering value.
        override fun onNetStatus(tXVodPlayer: TXVodPlayer?, param: Bundle?) {
            model?.error?.value = EventInfo(
                65540,
                0,
                param
            )
            val decodeInfo = model?.buffering?.value
            val vw = param?.getInt("NET_STATUS_VIDEO_WIDTH") ?: 0
            val vh = param?.getInt("NET_STATUS_VIDEO_HEIGHT") ?: 0
            val fps = param?.getInt("NET_STATUS_VIDEO_FPS") ?: 0
            val vb = param?.getInt("NET_STATUS_VIDEO_BITRATE") ?: 0
            val ab = param?.getInt("NET_STATUS_AUDIO_BITRATE") ?: 0
            // A missing key reads as 0. If the bundle repeats the stored 1280x720 at 30 fps with
            // the same bitrates, nothing is posted. If any one figure differs, or no DecodeInfo
            // exists yet, a new one carrying the full bundle replaces it.
            if (decodeInfo == null || vw != decodeInfo.width || vh != decodeInfo.height || fps != decodeInfo.fps ||
                    vb != decodeInfo.videoBitrate || ab != decodeInfo.audioBitrate) {
                model?.buffering?.change(DecodeInfo(vw, vh, fps, vb, ab, extra = param))
            }
        }
    }

    private val liveListener = object : ITXLivePlayListener {
        override fun onPlayEvent(event: Int, param: Bundle?) {
            handlePlayerEvent(event, param)
        }

        // Unlike the on-demand listener, this one only forwards the status bundle and never
        // updates buffering.
        override fun onNetStatus(bundle: Bundle?) {
            model?.error?.value = EventInfo(
                65540,
                0,
                bundle
            )
        }
    }

    /**
     * This does nothing when no DataStore has been applied, and the player then keeps the SDK
     * config defaults. Any key missing from the store falls back to the literal shown, for example
     * a cache time of 5.0 and three connect retries at an interval of 3.
     */
    private fun applyCacheConfig(config: TXLivePlayConfig?) {
        val dataStore = model?.firstFrame?.value
        if (config != null && dataStore != null) {
            CLog.e(TAG, dataStore.toString())
            config.setAutoAdjustCacheTime(dataStore.getBoolean(TXCouldSurfaceVideoView.keyAutoAdjustCacheTime, true))
            config.setMinAutoAdjustCacheTime(dataStore.getFloat(TXCouldSurfaceVideoView.keyMinAutoAdjustCacheTime, 1.0f))
            config.setMaxAutoAdjustCacheTime(dataStore.getFloat(TXCouldSurfaceVideoView.keyMaxAutoAdjustCacheTime, 5.0f))
            config.setCacheTime(dataStore.getFloat(TXCouldSurfaceVideoView.keyCacheTime, 5.0f))
            val connectRetryCount = dataStore.getInt(TXCouldSurfaceVideoView.keyConnectRetryCount, 3)
            config.setConnectRetryCount(connectRetryCount)
            CLog.e(TAG, "set ConnectRetryCount $connectRetryCount")
            config.setConnectRetryInterval(dataStore.getInt(TXCouldSurfaceVideoView.keyConnectRetryInterval, 3))
        }
    }

    /**
     * Only 0 and 1 are passed to the players. Any other value leaves the current render mode
     * unchanged.
     */
    private fun applyScaleType(scaleType: Int) {
        if (scaleType == 0) {
            livePlayer?.setRenderMode(0)
            vodPlayer?.setRenderMode(0)
        } else if (scaleType == 1) {
            livePlayer?.setRenderMode(1)
            vodPlayer?.setRenderMode(1)
        }
    }

    /**
     * applyCacheConfig runs before setConfig, so the stored cache and retry values take effect for
     * the first startPlay.
     */
    private fun initLivePlayer() {
        CLog.e(TAG, "init Live Player")
        livePlayer = TXLivePlayer(context)
        val config = TXLivePlayConfig()
        applyCacheConfig(config)
        livePlayer?.setConfig(config)
        livePlayer?.setPlayListener(liveListener)
        livePlayer?.setRenderRotation(0)
        livePlayer?.enableHardwareDecode(true)
        val dataStore = model?.firstFrame?.value
        // Hardware decoding ends up disabled only when the store holds softwareDecoder as true. A
        // missing store or key keeps it enabled.
        if (dataStore?.getBoolean(TXCouldSurfaceVideoView.keySoftwareDecoder, false) == true) {
            livePlayer?.enableHardwareDecode(false)
        } else {
            livePlayer?.enableHardwareDecode(true)
        }
    }

    private fun initVodPlayer() {
        CLog.e(TAG, "init Vod Player")
        vodPlayer = TXVodPlayer(context)

        val config = TXVodPlayConfig()
        // The same firstFrame store drives accurate seek, the cache settings and, further down,
        // the decoder choice and render mode. Without a store, the config keeps its defaults.
        val dataStore = model?.firstFrame?.value
        if (dataStore != null) {
            config.setEnableAccurateSeek(dataStore.getBoolean(TXCouldSurfaceVideoView.keyEnableAccurateSeek, false))
            config.setCacheFolderPath(dataStore.getString(TXCouldSurfaceVideoView.keyCacheFolderPath, ""))
            config.setMaxCacheItems(dataStore.getInt(TXCouldSurfaceVideoView.keyCacheItemCount, 0))
        }
        vodPlayer?.setConfig(config)
        vodPlayer?.setVodListener(vodListener)
        vodPlayer?.setRenderMode(0)
        vodPlayer?.setRenderRotation(0)
        vodPlayer?.setRequestAudioFocus(false)
        // The on-demand player is bound to this view here. The live player is bound only through
        // setEnable(true).
        vodPlayer?.setPlayerView(this)

        if (dataStore != null) {
            // This uses softwareDecoderVOD, a key separate from the one the live player reads.
            if (dataStore.getBoolean(TXCouldSurfaceVideoView.keySoftwareDecoderVod, false)) {
                vodPlayer?.enableHardwareDecode(false)
            } else {
                vodPlayer?.enableHardwareDecode(true)
            }

            // The configured render mode only applies when no scale type was set on the model
            val seekTo = model?.seekTo?.value
            if (seekTo == null) {
                val scaleType = dataStore.getInt(TXCouldSurfaceVideoView.keyScaleType, 0)
                applyScaleType(scaleType)
            }
        }
    }

    /**
     * ended is reset to false, and an end event then moves playState to END through
     * handlePlayerEvent.
     */
    private fun handlePlayStarted(event: Int, params: Bundle?) {
        model?.let {
            it.playState.change(PlayState.PLAYING)
            it.ended.change(false)
            // Unless playWhenReady has set seeking to true, playback that has just started is
            // paused at once, so the first frame appears without playing on.
            if (it.seeking.value != true) {
                pause()
            }
            it.error.value = EventInfo(
                3,
                event.toLong(),
                params
            )
        }
    }

    private fun notifyPlayEvent(event: Int, params: Bundle?) {
        model?.error?.value = EventInfo(
            65538,
            event.toLong(),
            params
        )
    }

    /**
     * The SDK duration is in seconds. One second is added before the fraction is dropped, so 12.4
     * becomes 13.4, then 13, then 13000 ms.
     */
    private fun getDuration(): Long {
        return ((vodPlayer?.duration ?: 0f) + 1f).toLong() * 1000
    }

    /**
     * The fraction is dropped before scaling, so 12.7 seconds reports 12000 ms.
     */
    private fun getPosition(): Long {
        return (vodPlayer?.currentPlaybackTime ?: 0f).toLong() * 1000
    }

    private fun handlePlayPrepared(event: Int, params: Bundle?) {
        model?.let {
            it.error.value = EventInfo(
                2,
                event.toLong(),
                params
            )
            // ended is set to true here, and handlePlayStarted clears it again.
            it.ended.change(true)
        }
    }
    private fun handlePlayBegin(event: Int, params: Bundle?) {
        model?.let {
            it.playState.change(PlayState.PLAYING)
            if (it.seeking.value != true) {
                pause()
            }
            it.error.value = EventInfo(
                1,
                event.toLong(),
                params
            )
        }
    }

    /**
     * Only the player's own params bundle reaches the model, posted as event type 4.
     */
    private fun handleProgress(event: Int, params: Bundle?) {
        val progress = params?.getInt("EVT_PLAY_PROGRESS_MS") ?: 0
        val duration = params?.getInt("EVT_PLAY_DURATION_MS")?: 0

        val map = Bundle()
        map.putLong("video_duration", duration.toLong())
        map.putLong("video_progress", progress.toLong())
        model?.error?.value = EventInfo(
            4,
            event.toLong(),
            params
        )
    }

    /**
     * This translates SDK event codes into model updates. Codes not listed are ignored.
     */
    private fun handlePlayerEvent(event: Int, params: Bundle?) {
        when (event) {
            2001 -> {
                model?.error?.value = EventInfo(
                    65537,
                    event.toLong(),
                    params
                )
            }
            2014 -> {
                handlePlayStarted(event, params)
            }
            // errors
            -2307, -2306, -2305, -2304, -2303, -2302 -> {
                // All the listed errors share ErrorInfo type -260, while -2301 below gets -257. In
                // both cases playState moves to ERROR before errorInfo is posted.
                model?.playState?.change(PlayState.ERROR)
                model?.errorInfo?.value = ErrorInfo(
                    -260,
                    event.toLong(),
                    params
                )
            }
            -2301 -> {
                model?.playState?.change(PlayState.ERROR)
                model?.errorInfo?.value = ErrorInfo(
                    -257,
                    event.toLong(),
                    params
                )
            }
            2003 -> {
                notifyPlayEvent(event, params)
            }
            2004 -> {
                handlePlayBegin(event, params)
            }
            2005 -> {
                handleProgress(event, params)
            }
            2006 -> {
                model?.playState?.change(PlayState.END)
            }
            2007 -> {
                handlePlayPrepared(event, params)
            }
            2103 -> {
                model?.error?.value = EventInfo(
                    65539,
                    event.toLong(),
                    params
                )
            }
            // warnings
            3005,
            2101, 2102, 2104, 2105, 2106, 2107, 2108,
            3001, 3002, 3003 -> {
                // Every warning code in this group is posted under the single event type -513,
                // with the original code kept as the second value.
                model?.error?.value = EventInfo(
                    -513,
                    event.toLong(),
                    params
                )
            }
        }
    }

    /**
     * playState moves to PREPARING and the URL is stored in bufferedPosition before the player
     * starts. release later clears that value.
     */
    private fun startPlayback(url: String, isLive: Boolean, startPos: Long?) {
        CLog.e(TAG, "setVideoURI")
        model?.playState?.change(PlayState.PREPARING)
        model?.bufferedPosition?.value = url
        if (isLive) {
            if (livePlayer == null) {
                initLivePlayer()
            }
            // HTTP-FLV URLs and unrecognised URLs both start with type 1. Only RTMP URLs use type
            // 0.
            if (PlayUrlUtils.isHttpFlv(url)) {
                CLog.e(TAG, "current playurl is flv: $url")
                livePlayer?.startPlay(url, 1)
            } else if (PlayUrlUtils.isRtmp(url)) {
                CLog.e(TAG, "current playurl is rtmp: $url")
                livePlayer?.startPlay(url, 0)
            } else {
                CLog.e(TAG, "current playurl is : $url")
                livePlayer?.startPlay(url, 1)
            }
        } else {
            if (vodPlayer == null) {
                initVodPlayer()
            }
            if (startPos != null) {
                // startPos is in milliseconds and setStartTime takes seconds, so 1500 becomes 1.5.
                vodPlayer?.setStartTime(startPos/1000f)
            }
            vodPlayer?.startPlay(url)
        }
        // The model's playbackSpeed holds the volume level and its muted value holds the mute
        // flag. Both are re-applied after each start, so a player created just now picks up the
        // current settings.
        setVolume(model?.playbackSpeed?.value ?: 1f)
        setMute(model?.muted?.value ?: false)
    }


    /**
     * The DataStore is stored in the model's firstFrame and is read only when a player is created.
     * A player that already exists keeps its old settings.
     */
    override fun applyConfig(config: DataStore) {
        model?.let {
            it.firstFrame.value = config
        }
    }

    override fun attach(playModel: MediaViewModel.PlayInfo) {
        super.attach(playModel)
        // The model's volume value feeds setSpeed and its playbackSpeed value feeds setVolume. The
        // scale type and mute state are restored from seekTo and muted.
        model?.let {
            setSpeed(it.volume.value ?: 1f)
            setVolume(it.playbackSpeed.value ?: 1f)
            setScaleType(it.seekTo.value)
            setMute(it.muted.value ?: false)
            // If a playable was stored by an earlier open, it is opened again, which restarts
            // playback on this view.
            it.release.value?.let { p -> open(p) }
        }
    }

    override fun createVideoView(context: Context): IVideoView {
        // When the context is the same, this view is reused. Otherwise the new view shares this
        // view's players and model, and those players keep the listeners set here.
        if (this.context == context)
            return this

        val newView = TXCouldSurfaceVideoView(context).apply {
            vodPlayer = this@TXCouldSurfaceVideoView.vodPlayer
            model = this@TXCouldSurfaceVideoView.model
            livePlayer = this@TXCouldSurfaceVideoView.livePlayer
        }
        return newView
    }

    override fun detach() {
        super.detach()
    }

    override fun flushModel() {
        model?.let {
            it.position.change(getPosition())
            it.duration.change(getDuration())
            // videoSize receives the view name returned by getName.
            it.videoSize.change(getName())
        }
    }

    override fun getName(): String {
        return viewName
    }

    override fun open(playableItem: Playable): Boolean {
        val state = model?.playState?.value
        // A RELEASE state blocks opening, and false is returned.
        if (state == PlayState.RELEASE) {
            return false
        }

        // LiveTypeUrlPlayableItem states its live flag directly. A plain UrlPlayable is treated as
        // live when Utils.isStreamUrl says its URL is a stream.
        if (playableItem is LiveTypeUrlPlayableItem) {
            startPlayback(playableItem.url, playableItem.isLive, playableItem.startPosition)

            // Only an explicit false pauses here. A null seeking value lets playback continue.
            if (model?.seeking?.value == false)
            pause()

            // The item is kept in the model's release value so that attach can reopen it.
            model?.release?.change(playableItem)
            return true
        } else if (playableItem is UrlPlayable) {
            startPlayback(
                    playableItem.url,
                    Utils.isStreamUrl(playableItem.url),
                    playableItem.startPosition
            )

            if (model?.seeking?.value == false)
            pause()

            model?.release?.change(playableItem)
            return true
        }

        return false
    }

    override fun pause() {
        CLog.e(TAG, "pause")
        // seeking is cleared even when nothing is playing, so a start event that arrives later
        // will pause.
        model?.seeking?.change(false)
        val playbackState = model?.playState?.value
        // The players are paused only in the PLAYING or END state. In any other state the call
        // returns with no effect.
        return if (playbackState != PlayState.PLAYING && playbackState != PlayState.END) {
            return
        } else {
            vodPlayer?.pause()
            livePlayer?.pause()
        }
    }

    override fun playWhenReady() {
        CLog.e(TAG, "playWhenReady")
        // Setting seeking first lets later start events play on instead of pausing.
        model?.seeking?.change(true)
        val playbackState = model?.playState?.value
        // The players are resumed only from PLAYING or END, so calling this during PREPARING just
        // records the intent in seeking.
        return if (playbackState != PlayState.PLAYING && playbackState != PlayState.END) {
            return
        } else {
            vodPlayer?.resume()
            livePlayer?.resume()

            model?.playState?.change(PlayState.PLAYING)
        }
    }

    override fun release() {
        CLog.e(TAG, "release")
        // stop runs after this and sets playState to IDLE.
        model?.playState?.change(PlayState.RELEASE)
        stop()
        livePlayer?.setPlayListener(null)
        vodPlayer?.setVodListener(null)
        // Once the references are dropped, the next startPlayback creates and configures new
        // players from the current DataStore.
        livePlayer = null
        vodPlayer = null
        model?.bufferedPosition?.value = null
    }

    override fun seekTo(positionMs: Long) {
        // Integer division turns milliseconds into whole seconds, so 12500 becomes 12. That value
        // is sent to both players and posted as event type 5.
        val positionInMs = (positionMs / 1000).toInt()
        livePlayer?.seek(positionInMs)
        vodPlayer?.seek(positionInMs)
        model?.error?.value = EventInfo(
            5,
            positionInMs.toLong()
        )
    }

    override fun setEnable(enable: Boolean) {
        CLog.e(TAG, "setEnable $enable")
        if (enable) {
            // Only true rebinds the players to this view. false does nothing.
            vodPlayer?.setPlayerView(this)
            livePlayer?.setPlayerView(this)
        }
    }

    override fun setMute(mute: Boolean) {
        CLog.e(TAG, "setMute $mute")

        model?.muted?.change(mute)
        vodPlayer?.setMute(mute)
        livePlayer?.setMute(mute)
    }

    override fun setScaleType(scaleType: Int?) {
        CLog.e(TAG, "setScaleType $scaleType")
        // The model's seekTo value holds the scale type. A value is applied only when it is
        // non-null and differs from the stored one, yet it is stored in every case, including
        // null.
        val legacyScaleType = model?.seekTo?.value
        if (legacyScaleType != scaleType && scaleType != null)
            applyScaleType(scaleType)

        model?.seekTo?.change(scaleType)
    }

    /**
     * Only the on-demand player takes a rate. The result is false when that player does not exist.
     */
    override fun setSpeed(s: Float): Boolean {
        CLog.e(TAG, "set play rate : $s")
        return vodPlayer?.let {
            it.setRate(s)
            true
        } ?: false
    }

    override fun setVolume(left: Float, right: Float) {
        // The two channels are averaged, so 0.6 and 0.8 give 0.7, which is stored in playbackSpeed
        // and then applied.
        val volume = (left + right) / 2
        model?.playbackSpeed?.change(volume)
        setVolume(volume)
    }

    fun setVolume(volume: Float) {
        // Scales the volume to a whole percentage, so 0.7 becomes 70 for both players.
        val vol = (volume * 100).toInt()
        CLog.e(TAG, "setVolume $vol")
        vodPlayer?.setAudioPlayoutVolume(vol)
        livePlayer?.setVolume(vol)
    }

    override fun stop() {
        CLog.e(TAG, "stop")
        model?.let {
            it.playState.change(PlayState.IDLE)
        }
        // stopPlay(false) is sent to both players, and the players themselves are kept so that
        // startPlayback can reuse them.
        vodPlayer?.stopPlay(false)
        livePlayer?.stopPlay(false)
    }

    companion object {
        const val TAG = "TXCouldSurfaceVideoView"
        /**
         * These are DataStore keys read when players are created, together with the fallback
         * defaults coded at each read site.
         */
        const val keyAutoAdjustCacheTime = "bAutoAdjustCacheTime" // Boolean
        const val keyMinAutoAdjustCacheTime = "minAutoAdjustCacheTime" // Float
        const val keyMaxAutoAdjustCacheTime = "maxAutoAdjustCacheTime" // Float
        const val keyCacheTime = "cacheTime" // Float
        const val keyCacheFolderPath = "cacheFolderPath"
        const val keyCacheItemCount = "cacheItemCount"
        const val keySoftwareDecoder = "softwareDecoder"
        const val keySoftwareDecoderVod = "softwareDecoderVOD"
        const val keyConnectRetryCount = "connectRetryCount" // Integer
        const val keyConnectRetryInterval = "connectRetryInterval" // Integer
        const val keyEnableAccurateSeek = "enableAccurateSeek"
        const val keyScaleType = "renderMode" // Integer
    }

}
