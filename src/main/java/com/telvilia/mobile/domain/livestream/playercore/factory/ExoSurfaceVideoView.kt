/*
 * Wraps an ExoPlayer in a SurfaceView and exposes it through IVideoView, mirroring player state
 * into a MediaViewModel.PlayInfo model that callers attach. A URL arrives through open or openUrl
 * and is stored in the model. Once a surface holder exists, it is turned into an HLS or
 * progressive media source and prepared. Player callbacks flow back as model changes: play states,
 * buffering flags, error codes, and EventInfo events for start, connection and progress. The
 * surface callback hands the holder to the player, onMeasure sizes the view from the video
 * dimensions according to scaleType, and views made by createVideoView share one player with the
 * view that created them.
 */
package com.telvilia.mobile.domain.livestream.playercore.factory

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.AttributeSet
import android.view.Gravity
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.FrameLayout
import com.telvilia.mobile.livestream.media.framework.DataStore
import com.telvilia.mobile.livestream.media.framework.ErrorInfo
import com.telvilia.mobile.livestream.media.framework.EventInfo
import com.telvilia.mobile.livestream.media.framework.MediaViewModel
import com.telvilia.mobile.livestream.media.framework.PlayState
import com.telvilia.mobile.livestream.media.framework.Playable
import com.telvilia.mobile.livestream.media.framework.UrlPlayable
import com.telvilia.mobile.livestream.media.framework.utils.change
import com.telvilia.mobile.livestream.media.framework.videoview.IVideoView
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoListener

/**
 * Acts both as the drawing surface and as the listener for its own player's events. The model may
 * be null, so every model write goes through a safe call and is skipped until attach runs.
 */
class ExoSurfaceVideoView : SurfaceView, Player.EventListener, IVideoView, VideoListener {

    private val coreName: String = ExoSurfaceVideoViewFactory.name

    /**
     * Set once the start event has been sent; notifyConnected requires it, so the connection event
     * can only follow the start event.
     */
    private var rendering = false
    private var connected = false
    private var surfaceHolder: SurfaceHolder? = null
    private var videoWidth = 0
    private var videoHeight = 0
    /**
     * Starts at -1 so the first flushModel with a non-negative position differs from it and emits
     * a progress event.
     */
    private var lastPosition = -1L
    private var lastDuration = 0L
    private val infoBuilder = StringBuilder()
    /**
     * True from a buffering state until the next ready state; it lets the ready branch clear the
     * model's ended flag while stopped is set.
     */
    private var buffering = false
    private var stopped = false
    /**
     * A value of 1 selects the fit-inside branches of the measure helpers, 2 skips aspect sizing
     * and uses default sizes, and any other value takes the remaining branches.
     */
    private var scaleType = 0

    /**
     * Keeps surfaceHolder in step with the real surface. prepareSource does nothing while it is
     * null, so a URL opened before surfaceCreated is only stored in the model.
     */
    private val surfaceCallback: SurfaceHolder.Callback = object : SurfaceHolder.Callback {
        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            surfaceHolder = holder
            // Rebinding on every change lets the player follow a resized or recreated surface.
            mediaPlayer.setVideoSurfaceHolder(surfaceHolder)
        }

        override fun surfaceDestroyed(holder: SurfaceHolder) {
            // Only the field is cleared; the player keeps the holder it was last given.
            surfaceHolder = null
        }

        override fun surfaceCreated(holder: SurfaceHolder) {
            surfaceHolder = holder
            mediaPlayer.setVideoSurfaceHolder(surfaceHolder)
        }
    }

    /**
     * Declared lateinit but assigned in every constructor, so it is set before any IVideoView
     * call.
     */
    private lateinit var mediaPlayer: SimpleExoPlayer
    override var model: MediaViewModel.PlayInfo? = null

    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Builds a fresh player owned by this view and registers this view for its events.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        holder.addCallback(surfaceCallback)
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)
        isFocusable = true
        isFocusableInTouchMode = true
        requestFocus()
        mediaPlayer = ExoPlayerFactory.newSimpleInstance(context)
        mediaPlayer.addListener(this)
    }

    /**
     * Used by createVideoView. The new view reuses the given view's player instead of creating one
     * and adds itself as a second listener, so both views receive the same events, and release on
     * either one stops and frees the shared player.
     */
    private constructor(context: Context, view: ExoSurfaceVideoView) : super(context) {
        holder.addCallback(surfaceCallback)
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)
        isFocusable = true
        isFocusableInTouchMode = true
        requestFocus()
        mediaPlayer = view.mediaPlayer
        mediaPlayer.addListener(this)
    }

    /**
     * Sends event 65538 at most once, guarded by rendering. Both the ready state and
     * onRenderedFirstFrame call it, and whichever runs first sends the event.
     */
    private fun notifyStarted() {
        if (!rendering) {
            rendering = true
            val extra = Bundle()
            model?.error?.setValue(EventInfo(65538L, 0L, extra))
        }
    }

    /**
     * Sends event 65540 with a fixed SERVER_IP extra, only after notifyStarted has run and only
     * once.
     */
    private fun notifyConnected() {
        if (rendering && !connected) {
            connected = true
            val extra = Bundle()
            extra.putString("SERVER_IP", "0.0.0.0")
            model?.error?.setValue(EventInfo(65540L, 0L, extra))
        }
    }

    /**
     * Used when neither side is EXACTLY. It starts from the video's own size and shrinks it
     * against AT_MOST limits, height first and then width. For a 1920x1080 video in AT_MOST
     * 800x400, the height check gives 711x400 for scaleType 1 (711 is under 800, so the width
     * check passes), or 800x450 otherwise, which leaves the height above its limit.
     */
    private fun measureAtMost(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        var width = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var height = MeasureSpec.getSize(heightMeasureSpec)
        val w = videoWidth
        val h = videoHeight
        var dw = w
        var dh = h

        if (heightMode == MeasureSpec.AT_MOST && dh > height) {
            if (scaleType == 1) {
                dw = height * w / h
                dh = height
            } else {
                dh = dh * width / dw
                dw = width
            }
        }

        // This pass computes from the original video size, not from the height pass, so when it
        // fires with a scaleType other than 1 its result replaces the height pass entirely.
        if (widthMode == MeasureSpec.AT_MOST && dw > width) {
            if (scaleType == 1) {
                dh = h * width / w
                dw = width
            } else {
                dw = w * height / h
                dh = height
            }
        }

        setMeasuredDimension(dw, dh)
    }

    /**
     * Both sides are EXACTLY, and aspect ratios are compared by cross-multiplying instead of
     * dividing. For a 1920x1080 video in 1080x1920, w*height is larger, so scaleType 1 gives
     * 1080x607 and other types keep 1080x1920. For a 1080x1920 video in 1920x1080, scaleType 1
     * gives 607x1080 and other types give 1920x3413.
     */
    private fun measureAspectFit(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = MeasureSpec.getSize(widthMeasureSpec)
        var height = MeasureSpec.getSize(heightMeasureSpec)
        val w = videoWidth
        val h = videoHeight

        if (w * height < width * h) {
            if (scaleType == 1) {
                width = w * height / h
            } else {
                height = h * width / w
            }
        } else if (scaleType == 1 && w * height > width * h) {
            height = h * width / w
        }

        setMeasuredDimension(width, height)
    }

    /**
     * The height is fixed and the width follows the video ratio. The width is clamped only when
     * its spec is AT_MOST, so with UNSPECIFIED the computed width stands. For example, height 1080
     * with a 1920x1080 video gives width 1920.
     */
    private fun measureWidthFromHeight(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        val dw = height * videoWidth / videoHeight
        setMeasuredDimension(if (widthMode == MeasureSpec.AT_MOST && dw > width) width else dw, height)
    }

    /**
     * The width is fixed and the height follows the video ratio. For example, width 1080 with a
     * 1920x1080 video gives height 607, cut to the spec height only when that spec is AT_MOST.
     */
    private fun measureHeightFromWidth(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        val dh = width * videoHeight / videoWidth
        setMeasuredDimension(width, if (heightMode == MeasureSpec.AT_MOST && dh > height) height else dh)
    }

    /**
     * Needs both a URL in the model's bufferedPosition and a live surface holder; otherwise it
     * returns without touching the player. stop runs before prepare so the previous source is
     * dropped first, and it changes the play state to IDLE right after PREPARING is set.
     */
    private fun prepareSource(startPosition: Long?) {
        val url = model?.bufferedPosition?.value as String?
        if (url != null && surfaceHolder != null) {
            model?.playState?.change(PlayState.PREPARING)
            stop()

            val videoSource = createMediaSource2(context, url)
            mediaPlayer.prepare(videoSource)
        }
    }

    /**
     * Stores the DataStore in the model's firstFrame field; nothing is applied to the player here.
     */
    override fun applyConfig(store: DataStore) {
        model?.firstFrame?.setValue(store)
    }

    /**
     * Pushes the model's stored settings into the player. Missing values default to speed 1.0,
     * volume 1.0 and not muted, while a missing scale type changes nothing. Mute is applied last
     * so a muted model overrides the volume just set, and setVolume has already saved that volume
     * for a later unmute.
     */
    override fun attach(info: MediaViewModel.PlayInfo) {
        model = info
        model?.let { info ->
            savedVolume = mediaPlayer.volume
            setSpeed(info.playbackSpeed.value as Float? ?: 1.0f)
            setVolume(
                    info.volume.value as Float? ?: 1.0f,
                    info.volume.value as Float? ?: 1.0f
            )
            // The scale type is read from the model's seekTo field.
            setScaleType(info.seekTo.value as Int?)
            setMute(info.muted.value as Boolean? ?: false)
        }
    }

    override fun createVideoView(context: Context): IVideoView = ExoSurfaceVideoView(context, this)

    /**
     * Delegates to clearModel; the player is not stopped or released here.
     */
    override fun detach() {
        clearModel()
    }

    /**
     * Suited to polling. Each call copies position and duration into the model and writes the core
     * name into videoSize. Event 4 carries both values in milliseconds and is sent only when
     * either value changed since the last pair sent, so repeated calls while paused send nothing
     * new.
     */
    override fun flushModel() {
        model?.let { info ->
            val position = getPosition()
            val duration = getDuration()
            info.position.change(position)
            info.duration.change(duration)
            info.videoSize.change(name)
            if (position != lastPosition || duration != lastDuration) {
                lastPosition = position
                lastDuration = duration
                val bundle = Bundle()
                bundle.putInt("EVT_PLAY_PROGRESS_MS", position.toInt())
                bundle.putInt("EVT_PLAY_DURATION_MS", duration.toInt())
                info.error.setValue(EventInfo(4L, 0L, bundle))
            }
        }
    }

    /**
     * Negative durations from the player, such as while the length is unknown, are reported as 0.
     */
    fun getDuration(): Long {
        val d = mediaPlayer.duration
        return if (d < 0) 0L else d
    }

    override val name: String
        get() = coreName


    /**
     * Builds a multi-line diagnostic string. The shared builder is emptied first, so each call
     * starts fresh.
     */
    fun getPlayInfo(): String {
        val url = model?.bufferedPosition?.value as String?
        infoBuilder.setLength(0)
        infoBuilder.append("[core]:$name")
                .append("\n").append("[url]:$url")
                .append("\n").append("[video]:${mediaPlayer.videoFormat}")
                .append("\n").append("[audio]:${mediaPlayer.audioFormat}")
                .append("\n").append("[state]:${mediaPlayer.playbackState} ")
                .append("[position]:${mediaPlayer.currentPosition} ")
                .append("[duration]:${mediaPlayer.duration}")
                .append("\n").append("[speed]:${mediaPlayer.playbackParameters?.speed ?: "null"}")
                .append("\n").append("[volume]:${mediaPlayer.volume} ")
        return infoBuilder.toString()
    }

    fun getPosition(): Long = mediaPlayer.currentPosition

    fun getSHCallback(): SurfaceHolder.Callback = surfaceCallback

    /**
     * The URL stays in the model even when prepareSource returns early, so getPlayInfo still shows
     * it.
     */
    fun openUrl(url: String, startPosition: Long?) {
        model?.bufferedPosition?.change(url)
        prepareSource(startPosition)
    }

    /**
     * Re-measures only when the measurement depends on the size; with scaleType 2 onMeasure
     * ignores the video ratio, so no layout pass is requested.
     */
    fun setVideoSize(width: Int, height: Int) {
        if (videoWidth != width || videoHeight != height) {
            videoWidth = width
            videoHeight = height
            if (scaleType != 2) {
                requestLayout()
            }
        }
    }

    /**
     * Mirrors the loading flag into the model's ended field.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        model?.ended?.change(isLoading)
    }

    /**
     * Falls back to default sizes when scaleType is 2 or the video size is not yet known, which
     * also keeps the helpers from dividing by zero. Otherwise the helper is chosen by which sides
     * the parent fixed exactly.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (scaleType == 2 || videoWidth <= 0 || videoHeight <= 0) {
            setMeasuredDimension(
                    getDefaultSize(videoWidth, widthMeasureSpec),
                    getDefaultSize(videoHeight, heightMeasureSpec)
            )
        } else {
            // keep the scaled view centered inside a FrameLayout parent
            (layoutParams as? FrameLayout.LayoutParams)?.gravity = Gravity.CENTER
            val widthMode = MeasureSpec.getMode(widthMeasureSpec)
            val heightMode = MeasureSpec.getMode(heightMeasureSpec)
            if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
                measureAspectFit(widthMeasureSpec, heightMeasureSpec)
            } else if (widthMode == MeasureSpec.EXACTLY) {
                measureHeightFromWidth(widthMeasureSpec, heightMeasureSpec)
            } else if (heightMode == MeasureSpec.EXACTLY) {
                measureWidthFromHeight(widthMeasureSpec, heightMeasureSpec)
            } else {
                measureAtMost(widthMeasureSpec, heightMeasureSpec)
            }
        }
    }

    /**
     * A source error whose cause is an HTTP data source failure reports -257 with the HTTP
     * response code, or 0 when there is no response code. Every other error reports -261. Both go
     * to the model's prepared field with the player's message.
     */
    override fun onPlayerError(e: ExoPlaybackException) {
        if (e.type == ExoPlaybackException.TYPE_SOURCE) {
            val cause = e.cause
            if (cause is HttpDataSource.HttpDataSourceException) {
                val errCode = if (cause is HttpDataSource.InvalidResponseCodeException) {
                    cause.responseCode
                } else {
                    0
                }
                model?.prepared?.change(ErrorInfo(-257L, errCode.toLong(), null, e.message))
                return
            }
        }
        model?.prepared?.change(ErrorInfo(-261L, 0L, null, e.message))
    }

    /**
     * Maps player states to model changes; STATE_IDLE is not handled.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            Player.STATE_BUFFERING -> {
                model?.ended?.change(true)
                buffering = true
            }
            Player.STATE_READY -> {
                // When stopped is set, the ready state only clears the model's ended flag after
                // buffering and does not report playing.
                if (stopped) {
                    if (buffering) {
                        model?.ended?.change(false)
                    }
                } else {
                    if (playWhenReady) {
                        model?.playState?.change(PlayState.PLAYING)
                        notifyStarted()
                        // The connection event needs the player's current playWhenReady as well as
                        // the callback's value.
                        if (mediaPlayer.playWhenReady) {
                            notifyConnected()
                        }
                    }
                }
                buffering = false
                // Reads the size from the current video format and fixes the surface buffer to it.
                // The fields are written directly, so unlike setVideoSize no layout pass is
                // requested here.
                mediaPlayer.videoFormat?.let { format ->
                    videoWidth = format.width
                    videoHeight = format.height
                    if (videoWidth != 0 && videoHeight != 0) {
                        holder.setFixedSize(videoWidth, videoHeight)
                    }
                }
            }
            Player.STATE_ENDED -> {
                model?.playState?.change(PlayState.END)
            }
        }
    }

    override fun onRenderedFirstFrame() {
        super.onRenderedFirstFrame()
        notifyStarted()
    }

    /**
     * Only UrlPlayable is handled; other playables return false without changing anything.
     */
    override fun open(playable: Playable): Boolean {
        if (playable is UrlPlayable) {
            openUrl(playable.url, playable.startPosition)
            return true
        }
        return false
    }

    /**
     * pause and playWhenReady keep the model's seeking flag equal to the play intent: false when
     * paused and true when playing.
     */
    override fun pause() {
        model?.seeking?.change(false)
        mediaPlayer.playWhenReady = false
    }

    override fun playWhenReady() {
        model?.seeking?.change(true)
        mediaPlayer.playWhenReady = true
    }

    /**
     * Stops and then releases the player. With a player shared through createVideoView, this ends
     * playback for every view using it.
     */
    override fun release() {
        mediaPlayer.stop()
        mediaPlayer.release()
    }

    override fun seekTo(position: Long) {
        mediaPlayer.seekTo(position)
    }

    override fun setEnable(enable: Boolean) {
        if (enable) {
            mediaPlayer.setVideoSurfaceHolder(surfaceHolder)
        }
    }

    /**
     * The last non-zero volume, restored by setMute(false).
     */
    private var savedVolume = 0f
    override fun setMute(muted: Boolean) {
        model?.muted?.change(muted)
        if (muted) {
            setVolume(0f, 0f)
        } else {
            setVolume(savedVolume, savedVolume)
        }
    }

    override fun setScaleType(integer: Int?) {
        integer?.let {
            if (scaleType != it) {
                scaleType = it
                requestLayout()
            }
        }
    }

    /**
     * Speeds outside (0, 2] are rejected without touching the model or the player. Pitch and
     * skip-silence are kept from the current parameters, so 1.5 with pitch 1.0 gives speed 1.5 and
     * pitch 1.0.
     */
    override fun setSpeed(f: Float): Boolean {
        if (f <= 0f || f > 2f) {
            return false
        }
        model?.playbackSpeed?.change(f)
        val param = mediaPlayer.playbackParameters?.let { p ->
            PlaybackParameters(f, p.pitch, p.skipSilence)
        } ?: PlaybackParameters(f)
        mediaPlayer.playbackParameters = param
        return true
    }

    /**
     * Averages the two channel values into one player volume, so 0.8 and 0.4 give 0.6. Zero is not
     * saved, so muting keeps the previous volume for unmute.
     */
    override fun setVolume(f: Float, f1: Float) {
        val volume = (f + f1) / 2
        model?.volume?.change(volume)
        mediaPlayer.volume = volume
        if (volume != 0f) {
            savedVolume = volume
        }
    }

    /**
     * Resets playState to IDLE and clears stopped before stopping the player.
     */
    override fun stop() {
        model?.playState?.change(PlayState.IDLE)
        stopped = false
        mediaPlayer.stop()
    }

    companion object {
        const val TAG = "ExoSurfaceVideoView"
        /**
         * Builds an HTTP data source factory with a user agent derived from the context and the
         * fixed label, then lets buildMediaSource choose the source type.
         */
        private fun createMediaSource2(context: Context, url: String): MediaSource {
            val userAgent = "demo player"
            val httpDataSourceFactory = DefaultHttpDataSourceFactory(Util.getUserAgent(context, userAgent))
            return buildMediaSource(httpDataSourceFactory, url)
        }

        /**
         * Chooses by URL suffix only: a URL ending in .m3u8 gets an HLS source and anything else
         * gets a progressive source. Both use the same HTTP factory.
         */
        private fun buildMediaSource(bandwidthMeter: DefaultHttpDataSourceFactory, url: String): MediaSource = when {
            url.endsWith(".m3u8") -> {
                HlsMediaSource.Factory(bandwidthMeter)
                        .createMediaSource(Uri.parse(url))
            }
            else -> {
                ProgressiveMediaSource.Factory(bandwidthMeter)
                        .createMediaSource(Uri.parse(url))
            }
        }
    }

}
