/*
 * Gives IMediaPlayer implementations one place to hold their callbacks. Each callback kind has a
 * single slot that a setter overwrites, and the remove methods clear that slot. Play-state
 * listeners are kept instead in a PlayStateContext, which add and remove reach by delegation.
 * Subclasses read the stored listeners and the context through the protected getters when they
 * need to fire events.
 */
package com.telvilia.mobile.domain.livestream.playercore.player

abstract class AbsMediaPlayer : IMediaPlayer {

    /**
     * Each slot holds at most one listener, so a second set call replaces the first listener
     * rather than adding to it.
     */
    private var bufferingUpdateListener: IMediaPlayer.OnBufferingUpdateListener? = null
    private var infoListener: IMediaPlayer.OnInfoListener? = null
    private var preparedListener: IMediaPlayer.OnPreparedListener? = null
    private var videoSizeChangedListener: IMediaPlayer.OnVideoSizeChangedListener? = null
    private var completionListener: IMediaPlayer.OnCompletionListener? = null
    private var errorListener: IMediaPlayer.OnErrorListener? = null
    private var seekCompleteListener: IMediaPlayer.OnSeekCompleteListener? = null

    /**
     * Created once with the player and never reassigned, so subclasses and the add/remove methods
     * always work on the same context.
     */
    private val playStateContext = IMediaPlayer.PlayStateContext()

    override fun setOnBufferingUpdateListener(listener: IMediaPlayer.OnBufferingUpdateListener?) {
        this.bufferingUpdateListener = listener
    }

    override fun setOnInfoListener(listener: IMediaPlayer.OnInfoListener?) {
        this.infoListener = listener
    }

    override fun setOnPreparedListener(listener: IMediaPlayer.OnPreparedListener?) {
        this.preparedListener = listener
    }

    override fun setOnVideoSizeChangedListener(listener: IMediaPlayer.OnVideoSizeChangedListener?) {
        this.videoSizeChangedListener = listener
    }

    override fun setOnCompletionListener(listener: IMediaPlayer.OnCompletionListener?) {
        this.completionListener = listener
    }

    override fun setOnErrorListener(listener: IMediaPlayer.OnErrorListener?) {
        this.errorListener = listener
    }

    override fun setOnSeekCompletedListener(listener: IMediaPlayer.OnSeekCompleteListener?) {
        this.seekCompleteListener = listener
    }

    /**
     * Clears the slot only when the argument equals the current listener. Removing a different
     * listener, or passing null when a listener is set, leaves the current one in place.
     */
    override fun removeOnVideoSizeChangedListener(listener: IMediaPlayer.OnVideoSizeChangedListener?) {
        if (videoSizeChangedListener == listener) {
            videoSizeChangedListener = null
        }
    }

    /**
     * Play-state listeners go to the shared context rather than to a single field. Whether several
     * can be registered depends on PlayStateContext.
     */
    override fun addPlayStateChangeListener(playStateChangeListener: IMediaPlayer.PlayStateChangeListener) {
        playStateContext.addPlayStateChangeListener2(playStateChangeListener)
    }

    override fun removeOnBufferingUpdateListener(listener: IMediaPlayer.OnBufferingUpdateListener?) {
        if (bufferingUpdateListener == listener) {
            bufferingUpdateListener = null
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

    override fun removeOnSeekCompletedListener(listener: IMediaPlayer.OnSeekCompleteListener?) {
        if (seekCompleteListener == listener) {
            seekCompleteListener = null
        }
    }

    override fun removePlayStateChangeListener(
        playStateChangeListener: IMediaPlayer.PlayStateChangeListener
    ) {
        playStateContext.removePlayStateChangeListener2(playStateChangeListener)
    }

    /**
     * Subclasses fetch listeners at event time, so a listener set or removed after the player
     * starts takes effect on the next event.
     */
    protected fun getInfoListener(): IMediaPlayer.OnInfoListener? {
        return infoListener
    }

    protected fun getPreparedListener(): IMediaPlayer.OnPreparedListener? {
        return preparedListener
    }

    protected fun getVideoSizeChangedListener(): IMediaPlayer.OnVideoSizeChangedListener? {
        return videoSizeChangedListener
    }

    protected fun getCompletionListener(): IMediaPlayer.OnCompletionListener? {
        return completionListener
    }

    protected fun getErrorListener(): IMediaPlayer.OnErrorListener? {
        return errorListener
    }

    /**
     * Gives subclasses the same context that add/removePlayStateChangeListener modify.
     */
    protected fun getPlayStateContext(): IMediaPlayer.PlayStateContext {
        return playStateContext
    }
}
