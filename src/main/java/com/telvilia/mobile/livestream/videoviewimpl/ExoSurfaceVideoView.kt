/*
 * Plays a URL with an ExoPlayer instance that renders into this SurfaceView, and mirrors the
 * player's state into an attached MediaViewModel.PlayInfo. A URL reaches the player through open
 * or setVideoUri, is stored in the model, and is turned into an HLS or progressive source by
 * prepareSource. prepareSource runs only once both a URL and a surface exist, so surfaceCreated
 * calls it again. Player callbacks write play state, buffering flags and error info back to the
 * model, while setSpeed, setVolume and setMute write their values to the model before applying
 * them to the player. onMeasure sizes the view from the video dimensions captured on READY and the
 * current scaleType, and views made by createVideoView share one player, so release on any of them
 * releases it for all.
 */
package com.telvilia.mobile.livestream.videoviewimpl

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.util.Log
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import com.telvilia.mobile.livestream.media.framework.DataStore
import com.telvilia.mobile.livestream.media.framework.ErrorInfo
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
import com.google.android.exoplayer2.source.BaseMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoListener

/**
 * Acts as its own player event listener; each constructor registers it with addListener on its
 * player.
 */
class ExoSurfaceVideoView : SurfaceView, Player.EventListener, IVideoView, VideoListener {

    companion object {
        const val TAG = "ExoSurfaceVideoView"

        /**
         * Chooses the source type by the URL's suffix: only strings ending exactly in .m3u8 become
         * HLS sources, and anything else is loaded progressively. Both use an HTTP data source
         * whose user agent is built from the context.
         */
        private fun buildMediaSource(context: Context, uri: String): MediaSource {
            val dataSourceFactory =
                DefaultHttpDataSourceFactory(Util.getUserAgent(context, "example live"))

            val mediaSource: BaseMediaSource
            mediaSource = if (uri.endsWith(".m3u8")) {
                HlsMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(uri))
            } else {
                ProgressiveMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(Uri.parse(uri))
            }

            return mediaSource
        }
    }

    /**
     * Set once in a constructor, either created there or taken from another view, and never
     * reassigned, so every method assumes it is initialized.
     */
    private lateinit var mediaPlayer: SimpleExoPlayer

    /**
     * Assigned in both constructors; only the public constructor's version also prepares the
     * source when the surface is created.
     */
    val mSHCallback: SurfaceHolder.Callback

    /**
     * Non-null from surfaceCreated or surfaceChanged until surfaceDestroyed; prepareSource returns
     * early while it is null.
     */
    private var surfaceHolder: SurfaceHolder? = null

    /**
     * Filled from the player's video format on READY and 0 until then; onMeasure runs the aspect
     * helpers only when both are positive, which also keeps them from dividing by zero.
     */
    private var videoWidth: Int = 0
    private var videoHeight: Int = 0

    /**
     * Set on BUFFERING and cleared on the next READY, so READY can tell whether it ends a
     * buffering period.
     */
    private var wasBuffering: Boolean = false
    /**
     * Cleared by stop(); while it is false, READY publishes PLAYING.
     */
    private var isPlaybackActive: Boolean = false

    /**
     * Picks the sizing branch: 2 skips the aspect helpers in onMeasure, 1 takes the branches that
     * keep the whole frame inside the spec in measureFitBoth, and other values take the branches
     * that fill it.
     */
    private var scaleType: Int = 0

    override var model: MediaViewModel.PlayInfo? = null

    /**
     * Reused by playInfo, which empties it with setLength(0) on each call instead of allocating a
     * new builder.
     */
    private val infoBuilder = StringBuilder()

    override val name: String = ExoSurfaceVideoViewFactory.name

    /**
     * Clamps the negative duration the player reports while the length is unknown to 0.
     */
    val duration: Long
        get() {
            val duration = mediaPlayer.duration
            return if (duration < 0) 0 else duration
        }

    val position: Long
        get() = mediaPlayer.currentPosition

    /**
     * Builds a multi-line debug string; the url shown is whatever the model's bufferedPosition
     * holds, printed as null when no model is attached.
     */
    val playInfo: String
        get() {
            val url = model?.bufferedPosition?.value as String?
            infoBuilder.setLength(0)
            infoBuilder.append("[core]:").append(name).append("\n")
            infoBuilder.append("[url]:").append(url).append("\n")
            infoBuilder.append("[video]:").append(mediaPlayer.videoFormat).append("\n")
            infoBuilder.append("[audio]:").append(mediaPlayer.audioFormat).append("\n")
            infoBuilder.append("[state]:").append(mediaPlayer.playbackState).append(" ")
            infoBuilder.append("[position]:").append(mediaPlayer.currentPosition).append(" ")
            infoBuilder.append("[duration]:").append(mediaPlayer.duration).append("\n")
            infoBuilder.append("[speed]:")
                .append(if (mediaPlayer.playbackParameters == null) "null" else mediaPlayer.playbackParameters.speed)
                .append("\n")
            infoBuilder.append("[volume]:").append(mediaPlayer.volume).append(" ")
            return infoBuilder.toString()
        }


    /**
     * Creates its own player after registering the surface callback; the callbacks fire only once
     * the view is attached to a window, after construction, so mediaPlayer is set by then.
     */
    @JvmOverloads
    constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {

        mSHCallback = object : SurfaceHolder.Callback {
            override fun surfaceChanged(
                holder: SurfaceHolder,
                format: Int,
                width: Int,
                height: Int
            ) {
                surfaceHolder = holder
                mediaPlayer.setVideoSurfaceHolder(surfaceHolder)
            }

            override fun surfaceCreated(holder: SurfaceHolder) {
                surfaceHolder = holder
                mediaPlayer.setVideoSurfaceHolder(surfaceHolder)
                // Prepares here to cover a URL set before the surface existed, when prepareSource
                // returned early.
                prepareSource()
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                // Only the field is cleared; later prepareSource calls return early until a new
                // surface is created.
                surfaceHolder = null
            }
        }
        holder.addCallback(mSHCallback)
        // SURFACE_TYPE_PUSH_BUFFERS is deprecated and ignored by current Android versions, hence
        // the suppression.
        @Suppress("DEPRECATION")
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)
        isFocusable = true
        isFocusableInTouchMode = true
        requestFocus()

        // Builds a player with default renderers, track selection and load control.
        mediaPlayer = ExoPlayerFactory.newSimpleInstance(context)
        mediaPlayer.addListener(this)
    }

    // Shares the player of the given view; does not prepare a source when its surface is created
    private constructor(
        context: Context,
        videoView: ExoSurfaceVideoView
    ) : super(context) {

        mSHCallback = object : SurfaceHolder.Callback {
            override fun surfaceChanged(
                holder: SurfaceHolder,
                format: Int,
                width: Int,
                height: Int
            ) {
                surfaceHolder = holder
                mediaPlayer.setVideoSurfaceHolder(surfaceHolder)
            }

            // Unlike the public constructor's callback, creating the surface only binds it to the
            // shared player and never prepares a source, so the player's current media is left as
            // it is.
            override fun surfaceCreated(holder: SurfaceHolder) {
                surfaceHolder = holder
                mediaPlayer.setVideoSurfaceHolder(surfaceHolder)
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                surfaceHolder = null
            }
        }
        holder.addCallback(mSHCallback)
        @Suppress("DEPRECATION")
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)
        isFocusable = true
        isFocusableInTouchMode = true
        requestFocus()

        // Both views now receive the same player events.
        mediaPlayer = videoView.mediaPlayer
        mediaPlayer.addListener(this)
    }



    /**
     * Ignores the config entirely.
     */
    override fun applyConfig(config: DataStore?) {
    }


    /**
     * Used when neither dimension is EXACTLY; it shrinks the video size only where an AT_MOST
     * limit is exceeded, height first and then width. Example with scaleType 1, a 1920x1080 video
     * and AT_MOST 1000x1000: 1080 > 1000 gives h=1000, w=1920*1000/1080=1777; then 1777 > 1000
     * gives w=1000, h=1080*1000/1920=562.
     */
    private fun measureScaleDown(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var w: Int
        var h: Int
        val widthSpecMode = View.MeasureSpec.getMode(widthMeasureSpec)
        val widthSpecSize = View.MeasureSpec.getSize(widthMeasureSpec)
        val heightSpecMode = View.MeasureSpec.getMode(heightMeasureSpec)
        val heightSpecSize = View.MeasureSpec.getSize(heightMeasureSpec)
        val widthFactor = videoWidth
        val heightFactor = videoHeight
        if (heightSpecMode == View.MeasureSpec.AT_MOST && heightFactor > heightSpecSize) {
            if (scaleType == 1) {
                h = heightSpecSize
                w = widthFactor * h / heightFactor
            } else {
                w = widthSpecSize
                h = heightFactor * w / widthFactor
            }
        } else {
            // Within the height limit, or with no limit, start from the raw video size.
            w = widthFactor
            h = heightFactor
        }
        if (widthSpecMode == View.MeasureSpec.AT_MOST && w > widthSpecSize) {
            if (scaleType == 1) {
                w = widthSpecSize
                h = heightFactor * widthSpecSize / widthFactor
            } else {
                w = widthFactor * heightSpecSize / heightFactor
                h = heightSpecSize
            }
        }
        setMeasuredDimension(w, h)
    }

    /**
     * Both sides are EXACTLY; aspect ratios are compared by cross-multiplying, and equal ratios
     * keep the spec size. Example: a 1080x1920 spec and a 1920x1080 video give 1920*1920 >
     * 1080*1080, so scaleType 1 gives h=1080*1080/1920=607 (1080x607), while other values give
     * w=1920*1920/1080=3413 (3413x1920).
     */
    private fun measureFitBoth(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var w: Int
        var h: Int

        val widthSpecMode = View.MeasureSpec.getMode(widthMeasureSpec)
        w = View.MeasureSpec.getSize(widthMeasureSpec)
        val heightSpecMode = View.MeasureSpec.getMode(heightMeasureSpec)
        h = View.MeasureSpec.getSize(heightMeasureSpec)
        val widthFactor = videoWidth
        val heightFactor = videoHeight
        if (widthFactor * h < w * heightFactor) {
            if (scaleType == 1) {
                w = widthFactor * h / heightFactor
            } else {
                h = heightFactor * w / widthFactor
            }
        } else if (widthFactor * h > w * heightFactor) {
            if (scaleType == 1) {
                h = heightFactor * w / widthFactor
            } else {
                w = widthFactor * h / heightFactor
            }
        }
        setMeasuredDimension(w, h)
    }

    /**
     * Used when only the height is EXACTLY: it keeps that height and derives the width from the
     * video's aspect ratio, capped by an AT_MOST width. Example: height 540 and a 1920x1080 video
     * give w=1920*540/1080=960.
     */
    private fun measureFitWidth(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSpecMode = View.MeasureSpec.getMode(widthMeasureSpec)
        val widthSpecSize = View.MeasureSpec.getSize(widthMeasureSpec)
        val heightSpecMode = View.MeasureSpec.getMode(heightMeasureSpec)
        val heightSpecSize = View.MeasureSpec.getSize(heightMeasureSpec)
        val widthFactor = videoWidth
        val heightFactor = videoHeight
        var w: Int
        val h = heightSpecSize
        w = widthFactor * h / heightFactor
        if (widthSpecMode == View.MeasureSpec.AT_MOST && w > widthSpecSize) {
            w = widthSpecSize
        }
        setMeasuredDimension(w, h)
    }

    /**
     * Used when only the width is EXACTLY: it keeps the width and derives the height, capped by an
     * AT_MOST height. Example: width 720 and a 1920x1080 video give h=1080*720/1920=405.
     */
    private fun measureFitHeight(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var h: Int
        val widthSpecMode = View.MeasureSpec.getMode(widthMeasureSpec)
        val widthSpecSize = View.MeasureSpec.getSize(widthMeasureSpec)
        val heightSpecMode = View.MeasureSpec.getMode(heightMeasureSpec)
        val heightSpecSize = View.MeasureSpec.getSize(heightMeasureSpec)
        val widthFactor = videoWidth
        val heightFactor = videoHeight
        val w = widthSpecSize
        h = heightFactor * w / widthFactor
        if (heightSpecMode == View.MeasureSpec.AT_MOST && h > heightSpecSize) {
            h = heightSpecSize
        }
        setMeasuredDimension(w, h)
    }

    /**
     * Needs both a URL in the model's bufferedPosition and a live surface; otherwise it returns
     * silently, and a later setVideoUri or surfaceCreated calls it again.
     */
    private fun prepareSource(startPos: Long? = null) {
        val url = model?.bufferedPosition?.value as String? ?: return

        if (surfaceHolder == null) {
            return
        }

        model?.playState?.change(PlayState.PREPARING)
        // Runs after PREPARING is published, so it sets playState to IDLE, clears isPlaybackActive
        // and stops the old media before the new source is prepared.
        stop()

        val mediaSource = buildMediaSource(context, url)

        mediaPlayer.prepare(mediaSource)
    }

    /**
     * Stores the URI in the model, where prepareSource reads it back; with no model attached, the
     * URI is dropped and nothing is prepared.
     */
    fun setVideoUri(uri: String?, startPos: Long?) {
        Log.i(TAG, "setVideoURI:$uri")
        model?.bufferedPosition?.change(uri)
        prepareSource(startPos)
    }

    /**
     * The returned view uses this view's player rather than creating one.
     */
    override fun createVideoView(context: Context): IVideoView {
        return ExoSurfaceVideoView(context, this)
    }

    // 다른 property와의 연결
    override fun attach(playModel: MediaViewModel.PlayInfo?) {
        // Pulls the initial settings from the model and applies them through the setters, which
        // write the same values back: volume feeds setSpeed, playbackSpeed feeds both volume
        // channels, seekTo feeds the scale type and muted feeds setMute.
        this.model = playModel

        this.model?.apply {
            setSpeed(volume.value as Float? ?: 1f)
            setVolume(playbackSpeed.value as Float? ?: 1f, playbackSpeed.value as Float? ?: 1f)
            setScaleType(seekTo.value as Int?)
            // Runs last, so a muted model overrides the volume applied just before.
            setMute(muted.value as Boolean? ?: false)
        }
    }

    override fun detach() {
        super.detach()
    }


    /**
     * Picks a helper by which spec dimensions are EXACTLY, but only for a scaleType other than 2
     * and once the video size is known.
     */
    protected override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (scaleType != 2 && videoWidth > 0 && videoHeight > 0) {
            val widthSpecMode = View.MeasureSpec.getMode(widthMeasureSpec)
            val heightSpecMode = View.MeasureSpec.getMode(heightMeasureSpec)
            if (widthSpecMode == View.MeasureSpec.EXACTLY && heightSpecMode == View.MeasureSpec.EXACTLY) {
                measureFitBoth(widthMeasureSpec, heightMeasureSpec)
            } else if (widthSpecMode == View.MeasureSpec.EXACTLY) {
                measureFitHeight(widthMeasureSpec, heightMeasureSpec)
            } else if (heightSpecMode == View.MeasureSpec.EXACTLY) { // 세로 사이즈 모드
                measureFitWidth(widthMeasureSpec, heightMeasureSpec)
            } else {
                measureScaleDown(widthMeasureSpec, heightMeasureSpec)
            }
        }
        // getDefaultSize yields the spec size under AT_MOST and EXACTLY and the video dimension
        // only under UNSPECIFIED; this call runs on every path.
        setMeasuredDimension(
            getDefaultSize(videoWidth, widthMeasureSpec),
            getDefaultSize(videoHeight, heightMeasureSpec)
        )
    }

    /**
     * Handles only READY, BUFFERING and ENDED; any other state leaves the model untouched.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            Player.STATE_READY -> {
                if (isPlaybackActive) {
                    if (wasBuffering) {
                        model?.ended?.change(false)
                    }
                } else {
                    model?.playState?.change(PlayState.PLAYING)
                }

                wasBuffering = false

                // Reads the size on every READY, so a change of resolution is picked up;
                // setFixedSize matches the surface buffer to the video, and a zero dimension skips
                // it.
                mediaPlayer.videoFormat?.let {
                    videoWidth = it.width
                    videoHeight = it.height
                    if (videoWidth != 0 && videoHeight != 0) {
                        holder.setFixedSize(videoWidth, videoHeight)
                    }
                }
            }

            Player.STATE_BUFFERING -> {
                // BUFFERING and onLoadingChanged both write the model's ended flag, so whichever
                // fires last decides its value.
                model?.ended?.change(true)
                wasBuffering = true
            }

            Player.STATE_ENDED -> {
                model?.playState?.change(PlayState.END)
            }
        }
    }


    override fun onLoadingChanged(isLoading: Boolean) {
        model?.ended?.change(isLoading)
    }

    /**
     * Maps the error to an ErrorInfo published through the model's prepared field. HTTP data
     * source failures use one code and carry the HTTP status for an invalid response code, so a
     * 404 response gives 404 and other HTTP failures give 0. All other source and non-source
     * errors use the second code with 0.
     */
    override fun onPlayerError(error: ExoPlaybackException) {
        when (error.type) {
            ExoPlaybackException.TYPE_SOURCE -> {
                if (error.cause is HttpDataSource.HttpDataSourceException) {
                    var responseCode = 0
                    if (error.cause is HttpDataSource.InvalidResponseCodeException) {
                        responseCode =
                            (error.cause as HttpDataSource.InvalidResponseCodeException).responseCode
                    }
                    val errorInfo = ErrorInfo(-257, responseCode.toLong(), null, error.message)
                    model?.prepared?.change(errorInfo)
                } else {
                    val errorInfo = ErrorInfo(-261, 0, null, error.message)
                    model?.prepared?.change(errorInfo)
                }
            }
            else -> {
                val errorInfo = ErrorInfo(-261, 0, null, error.message)
                model?.prepared?.change(errorInfo)
            }
        }
    }

    /**
     * Returns false for anything that is not a UrlPlayable, leaving the player untouched.
     */
    override fun open(playableItem: Playable?): Boolean {
        if (playableItem !is UrlPlayable) {
            return false
        }

        setVideoUri(playableItem.url, playableItem.startPosition)
        return true
    }

    override fun pause() {
        Log.i(TAG, "pause")
        // The model's seeking flag follows playWhenReady: false here and true in playWhenReady().
        model?.seeking?.change(false)
        mediaPlayer.playWhenReady = false
    }

    override fun playWhenReady() {
        Log.i(TAG, "playWhenReady")
        model?.seeking?.change(true)
        mediaPlayer.playWhenReady = true
    }

    /**
     * Releases the player that views from createVideoView share; afterwards every method that
     * touches mediaPlayer acts on a released player.
     */
    override fun release() {
        Log.i(TAG, "release")
        mediaPlayer.stop()
        mediaPlayer.release()
    }

    override fun seekTo(positionMs: Long) {
        Log.i(TAG, "seekTo $positionMs")
        mediaPlayer.seekTo(positionMs)
    }

    /**
     * Only enabling does anything: it rebinds the current holder, which is null once the surface
     * is destroyed, while false leaves the player's surface as it is.
     */
    override fun setEnable(enable: Boolean) {
        Log.i(TAG, "setEnable")
        if (enable) {
            mediaPlayer.setVideoSurfaceHolder(surfaceHolder)
        }
    }

    override fun setMute(mute: Boolean) {
        Log.i(TAG, "setMute $mute")
        model?.muted?.change(mute)
        if (mute) {
            setVolume(0f, 0f)
        } else {
            val volume = model?.playbackSpeed?.value as Float? ?: 1f
            setVolume(volume, volume)
        }
    }

    /**
     * A null or unchanged value is ignored; otherwise requestLayout leads to onMeasure with the
     * new branch choice.
     */
    override fun setScaleType(scaleType: Int?) {
        if (scaleType != null && scaleType != this.scaleType) {
            this.scaleType = scaleType
            requestLayout()
        }
    }

    /**
     * Accepts speeds from 0 to 2 inclusive and returns false for any other without touching the
     * model or the player. The new parameters keep the current pitch and skipSilence, so only the
     * speed changes.
     */
    override fun setSpeed(s: Float): Boolean {
        if (s < 0 || s > 2) {
            return false
        }
        model?.volume?.change(s)

        var parameters = mediaPlayer.playbackParameters
        if (parameters == null) {
            parameters = PlaybackParameters(s)
        } else {
            parameters = PlaybackParameters(s, parameters.pitch, parameters.skipSilence)
        }
        mediaPlayer.playbackParameters = parameters
        return true
    }

    /**
     * Averages the two channels into one player volume, so left 1.0 and right 0.5 give 0.75. The
     * average is also written to the model's playbackSpeed, the value that attach and
     * setMute(false) read back as the volume.
     */
    override fun setVolume(left: Float, right: Float) {
        val volume = (left + right) / 2
        Log.i(TAG, "setVolume $volume")
        model?.playbackSpeed?.change(volume)
        mediaPlayer.volume = volume
    }

    /**
     * Resets the model to IDLE and clears isPlaybackActive before stopping, so the next READY
     * publishes PLAYING again.
     */
    override fun stop() {
        Log.i(TAG, "stop")
        model?.playState?.change(PlayState.IDLE)
        isPlaybackActive = false
        mediaPlayer.stop()
    }

    /**
     * Copies the current position, the clamped duration and this view's name into the model; this
     * is the only place where position and duration reach the model.
     */
    override fun flushModel() {
        Log.i(TAG, "updateInfo")
        model?.apply {
            position.change(this@ExoSurfaceVideoView.position)
            duration.change(this@ExoSurfaceVideoView.duration)
            videoSize.change(this@ExoSurfaceVideoView.name)
        }
    }

}
