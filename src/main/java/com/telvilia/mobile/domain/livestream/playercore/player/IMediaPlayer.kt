package com.telvilia.mobile.domain.livestream.playercore.player

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.Surface
import android.view.SurfaceHolder
import com.telvilia.mobile.domain.livestream.playercore.videoview.IVideoView

interface IMediaPlayer {
    interface OnPreparedListener {
        /**
         * Called when the media file is ready for playback.
         *
         * @param player the player that is ready for playback
         */
        fun onPrepared(player: IMediaPlayer)
    }

    interface OnCompletionListener {
        /**
         * Called when the end of a media source has been reached
         * during playback.
         *
         * @param player the MediaPlayer that reached the end of the file
         */
        fun onCompletion(player: IMediaPlayer)
    }

    interface OnBufferingUpdateListener {
        /**
         * Called to update status in buffering a media stream received through
         * progressive HTTP download. The received buffering percentage
         * indicates how much of the content has been buffered or played.
         * For example a buffering update of 80 percent when half the content
         * has already been played indicates that the next 30 percent of the
         * content to play has been buffered.
         *
         * @param player the MediaPlayer the update pertains to
         * @param precent the percentage (0-100) of the content
         * that has been buffered or played thus far
         */
        fun onBufferingUpdate(player: IMediaPlayer, precent: Int)
    }

    interface OnSeekCompleteListener {
        /**
         * Called to indicate the completion of a seek operation.
         *
         * @param player the MediaPlayer that issued the seek operation
         */
        fun onSeekComplete(player: IMediaPlayer)
    }

    interface OnVideoSizeChangedListener {
        /**
         * Called to indicate the video size
         *
         * The video size (width and height) could be 0 if there was no video,
         * no display surface was set, or the value was not determined yet.
         *
         * @param player the MediaPlayer associated with this callback
         * @param width the width of the video
         * @param height the height of the video
         */
        fun onVideoSizeChanged(player: IMediaPlayer, width: Int, height: Int)
    }

    /**
     * extra defaults to 0 and bundle to null for callers that omit them. Kotlin does not let an
     * override restate default values, so implementations inherit these from this declaration.
     */
    interface OnErrorListener {
        /**
         * Called when an error has happened during an asynchronous operation.
         *
         * @param player the player the error pertains to
         * @param what the type of error that has occurred:
         * @param extra in general error description compatibility
         * @param bundle error detailed information, component-specific definition
         */
        fun onError(player: IMediaPlayer, what: Int, extra: Int = 0, bundle: Bundle? = null): Boolean
    }

    /**
     * As with onError, extra defaults to 0 and bundle to null, and overrides inherit these
     * defaults rather than restating them.
     */
    interface OnInfoListener {
        /**
         * Called to report an informational event of the player.
         *
         * @param player the MediaPlayer the info pertains to
         * @param what   message
         * @param extra
         * @param bundle detailed information, component-specific definition
         */
        fun onInfo(player: IMediaPlayer, what: Int, extra: Int = 0, bundle: Bundle? = null): Boolean
    }

    /**
     * The bitmap may be null, so onSnapshot has to handle a snapshot that produced no image.
     */
    interface OnCatchSnapshotListener {
        fun onSnapshot(bitmap: Bitmap?)
    }

    fun setVideoView(videoView: IVideoView)
    /**
     * Sets the SurfaceHolder to use for displaying the video
     * portion of the media.
     *
     * Either a surface holder or surface must be set if a display or video
     * sink is needed.  Not calling this method or {@link #setSurface(Surface)}
     * when playing back a video will result in only the audio track being played.
     *
     * @param display the SurfaceHolder to use for video display
     */
    fun setDisplay(display: SurfaceHolder)

    /**
     * Sets the {@link android.view.Surface} to be used as the sink for the video
     * portion of the media.  This is similar to {@link #setDisplay(SurfaceHolder)}.
     * Setting a Surface will un-set any Surface or SurfaceHolder that was previously set.
     *
     * @param surface The {@link android.view.Surface} to be used for the video portion of
     * the media.
     */
    fun setSurface(surface: Surface)
    /**
     * Sets the data source (file-path or http/rtsp URL) to use.
     *
     * @param path the path of the file, or the http/rtsp URL of the stream you want to play
     * @throws IllegalStateException if it is called in an invalid state
     *
     * <p>When <code>path</code> refers to a local file, the file may actually be opened by a
     * process other than the calling application.  This implies that the pathname
     * should be an absolute path (as any other process runs with unspecified current working
     * directory), and that the pathname should reference a world-readable file.
     */
    fun setDataSource(path: String)

    /**
     * Sets the data source (file-path or http URL) to use.
     *
     * @param uri the path of the file, or the http URL
     * @throws IllegalStateException if it is called in an invalid state
     *
     * <p>When <code>path</code> refers to a local file, the file may actually be opened by a
     * process other than the calling application.  This implies that the pathname
     * should be an absolute path (as any other process runs with unspecified current working
     * directory), and that the pathname should reference a world-readable file.
     */
    fun setDataSource(uri: Uri)

    /**
     * Sets an optional stream offset to use.
     * -1: read as much as possible.
     * Other value: actual offset for the stream.
     * @param offset the offset for media content
     */
    fun setStartPosition(offset:Long)

    /**
     * Prepares the player for playback, asynchronously. After setting the datasource and the display
     * surface, you need to either call prepare() or prepareAsync(). For streams, you should call
     * prepareAsync(), which returns immediately, rather than blocking until enough data has been
     * buffered.
     *
     * @throws IllegalStateException if it is called in an invalid state
     */
    fun prepareAsync()

    /**
     * Starts or resumes playback. If playback had previously been paused, playback will continue
     * from where it was paused. If playback had been stopped, or never started before, playback will
     * start at the beginning.
     *
     * @throws IllegalStateException if it is called in an invalid state
     */
    fun start()

    /**
     * Stops playback after playback has been stopped or paused.
     *
     * @throws IllegalStateException if the internal player engine has not been initialized.
     */
    fun stop()

    /**
     * Pauses playback. Call start() to resume.
     *
     * @throws IllegalStateException if the internal player engine has not been initialized.
     */
    fun pause()

    /**
     * Resumes playback.
     *
     * @throws IllegalStateException if the internal player engine has not been initialized.
     */
    fun resume()

    /**
     * Releases resources associated with this MediaPlayer object. It is considered good practice to
     * call this method when you're done using the MediaPlayer. In particular, whenever an Activity
     * of an application is paused (its onPause() method is called), or stopped (its onStop() method
     * is called), this method should be invoked to release the MediaPlayer object, unless the
     * application has a special need to keep the object around. In addition to unnecessary resources
     * (such as memory and instances of codecs) being held, failure to call this method immediately
     * if a MediaPlayer object is no longer needed may also lead to continuous battery consumption
     * for mobile devices, and playback failure for other applications if no multiple instances of
     * the same codec are supported on a device. Even if multiple instances of the same codec are
     * supported, some performance degradation may be expected when unnecessary multiple instances
     * are used at the same time.
     */
    fun release()

    /**
     * Gets the current playback position.
     *
     * @return the current position in the units of clock num.
     */
    fun getCurrentPosition(): Long

    /**
     * Gets the duration of the file, and return the duration of the file; The unit of time is the number of clock.
     *
     * @return the duration in milliseconds, if no duration is available (for example, if streaming
     * live content), -1 is returned.
     */
    fun getDuration(): Long

    /**
     * Gets the current playback state.
     */
    fun getPlayState(): PlayState

    /**
     * Checks whether the MediaPlayer is playing.
     *
     * @return true if currently playing, false otherwise
     * @throws IllegalStateException if the internal player engine has not been
     * initialized.
     */
    fun isPlaying(): Boolean

    /**
     * return the width of the video.Returns 0 if the width is unknown or
     * unavailable. It can be called on an idle and initialized at any time.
     *
     * @return the width of the video, or 0 if there is no video,
     * no display surface was set, or the width has not been determined
     * yet. The IVideoView object listeners will be notified when
     * the video's width is determined and available.
     */
    fun getVideoWidth(): Int

    /**
     * return the height of the video.Returns 0 if the height is unknown or
     * unavailable. It can be called on an idle and initialized at any time.
     *
     * @return the height of the video, or 0 if there is no video,
     * no display surface was set, or the height has not been determined
     * yet. The IVideoView object listeners will be notified when
     * the videos height is determined and available.
     *
     */
    fun getVideoHeight(): Int

    /**
     * setting the left and right speaker volume
     * @param leftVolume left volume
     * @param rightVolume right volume
     * @throws IllegalStateException if it is called in an invalid state
     */
    fun setVolume(leftVolume: Float, rightVolume: Float)

    /**
     * setting to mute
     * @param ismute
     */
    fun setMute(ismute: Boolean)

    /**
     * Replay rate setting must be called before setData.
     * @param playRate playRate rate  (0~4]
     * @throws IllegalStateException if it is called in an invalid state
     */
    fun setPlayRate(playRate: Float)

    /**
     * Jump to the specified location
     * @param msec jump to the seek designated position (in milliseconds)
     *
     * Illegal values can lead to seek performance deterioration, such as the seek when the streaming position beyond the actual time.
     * Regardless of the value of what, specifically how the implementation. If it exceeds the maximum or minimum position, is skipped to the end of the programme.
     *
     * @throws IllegalStateException if it is called in an invalid state
     */
    fun seekTo(msec: Long)

    /**
     * Register a callback to be invoked when the end of a media source has been reached during playback.
     * @param listener
     */
    fun setOnCompletionListener(listener: OnCompletionListener?)

    /**
     * Setup listener for vide buffering report.
     * Register a callback to be invoked when the status of a network stream's buffer has changed.
     * @param listener
     */
    fun setOnBufferingUpdateListener(listener: OnBufferingUpdateListener?)

    /**
     * Register a callback to be invoked when a seek operation has been completed.
     * @param listener
     */
    fun setOnSeekCompletedListener(listener: OnSeekCompleteListener?)

    /**
     * Register a callback to be invoked when the video size is known or updated.
     * @param listener
     */
    fun setOnVideoSizeChangedListener(listener: OnVideoSizeChangedListener?)

    /**
     * Setup listener for vide encoding parametes info notification.
     * get the video output and audio output parameters or sudden change of parameters
     * @param listener
     */
    fun setOnInfoListener(listener: OnInfoListener?)

    /**
     * Register a callback to be invoked when an error occurs during playback or setup.
     *
     * @param listener
     */
    fun setOnErrorListener(listener: OnErrorListener?)

    /**
     * Register a callback to be invoked when ready for playback.
     * @param listener
     */
    fun setOnPreparedListener(listener: OnPreparedListener?)

    /**
     * Set the render mode of Video.
     * @param mode
     */
    fun setRenderMode(mode: Int)

    fun removeOnCompletionListener(listener: OnCompletionListener?)
    fun removeOnBufferingUpdateListener(listener: OnBufferingUpdateListener?)
    fun removeOnSeekCompletedListener(listener: OnSeekCompleteListener?)
    fun removeOnVideoSizeChangedListener(listener: OnVideoSizeChangedListener?)
    fun removeOnErrorListener(listener: OnErrorListener?)
    fun removeOnPreparedListener(listener: OnPreparedListener?)
    fun removeOnInfoListener(listener: OnInfoListener?)
    /**
     * The snapshot is delivered through the listener instead of being returned.
     */
    fun getSnapshot(listener: OnCatchSnapshotListener)

    /**
     * reset the patameter of playing which is set before
     */
    fun reset()

    /*
     * add the play state change listener.when playstate change call the listener
     * @param listener
     */
    fun addPlayStateChangeListener(listener: PlayStateChangeListener)

    /**
     * remove the playstate change listener
     * @param listener
     */
    fun removePlayStateChangeListener(listener: PlayStateChangeListener)

    interface PlayStateChangeListener {
        /**
         * fire when player state change
         * @param fromState last player state
         * @param toState current player state
         */
        fun onPlayStateChanged(fromState: PlayState, toState: PlayState)
    }

    /**
     * IMediaPlayer state
     * when the playstate is IDLE,Initliased,Stopped,PLAYBACKCOMPLETED,ERROR, can call the start() method...
     */
    enum class PlayState {
        /**
         * Idle is the starting state of PlayStateContext and where every reset() leads. End is
         * reached only through release(). Error is reached through error() from any state, End
         * included.
         */
        Idle,
        Initialized,
        Preparing,
        Prepared,
        Started,
        Paused,
        Stopped,
        PlaybackComplete,
        End,
        Error
    }

    /**
     * Every state and PlayStateContext implement all of these actions. The context forwards each
     * call to its current state, and only that state decides whether to move.
     */
    interface IPlayAction {
        fun setDataSource()
        fun prepare()
        fun prepareAsync()
        fun onPrepared()
        fun start()
        fun pause()
        fun resume()
        fun stop()
        fun complete()
        fun error()
        fun reset()
        fun release()
    }

    /**
     * A state of the player state machine; each action either moves the context
     * to another state or is ignored in this state.
     */
    sealed class PlayStateAction(val playStateContext: PlayStateContext, val playState: PlayState) : IPlayAction {

        /**
         * An empty override is how a state ignores an action: the call returns without error and
         * no listener is notified. Idle accepts only setDataSource(), plus the error(), reset()
         * and release() moves that every state shares. The class is sealed over IPlayAction, so
         * adding an action means adding an override to each of the ten states.
         */
        class IdlePlayStateAction(playStateContext: PlayStateContext, playState: PlayState) :
            PlayStateAction(playStateContext, playState) {
            override fun setDataSource() {
                playStateContext.transitionTo(playStateContext.initializedPlayStateAction)
            }

            override fun prepare() {}
            override fun prepareAsync() {}
            override fun onPrepared() {}
            override fun start() {}
            override fun pause() {}
            override fun resume() {}
            override fun stop() {}
            override fun complete() {}

            override fun error() {
                playStateContext.transitionTo(playStateContext.errorPlayStateAction)
            }

            override fun reset() {
                playStateContext.transitionTo(playStateContext.idlePlayStateAction)
            }

            /**
             * From Idle, release() goes straight to End without any prepare.
             */
            override fun release() {
                playStateContext.transitionTo(playStateContext.endPlayStateAction)
            }
        }

        /**
         * prepare() jumps straight to Prepared. prepareAsync() stops in Preparing and needs
         * onPrepared() to finish. A second setDataSource() is ignored here, so changing the source
         * first takes reset().
         */
        class InitializedPlayStateAction(playStateContext: PlayStateContext, playState: PlayState) :
            PlayStateAction(playStateContext, playState) {
            override fun setDataSource() {}

            override fun prepare() {
                playStateContext.transitionTo(playStateContext.preparedPlayStateAction)
            }

            override fun prepareAsync() {
                playStateContext.transitionTo(playStateContext.preparingPlayStateAction)
            }

            override fun onPrepared() {}
            override fun start() {}
            override fun pause() {}
            override fun resume() {}
            override fun stop() {}
            override fun complete() {}

            override fun error() {
                playStateContext.transitionTo(playStateContext.errorPlayStateAction)
            }

            override fun reset() {
                playStateContext.transitionTo(playStateContext.idlePlayStateAction)
            }

            override fun release() {
                playStateContext.transitionTo(playStateContext.endPlayStateAction)
            }
        }

        /**
         * Apart from error, reset and release, only onPrepared() leaves this state. start() is
         * ignored, so starting before preparation finishes does not change the state.
         */
        class PreparingPlayStateAction(playStateContext: PlayStateContext, playState: PlayState) :
            PlayStateAction(playStateContext, playState) {
            override fun setDataSource() {}
            override fun prepare() {}
            override fun prepareAsync() {}

            override fun onPrepared() {
                playStateContext.transitionTo(playStateContext.preparedPlayStateAction)
            }

            override fun start() {}
            override fun pause() {}
            override fun resume() {}
            override fun stop() {}
            override fun complete() {}

            override fun error() {
                playStateContext.transitionTo(playStateContext.errorPlayStateAction)
            }

            override fun reset() {
                playStateContext.transitionTo(playStateContext.idlePlayStateAction)
            }

            override fun release() {
                playStateContext.transitionTo(playStateContext.endPlayStateAction)
            }
        }

        /**
         * onPrepared() is ignored here, so a late callback after a synchronous prepare() changes
         * nothing. pause() and resume() are ignored until playback has started.
         */
        class PreparedPlayStateAction(playStateContext: PlayStateContext, playState: PlayState) :
            PlayStateAction(playStateContext, playState) {
            override fun setDataSource() {}
            override fun prepare() {}
            override fun prepareAsync() {}
            override fun onPrepared() {}

            override fun start() {
                playStateContext.transitionTo(playStateContext.startedPlayStateAction)
            }

            override fun pause() {}
            override fun resume() {}

            override fun stop() {
                playStateContext.transitionTo(playStateContext.stoppedPlayStateAction)
            }

            override fun complete() {}

            override fun error() {
                playStateContext.transitionTo(playStateContext.errorPlayStateAction)
            }

            override fun reset() {
                playStateContext.transitionTo(playStateContext.idlePlayStateAction)
            }

            override fun release() {
                playStateContext.transitionTo(playStateContext.endPlayStateAction)
            }
        }

        /**
         * complete() is honoured only in this state. An end-of-media report while paused or
         * prepared therefore never reaches PlaybackComplete.
         */
        class StartedPlayStateAction(playStateContext: PlayStateContext, playState: PlayState) :
            PlayStateAction(playStateContext, playState) {
            override fun setDataSource() {}
            override fun prepare() {}
            override fun prepareAsync() {}
            override fun onPrepared() {}
            override fun start() {}

            override fun pause() {
                playStateContext.transitionTo(playStateContext.pausedPlayStateAction)
            }

            override fun resume() {}

            override fun stop() {
                playStateContext.transitionTo(playStateContext.stoppedPlayStateAction)
            }

            override fun complete() {
                playStateContext.transitionTo(playStateContext.playbackCompletePlayStateAction)
            }

            override fun error() {
                playStateContext.transitionTo(playStateContext.errorPlayStateAction)
            }

            override fun reset() {
                playStateContext.transitionTo(playStateContext.idlePlayStateAction)
            }

            override fun release() {
                playStateContext.transitionTo(playStateContext.endPlayStateAction)
            }
        }

        /**
         * Both start() and resume() return to Started. prepare() and prepareAsync() are also
         * accepted here and move back to Prepared or Preparing without passing through Stopped.
         */
        class PausedPlayStateAction(playStateContext: PlayStateContext, playState: PlayState) :
            PlayStateAction(playStateContext, playState) {
            override fun setDataSource() {}

            override fun prepare() {
                playStateContext.transitionTo(playStateContext.preparedPlayStateAction)
            }

            override fun prepareAsync() {
                playStateContext.transitionTo(playStateContext.preparingPlayStateAction)
            }

            override fun onPrepared() {}

            override fun start() {
                playStateContext.transitionTo(playStateContext.startedPlayStateAction)
            }

            override fun pause() {}

            override fun resume() {
                playStateContext.transitionTo(playStateContext.startedPlayStateAction)
            }

            override fun stop() {
                playStateContext.transitionTo(playStateContext.stoppedPlayStateAction)
            }

            override fun complete() {}

            override fun error() {
                playStateContext.transitionTo(playStateContext.errorPlayStateAction)
            }

            override fun reset() {
                playStateContext.transitionTo(playStateContext.idlePlayStateAction)
            }

            override fun release() {
                playStateContext.transitionTo(playStateContext.endPlayStateAction)
            }
        }

        /**
         * start() and prepare() are both ignored here. The only way back to playback is reset() to
         * Idle, then setDataSource() and a new prepare.
         */
        class StoppedPlayStateAction(playStateContext: PlayStateContext, playState: PlayState) :
            PlayStateAction(playStateContext, playState) {
            override fun setDataSource() {}
            override fun prepare() {}
            override fun prepareAsync() {}
            override fun onPrepared() {}
            override fun start() {}
            override fun pause() {}
            override fun resume() {}
            override fun stop() {}
            override fun complete() {}

            override fun error() {
                playStateContext.transitionTo(playStateContext.errorPlayStateAction)
            }

            override fun reset() {
                playStateContext.transitionTo(playStateContext.idlePlayStateAction)
            }

            override fun release() {
                playStateContext.transitionTo(playStateContext.endPlayStateAction)
            }
        }

        /**
         * start() goes straight back to Started from here, without another prepare.
         */
        class PlaybackCompletePlayStateAction(playStateContext: PlayStateContext, playState: PlayState) :
            PlayStateAction(playStateContext, playState) {
            override fun setDataSource() {}
            override fun prepare() {}
            override fun prepareAsync() {}
            override fun onPrepared() {}

            override fun start() {
                playStateContext.transitionTo(playStateContext.startedPlayStateAction)
            }

            override fun pause() {}
            override fun resume() {}

            override fun stop() {
                playStateContext.transitionTo(playStateContext.stoppedPlayStateAction)
            }

            override fun complete() {}

            override fun error() {
                playStateContext.transitionTo(playStateContext.errorPlayStateAction)
            }

            override fun reset() {
                playStateContext.transitionTo(playStateContext.idlePlayStateAction)
            }

            override fun release() {
                playStateContext.transitionTo(playStateContext.endPlayStateAction)
            }
        }

        /**
         * End still honours error(), reset() and release(). reset() moves back to Idle, so End is
         * not final in this state machine.
         */
        class EndPlayStateAction(playStateContext: PlayStateContext, playState: PlayState) :
            PlayStateAction(playStateContext, playState) {
            override fun setDataSource() {}
            override fun prepare() {}
            override fun prepareAsync() {}
            override fun onPrepared() {}
            override fun start() {}
            override fun pause() {}
            override fun resume() {}
            override fun stop() {}
            override fun complete() {}

            override fun error() {
                playStateContext.transitionTo(playStateContext.errorPlayStateAction)
            }

            override fun reset() {
                playStateContext.transitionTo(playStateContext.idlePlayStateAction)
            }

            override fun release() {
                playStateContext.transitionTo(playStateContext.endPlayStateAction)
            }
        }

        /**
         * Every action except error(), reset() and release() is ignored here. reset() is the way
         * back to Idle.
         */
        class ErrorPlayStateAction(playStateContext: PlayStateContext, playState: PlayState) :
            PlayStateAction(playStateContext, playState) {
            override fun setDataSource() {}
            override fun prepare() {}
            override fun prepareAsync() {}
            override fun onPrepared() {}
            override fun start() {}
            override fun pause() {}
            override fun resume() {}
            override fun stop() {}
            override fun complete() {}

            override fun error() {
                playStateContext.transitionTo(playStateContext.errorPlayStateAction)
            }

            override fun reset() {
                playStateContext.transitionTo(playStateContext.idlePlayStateAction)
            }

            override fun release() {
                playStateContext.transitionTo(playStateContext.endPlayStateAction)
            }
        }
    }

    /**
     * Holds the current state of the player and forwards every action to it,
     * notifying the registered listeners on each transition.
     */
    class PlayStateContext : IPlayAction {
        /**
         * Each state is created once per context and keeps this context, so a transition only
         * swaps between these fixed instances. The context is passed while it is still
         * initialising. The state constructors only store that reference, so none of them reads
         * the context before it is complete.
         */
        val idlePlayStateAction = PlayStateAction.IdlePlayStateAction(this, PlayState.Idle)
        val initializedPlayStateAction = PlayStateAction.InitializedPlayStateAction(this, PlayState.Initialized)
        val preparingPlayStateAction = PlayStateAction.PreparingPlayStateAction(this, PlayState.Preparing)
        val preparedPlayStateAction = PlayStateAction.PreparedPlayStateAction(this, PlayState.Prepared)
        val startedPlayStateAction = PlayStateAction.StartedPlayStateAction(this, PlayState.Started)
        val pausedPlayStateAction = PlayStateAction.PausedPlayStateAction(this, PlayState.Paused)
        val stoppedPlayStateAction = PlayStateAction.StoppedPlayStateAction(this, PlayState.Stopped)
        val playbackCompletePlayStateAction =
            PlayStateAction.PlaybackCompletePlayStateAction(this, PlayState.PlaybackComplete)
        val endPlayStateAction = PlayStateAction.EndPlayStateAction(this, PlayState.End)
        val errorPlayStateAction = PlayStateAction.ErrorPlayStateAction(this, PlayState.Error)

        /**
         * This must stay declared after the state fields. Properties initialise in source order,
         * so moving it above idlePlayStateAction would make it start as null. Every context starts
         * in Idle.
         */
        private var currentPlayStateAction: PlayStateAction = idlePlayStateAction
        /**
         * Every access goes through ?., so while this is null, adding, removing and notifying all
         * do nothing.
         */
        private var playStateChangeListeners: MutableList<PlayStateChangeListener>? = ArrayList()

        /**
         * The value comes from the current state object, so it changes only after transitionTo has
         * notified every listener.
         */
        val playState: PlayState
            get() = currentPlayStateAction.playState

        fun addPlayStateChangeListener(listener: PlayStateChangeListener) {
            // Duplicates are skipped, so a listener added twice is still notified once per
            // transition, and a single remove() call detaches it. The == false comparison also
            // makes this a no-op if the list is null.
            if (playStateChangeListeners?.contains(listener) == false) {
                playStateChangeListeners?.add(listener)
            }
        }

        fun removePlayStateChangeListener(listener: PlayStateChangeListener) {
            playStateChangeListeners?.remove(listener)
        }

        /**
         * Listeners are called before the current state changes, so inside onPlayStateChanged the
         * playState getter still returns fromState. Nothing skips a move to the same state:
         * reset() in Idle, release() in End and error() in Error each notify listeners with
         * fromState equal to toState.
         */
        fun transitionTo(nextPlayStateAction: PlayStateAction) {
            // The list is iterated in place, so a listener must not add or remove listeners from
            // inside its callback. Changing an ArrayList during forEach throws
            // ConcurrentModificationException. A listener that throws also leaves the state
            // unchanged, because the assignment below is never reached.
            playStateChangeListeners?.forEach {
                it.onPlayStateChanged(currentPlayStateAction.playState, nextPlayStateAction.playState)
            }
            // This assignment runs only after every listener has returned. If a listener triggers
            // another action on this context, that nested transition starts from the old state and
            // is then overwritten here by nextPlayStateAction.
            currentPlayStateAction = nextPlayStateAction
        }

        /**
         * Every action is delegated to the current state; the context itself never picks a
         * transition.
         */
        override fun setDataSource() {
            currentPlayStateAction.setDataSource()
        }

        override fun prepare() {
            currentPlayStateAction.prepare()
        }

        override fun prepareAsync() {
            currentPlayStateAction.prepareAsync()
        }

        override fun onPrepared() {
            currentPlayStateAction.onPrepared()
        }

        override fun start() {
            currentPlayStateAction.start()
        }

        override fun pause() {
            currentPlayStateAction.pause()
        }

        override fun resume() {
            currentPlayStateAction.resume()
        }

        override fun stop() {
            currentPlayStateAction.stop()
        }

        override fun complete() {
            currentPlayStateAction.complete()
        }

        override fun error() {
            currentPlayStateAction.error()
        }

        override fun reset() {
            currentPlayStateAction.reset()
        }

        override fun release() {
            currentPlayStateAction.release()
        }

        companion object {
            const val tag = "PlayStateContext"
        }
    }

    companion object {
        const val MODE_VOD = 2

        const val MODE_LIVE = 1

        /**
         * Callers that give no mode get live playback.
         */
        const val MODE_DEFAULT = MODE_LIVE

        /*用于播放开始*/
        const val PLAY_INFO_EVENT_PLAY_BEGIN = 1
        /*用于缓冲开始*/
        const val PLAY_INFO_EVENT_BUFFERING_START = 2
        /*用于缓冲结束*/
        const val PLAY_INFO_EVENT_BUFFERING_END = 3
        /*播放进度更新回调，含duration和progress*/
        const val PLAY_INFO_EVENT_PROGRESS_UPDATE = 4
        /*seek过程的事件通知，需要应用先当前缓冲状态给用户做显示*/
        const val PLAY_INFO_EVENT_SEEK = 5

        /**
         * These codes are kept far above the PLAY_INFO_EVENT_* codes 1 to 5, so the two groups
         * cannot be confused by value.
         */
        const val PLAY_INFO_NET_CONNECTED = 65537  //连接服务器
        const val PLAY_INFO_NET_RCV_FIRST_I_FRAME = 65538  //收到第一个关键帧
        const val PLAY_INFO_NET_RECONNECTED = 65539  //重新连接服务器
        const val PLAY_INFO_NET_STATUS =65540

        /**
         * Error and warning codes are all negative, which keeps them apart from the positive info
         * codes. A negative value alone does not mean an error, since the warning code is negative
         * too.
         */
        const val PLAY_ERROR_NET_DISCONNECT = -257  //网络断连，误差可能在5秒以内
        const val PLAY_WARNING_TXC_PLAYER_INNER_WARNING = -513
        /**
         * Each inner-error code is distinct, so a handler can tell the TXC player error from the
         * EXO player error by value.
         */
        const val PLAY_ERROR_TXC_PLAYER_INNER_ERROR = -260
        const val PLAY_ERROR_EXO_PLAYER_INNER_ERROR = -261

        //playback progress data
        const val EXTRA_KEY_DURATION = "video_duration"         // 视频时长(毫秒)
        const val EXTRA_KEY_PROGRESS = "video_progress"         // 播放进度(毫秒)

        //net status extra data
        //一、直播相关
        const val EXTRA_KEY_NET_STATUS_VIDEO_WIDTH = "VIDEO_WIDTH"         // 视频宽度
        const val EXTRA_KEY_NET_STATUS_VIDEO_HEIGHT = "VIDEO_HEIGHT"        // 视频高度
        const val EXTRA_KEY_NET_STATUS_VIDEO_FPS = "VIDEO_FPS"           // 视频帧率
        const val EXTRA_KEY_NET_STATUS_VIDEO_DPS = "VIDEO_DPS"           // 视频数据到达速率
        const val EXTRA_KEY_NET_STATUS_VIDEO_GOP = "VIDEO_GOP"           // 视频关键帧距GOP
        const val EXTRA_KEY_NET_STATUS_VIDEO_BITRATE = "VIDEO_BITRATE"       // 视频实时码率
        const val EXTRA_KEY_NET_STATUS_AUDIO_BITRATE = "AUDIO_BITRATE"       // 音频实时码率
        const val EXTRA_KEY_NET_STATUS_VIDEO_CACHE = "VIDEO_CACHE"         // 视频缓冲大小(单位KB)
        const val EXTRA_KEY_NET_STATUS_AUDIO_CACHE = "AUDIO_CACHE"         // 音频缓冲大小(单位KB)
        const val EXTRA_KEY_NET_STATUS_V_SUM_CACHE_SIZE = "V_SUM_CACHE_SIZE"    // 视频缓冲包个数(视频未解码包、已解码缓冲帧数总和)
        const val EXTRA_KEY_NET_STATUS_V_DEC_CACHE_SIZE = "V_DEC_CACHE_SIZE"    // 视频已解码缓冲包个数(目前恒为0)
        const val EXTRA_KEY_NET_STATUS_VIDEO_DROP = "VIDEO_DROP"          // 视频丢帧信息
        const val EXTRA_KEY_NET_STATUS_AUDIO_DROP = "AUDIO_DROP"          // 音频丢帧信息
        const val EXTRA_KEY_NET_STATUS_AV_RECV_INTERVAL = "AV_RECV_INTERVAL"  // 音视频接收间隔（表征卡顿）
        const val EXTRA_KEY_NET_STATUS_AV_PLAY_INTERVAL = "AV_PLAY_INTERVAL"  // 音视频播放间隔（表征卡顿）
        const val EXTRA_KEY_NET_STATUS_CPU_USAGE = "CPU_USAGE"           // CPU 使用率（格式：App使用率/系统使用率）
        const val EXTRA_KEY_NET_STATUS_AUDIO_INFO = "AUDIO_PLAY_INFO"      // 音频信息（格式：音频码率|声道数|采样位数|采样率）
        const val EXTRA_KEY_NET_STATUS_AUDIO_CACHE_THRESHOLD = "AUDIO_CACHE_THRESHOLD" // 音频缓存大小阈值（单位：ms，SDK数据大于此值会触发CACHE_DROP逻辑）
        const val EXTRA_KEY_NET_STATUS_NET_SPEED = "NET_SPEED"           // 网络速度（单位KB/s）
        const val EXTRA_KEY_NET_STATUS_NET_JITTER = "NET_JITTER"          // 网络抖动（单位KB/s）
        const val EXTRA_KEY_NET_STATUS_QUALITY_LEVEL = "NET_QUALITY_LEVEL"     // 网络质量（1~5，当前级别）
        const val EXTRA_KEY_NET_STATUS_SERVER_IP = "SERVER_IP"            // 服务器节点IP地址
    }
}
