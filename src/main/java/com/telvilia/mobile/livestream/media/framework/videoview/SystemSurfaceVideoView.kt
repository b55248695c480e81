/*
 * Plays a Playable through android.media.MediaPlayer onto this SurfaceView and writes playback
 * events into the attached PlayInfo. open tears down the previous player, then either stashes the
 * item until surfaceCreated replays it or builds a player wired to one shared listener and
 * prepares it asynchronously. The listener forwards callbacks into the model, and onPrepared seeks
 * to the model's saved position.
 */
package com.telvilia.mobile.livestream.media.framework.videoview

import android.content.Context
import android.media.MediaPlayer
import android.media.PlaybackParams
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import com.telvilia.mobile.livestream.clog.CLog
import com.telvilia.mobile.livestream.media.framework.DataStore
import com.telvilia.mobile.livestream.media.framework.ErrorInfo
import com.telvilia.mobile.livestream.media.framework.EventInfo
import com.telvilia.mobile.livestream.media.framework.HttpPlayable
import com.telvilia.mobile.livestream.media.framework.MediaViewModel
import com.telvilia.mobile.livestream.media.framework.PlayState
import com.telvilia.mobile.livestream.media.framework.Playable
import com.telvilia.mobile.livestream.media.framework.UrlPlayable
import com.telvilia.mobile.livestream.media.framework.utils.change

/**
 * 系统播放器
 */
@Deprecated("SystemVideoView instead")
class SystemSurfaceVideoView @JvmOverloads constructor(
        context: Context?,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
)  : SurfaceView(context, attrs, defStyleAttr), IVideoView {

    /**
     * Created fresh on each open and set to null on release, so every player call is a no-op while
     * it is null.
     */
    private var player:MediaPlayer? = null //播放器

    /**
     * Holds an item opened before the surface existed; surfaceCreated replays it.
     */
    private var playable: Playable? = null //播放item

    override val name: String = "SYSTEM"

    private val surfaceCallback = object : SurfaceHolder.Callback2 {
        override fun surfaceRedrawNeeded(holder: SurfaceHolder) {

        }

        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {

        }

        override fun surfaceDestroyed(holder: SurfaceHolder) {

        }

        // Retries the open that was deferred while the surface was missing.
        override fun surfaceCreated(holder: SurfaceHolder) {
            open(playable)
        }
    }

    init {
        holder.addCallback(surfaceCallback)
    }

    /**
     * One listener object handles all five callbacks, and the player renders to this view's holder
     * surface, so it must be created after that surface exists.
     */
    private fun createPlayer(): MediaPlayer {
        val p = MediaPlayer()
        p.setOnErrorListener(playerListener)
        p.setOnPreparedListener(playerListener)
        p.setOnCompletionListener(playerListener)
        p.setOnBufferingUpdateListener(playerListener)
        p.setOnInfoListener(playerListener)
        p.setSurface(holder.surface)
        return p
    }

    private fun releasePlayer() {
        player?.release()
        player = null
    }

    private val playerListener = object :
            MediaPlayer.OnPreparedListener,
            MediaPlayer.OnErrorListener,
            MediaPlayer.OnBufferingUpdateListener,
            MediaPlayer.OnCompletionListener,
            MediaPlayer.OnInfoListener {

        override fun onBufferingUpdate(mp: MediaPlayer?, percent: Int) {
            model?.bufferPercent?.change(percent)
        }

        override fun onCompletion(mp: MediaPlayer?) {
            model?.playState?.change(PlayState.END)
        }

        // Returning false lets MediaPlayer follow up with onCompletion, as the platform does for
        // unhandled errors.
        override fun onError(mp: MediaPlayer?, what: Int, extra: Int):Boolean {
            //1: 未指定的媒体播放器错误。
            //100: 媒体服务器进行，需要重新创建媒体播放器。
            //200: 视频内容在播放偏离有效的时间间隔。
            //-38: 错误未被系统指定。
            //-1004:文件或网络有关的操作错误。
            //-1007: 比特流如果没有在相应的标准。
            //-1010:比特流，标准本页面或文件内容是不受支持。
            //-110: 操作超时。
            //-1: 播放错误
            model?.playState?.change(PlayState.ERROR)
            model?.prepared?.value = ErrorInfo(what, extra)
            return false
        }

        override fun onInfo(player: MediaPlayer?, what: Int, extra: Int):Boolean {
           when(what) {
               MediaPlayer.MEDIA_INFO_BUFFERING_START -> {
                   model?.ended?.change(true)
               }
               MediaPlayer.MEDIA_INFO_BUFFERING_END -> {
                   model?.ended?.change(false)
               }
           }
           model?.error?.value = EventInfo(what, extra)
           return false
        }

        override fun onPrepared(player: MediaPlayer?) {
            model?.let { m->
                if (m.seeking.value == true) {
                    player?.start()
                }
                // A missing saved position counts as 0; e.g. saved 10000 ms with the player at 0
                // differs by 10000 > 2000, so it seeks, while a drift of 2000 ms or less is left
                // alone.
                val sT = m.position.value ?: 0L
                if (Math.abs(sT- position) > 2000) {
                    seekTo(sT)
                }
            }
        }
    }

    override var model : MediaViewModel.PlayInfo? = null

    /**
     * Pushes current model values into the player, then reopens the item held in the model's
     * release field when the state is PLAYING or PREPARING; the setters are no-ops if no player
     * exists yet.
     */
    override fun attach(playModel: MediaViewModel.PlayInfo?) {
        this.model = playModel
        this.model?.let { m ->
            this.setSpeed(m.volume.value ?: 1f)
            this.setVolume(m.playbackSpeed.value ?: 1f)
            this.setScaleType(m.seekTo.value)
            this.setMute(m.muted.value ?: false)
            if (m.playState.value == PlayState.PLAYING || m.playState.value == PlayState.PREPARING) {
                m.release.value?.let {
                    this.open(it)
                }
            }
        }
    }

    override fun setScaleType(scaleType: Int?) {

    }

    override fun createVideoView(context: Context): IVideoView {
        return SystemSurfaceVideoView(context)
    }

    override fun detach() {
        model = null
    }

    override fun flushModel() {
        this.model?.let {
            it.position.change(position)
            it.duration.change(duration)
            it.videoSize.change(this.name)
        }
    }

    override fun applyConfig(config: DataStore?) {

    }

    /**
     * One millisecond is added to the player's duration, so with no player this reports 1.
     */
    val duration; get() = ((player?.duration ?: 0) + 1).toLong()

    val position; get() = (player?.currentPosition ?: 0).toLong()

    /**
     * Returns false when the model is already in RELEASE, when the surface is not ready yet, or
     * for a Playable type other than the two handled; true once async preparation starts.
     */
    override fun open(playableItem: Playable?):Boolean {
        if (model?.playState?.value == PlayState.RELEASE) {
            return false
        }
        release()
        if (holder.surface == null) {
            playable = playableItem
            return false
        }
        player = createPlayer()
        when (playableItem) {
            is UrlPlayable -> {
                player?.setDataSource(playableItem.url)
                player?.prepareAsync()
                return true
            }
            is HttpPlayable -> {
                // The four-argument setDataSource overload exists from API 26; older versions get
                // only the URL, without headers.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    this.player?.setDataSource(context, Uri.parse(playableItem.url), playableItem.headers, playableItem.backupUrls)
                } else {
                    this.player?.setDataSource(playableItem.url);
                }
                player?.prepareAsync()
                return true
            }
        }
        return false
    }

    override fun playWhenReady() {
        CLog.e(TAG, "playWhenReady")
        model?.seeking?.change(true)
        if (model?.playState?.value == PlayState.PLAYING) {
            player?.start()
        }
    }

    override fun pause() {
        player?.pause()
    }

    /**
     * Also moves the model to RELEASE, which makes later open calls return false.
     */
    override fun release() {
        model?.playState?.change(PlayState.RELEASE)
        releasePlayer()
    }

    override fun stop() {
        player?.stop()
    }

    /**
     * toInt keeps only the low 32 bits, so positions beyond Int.MAX_VALUE ms wrap.
     */
    override fun seekTo(positionMs: Long) {
        player?.seekTo(positionMs.toInt())
    }

    /**
     * Reads, edits and writes back the whole PlaybackParams so other fields such as speed are
     * kept.
     */
    override fun setMute(mute: Boolean) {
        player?.playbackParams?.let { param ->
            param.audioFallbackMode = if(mute) {
                PlaybackParams.AUDIO_FALLBACK_MODE_MUTE
            } else {
                PlaybackParams.AUDIO_FALLBACK_MODE_DEFAULT
            }
            this.player?.playbackParams = param
        }
    }

    override fun setEnable(enable: Boolean) {

    }

    /**
     * Always reports true, even when there is no player to apply the speed to.
     */
    override fun setSpeed(s: Float): Boolean {
        player?.playbackParams?.let { param ->
            param.speed = s
            this.player?.playbackParams = param
        }
        return true
    }

    fun setVolume(volume: Float) {
        player?.setVolume(volume, volume)
    }

    override fun setVolume(left: Float, right: Float) {
        player?.setVolume(left, right)
    }

    companion object {
        const val TAG = "TXCouldSurfaceVideoView"
    }
}
