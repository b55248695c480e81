/*
 * Plays live and on-demand streams in an Android view using the Tencent live player (TXLivePlayer)
 * and VOD player (TXVodPlayer). open() routes a Playable to setVideoUri, which picks the live or
 * VOD player and creates it on first use. Players are configured from the DataStore kept in the
 * model by applyConfig. Player callbacks go through handlePlayerEvent, which writes play state,
 * events and errors into the shared MediaViewModel.PlayInfo. pause, playWhenReady and attach read
 * and write the same model fields, so the model must be set before these calls have any effect.
 */
package com.telvilia.mobile.domain.livestream.playercore.factory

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
import com.telvilia.mobile.livestream.videoviewimpl.LiveTypeUrlPlayableItem
import com.tencent.rtmp.ITXLivePlayListener
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXLiveConstants
import com.tencent.rtmp.TXLivePlayConfig
import com.tencent.rtmp.TXLivePlayer
import com.tencent.rtmp.TXVodPlayConfig
import com.tencent.rtmp.TXVodPlayer
import com.tencent.rtmp.ui.TXCloudVideoView

/**
 * Creates at most one live player and one VOD player, each lazily and only once. Later config
 * changes reach a player only if it is created after the change.
 */
class TXCouldSurfaceVideoView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null) : TXCloudVideoView(context, attrs),
    IVideoView {

    /**
     * Keys read from the DataStore in the model's firstFrame field. keyScaleType and the VOD keys
     * are read in initVodPlayer; the others are read in initLivePlayer and applyLiveConfig.
     */
    companion object {
        const val TAG = "TXCouldSurfaceVideoView"
        const val keyScaleType = "renderMode"

        const val keyAutoAdjustCacheTime = "bAutoAdjustCacheTime"
        const val keyMinAutoAdjustCacheTime = "minAutoAdjustCacheTime"
        const val keyMaxAutoAdjustCacheTime = "maxAutoAdjustCacheTime"
        const val keyCacheTime = "cacheTime"
        const val keyConnectRetryCount = "connectRetryCount"
        const val keyConnectRetryInterval = "connectRetryInterval"
        const val keyEnableAccurateSeek = "enableAccurateSeek"
        const val keyCacheFolderPath = "cacheFolderPath"
        const val keyCacheItemCount = "cacheItemCount"
        const val keySoftwareDecoder = "softwareDecoder"
        const val keySoftwareDecoderVod = "softwareDecoderVOD"
    }

    override var model: MediaViewModel.PlayInfo? = null

    override val name = TxCouldSurfaceVideoViewFactory.name

    private var livePlayer: TXLivePlayer? = null
    private var vodPlayer: TXVodPlayer? = null

    /**
     * VOD listener: forwards each network status and republishes decode info, and sends player
     * events to the same handler as the live listener.
     */
    private val vodListener = object : ITXVodPlayListener {
        override fun onNetStatus(player: TXVodPlayer?, status: Bundle?) {
            // Every status bundle is posted as an event, whether or not the stream parameters
            // changed.
            model?.error?.value = EventInfo(65540L, 0L, status)

            val streamInfo = model?.buffering?.value
            // Keys missing from the bundle, or a null bundle, read as 0. A first status with no
            // video fields still publishes a DecodeInfo of zeros, because buffering holds nothing
            // to compare with.
            val width = status?.getInt("NET_STATUS_VIDEO_WIDTH") ?: 0
            val height = status?.getInt("NET_STATUS_VIDEO_HEIGHT") ?: 0
            val fps = status?.getInt("NET_STATUS_VIDEO_FPS") ?: 0
            val videoBitrate = status?.getInt("NET_STATUS_VIDEO_BITRATE") ?: 0
            val audioBitrate = status?.getInt("NET_STATUS_AUDIO_BITRATE") ?: 0
            // Only publish decode info when the stream parameters actually changed
            if (streamInfo == null || width != streamInfo.width || height != streamInfo.height
                || fps != streamInfo.fps || videoBitrate != streamInfo.videoBitrate
                || audioBitrate != streamInfo.audioBitrate
            ) {
                model?.buffering?.let {
                    it.change(DecodeInfo(width, height, fps, videoBitrate, audioBitrate, data = status))
                }
            }
        }

        override fun onPlayEvent(player: TXVodPlayer?, event: Int, param: Bundle?) {
            handlePlayerEvent(event, param)
        }
    }

    private val liveListener = object : ITXLivePlayListener {
        override fun onPlayEvent(event: Int, param: Bundle?) {
            handlePlayerEvent(event, param)
        }


        // The live listener only forwards status events and never publishes DecodeInfo, so
        // buffering is filled only during VOD playback.
        override fun onNetStatus(status: Bundle?) {
            model?.error?.value = EventInfo(65540L, 0L, status)
        }
    }

    /**
     * Rebinds both players to this view. createVideoView can hand the same players to another
     * view, so whichever view calls setEnable(true) last receives the picture. false does nothing.
     */
    override fun setEnable(enable: Boolean) {
        CLog.e(TAG, "setEnable $enable")
        if (enable) {
            vodPlayer?.setPlayerView(this)
            livePlayer?.setPlayerView(this)
        }
    }

    /**
     * Copies the VOD player's position and duration into the model in milliseconds. With only a
     * live player, both read as derived from 0.
     */
    override fun flushModel() {
        model?.let {
            it.position change getPosition()
            it.duration change getDuration()
            it.videoSize change name
        }
    }

    override fun pause() {
        CLog.e(TAG, "pause")
        model?.seeking?.change(false)
        // The players are touched only in PLAYING or END. In any other state, only the seeking
        // flag is recorded, and the later start or playing event reads it.
        if (model?.playState?.value != PlayState.PLAYING && model?.playState?.value != PlayState.END) {
            return
        }

        vodPlayer?.pause()
        livePlayer?.pause()
    }

    override fun playWhenReady() {
        CLog.e(TAG, "playWhenReady")
        // Sets the flag that handleStartEvent and handlePlayingState check, so playback continues
        // once the player reports those events, even if it is not yet playing.
        model?.seeking?.change(true)
        if (model?.playState?.value != PlayState.PLAYING && model?.playState?.value != PlayState.END) {
            return
        }

        vodPlayer?.resume()
        livePlayer?.resume()
        model?.playState?.change(PlayState.PLAYING)
    }

    override fun release() {
        CLog.e(TAG, "release")
        // State becomes RELEASE before stop() runs, and stop() then sets it to IDLE.
        model?.playState?.change(PlayState.RELEASE)
        stop()
        // Listeners are cleared before the references are dropped, so the released players no
        // longer call this view's handlers.
        livePlayer?.setPlayListener(null)
        vodPlayer?.setVodListener(null)
        livePlayer = null
        vodPlayer = null
        model?.bufferedPosition?.value = null
    }

    override fun seekTo(position: Long) {
        // Milliseconds are truncated to whole seconds for the VOD player, for example 12345 ms
        // becomes seek(12). Live playback is not seeked, but the event is still posted.
        val pos = (position / 1000).toInt()
        vodPlayer?.seek(pos)
        model?.error?.value = EventInfo(5L, pos.toLong())
    }

    override fun setMute(isMute: Boolean) {
        CLog.e(TAG, "setMute $isMute")
        model?.muted?.change(isMute)
        vodPlayer?.setMute(isMute)
        livePlayer?.setMute(isMute)
    }

    override fun setScaleType(scaleType: Int?) {
        CLog.e(TAG, "setScaleType $scaleType")
        // The model's seekTo field holds the last scale type. The render mode is applied only when
        // the value changes, and null is stored without applying anything.
        if (model?.seekTo?.value != scaleType) {
            scaleType?.let { applyRenderMode(it) }
        }
        model?.seekTo?.change(scaleType)
    }

    override fun setSpeed(speed: Float): Boolean {
        CLog.e(TAG, "set play rate : $speed")
        // Only the VOD player supports rate changes. Returns false when no VOD player exists, for
        // example during live-only playback.
        vodPlayer?.setRate(speed) ?: return false
        return true
    }

    fun setVolume(volume: Float) {
        // Maps 0.0–1.0 to the players' 0–100 scale by truncation, for example 0.755 becomes 75.
        val vol = (volume * 100).toInt()
        CLog.e(TAG, "setVolume $vol")
        vodPlayer?.setAudioPlayoutVolume(vol)
        livePlayer?.setVolume(vol)
    }

    override fun setVolume(volumeLeft: Float, volumeRight: Float) {
        // Both channels are averaged into one volume: 0.5 and 1.0 give 0.75, stored in the model
        // and applied as 75.
        val speed = (volumeLeft + volumeRight) / 2
        model?.volume?.change(speed)
        setVolume(speed)
    }

    override fun stop() {
        CLog.e(TAG, "stop")
        model?.playState?.change(PlayState.IDLE)
        vodPlayer?.stopPlay(false)
        livePlayer?.stopPlay(false)
    }

    override fun createVideoView(context: Context): IVideoView =
        if (context == this.context) this
        else TXCouldSurfaceVideoView(context).apply {
            vodPlayer = this@TXCouldSurfaceVideoView.vodPlayer
            model = this@TXCouldSurfaceVideoView.model
            livePlayer = this@TXCouldSurfaceVideoView.livePlayer
        }

    override fun attach(info: MediaViewModel.PlayInfo) {
        super.attach(info)
        // Re-applies the model's stored speed, volume, scale type and mute, then reopens the item
        // saved by open() in the model's release field.
        model?.let {
            setSpeed(it.playbackSpeed.value ?: 1.0f)
            setVolume(it.volume.value ?: 1.0f)
            setScaleType(it.seekTo.value)
            setMute(it.muted.value ?: false)
            it.release.value?.let { this.open(it) }
        }
    }

    override fun detach() {
        super.detach()
    }

    override fun open(item: Playable): Boolean {
        // Refuses to open while the state is RELEASE and returns false for Playable types other
        // than the two handled below.
        if (model?.playState?.value == PlayState.RELEASE) return false
        return when (item) {
            is LiveTypeUrlPlayableItem -> {
                // Live items say whether they are live. A plain UrlPlayable is classed by
                // Utils.isStreamUrl.
                setVideoUri(item.url, item.isLive, item.startPosition)
                // If play-when-ready is off, pause() is called. setVideoUri has just set
                // PREPARING, so this call returns early, and the later start event does the actual
                // pausing.
                if (model?.seeking?.value == false) pause()
                // The item is stored so attach() can reopen it.
                model?.release?.change(item)
                true
            }
            is UrlPlayable -> {
                val isLive = Utils.isStreamUrl(item.url)
                setVideoUri(item.url, isLive, item.startPosition)
                if (model?.seeking?.value == false) pause()
                model?.release?.change(item)
                true
            }
            else -> false
        }
    }

    override fun applyConfig(config: DataStore) {
        // Only stores the DataStore. It is read when a player is first created, so it must be
        // applied before open() to take effect.
        model?.firstFrame?.value = config
    }

    private fun applyRenderMode(scaleType: Int) {
        // Only 0 (fill screen) and 1 (adjust to resolution) are handled. Any other value leaves
        // the render mode unchanged.
        when (scaleType) {
            0 -> {
                livePlayer?.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN)
                vodPlayer?.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN)
            }
            1 -> {
                livePlayer?.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION)
                vodPlayer?.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION)
            }
        }
    }

    private fun initLivePlayer() {
        CLog.e(TAG, "init Live Player")
        livePlayer = TXLivePlayer(context)
        val config = TXLivePlayConfig()
        applyLiveConfig(config)
        livePlayer?.setConfig(config)
        livePlayer?.setPlayListener(liveListener)
        livePlayer?.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT)
        livePlayer?.enableHardwareDecode(true)

        // The software-decoder flag decides the final decoding mode: true turns hardware decoding
        // off, and a missing key keeps it on.
        if (model?.firstFrame?.value?.getBoolean(keySoftwareDecoder, false) == true) {
            livePlayer?.enableHardwareDecode(false)
        } else {
            livePlayer?.enableHardwareDecode(true)
        }
    }

    private fun applyLiveConfig(config: TXLivePlayConfig?) {
        if (config == null) return
        // Without a DataStore, the config keeps the SDK defaults. The fallbacks below apply only
        // to keys missing from an existing store.
        val store = model?.firstFrame?.value ?: return
        CLog.e(TAG, store.toString())
        val autoAdjustCacheTime = store.getBoolean(keyAutoAdjustCacheTime, true)
        config.setAutoAdjustCacheTime(autoAdjustCacheTime)
        val minAutoAdjustCacheTime = store.getFloat(keyMinAutoAdjustCacheTime, 1.0f)
        config.setMinAutoAdjustCacheTime(minAutoAdjustCacheTime)
        val maxAutoAdjustCacheTime = store.getFloat(keyMaxAutoAdjustCacheTime, 5.0f)
        config.setMaxAutoAdjustCacheTime(maxAutoAdjustCacheTime)
        val cacheTime = store.getFloat(keyCacheTime, 5.0f)
        config.setCacheTime(cacheTime)
        val connectRetryCount = store.getInt(keyConnectRetryCount, 3)
        config.setConnectRetryCount(connectRetryCount)
        CLog.e(TAG, "set ConnectRetryCount $connectRetryCount")
        val connectRetryInterval = store.getInt(keyConnectRetryInterval, 3)
        config.setConnectRetryInterval(connectRetryInterval)
    }

    private fun initVodPlayer() {
        CLog.e(TAG, "init Vod Player")
        vodPlayer = TXVodPlayer(context)
        val config = TXVodPlayConfig()
        // Missing keys give accurate seek off, an empty cache path and a cache item count of 0.
        model?.firstFrame?.value?.let {
            config.setEnableAccurateSeek(it.getBoolean(keyEnableAccurateSeek, false))
            config.setCacheFolderPath(it.getString(keyCacheFolderPath, ""))
            config.setMaxCacheItems(it.getInt(keyCacheItemCount, 0))
        }

        vodPlayer?.let {
            it.setConfig(config)
            it.setVodListener(vodListener)
            it.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN)
            it.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT)
            it.setRequestAudioFocus(false)
            it.setPlayerView(this)
            model?.firstFrame?.value?.let { config ->
                if (config.getBoolean(keySoftwareDecoderVod, false)) {
                    it.enableHardwareDecode(false)
                } else {
                    it.enableHardwareDecode(true)
                }
                // The configured render mode applies only when no scale type was set explicitly
                if (model?.seekTo?.value == null)
                    applyRenderMode(config.getInt(keyScaleType, TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN))
            }
        }
    }

    private fun setVideoUri(url: String, isLive: Boolean, startPosition: Long?) {
        CLog.e(TAG, "setVideoURI")
        // The URL is kept in the model's bufferedPosition field, and release() clears it to null.
        model?.playState?.change(PlayState.PREPARING)
        model?.bufferedPosition?.value = url
        if (isLive) {
            if (livePlayer == null) initLivePlayer()
            when {
                // FLV over HTTP and RTMP get their own play types. Any other live URL is also
                // played as FLV.
                PlayUrlUtils.isHttpFlv(url) -> {
                    CLog.e(TAG, "current playurl is flv: $url")
                    livePlayer?.startLivePlay(url, TXLivePlayer.PLAY_TYPE_LIVE_FLV)
                }
                PlayUrlUtils.isRtmp(url) -> {
                    CLog.e(TAG, "current playurl is rtmp: $url")
                    livePlayer?.startLivePlay(url, TXLivePlayer.PLAY_TYPE_LIVE_RTMP)
                }
                else -> {
                    CLog.e(TAG, "current playurl is : $url")
                    livePlayer?.startLivePlay(url, TXLivePlayer.PLAY_TYPE_LIVE_FLV)
                }
            }
        } else {
            if (vodPlayer == null) initVodPlayer()
            // The start position is converted from milliseconds to seconds as a float, for example
            // 1500 becomes 1.5, and is set before startVodPlay.
            startPosition?.let { vodPlayer?.setStartTime(it / 1000.0f) }
            vodPlayer?.startVodPlay(url)
        }

        // Volume and mute are re-applied because the player may have just been created with
        // default settings.
        setVolume(model?.volume?.value ?: 1.0f)
        setMute(model?.muted?.value ?: false)
    }

    // Translates the Tencent player's event codes into model state and events
    private fun handlePlayerEvent(event: Int, param: Bundle?) {
        when (event) {
            // Translates the Tencent player's event codes into model state and events. Codes not
            // listed here are ignored.
            2001 ->
                model?.error?.value = EventInfo(65537L, event.toLong(), param)

            2014 -> handlePlayingState(event, param)

            -2307, -2306, -2305, -2304, -2303, -2302 -> {
                model?.playState?.change(PlayState.ERROR)
                model?.prepared?.value = ErrorInfo(-260L, event.toLong(), param)
            }

            -2301 -> {
                model?.playState?.change(PlayState.ERROR)
                model?.prepared?.value = ErrorInfo(-257L, event.toLong(), param)
            }

            2003 -> handleFirstFrame(event, param)

            2004 -> handleStartEvent(event, param)

            2005 -> handleProgressEvent(event, param)

            2006 ->
                model?.playState?.change(PlayState.END)

            2007 -> handleLoadingEnd(event, param)

            2103 ->
                model?.error?.value = EventInfo(65539L, event.toLong(), param)

            3005, 2101, 2102, 2104, 2105, 2106, 2107, 2108, 3001, 3002, 3003 ->
                model?.error?.value = EventInfo(-513L, event.toLong(), param)
        }
    }

    private fun getDuration(): Long {
        // One second is added before truncating, for example 12.4 s becomes 13.4, then 13, then
        // 13000 ms. With no VOD player, the result is 1000.
        return ((vodPlayer?.duration ?: 0.0f) + 1).toLong() * 1000
    }

    private fun getPosition(): Long {
        // The fractional second is dropped before scaling, for example 7.9 s becomes 7000 ms.
        return (vodPlayer?.currentPlaybackTime ?: 0.0f).toLong() * 1000
    }

    private fun handlePlayingState(event: Int, param: Bundle?) {
        model?.let {
            // Clears the ended flag that handleLoadingEnd sets. If play-when-ready is off, the
            // stream is paused right after it reports playing. pause() acts here because the state
            // is already PLAYING.
            it.playState change PlayState.PLAYING
            it.ended change false
            if (it.seeking.value != true) {
                pause()
            }
            it.error.value = EventInfo(3L, event.toLong(), param)
        }
    }

    private fun handleFirstFrame(event: Int, param: Bundle?) {
        model?.error?.value = EventInfo(65538L, event.toLong(), param)
    }

    private fun handleLoadingEnd(event: Int, param: Bundle?) {
        model?.let {
            it.error.value = EventInfo(2L, event.toLong(), param)
            // Sets the ended flag, which handlePlayingState clears again.
            it.ended change true
        }
    }

    private fun handleStartEvent(event: Int, param: Bundle?) {
        model?.let {
            // PLAYING is set before pause() runs, because pause() only acts in PLAYING or END.
            it.playState change PlayState.PLAYING
            if (it.seeking.value != true) {
                pause()
            }
            it.error.value = EventInfo(1L, event.toLong(), param)
        }
    }

    private fun handleProgressEvent(event: Int, param: Bundle?) {
        // Missing keys read as 0. The event posted below carries the original bundle.
        val progress = param?.getInt("EVT_PLAY_PROGRESS_MS") ?: 0
        val duration = param?.getInt("EVT_PLAY_DURATION_MS") ?: 0
        val b = Bundle().apply {
            putLong("video_duration", duration.toLong())
            putLong("video_progress", progress.toLong())
        }
        model?.error?.value = EventInfo(4L, event.toLong(), param)
    }

}
