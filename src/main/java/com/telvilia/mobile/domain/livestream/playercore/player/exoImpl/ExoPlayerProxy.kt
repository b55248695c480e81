/*
 * Wraps an ExoPlayer SimpleExoPlayer behind the AbsMediaPlayer contract and reports its events
 * through the inherited listeners and playStateContext. Callers set a URL and a video view, call
 * prepareAsync, then start; ExoPlayer callbacks then update the playing flag, video size and
 * state. Three self-rescheduling runnables on the main looper push progress, buffer statistics
 * and, for live mode, a buffer-driven play rate. initPlayer posts the runnables and release
 * removes them, and reset runs both in turn to rebuild the player.
 */
package com.telvilia.mobile.domain.livestream.playercore.player.exoImpl

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Surface
import android.view.SurfaceHolder
import com.telvilia.mobile.domain.livestream.playercore.player.AbsMediaPlayer
import com.telvilia.mobile.domain.livestream.playercore.player.IMediaPlayer
import com.telvilia.mobile.domain.livestream.playercore.player.PlayerConfig
import com.telvilia.mobile.domain.livestream.playercore.player.PlayerRemoteConfig
import com.telvilia.mobile.domain.livestream.playercore.videoview.IVideoView
import com.telvilia.mobile.domain.livestream.playercore.videoview.exoImpl.ExoVideoView
import com.telvilia.mobile.domain.livestream.playercore.videoview.exoImpl.ExoVideoViewProxy
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoListener

class ExoPlayerProxy(
    private val context: Context,
    private val config: PlayerRemoteConfig?,
    private val mode: Int
) : AbsMediaPlayer(), VideoListener,
    AnalyticsListener {

    /**
     * Null after release until initPlayer runs again, so every use goes through a safe call.
     */
    private var player: SimpleExoPlayer? = null

    private var videoTextureView: ExoVideoView? = null

    private var videoViewProxy: ExoVideoViewProxy? = null

    private var videoWidth = 0

    private var videoHeight = 0

    private var startPosition: Long = 0L

    private var savedVolume: Float = 0f

    /**
     * Mirrors whether ExoPlayer is actually rendering; it is set only from state changes, not from
     * start or pause.
     */
    private var playing: Boolean = false

    /**
     * Set by start and cleared by prepareAsync and STATE_IDLE, so buffering is reported only after
     * playback has been asked for.
     */
    private var startRequested: Boolean = false

    private var dataSourceUrl: String = ""

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Shared across reports: keys are only ever added or overwritten, so SERVER_IP stays in every
     * later net-status report.
     */
    private val statsBundle = Bundle()

    /**
     * Converts the configured seconds to milliseconds with a floor of MIN_CACHE: 1s gives 1000 and
     * is raised to 1300, while 2s stays 2000.
     */
    private val minCacheMs: Float = run {
        val t: Float = 1000f * (config?.minAutoAdjustCacheTime ?: 0f)

        if (t >= MIN_CACHE) t else MIN_CACHE
    }

    private val maxCacheMs: Float = 1000f * (config?.maxAutoAdjustCacheTime ?: 0f)

    companion object {
        const val tag = "ExoPlayerProxy"

        const val MIN_CACHE = 1300f
    }

    /**
     * Runs every 500 ms for the player's life and reports only when both values are positive,
     * which skips ExoPlayer's unknown duration and the start position.
     */
    private val progressRunnable = object : Runnable {
        override fun run() {
            val duration = player?.duration ?: 0L
            val position = player?.currentPosition ?: 0L

            when {
                duration > 0 &&position > 0 -> {
                    val infoBundle = Bundle()

                    infoBundle.putLong("video_duration", duration)
                    infoBundle.putLong("video_progress", position)

                    infoListener?.onInfo(this@ExoPlayerProxy, 4, 0, infoBundle)
                }
            }

            mainHandler.postDelayed(this, 500)
        }
    }

    private fun isCacheRangeValid(config: PlayerRemoteConfig?): Boolean {
        if (config == null) {
            return false
        }

        return (config.minAutoAdjustCacheTime <= config.maxAutoAdjustCacheTime)
    }

    /**
     * Reschedules itself only while the condition holds, so once it fails the loop ends until
     * initPlayer posts it again. Example with min 1300 and max 3000 (range 1700): 2150 ms buffered
     * gives 0.06/1700*850+1 = 1.03, and exactly 3000 gives 1.06.
     */
    private val autoAdjustRunnable = object : Runnable {
        override fun run() {
            if (mode == 1 && isCacheRangeValid(this@ExoPlayerProxy.config)) {
                val range = (maxCacheMs - minCacheMs).toDouble()

                val currentMs = player?.totalBufferedDuration ?: 0L

                // Play rate follows the buffered amount: 1.0 below min, up to 1.06 within range, 1.1 above max
                var rate = 1f

                if (currentMs > maxCacheMs) {
                    rate = 1.1f
                }

                if (currentMs <= maxCacheMs && currentMs >= minCacheMs) {
                    rate = ((0.06 / range) * (currentMs - minCacheMs)).toFloat() + 1f
                }

                if (currentMs < minCacheMs) {
                    rate = 1f
                }

                setPlayRate(rate)

                mainHandler.postDelayed(this, 1000)
            }
        }
    }

    private val netStatusRunnable = object : Runnable {

        override fun run() {
            // Both cache keys take the player's total buffered duration in milliseconds, truncated
            // to Int.
            putStatInt("VIDEO_CACHE", (player?.totalBufferedDuration ?: 0L).toInt())
            putStatInt("AUDIO_CACHE", (player?.totalBufferedDuration ?: 0L).toInt())

            putStatInt("VIDEO_WIDTH", videoWidth)
            putStatInt("VIDEO_HEIGHT", videoHeight)

            notifyNetStatusListener()

            mainHandler.postDelayed(this, 5000)
        }
    }

    /**
     * Must stay below the handler, bundle and runnable properties, because Kotlin initialises in
     * declaration order and initPlayer posts those runnables.
     */
    init {
        initPlayer()
    }

    /**
     * Picks HLS only when the URL ends in ".m3u8" exactly, so a query string after the extension
     * falls through to the progressive source.
     */
    private fun createMediaSource3(): MediaSource? {
        val trackSelectionFactory = DefaultHttpDataSourceFactory(Util.getUserAgent(context, "coupang live"))

        return when {
            dataSourceUrl.endsWith(".m3u8") -> HlsMediaSource.Factory(trackSelectionFactory).createMediaSource(Uri.parse(dataSourceUrl))

            else -> ProgressiveMediaSource.Factory(trackSelectionFactory).createMediaSource(Uri.parse(dataSourceUrl))
        }
    }

    /**
     * Also called from reset after release, which is why it re-registers listeners and re-posts
     * the runnables each time.
     */
    private fun initPlayer() {
        player = ExoPlayerFactory.newSimpleInstance(context)

        player?.addAnalyticsListener(this)
        player?.addVideoListener(this)

        mainHandler.post(progressRunnable)
        mainHandler.post(netStatusRunnable)

        if (config != null && config.autoAdjustCacheTime) {
            mainHandler.post(autoAdjustRunnable)
        }

        // Seeds setMute's restore value with the new player's starting volume.
        savedVolume = player?.volume ?: 0f

        val playerConfig = config as PlayerConfig?
        val repeatMode = if (playerConfig != null && playerConfig.hardwareDecode) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF

        player?.repeatMode = repeatMode
    }

    override fun getCurrentPosition(): Long {
        return player?.currentPosition ?: 0L
    }

    override fun getDuration(): Long {
        return player?.duration ?: 0L
    }

    override fun getPlayState(): IMediaPlayer.PlayState {
        return playStateContext.currentState()
    }

    override fun getVideoHeight(): Int {
        return videoHeight
    }

    override fun getVideoWidth(): Int {
        return videoWidth
    }

    override fun isPlaying(): Boolean {
        return playing
    }

    /**
     * Only HTTP source failures give -257, carrying the HTTP status from an
     * InvalidResponseCodeException or 0 otherwise; every other error gives -261.
     */
    override fun onPlayerError(eventTime: AnalyticsListener.EventTime, error: ExoPlaybackException) {
        when (error.type){
            ExoPlaybackException.TYPE_SOURCE-> {
                val cause = error.cause

                if (cause is HttpDataSource.HttpDataSourceException) {
                    errorListener?.onError(this, -257, when (cause) {
                        is HttpDataSource.InvalidResponseCodeException -> cause.responseCode

                        else -> 0
                    }, null)
                } else {
                    errorListener?.onError(this, -261, 0, null)
                }
            }

            else -> {
                errorListener?.onError(this, -261, 0, null)
            }
        }
    }

    override fun onPlayerStateChanged(time: AnalyticsListener.EventTime?, playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            Player.STATE_BUFFERING -> {
                if (startRequested) {
                    infoListener?.onInfo(this, 2, 0, null)
                    playing = false
                }
            }

            Player.STATE_READY -> {
                infoListener?.onInfo(this, 1, 0, null)
                // Ready with playWhenReady false counts as not playing, as after pause.
                playing = playWhenReady
            }

            Player.STATE_ENDED -> {
                playing = false
                completionListener?.onCompletion(this)

                // Completion listeners are told before the state machine moves to its completed
                // state.
                playStateContext.complete()
            }

            Player.STATE_IDLE -> {
                startRequested = false
                playing = false
            }
        }
    }

    override fun onRenderedFirstFrame() {
        infoListener?.onInfo(this, 65538, 0, null)

        putStatString("SERVER_IP", "0.0.0.0")

        notifyNetStatusListener()
    }

    override fun onSeekStarted(eventTime: AnalyticsListener.EventTime) {
        infoListener?.onInfo(this, 5, 5, null)
    }

    override fun onVideoSizeChanged(width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float) {
        videoHeight = height
        videoWidth = width

        // Example: 1280x720 sets a ratio of 1.777.
        videoViewProxy?.setAspectRatio(width/ height.toFloat())

        videoSizeChangedListener?.onVideoSizeChanged(this, width, height)
    }

    override fun pause() {
        player?.playWhenReady = false

        playStateContext.pause()
    }

    /**
     * The prepared state and listener fire right after ExoPlayer.prepare returns, before the
     * player reaches STATE_READY. The texture view must already be set through setVideoView, or
     * none is attached.
     */
    override fun prepareAsync() {
        playStateContext.prepareAsync()

        val source = createMediaSource3()

        if (source != null) {
            startRequested = false

            player?.setVideoTextureView(videoTextureView)
            player?.prepare(source)

            playStateContext.onPrepared()

            preparedListener?.onPrepared(this)
        }
    }

    /**
     * Removing all callbacks stops the progress, stats and auto-adjust loops together.
     */
    override fun release() {
        player?.release()
        player = null

        playStateContext.release()

        mainHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Clears the start position, then rebuilds the player; the stored video view and URL are kept
     * for the next prepareAsync.
     */
    override fun reset() {
        startPosition = 0

        release()

        initPlayer()

        playStateContext.reset()
    }

    override fun resume() {
        player?.playWhenReady = true

        playStateContext.resume()
    }

    override fun seekTo(position: Long) {
        player?.seekTo(position)
    }

    override fun setDataSource(path: String) {
        dataSourceUrl = path

        playStateContext.setDataSource()
    }

    override fun setDataSource(uri: Uri) {
        setDataSource(uri.toString())
    }

    override fun setDisplay(sh: SurfaceHolder) {

    }

    /**
     * Saves the volume only when it is not already zero, so muting twice keeps the original level
     * for unmute.
     */
    override fun setMute(mute: Boolean) {
        if (mute && player?.volume != 0f) {
            savedVolume = player?.volume ?: 0f
            player?.volume = 0f
        }

        if (!mute) {
            player?.volume = savedVolume
        }
    }

    override fun setPlayRate(rate: Float) {
        player?.playbackParameters = PlaybackParameters(rate)
    }

    override fun setSurface(surface: Surface) {

    }

    /**
     * Before Prepared the position is only stored; from Prepared on it seeks at once.
     */
    override fun setStartPosition(position: Long) {
        startPosition = position

        if (playStateContext.currentState() >= IMediaPlayer.PlayState.Prepared) {
            player?.seekTo(startPosition)
        }
    }

    /**
     * Views that are not ExoVideoViewProxy are ignored, and the texture view is kept only when the
     * wrapped view is an ExoVideoView.
     */
    override fun setVideoView(videoView: IVideoView) {
        if (videoView is ExoVideoViewProxy) {
            this.videoViewProxy = videoView
            val baseVideoView = videoView.getBaseVideoView()

            if (baseVideoView is ExoVideoView) {
                this.videoTextureView = baseVideoView
            }
        }
    }

    private fun notifyNetStatusListener() {
        infoListener?.onInfo(this, 65540, 0, statsBundle)
    }

    private fun putStatInt(key: String, value: Int) {
        statsBundle.putInt(key, value)
    }

    private fun putStatString(key: String, value: String?) {
        statsBundle.putString(key, value)
    }

    override fun setRenderMode(renderMode: Int) {

    }

    /**
     * startRequested is set after playWhenReady, so buffering events that follow start are
     * reported.
     */
    override fun start() {
        player?.playWhenReady = true

        playStateContext.start()

        startRequested = true
    }

    override fun stop() {
        player?.stop()

        playStateContext.stop()
    }

    override fun getSnapshot(listener: IMediaPlayer.OnCatchSnapshotListener) {

    }

    override fun setVolume(left: Float, right: Float) {

    }
}
