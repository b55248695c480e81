/*
 * Wraps the platform VideoView as an IVideoView that mirrors playback into a shared
 * MediaViewModel.PlayInfo. Commands such as open, pause, setSpeed or setVolume act on the
 * VideoView and then write the resulting value into the model. One listener object turns
 * MediaPlayer callbacks into play-state, buffering, event and decode-size updates. The MediaPlayer
 * is reached by reflection, so settings that need it only take effect once it exists, and
 * onPrepared reapplies the whole model for that reason. Scaling works by storing a computed fixed
 * size that onMeasure then forces.
 */
package com.telvilia.mobile.livestream.media.framework.videoview

import android.content.Context
import android.media.MediaPlayer
import android.media.PlaybackParams
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.VideoView

import com.telvilia.mobile.livestream.clog.CLog
import com.telvilia.mobile.livestream.media.framework.DataStore
import com.telvilia.mobile.livestream.media.framework.DecodeInfo
import com.telvilia.mobile.livestream.media.framework.EventInfo
import com.telvilia.mobile.livestream.media.framework.HttpPlayable
import com.telvilia.mobile.livestream.media.framework.MediaViewModel
import com.telvilia.mobile.livestream.media.framework.PlayState
import com.telvilia.mobile.livestream.media.framework.Playable
import com.telvilia.mobile.livestream.media.framework.UrlPlayable
import com.telvilia.mobile.livestream.media.framework.utils.GraphUtils
import com.telvilia.mobile.livestream.media.framework.utils.change

class SystemVideoView
@JvmOverloads constructor(context: Context?,
                          attrs: AttributeSet? = null,
                          defStyleAttr: Int = 0) :
    VideoView(context, attrs, defStyleAttr),
    IVideoView {

    override val name: String
        get() = SystemVideoViewFactory.name

    // Shared state: every setter writes its outcome here, and attach and applyModel read it back
    // to restore a view.
    override var model: MediaViewModel.PlayInfo? = null
    // -1 means no fixed size; otherwise setScaleType has computed the size in pixels that
    // onMeasure forces.
    private var fixedWidth = -1
    private var fixedHeight = -1

    // A single object serves as the prepared, error, completion and info listener, registered in
    // init; buffering-percent updates are not registered.
    private val playerListener = object : MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnInfoListener {


        override fun onCompletion(mp: MediaPlayer?) {
            model?.playState?.change(PlayState.END)
        }

        override fun onBufferingUpdate(mp: MediaPlayer?, percent: Int) {
        }

        override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
            model?.playState?.change(PlayState.ERROR)
            // Returning false leaves the error unhandled, so VideoView's own error handling still
            // runs after the state becomes ERROR.
            return false
        }

        override fun onInfo(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
            // Only buffering start and end are mapped; they set an event and flip the buffering
            // flag, and other info codes are ignored.
            when (what) {
                MediaPlayer.MEDIA_INFO_BUFFERING_START -> {
                    model?.event?.value = EventInfo(2L, extra)
                    model?.buffering?.change(true)
                }
                MediaPlayer.MEDIA_INFO_BUFFERING_END -> {
                    model?.event?.value = EventInfo(1L, extra)
                    model?.buffering?.change(false)
                }
            }

            return false
        }

        override fun onPrepared(mp: MediaPlayer?) {
            model?.playState?.change(PlayState.PLAYING)
            // Speed, volume and mute need the MediaPlayer, which may not have existed when they
            // were first set, so the model is pushed again here.
            applyModel()

            val w = getMediaPlayer()?.videoWidth ?: -1
            val h = getMediaPlayer()?.videoHeight ?: -1
            // Decode size must be stored before setScaleType runs below, because setScaleType
            // skips all sizing until it has a positive width and height.
            model?.decodeInfo?.value = DecodeInfo(w, h)

            model?.scaleType?.let { livedata ->
                livedata.value?.let { this@SystemVideoView.setScaleType(it) }
            }
        }
    }

    init {
        setOnPreparedListener(playerListener)
        setOnInfoListener(playerListener)
        setOnCompletionListener(playerListener)
        setOnErrorListener(playerListener)
    }

    // VideoView keeps its MediaPlayer private, so it is read by reflection
    private fun getMediaPlayer(): MediaPlayer? {

        var mediaPlayerInstance: MediaPlayer? = null
        try {
            // The field is looked up on every call; if it is missing, null is returned and callers
            // skip the player-level setting.
            val field = VideoView::class.java.getDeclaredField("mMediaPlayer")
            field.isAccessible = true
            mediaPlayerInstance = field.get(this) as? MediaPlayer
        } catch (ex: NoSuchFieldException) {
        }
        return mediaPlayerInstance
    }

    override fun attach(playModel: MediaViewModel.PlayInfo) {
        super.attach(playModel)
        // If the model already holds a playable, it is reopened, and it is started only when
        // playSwitch records that playback was requested.
        model?.let { playModel ->
            applyModel()
            CLog.e(TAG, "attach find videoView state: ${playModel.playState.value} playable: ${playModel.playable.value}")
            playModel.playable.value?.let { playable ->
                CLog.e(TAG, "attach find playable, auto open")
                open(playable)
                if (model?.playSwitch?.value == true) {
                    CLog.e(TAG, "attach find playSwitch on, auto start")
                    start()
                }
            }
        }
    }

    // Missing model values fall back to speed 1.0, volume 1.0 and unmuted.
    fun applyModel() {
        model?.let { playModel ->
            setSpeed(playModel.speed.value ?: 1.0f)
            val vol = playModel.volume.value ?: 1.0F
            setVolume(vol, vol)
            setScaleType(playModel.scaleType.value)
            setMute(playModel.muted.value ?: false)
        }
    }

    override fun createVideoView(context: Context): IVideoView {
        // The same context reuses this view; another context gets a new view sharing the same
        // model object.
        if (getContext() == context) {
            return this
        }
        return SystemVideoView(context).also {
            it.model = model
        }
    }

    override fun detach() {
        super.detach()
    }

    override fun flushModel() {
        // Pull-style sync: position and duration are only copied into the model when a caller
        // asks.
        model?.let { playModel ->
            playModel.position.change(currentPosition.toLong())
            playModel.duration.change(duration.toLong())
            playModel.playerName.change(name)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            if (fixedWidth != -1) View.MeasureSpec.makeMeasureSpec(fixedWidth, View.MeasureSpec.EXACTLY) else widthMeasureSpec,
            if (fixedHeight != -1) View.MeasureSpec.makeMeasureSpec(fixedHeight, View.MeasureSpec.EXACTLY) else heightMeasureSpec
        )
    }

    override fun open(playableItem: Playable): Boolean {

        @Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
        when (playableItem) {
            is UrlPlayable -> {
                // PREPARING is set before the URI so observers see it before any callbacks.
                model?.playState?.change(PlayState.PREPARING)
                model?.playable?.change(playableItem)
                setVideoURI(Uri.parse(playableItem.url))
                playableItem.startPosition?.let {
                    seekTo(it)
                }
                return true
            }
            is HttpPlayable -> {
                model?.playState?.change(PlayState.PREPARING)
                // Request headers are passed only when SDK_INT is 26 or higher; below that only
                // the URL is used.
                if (Build.VERSION.SDK_INT >= 26) {
                    playableItem as HttpPlayable
                    playableItem.let { httpPlayable ->
                        setVideoURI(Uri.parse(httpPlayable.url), httpPlayable.headers)
                    }
                } else {
                    setVideoURI(Uri.parse((playableItem as HttpPlayable).url))
                }
                (playableItem as HttpPlayable).startPosition?.let {
                    seekTo(it)
                }
                model?.playable?.change(playableItem)
                return true
            }
            else -> {
                return false
            }
        }
    }

    override fun pause() {
        // playSwitch records the intended play/pause state that attach uses to decide whether to
        // auto-start.
        model?.playSwitch?.change(false)
        super.pause()
    }

    override fun playWhenReady() {
        model?.playSwitch?.change(true)
        start()
    }

    override fun release() {
        super.stopPlayback()
        // Unlike stop, release also clears the playable, so a later attach will not reopen it.
        model?.playable?.change(null)
        model?.playState?.change(PlayState.RELEASE)
    }

    override fun seekTo(positionMs: Long) {
        super.seekTo(positionMs.toInt())
    }

    override fun setMute(mute: Boolean) {
        getMediaPlayer()?.let {
            // Playback params are read, changed and written back; when the player or its params
            // are null, only the model is updated.
            val params = it.playbackParams
            if (params !== null) {
                params.setAudioFallbackMode(if (mute) PlaybackParams.AUDIO_FALLBACK_MODE_MUTE else PlaybackParams.AUDIO_FALLBACK_MODE_DEFAULT)
                getMediaPlayer()?.playbackParams = params
            }
        }
        model?.muted?.change(mute)
    }

    override fun setScaleType(scaleType: Int?) {
        CLog.e(TAG, "setScaleType $scaleType")
        scaleType?.let { st ->
            model?.decodeInfo?.value?.let { decodeInfo ->

                val totalWidth = (parent as? ViewGroup)?.width ?: 0
                val totalHeight = (parent as? ViewGroup)?.height ?: 0
                if (decodeInfo.width > 0 && decodeInfo.height > 0 && totalWidth > 0 && totalHeight > 0) {
                    val source = decodeInfo.width to decodeInfo.height
                    val target = totalWidth to totalHeight
                    val destSize = GraphUtils.computeScaledSize(
                        st,
                        source.first,
                        source.second,
                        target.first,
                        target.second
                    )
                    destSize?.let {

                        var needLayout = false
                        if (fixedWidth != it.first) {
                            fixedWidth = it.first
                            needLayout = true
                        }

                        if (fixedHeight != it.second) {
                            fixedHeight = it.second
                            needLayout = true
                        }

                        // Layout is requested only when a dimension changes, so repeated calls
                        // with the same result cause no relayout.
                        if (needLayout) {
                            requestLayout()
                        }
                    }
                }
            }
        }
        model?.scaleType?.change(scaleType)
    }

    override fun setSpeed(s: Float): Boolean {
        getMediaPlayer()?.let {
            val params = it.playbackParams
            if (params !== null) {
                params.setSpeed(s)
                getMediaPlayer()?.playbackParams = params
            }
        }
        model?.speed?.change(s)
        // Always reports success, even when no player existed to apply the speed to.
        return true
    }

    override fun setVolume(left: Float, right: Float) {
        getMediaPlayer()?.setVolume(left, right)
        // The model keeps one value, the average: left 0.2 and right 0.6 are stored as 0.4.
        model?.volume?.change((left + right) / 2)
    }

    override fun stop() {
        super.stopPlayback()
        // The playable stays in the model, so a later attach can reopen it.
        model?.playState?.change(PlayState.IDLE)
    }

    override fun applyConfig(config: DataStore) {
    }

    override fun setEnable(enable: Boolean) {
    }

    companion object {
        private val TAG = SystemVideoViewFactory.name
    }
}
