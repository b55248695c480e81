/*
 * Wraps one IMediaPlayer behind IMediaPlayerContext. init picks the TX cloud or ExoPlayer
 * implementation, builds the player and its video view, and routes the player's callbacks back
 * through this object. Playback commands are passed straight to the player. Each callback kind
 * goes on to at most one listener held here. Until init runs, the player is null, so commands do
 * nothing and getters return 0, false or Idle. Audio focus depends on two flags: start, resume,
 * pause and stop set playRequested, while setMute and onPrepared set muted; updateAudioFocus
 * brings focus in line with them.
 */
package com.telvilia.mobile.domain.livestream.playercore.playercontext

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.Surface
import android.view.SurfaceHolder
import android.view.ViewGroup

import com.telvilia.mobile.domain.livestream.player.resolver.MediaSourceContext
import com.telvilia.mobile.domain.livestream.playercore.PlayerMode
import com.telvilia.mobile.domain.livestream.playercore.factory.IPlayerFactory
import com.telvilia.mobile.domain.livestream.playercore.factory.exoImpl.ExoPlayerFactory
import com.telvilia.mobile.domain.livestream.playercore.factory.txyImpl.TXCloudPlayerFactory
import com.telvilia.mobile.domain.livestream.playercore.player.IMediaPlayer
import com.telvilia.mobile.domain.livestream.playercore.player.PlayerConfig
import com.telvilia.mobile.domain.livestream.playercore.videoview.IVideoView
import com.telvilia.mobile.domain.livestream.playercore.videoview.exoImpl.ExoVideoViewProxy
import com.telvilia.mobile.domain.livestream.playercore.videoview.txyImpl.TXCloudVideoViewProxy
import com.telvilia.mobile.domain.livestream.playersdk.media.audio.AudioFocusChangeListener
import com.telvilia.mobile.domain.livestream.playersdk.media.audio.AudioManagerProxy
import com.telvilia.mobile.domain.livestream.playersdk.media.audio.IAudioManager
import com.telvilia.mobile.domain.livestream.store.MemLiveStore

/**
 * With autoManageFocus true, focus follows the playRequested and muted flags; with it false, pause
 * and resume request or abandon focus directly. exclusiveAudio is only passed on to
 * AudioManagerProxy.
 */
class MediaPlayerContext(
    private val autoManageFocus: Boolean,
    private val exclusiveAudio: Boolean
) : IMediaPlayerContext, IMediaPlayer.OnInfoListener, IMediaPlayer.OnPreparedListener,
    IMediaPlayer.OnSeekCompleteListener, IMediaPlayer.OnErrorListener, IMediaPlayer.OnCompletionListener,
    IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnVideoSizeChangedListener, AudioFocusChangeListener {

    /**
     * Created once in init and never cleared, even by release, so a later init reuses this factory
     * even if the resolved mode differs.
     */
    private var playerFactory: IPlayerFactory? = null
    private var player: IMediaPlayer? = null
    private var videoView: IVideoView? = null
    /**
     * Each callback kind has a single slot, so registering a second listener replaces the first
     * rather than adding to it.
     */
    private var infoListener: IMediaPlayer.OnInfoListener? = null
    private var preparedListener: IMediaPlayer.OnPreparedListener? = null
    private var seekCompleteListener: IMediaPlayer.OnSeekCompleteListener? = null
    private var errorListener: IMediaPlayer.OnErrorListener? = null
    private var completionListener: IMediaPlayer.OnCompletionListener? = null
    private var bufferingUpdateListener: IMediaPlayer.OnBufferingUpdateListener? = null
    private var videoSizeChangedListener: IMediaPlayer.OnVideoSizeChangedListener? = null

    /**
     * Stays null unless the config has isCacheEnabled set to true, in which case every focus call
     * below does nothing.
     */
    private var audioManager: IAudioManager? = null
    private var playerConfig: PlayerConfig? = null
    /**
     * Tracks the mute state set through setMute or forced by low-latency prepare; updateAudioFocus
     * reads it.
     */
    private var muted = false
    /**
     * Set true by start and resume and false by pause and stop; the other input to
     * updateAudioFocus.
     */
    private var playRequested = false
    /**
     * Holds the globally current mode until init resolves one for the given source.
     */
    private var playerMode = PlayerMode.currentMode

    /**
     * Clears the play intent before the player pauses or stops. When focus is managed
     * automatically, this lets updateAudioFocus release focus.
     */
    private fun handlePauseFocus() {
        playRequested = false
        if (autoManageFocus) {
            updateAudioFocus()
        } else {
            audioManager?.abandonAudioFocus()
        }
    }

    /**
     * Registers this object for every callback so player events pass through the forwarding
     * methods below. With no player yet, every call is skipped.
     */
    private fun bindPlayerCallbacks() {
        player?.setOnInfoListener(this)
        player?.setOnPreparedListener(this)
        player?.setOnSeekCompletedListener(this)
        player?.setOnErrorListener(this)
        player?.setOnCompletionListener(this)
        player?.setOnBufferingUpdateListener(this)
        player?.setOnVideoSizeChangedListener(this)
    }

    private fun handleResumeFocus() {
        playRequested = true
        if (autoManageFocus) {
            updateAudioFocus()
        } else {
            audioManager?.requestAudioFocus()
        }
    }

    /**
     * Focus is wanted only while play is requested and sound is on. Example: playRequested true
     * and muted false with no focus held leads to a request. If muted then becomes true while
     * focus is held, focus is abandoned. Checking isFocusGained first avoids repeated requests or
     * abandons.
     */
    private fun updateAudioFocus() {
        if (playRequested && muted == false) {
            if (audioManager?.isFocusGained() != true) {
                audioManager?.requestAudioFocus()
            }
        } else if (audioManager?.isFocusGained() == true) {
            audioManager?.abandonAudioFocus()
        }
    }

    override fun addPlayStateChangeListener(playStateChangeListener: IMediaPlayer.PlayStateChangeListener) {
        player?.addPlayStateChangeListener(playStateChangeListener)
    }

    /**
     * The view is attached to the container first and then handed to the player. Both steps are
     * skipped before init creates the view.
     */
    override fun attachVideoView(container: ViewGroup?) {
        videoView?.attach(container)
        videoView?.let { player?.setVideoView(it) }
    }

    override fun detachVideoView(container: ViewGroup?) {
        videoView?.detach(container)
    }

    /**
     * Falls back to 0 when there is no player, so callers cannot tell an empty position from a
     * missing player.
     */
    override fun getCurrentPosition(): Long = player?.getCurrentPosition() ?: 0

    override fun getDuration(): Long = player?.getDuration() ?: 0

    override fun getPlayState(): IMediaPlayer.PlayState = player?.getPlayState() ?: IMediaPlayer.PlayState.Idle

    override fun getPlayer(): IMediaPlayer? = player

    override fun getPlayerMode(): PlayerMode = playerMode

    override fun getSnapshot(listener: IMediaPlayer.OnCatchSnapshotListener) {
        player?.getSnapshot(listener)
    }

    override fun getVideoHeight(): Int = player?.getVideoHeight() ?: 0
    override fun getVideoWidth(): Int = player?.getVideoWidth() ?: 0

    /**
     * Each part is built only when still null, so calling init again keeps the existing factory,
     * player, view and audio manager, and only refreshes the config and mode.
     */
    override fun init(context: Context, source: MediaSourceContext) {
        playerConfig = source.playerConfig

        // A null config passes -1 as the Exo flag.
        playerMode = PlayerMode.resolveMode(playerConfig?.scenesExoFlag ?: -1, source.scenesFlag)

        // Mode 2 selects ExoPlayer; every other mode falls back to the TX cloud player.
        if (playerFactory == null) {
            when (playerMode.mode) {
                1 -> playerFactory = TXCloudPlayerFactory()
                2 -> playerFactory = ExoPlayerFactory()
                else -> playerFactory = TXCloudPlayerFactory()
            }
        }

        if (player == null) {
            // The config may be null here, because it comes straight from the source.
            player = playerFactory?.createPlayer(context, playerConfig, source.normalizedLiveType)
        }

        if (videoView == null) {
            // Uses the same mode-to-implementation mapping as the factory, so the view type
            // matches the player type.
            when (playerMode.mode) {
                1 -> videoView = TXCloudVideoViewProxy()
                2 -> videoView = ExoVideoViewProxy()
                else -> videoView = TXCloudVideoViewProxy()
            }
        }

        if (audioManager == null) {
            playerConfig?.let {
                if (it.isCacheEnabled == true) {
                    audioManager = AudioManagerProxy(context, exclusiveAudio).apply {
                        // This context receives focus gain and loss; release undoes the
                        // registration.
                        registerAudioFocusChangeListener(this@MediaPlayerContext)
                    }
                }
            }
        }

        // Must run after the player is created, or the callbacks would not reach the listener
        // slots.
        bindPlayerCallbacks()
    }

    override fun isPlaying(): Boolean = player?.isPlaying() ?: false

    override fun onAudioFocusGain() {
    }

    /**
     * Pauses only a started player, and only when chat is not enabled. The pause also clears
     * playRequested, so a managed focus is not requested again.
     */
    override fun onAudioFocusLoss() {
        if (getPlayState() === IMediaPlayer.PlayState.Started && MemLiveStore.isChatEnabled() == false) {
            pause()
        }
    }

    override fun onBufferingUpdate(mp: IMediaPlayer, percent: Int) {
        bufferingUpdateListener?.onBufferingUpdate(mp, percent)
    }

    override fun onCompletion(mp: IMediaPlayer) {
        completionListener?.onCompletion(mp)
    }

    /**
     * Returns false when no error listener is set.
     */
    override fun onError(mp: IMediaPlayer, framework_err: Int, impl_err: Int, extra: Bundle?): Boolean {
        return errorListener?.onError(mp, framework_err, impl_err, extra) ?: false
    }

    override fun onInfo(mp: IMediaPlayer, info: Int, arg: Int, stringArg: Bundle?): Boolean {
        return infoListener?.onInfo(mp, info, arg, stringArg) ?: false
    }

    /**
     * The listener is told first. After that, a low-latency config forces mute, and with managed
     * focus the now-muted state makes updateAudioFocus abandon any focus held.
     */
    override fun onPrepared(mp: IMediaPlayer) {
        preparedListener?.onPrepared(mp)
        playerConfig?.let {
            if (it.isLowLatency == true) {
                this.player?.setMute(true)
                muted = true
                if (autoManageFocus) {
                    updateAudioFocus()
                }
            }
        }
    }

    override fun onSeekComplete(mp: IMediaPlayer) {
        seekCompleteListener?.onSeekComplete(mp)
    }

    override fun onVideoSizeChanged(mp: IMediaPlayer, w: Int, h: Int) {
        videoSizeChangedListener?.onVideoSizeChanged(mp, w, h)
    }

    /**
     * Focus is updated before the player pauses.
     */
    override fun pause() {
        handlePauseFocus()
        player?.pause()
    }

    override fun prepareAsync() {
        player?.prepareAsync()
    }

    /**
     * Only the player and view are cleared. The factory, config, audio manager and listener slots
     * survive, so a later init reuses them.
     */
    override fun release() {
        player?.release()
        player = null
        videoView = null
        audioManager?.unRegisterAudioFocusChangeListener(this)
    }

    override fun removeOnBufferingUpdateListener(listener: IMediaPlayer.OnBufferingUpdateListener?) {
        // Clears the slot only if the given listener equals the current one. Passing a different
        // listener leaves the slot unchanged.
        if (bufferingUpdateListener == listener) {
            bufferingUpdateListener = null
        }
    }

    override fun removeOnCompletionListener(listener: IMediaPlayer.OnCompletionListener?) {
        if (completionListener == listener) {
            completionListener = null
        }
    }

    override fun removeOnErrorListener(listener: IMediaPlayer.OnErrorListener?) {
        if (errorListener == listener) {
            errorListener = null
        }
    }

    override fun removeOnInfoListener(listener: IMediaPlayer.OnInfoListener?) {
        if (infoListener == listener) {
            infoListener = null
        }
    }

    override fun removeOnPreparedListener(listener: IMediaPlayer.OnPreparedListener?) {
        if (preparedListener == listener) {
            preparedListener = null
        }
    }

    override fun removeOnSeekCompletedListener(listener: IMediaPlayer.OnSeekCompleteListener?) {
        if (seekCompleteListener == listener) {
            seekCompleteListener = null
        }
    }

    override fun removeOnVideoSizeChangedListener(listener: IMediaPlayer.OnVideoSizeChangedListener?) {
        if (videoSizeChangedListener == listener) {
            videoSizeChangedListener = null
        }
    }

    override fun removePlayStateChangeListener(playStateChangeListener: IMediaPlayer.PlayStateChangeListener) {
        player?.removePlayStateChangeListener(playStateChangeListener)
    }

    override fun reset() {
        player?.reset()
    }

    /**
     * Sets the play intent, then resumes the player, the same order as start without its chat
     * check.
     */
    override fun resume() {
        handleResumeFocus()
        player?.resume()
    }

    override fun seekTo(timeMs: Long) {
        player?.seekTo(timeMs)
    }

    override fun setDataSource(path: String) {
        player?.setDataSource(path)
    }

    override fun setDisplay(sh: SurfaceHolder) {
        player?.setDisplay(sh)
    }

    /**
     * In low-latency mode the request is ignored, so the player stays muted as set in onPrepared.
     */
    override fun setMute(mute: Boolean) {
        playerConfig?.let {
            if (it.isLowLatency == true) return
        }
        muted = mute
        player?.setMute(mute)
        if (autoManageFocus) {
            updateAudioFocus()
        }
    }

    override fun setOnBufferingUpdateListener(listener: IMediaPlayer.OnBufferingUpdateListener?) {
        bufferingUpdateListener = listener
    }

    override fun setOnCompletionListener(listener: IMediaPlayer.OnCompletionListener?) {
        // Setting the same listener again changes nothing; passing null empties the slot.
        if (completionListener != listener) {
            completionListener = listener
        }
    }

    override fun setOnErrorListener(listener: IMediaPlayer.OnErrorListener?) {
        if (errorListener != listener) {
            errorListener = listener
        }
    }

    override fun setOnInfoListener(listener: IMediaPlayer.OnInfoListener?) {
        if (infoListener != listener) {
            infoListener = listener
        }
    }

    override fun setOnPreparedListener(listener: IMediaPlayer.OnPreparedListener?) {
        if (preparedListener != listener) {
            preparedListener = listener
        }
    }

    override fun setOnSeekCompletedListener(listener: IMediaPlayer.OnSeekCompleteListener?) {
        if (seekCompleteListener != listener) {
            seekCompleteListener = listener
        }
    }

    override fun setOnVideoSizeChangedListener(listener: IMediaPlayer.OnVideoSizeChangedListener?) {
        videoSizeChangedListener = listener
    }

    override fun setPlayRate(speed: Float) {
        player?.setPlayRate(speed)
    }

    override fun setRenderMode(mode: Int) {
        player?.setRenderMode(mode)
    }

    override fun setStartPosition(time: Long) {
        player?.setStartPosition(time)
    }

    override fun setSurface(surface: Surface) {
        player?.setSurface(surface)
    }

    override fun setVideoView(videoView: IVideoView) {
        player?.setVideoView(videoView)
    }

    override fun setVolume(leftVolume: Float, rightVolume: Float) {
        player?.setVolume(leftVolume, rightVolume)
    }

    /**
     * When chat is enabled, playRequested is left unchanged and focus is not requested, but the
     * player still starts.
     */
    override fun start() {
        if (MemLiveStore.isChatEnabled() == false) {
            handleResumeFocus()
        }
        player?.start()
    }

    /**
     * Like pause, this clears the play intent before the player stops.
     */
    override fun stop() {
        handlePauseFocus()
        player?.stop()
    }

    override fun setDataSource(uri: Uri) {
        player?.setDataSource(uri)
    }

    companion object {
        /**
         * Name constant kept in the companion for this class.
         */
        const val tag = "MediaPlayerContext"
    }
}
