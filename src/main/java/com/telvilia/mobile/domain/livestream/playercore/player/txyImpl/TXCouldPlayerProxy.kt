/*
 * Wraps the SDK's TXLivePlayer and TXVodPlayer behind the AbsMediaPlayer interface. It builds only
 * the player chosen by playerType (1 for live, 2 for on-demand) and sends every control call to
 * that player; for any other type both stay null and those calls do nothing. The class registers
 * itself as the player's listener, so SDK events come in through onPlayEvent and onNetStatus, pass
 * through dispatchPlayEvent and go out to the inherited info, error and completion listeners,
 * while playStateContext is advanced alongside. The expected order is setDataSource and
 * setVideoView, then prepareAsync, then start; for live streams the position comes from the PCM
 * callback's timestamp.
 */
package com.telvilia.mobile.domain.livestream.playercore.player.txyImpl

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.Surface
import android.view.SurfaceHolder
import com.telvilia.mobile.domain.livestream.playercore.player.AbsMediaPlayer
import com.telvilia.mobile.domain.livestream.playercore.player.IMediaPlayer
import com.telvilia.mobile.domain.livestream.playercore.player.PlayerConfig
import com.telvilia.mobile.domain.livestream.playercore.videoview.IVideoView
import com.telvilia.mobile.domain.livestream.playercore.videoview.txyImpl.TXCloudVideoViewProxy
import com.telvilia.mobile.domain.livestream.util.PlayUrlUtils
import com.tencent.rtmp.ITXLivePlayListener
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXLivePlayConfig
import com.tencent.rtmp.TXLivePlayer
import com.tencent.rtmp.TXLivePlayer.ITXAudioRawDataListener
import com.tencent.rtmp.TXVodPlayConfig
import com.tencent.rtmp.TXVodPlayer
import com.tencent.rtmp.ui.TXCloudVideoView

/**
 * 腾讯云直播（播放器）
 */
class TXCouldPlayerProxy(private val context: Context,
    private val config: PlayerConfig?,
    private val playerType: Int) : AbsMediaPlayer(), ITXVodPlayListener, ITXLivePlayListener,
    ITXAudioRawDataListener {

    companion object {
        const val tag = "TXCouldPlayerProxy"
    }

    /**
     * After initPlayers, exactly one of livePlayer and vodPlayer is non-null for playerType 1 or
     * 2, and both are null for any other type; release sets both back to null.
     */
    private var livePlayer: TXLivePlayer? = null
    private var vodPlayer: TXVodPlayer? = null
    /**
     * Set only by setVideoView and only from a TXCloudVideoViewProxy wrapping a TXCloudVideoView;
     * prepareAsync needs it non-null, and stop destroys the view but keeps the reference.
     */
    private var videoView: TXCloudVideoView? = null
    /**
     * Held as given until start passes it to the player; release clears it, so a prepareAsync
     * after release or reset takes the reset branch.
     */
    private var dataSource: String? = null

    @Volatile
    private var audioTimestamp: Long = 0

    init {
        // Players are built while the object is constructed, so config and playerType are fixed
        // from here on; reset calls initPlayers again to rebuild them.
        initPlayers()
    }

    /**
     * 应用直播配置
     */
    private fun applyLiveConfig(playConfig: TXLivePlayConfig?) {
        // Without a PlayerConfig, the TXLivePlayConfig keeps whatever cache and retry values it
        // was created with.
        if(null == playConfig || null == config)
            return
        playConfig.setAutoAdjustCacheTime(config.autoAdjustCacheTime)
        playConfig.setMinAutoAdjustCacheTime(config.minAutoAdjustCacheTime)
        playConfig.setMaxAutoAdjustCacheTime(config.maxAutoAdjustCacheTime)
        playConfig.setCacheTime(config.cacheTime)
        playConfig.setConnectRetryCount(config.connectRetryCount)
        playConfig.setConnectRetryInterval(config.connectRetryInterval)
    }

    /**
     * 初始化各个播放器
     */
    private fun initPlayers() {
        // 初始化直播播放器
        if (isLivePlayer()) {
            livePlayer = TXLivePlayer(context)

            val playConfig = TXLivePlayConfig()
            // The config is filled before setConfig hands it to the player, so the player gets
            // PlayerConfig's cache and retry values.
            applyLiveConfig(playConfig)

            livePlayer?.run {
                setConfig(playConfig)
                setPlayListener(this@TXCouldPlayerProxy)

                // RENDER_MODE_FULL_FILL_SCREEN: 将图像等比例铺满整个屏幕，多余部分裁剪掉，此模式下画面不会留黑边，但可能因为部分区域被裁剪而显示不全
                // RENDER_MODE_ADJUST_RESOLUTION: 将图像等比例缩放，适配最长边，缩放后的宽和高都不会超过显示区域，居中显示,画面可能会留有黑边
                setRenderMode(0)
                setRenderRotation(0)

                // Hardware decode defaults to on when there is no config; the check below can
                // still turn it off, so the software-decode flag overrides playbackEnabled.
                enableHardwareDecode(config?.playbackEnabled ?: true)

                if(null != config && config.shouldUseSoftwareDecode()) {
                    // 解码
                    enableHardwareDecode(false)
                }

                // 声音
                setAudioRawDataListener(this@TXCouldPlayerProxy)

            }
        }

        // 初始化点播播放器
        if (isVodPlayer()) {
            vodPlayer = TXVodPlayer(context)

            val vodConfig = TXVodPlayConfig()
            // Accurate seek stays off when there is no config.
            vodConfig.setEnableAccurateSeek(config?.enableAccurateSeek() ?: false)
            if (null != config && config.isLooping) {
                vodConfig.setCacheFolderPath(config.sourceTag)
                vodConfig.setMaxCacheItems(config.bufferSize)
            }

            vodPlayer?.run {
                setConfig(vodConfig)
                setVodListener(this@TXCouldPlayerProxy)

                setRenderMode(0)
                setRenderRotation(0)

                enableHardwareDecode(config?.playbackEnabled ?: true)

                if(null != config && config.shouldUseSoftwareDecodeForVod()) {
                    enableHardwareDecode(false)
                }

                // 设置是否需要内建AudioFocus逻辑
                setRequestAudioFocus(false)
                setLoop(config?.hardwareDecode ?: false)
            }
        }
    }

    /**
     * 是否是直播播放器
     */
    private fun isLivePlayer() : Boolean{
        return playerType == 1
    }

    /**
     * 是否是回放播放器
     */
    private fun isVodPlayer() : Boolean{
        return playerType == 2
    }

    /**
     * 更新播放状态
     *
     * @param event -- 状态值
     * @param param -- 状态携带的数据
     */
    private fun dispatchPlayEvent(event: Int, param: Bundle?) {
        // The second argument to onInfo or onError is the mapped code, and the raw SDK event is
        // passed as the third argument, so listeners can still tell apart events that share a
        // mapped code; events not listed are dropped.
        when (event) {
            2001 -> infoListener?.onInfo(this, 65537, event, param)

            2003 -> infoListener?.onInfo(this, 65538, event, param)

            // 视频播放开始
            2004, 2014 -> infoListener?.onInfo(
                    this,
                    1,
                    event,
                    param)


            // 视频播放进度
            2005 -> {
                // 本次需要播放的总时长，单位毫秒
                val duration = param?.getInt("EVT_PLAY_DURATION_MS") ?: 0

                // 以 duration 为参考时间线，当前已经播放的时间。注意 progress<=duration
                val progress = param?.getInt("EVT_PLAY_PROGRESS_MS") ?: 0

                // 构建参数
                val data = Bundle()
                // Example: a bundle holding 3000 and 1200 becomes video_duration=3000 and
                // video_progress=1200 as Longs; a null bundle or a missing key gives 0.
                data.putLong("video_duration", duration.toLong())
                data.putLong("video_progress", progress.toLong())

                // Unlike the other forwarded events, the listener receives this rebuilt bundle
                // instead of the SDK's original one.
                infoListener?.onInfo(this, 4, event, data)

            }


            // 视频播放结束
            2006 -> {
                // The listener runs before playStateContext.complete(), so getPlayState inside
                // onCompletion still returns the earlier state.
                completionListener?.onCompletion(this)

                // 修改播放状态
                playStateContext.complete()
            }


            // 视频加载中
            2007 -> infoListener?.onInfo(this,
                    2,
                    event,
                    param)

            2103 -> infoListener?.onInfo(this,
                    65539,
                    event,
                    param)

            // 警告事件
            2101, 2102, 2104, 2105, 2106, 2107, 2108,
            3001, 3002, 3003, 3005 -> infoListener?.onInfo(
                    this,
                    -513,
                    event,
                    param)

            /**
             * 出错 事件，最常见的就是推流地址问题：地址下无对应的推流源就会返回错误
             */
            -2307, -2306, -2305, -2304, -2303, -2302 -> errorListener?.onError(this, -260, event, param)

            -2301 -> {
                // Only this error code also moves the state to error; the codes in the branch
                // above are reported but leave the play state as it was.
                errorListener?.onError(this, -257, event, param)

                // 修改播放状态
                playStateContext.error()
            }

            else -> {}
        }

    }

    /**
     * On-demand time is read in seconds and scaled, e.g. 12.5 becomes 12500; every other player
     * type returns the last PCM timestamp, which is 0 if no audio has arrived.
     */
    override fun getCurrentPosition(): Long {
        // 返回当前播放的时间（不是服务器时间），单位：毫秒
        return if (isVodPlayer()) (vodPlayer?.currentPlaybackTime ?: 0F).times(1000).toLong() else audioTimestamp
    }

    override fun getDuration(): Long {
        if (isLivePlayer())    // 直播没有时长
            return 0L

        return if (isVodPlayer()) vodPlayer?.duration?.toLong() ?: 0L else 0L
    }

    override fun getPlayState(): IMediaPlayer.PlayState {
        return playStateContext.playState
    }

    override fun getSnapshot(listener: IMediaPlayer.OnCatchSnapshotListener) {
        // Only one branch can match for a given playerType; if the matching player is null, the
        // listener is never called.
        if (isVodPlayer()) { // 点播视频截图
            vodPlayer?.snapshot { listener.onSnapshot(it) }
        }

        if (isLivePlayer()) { // 直播视频截图
            livePlayer?.snapshot { listener.onSnapshot(it) }
        }
    }

    /**
     * Only the on-demand player reports frame size here; live streams and other types always
     * report 0.
     */
    override fun getVideoHeight(): Int {
        if (isVodPlayer())
            return vodPlayer?.height ?: 0

        return 0
    }

    override fun getVideoWidth(): Int {
        if (isVodPlayer())
            return vodPlayer?.width ?: 0

        return 0
    }

    override fun isPlaying(): Boolean {
        if (isVodPlayer())
            return vodPlayer?.isPlaying ?: false

        return if (isLivePlayer()) livePlayer?.isPlaying ?: false else false
    }

    // 网络状态变化消息
    override fun onNetStatus(player: TXVodPlayer?, status: Bundle?) {
        // This callback and the live onNetStatus below send the same code with event 0; since each
        // instance owns only one player, the two never mix.
        infoListener?.onInfo(this, 65540, 0, status)
    }

    // 音频的回调
    override fun onPcmDataAvailable(data: ByteArray?, timestamp: Long) {
        // 返回当前音频播放时的时间戳
        audioTimestamp = timestamp
    }

    override fun onAudioInfoChanged(sample: Int, channel: Int, bit: Int) {
        // 音频帧格式更新，省略处理
    }


    /**
     * Both SDK play-event callbacks go into dispatchPlayEvent, so live and on-demand events share
     * one mapping.
     */
    override fun onPlayEvent(player: TXVodPlayer?, status: Int, bundle: Bundle?) {
        dispatchPlayEvent(status, bundle)
    }

    override fun onNetStatus(bundle: Bundle?) {
        infoListener?.onInfo(this, 65540, 0, bundle)
    }

    override fun onPlayEvent(event: Int, bundle: Bundle?) {
        dispatchPlayEvent(event, bundle)
    }


    /**
     * 设置调试日志显示隐藏
     */
    fun setLogVisible(visible: Boolean) {
        // Does nothing until setVideoView has stored a TXCloudVideoView.
        videoView?.showLog(visible)
    }

    override fun pause() {
        // 此处，注意好处理顺序，不要重写处理播放器事件
        // 控制播放
        if (isVodPlayer()) {
            vodPlayer?.pause()
        }

        if (isLivePlayer()) {
            livePlayer?.pause()
        }

        // 修改播放状态
        playStateContext.pause()
    }

    /**
     * 准备状态
     */
    override fun prepareAsync() {
        // The state moves to preparing first, then to prepared or back to reset below; with no
        // source or view, preparedListener is not called.
        playStateContext.prepareAsync()

        /////////////////////////////////
        // 必须确保数据远和显示View都准备好后再执行
        ////////////////////////////////
        if( dataSource !=null && videoView !=null) { // 视频显示窗口和数据源都准备好后，这个回调才有效

            if (isLivePlayer())
                // The view is bound here, not in setVideoView, so a view set after prepareAsync is
                // not attached until prepareAsync runs again.
                livePlayer?.setPlayerView(videoView)

            if (isVodPlayer())
                vodPlayer?.setPlayerView(videoView)

            // 修改播放状态
            playStateContext.onPrepared()

            // 准备就绪回调
            preparedListener?.onPrepared(this)
        } else {
            playStateContext.reset()
        }
    }

    override fun release() {
        // Listeners are detached before the references are dropped, so later SDK callbacks no
        // longer reach dispatchPlayEvent.
        livePlayer?.setPlayListener(null)
        vodPlayer?.setVodListener(null)

        // videoView and audioTimestamp are left as they are, so the view set earlier is still
        // there after reset.
        livePlayer = null
        vodPlayer = null
        dataSource = null

        // 修改播放状态
        playStateContext.release()
    }

    override fun reset() {
        // Yields fresh players of the same type with listeners attached again; dataSource is now
        // null, so setDataSource must be called again before prepareAsync can succeed.
        release()
        initPlayers()

        // 修改播放状态
        playStateContext.reset();
    }

    override fun resume() {
        // 播放控制
        if (isVodPlayer()) {
            vodPlayer?.resume()
        }

        if (isLivePlayer()) {
            livePlayer?.resume()
        }

        // 修改播放状态
        playStateContext.resume()
    }

    override fun seekTo(position: Long) {
        if (isVodPlayer()) {
            // The position is cut to an Int before being passed on; values beyond Int range wrap
            // around.
            vodPlayer?.seek(position.toInt())
        }

        // 通知上层已执行 Seek
        infoListener?.onInfo(this, 5)

        // 对于非点播视频，SeekTo不做处理
    }

    override fun setDataSource(path: String) {
        this.dataSource = path

        // 修改播放状态
        playStateContext.setDataSource();
    }

    override fun setDataSource(uri: Uri) {
        setDataSource(uri.toString())
    }

    override fun setDisplay(sh: SurfaceHolder) {
        // NOT SUPPORT
    }

    override fun setMute(mute: Boolean) {
        // 设置后左右声道均会静音
        if (isLivePlayer())
            livePlayer?.setMute(mute)


        if (isVodPlayer())
            vodPlayer?.setMute(mute)
    }

    override fun setPlayRate(rate: Float) {

        // rate小于1表示慢动作播放
        // rate大于1表示快速播放
        if (isVodPlayer()) // 只支持点播视频设置
            vodPlayer?.setRate(rate)
    }


    override fun setRenderMode(mode: Int) {
        // RENDER_MODE_FULL_FILL_SCREEN: 将图像等比例铺满整个屏幕，多余部分裁剪掉，此模式下画面不会留黑边，但可能因为部分区域被裁剪而显示不全
        // RENDER_MODE_ADJUST_RESOLUTION: 将图像等比例缩放，适配最长边，缩放后的宽和高都不会超过显示区域，居中显示,画面可能会留有黑边

        if (isVodPlayer()) {
            // 视频填充模式
            vodPlayer?.setRenderMode(mode)
        }

        if (isLivePlayer()) {
            // 视频填充模式
            livePlayer?.setRenderMode(mode)
        }
    }

    override fun setSurface(surface: Surface) {
        // NOT SUPPORT
    }

    override fun setStartPosition(position: Long) {
        if (isVodPlayer()) {
            // The position is divided by 1000 as a Float, e.g. 90500 becomes 90.5.
            vodPlayer?.setStartTime(position.toFloat() / 1000)
        } // 对于非点播视频，SetPosition不做处理
    }

    override fun setVideoView(videoView: IVideoView) {
        // Any other IVideoView is ignored and the previous view stays; if none was ever set,
        // prepareAsync takes the reset branch.
        if (videoView is TXCloudVideoViewProxy && videoView.getBaseVideoView() is TXCloudVideoView) {
            this.videoView = videoView.getBaseVideoView() as TXCloudVideoView
        }
    }

    override fun setVolume(leftVolume: Float, rightVolume: Float) {
        // NOT SUPPORT
    }

    override fun start() {
        if (isLivePlayer()) {
            val url = dataSource

            // URLs that match neither check fall back to the FLV play type, the same as the FLV
            // branch.
            if (PlayUrlUtils.isFlvUrl(url)) {
                livePlayer?.startLivePlay(url, TXLivePlayer.PLAY_TYPE_LIVE_FLV) // FLV 格式
            } else if (PlayUrlUtils.isRtmpUrl(url)) {
                livePlayer?.startLivePlay(url, TXLivePlayer.PLAY_TYPE_LIVE_RTMP) // 里 rtmp url
            } else {
                livePlayer?.startLivePlay(url, TXLivePlayer.PLAY_TYPE_LIVE_FLV) // 默认用flv
            }
        }

        if (isVodPlayer()) {
            // 开始点播播放
            vodPlayer?.startVodPlay(dataSource)
        }

        // 修改播放状态
        playStateContext.start()
    }

    override fun stop() {
        // stopPlay is called on both references, and the one not created for this playerType is
        // null and skipped; the view is destroyed but its reference is kept.
        livePlayer?.stopPlay(false)
        vodPlayer?.stopPlay(false)
        videoView?.onDestroy()

        // 修改播放状态
        playStateContext.stop()
    }
}
