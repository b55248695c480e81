/*
 * Base FrameLayout for video playback controls: it binds to a SimpleExoPlayer, mirrors the
 * player's state into the views that subclasses supply, and hides itself after a timeout. Player
 * events, show() and attaching to a window all lead to updateAll, which refreshes the play button,
 * seekability, progress and control visibility; each of these refreshes returns early unless the
 * view is both visible and attached. Progress refresh re-posts itself while the player is neither
 * idle nor ended, and hiding or detaching cancels the posted runnables. The seek bar uses a fixed
 * 0..1000 scale mapped onto the duration, and initControls must run once the subclass views exist
 * so that seeking and clicks are wired.
 */
package com.telvilia.mobile.video.player.view

import android.content.Context
import android.graphics.Color
import android.os.SystemClock
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.R
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import java.util.Formatter
import java.util.Locale

abstract class AbstractPlayBackControlView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attributeSet, defStyleAttr) {

    companion object {
        /**
         * Milliseconds the controller stays visible before resetHideTimer's hide fires.
         */
        const val DEFAULT_SHOW_TIMEOUT_MS = 2000
    }

    /**
     * All view accessors are nullable and every use goes through safe calls, so a subclass may
     * return null for any control it does not have.
     */
    abstract fun getTimeTotal(): TextView?
    abstract fun getTimeCurrent(): TextView?
    abstract fun getPlayView(): ImageView?
    abstract fun getProgressController(): SeekBar?
    abstract fun getProgressContainer(): View?

    var visibilityListener: VisibilityListener? = null
    var baseExternalControlListener: BaseExternalControlListener? = null
    /**
     * Changing player moves componentListener from the old player to the new one, so only the
     * current player drives updates; assigning the same instance returns early, which avoids
     * registering the listener twice.
     */
    open var player: SimpleExoPlayer? = null
        set(newPlayer) {
            val oldPlayer = field

            if (oldPlayer == newPlayer) {
                return
            }

            oldPlayer?.removeListener(componentListener)

            field = newPlayer
            newPlayer?.addListener(componentListener)
            updateAll()
        }

    /**
     * Set only by showTransparent; while true, hideController ignores every hide request that is
     * not immediate, including the timer's hideAction.
     */
    private var hideLocked: Boolean = false
    private var attachedToWindow: Boolean = false
    /**
     * True between the start and stop of a seek bar drag, so that updateProgress does not
     * overwrite the thumb or time label the user is moving.
     */
    private var scrubbing: Boolean = false
    /**
     * Absolute SystemClock.uptimeMillis deadline for the pending hide, or C.TIME_UNSET when no
     * hide is pending; onAttachedToWindow uses it to resume a hide after detaching.
     */
    private var hideAtMs = 0L

    private var showAnimation: Animation? = null
    private var hideAnimation: Animation? = null

    private var showPlayPauseButton: Boolean = false
    private var showProgressBar: Boolean = false
    /**
     * Held as fields so that removeCallbacks cancels exactly the instances that were posted.
     */
    private val updateProgressAction: Runnable = Runnable { this.updateProgress() }
    private val hideAction = Runnable { hideController() }

    var showTimeoutMs = DEFAULT_SHOW_TIMEOUT_MS

    private val currentWindow = Timeline.Window()
    private val formatBuilder = StringBuilder()
    /**
     * Shared with formatTime, which clears formatBuilder before each use because Formatter appends
     * to it.
     */
    private val formatter = Formatter(formatBuilder, Locale.getDefault())


    private val componentListener: ComponentListener
    private val viewClickListener: ViewClickListener
    private var hideAfterAttachedToWindow: Boolean = false

    init {
        componentListener = ComponentListener()
        viewClickListener = ViewClickListener()
        setBackgroundColor(Color.parseColor("#51000000"))


        // By default a hide deadline that was set before attaching is honoured in
        // onAttachedToWindow.
        hideAfterAttachedToWindow = true
    }

    /**
     * Maps seek bar progress (0..1000) to milliseconds: a duration of 120000 and progress 250 give
     * 30000. An unknown duration gives 0.
     */
    private fun progressToPosition(progress: Int): Long {
        var duration = if(player != null) player!!.duration else C.TIME_UNSET
        duration = if (duration == C.TIME_UNSET) 0 else duration
        return duration * progress / 1000
    }

    private fun positionToProgress(position: Long): Int {
        var duration = if(player != null) player!!.duration else C.TIME_UNSET
        // Inverse of progressToPosition: position 30000 of 120000 gives 250. An unknown or zero
        // duration returns 0, which also avoids dividing by zero.
        return if (duration == C.TIME_UNSET || duration == 0L) 0 else (position * 1000 / duration).toInt()
    }

    private fun updateSeekable() {
        if (!isControllerVisible() || !attachedToWindow) {
            return
        }
        // The seek bar stays disabled unless a player exists, its window index lies within the
        // timeline and that window is seekable.
        var seekable = false
        val timeline = player?.currentTimeline
        if(timeline != null) {
            val window = player?.currentWindowIndex
            window?.let {
                if (timeline.windowCount > window) {
                    timeline?.getWindow(window, currentWindow)
                    seekable = currentWindow.isSeekable
                }
            }
        }
        getProgressController()?.setEnabled(seekable)
    }

    private fun updateProgress() {
        if (!isControllerVisible() || !attachedToWindow) {
            return
        }

        // Without a player, both values are treated as 0 ms.
        val duration = player?.duration ?: 0L
        val position = player?.currentPosition ?: 0L

        //Determine Duration
        getTimeTotal()?.setText(formatTime(duration))
        if (!scrubbing) {
            getTimeCurrent()?.setText(formatTime(position))
        }

        //Determine Current position
        if (!scrubbing) {
            getProgressController()?.progress = positionToProgress(position)
        }

        // Secondary progress shows the buffered position on the same 0..1000 scale.
        getProgressController()?.secondaryProgress = positionToProgress(player?.bufferedPosition ?: 0L)

        // Remove scheduled updates.
        removeCallbacks(updateProgressAction)
        // Schedule an update if necessary.
        val playbackState = if(player != null) player?.playbackState!! else Player.STATE_IDLE
        // Ticks continue only while buffering or ready; idle and ended states stop the refresh
        // loop.
        if (playbackState != Player.STATE_IDLE && playbackState != Player.STATE_ENDED) {
            var delayMs: Long = 1000
            if ((player?.playWhenReady ?: false) && playbackState == Player.STATE_READY) {
                // Aligns the next tick just past the next whole second: position 12300 gives 700
                // ms. Position 12850 gives 150, which is below 200 and so becomes 1150. When
                // paused or buffering, the delay stays 1000.
                delayMs = 1000 - position % 1000
                if (delayMs < 200) {
                    delayMs += 1000
                }
            }
            postDelayed(updateProgressAction, delayMs)
        }

        // Hook for subclasses, reached only when the visibility and attachment checks pass.
        onProgressUpdated()
    }

    open fun onProgressUpdated() {
    }


    private fun updateAll() {
        updatePlayButton()

        updateSeekable()

        updateProgress()

        updateControls()
    }

    private fun updateControls() {
        if (!isControllerVisible() || !attachedToWindow) {
            return
        }
        val playing = player?.playWhenReady ?: false

        // The progress container shows only when it is enabled and playback is requested;
        // INVISIBLE keeps its layout space.
        getProgressContainer()?.visibility = if (showProgressBar && playing) View.VISIBLE else View.INVISIBLE

        getPlayView()?.visibility = if (showPlayPauseButton) View.VISIBLE else View.INVISIBLE

        onControlsUpdated()
    }

    open fun onControlsUpdated() {

    }

    private fun notifyPlayFinish(playWhenReady: Boolean, playbackState: Int) {
        // onPlayFinish fires only when playback ended while playWhenReady was still true.
        if (baseExternalControlListener != null && playWhenReady && playbackState == Player.STATE_ENDED) {
            baseExternalControlListener?.onPlayFinish()
        }
    }

    private fun notifyStartTracking(progress: Int, max: Int) {
        if (baseExternalControlListener != null) {
            baseExternalControlListener?.onStartTrackingTouch(progress, max,  if (player != null) player?.duration!! else 0L)
        }
    }

    private fun notifyStopTracking(progress: Int, max: Int) {
        if (baseExternalControlListener != null) {
            baseExternalControlListener?.onStopTrackingTouch(progress, max,  if (player != null) player?.duration!! else 0L)
        }
    }

    protected open fun togglePlayPause() {
        player?.let {
            // The listener receives the state from before the toggle, so a click while playing
            // reports onPauseClick.
            notifyPlayPauseClick(it.playWhenReady)
            it.playWhenReady = !it.playWhenReady
        }
        updateControls()
    }

    protected fun formatTime(timeMs: Long): String {
        // Rounds to the nearest second: 3661600 ms becomes 3662 s, shown as 1:01:02, and 59400 ms
        // becomes 0:59. An unset time shows as 0:00.
        val totalSeconds = ((if(timeMs == C.TIME_UNSET) 0L else timeMs) + 500) / 1000
        val seconds = totalSeconds % 60
        val minutes = totalSeconds / 60 % 60
        val hours = totalSeconds / 3600
        formatBuilder.setLength(0)
        return if (hours > 0) {
            formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
        } else {
            formatter.format("%d:%02d", minutes, seconds).toString()
        }
    }

    protected open fun updatePlayButton() {
        if (!isControllerVisible() || !attachedToWindow) {
            return
        }
        val playing = if (player != null) player?.playWhenReady!! else false
        // The content description comes from ExoPlayer's strings; the icon comes from the video
        // library drawables.
        val contentDescriptionId = if (playing) R.string.exo_controls_pause_description else R.string.exo_controls_play_description
        getPlayView()?.setContentDescription(resources.getString(contentDescriptionId))
        getPlayView()?.setImageResource(if (playing) com.telvilia.mobile.videolibrary.R.drawable.bt_pause else com.telvilia.mobile.videolibrary.R.drawable.bt_play)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Only key-down events are handled; every other action goes to the default dispatch.
        if (event.action != KeyEvent.ACTION_DOWN) {
            return super.dispatchKeyEvent(event)
        }

        player?.let {
            val keyCode = event.keyCode
            if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
                it.playWhenReady = !it.playWhenReady
            } else if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) {
                it.playWhenReady = true
            } else if (keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE) {
                it.playWhenReady = false
            } else {
                // With a player present, keys other than the three media keys return false without
                // calling super.
                return false
            }
            // A handled media key shows the controller, which also restarts the hide timer.
            show()
            return true
        }

        return super.dispatchKeyEvent(event)
    }

    protected open fun notifyPlayPauseClick(playWhenReady: Boolean) {
        if (baseExternalControlListener != null) {
            if (playWhenReady) {
                baseExternalControlListener?.onPauseClick()
            } else {
                baseExternalControlListener?.onPlayClick()
            }
        }
    }


    open fun hideController(immediate: Boolean = false) {
        // Passing immediate bypasses hideLocked; otherwise a locked controller stays visible.
        if (isControllerVisible() && (immediate || !hideLocked)) {
            this.visibility = View.GONE

            hideAnimation?.let { startAnimation(it) }

            // The listener sees GONE because visibility was changed first; clearing hideAtMs stops
            // a later attach from hiding again.
            visibilityListener?.onVisibilityChange(visibility)
            removeCallbacks(updateProgressAction)
            removeCallbacks(hideAction)
            hideAtMs = C.TIME_UNSET
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attachedToWindow = true
        // Recomputes the remaining time from the stored deadline: a deadline of 5000 with uptime
        // 4200 posts 800 ms, and a deadline already passed hides at once.
        if (shouldHideAfterAttached() && hideAtMs != C.TIME_UNSET) {
            val delayMs = hideAtMs - SystemClock.uptimeMillis()
            if (delayMs <= 0) {
                hideController()
            } else {
                postDelayed(hideAction, delayMs)
            }
        }
        updateAll()
    }

    protected open fun shouldHideAfterAttached(): Boolean {
        return hideAfterAttachedToWindow
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        attachedToWindow = false
        // Posted runnables are cancelled, but hideAtMs is kept so that onAttachedToWindow can
        // reschedule the hide.
        removeCallbacks(updateProgressAction)
        removeCallbacks(hideAction)
    }

    fun isControllerVisible(): Boolean {
        return this.visibility == View.VISIBLE
    }

    protected fun resetHideTimer() {
        removeCallbacks(hideAction)
        // A timeout of zero or less disables auto-hide. When detached, the deadline is still
        // recorded but only posted later by onAttachedToWindow.
        if (showTimeoutMs > 0) {
            hideAtMs = SystemClock.uptimeMillis() + showTimeoutMs
            if (attachedToWindow) {
                postDelayed(hideAction, showTimeoutMs.toLong())
            }
        } else {
            hideAtMs = C.TIME_UNSET
        }
    }

    /**
     * Sets up the seek bar listener and the play button click listener.
     */
    open fun initControls() {
        getProgressController()?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // While dragging, the time label follows the thumb; the actual seek happens
                    // only on release.
                    getTimeCurrent()?.setText(formatTime(progressToPosition(progress)))
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // Auto-hide is suspended during the drag and restarted by resetHideTimer in
                // onStopTrackingTouch.
                removeCallbacks(hideAction)
                scrubbing = true
                notifyStartTracking(seekBar.progress, seekBar.max)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                scrubbing = false
                notifyStopTracking(seekBar.progress, seekBar.max)

                player?.seekTo(progressToPosition(seekBar.progress))
                resetHideTimer()
            }
        })
        // A maximum of 1000 matches the scale used by progressToPosition and positionToProgress.
        getProgressController()?.setMax(1000)

        getPlayView()?.let {
            // The play button's clicks go through ClickHookDispatcher to viewClickListener.
            ClickHookDispatcher.setOnClickListener(it, viewClickListener)
        }

    }

    protected fun setAttachedToWindowFlag(attached: Boolean) {
        // Lets subclasses set the flag that gates every refresh and whether the hide timer is
        // posted.
        attachedToWindow = attached
    }


    protected open fun setHideAfterAttachedToWindow(hideAfterAttachedToWindow: Boolean) {
        this.hideAfterAttachedToWindow = hideAfterAttachedToWindow
    }

    fun setExternalControlListener(baseExternalControlListener: BaseExternalControlListener?) {
        this.baseExternalControlListener = baseExternalControlListener
    }

    fun setHideAnimation(hideAnimationResource: Int) {
        // Resource ids that are not positive are ignored, so any previously loaded animation stays
        // in place.
        if (hideAnimationResource > 0) {
            hideAnimation = AnimationUtils.loadAnimation(context, hideAnimationResource)
        }
    }

    fun setShowAnimation(showAnimationResource: Int) {
        if (showAnimationResource > 0) {
            showAnimation = AnimationUtils.loadAnimation(context, showAnimationResource)
        }
    }

    open fun setShowPlayPauseButton(showPlayPauseButton: Boolean) {
        this.showPlayPauseButton = showPlayPauseButton
        updateControls()
    }

    open fun setShowProgressBar(showProgressBar: Boolean) {
        this.showProgressBar = showProgressBar
        updateControls()
    }

    open fun show() {
        if (!isControllerVisible()) {
            visibility = View.VISIBLE
            showAnimation?.let { startAnimation(it) }
            visibilityListener?.onVisibilityChange(visibility)
        }
        // These run even when the controller is already visible, so calling show again refreshes
        // the views and extends the timeout.
        updateAll()
        resetHideTimer()
    }

    fun showTransparent() {
        // Nothing in this class sets hideLocked back to false, so afterwards only
        // hideController(true) hides the controller.
        hideLocked = true
        setBackgroundColor(Color.TRANSPARENT)
        show()
        updateControls()
    }


    protected fun isAttached(): Boolean {
        return attachedToWindow
    }

    private inner class ComponentListener : Player.EventListener {

        /**
         * Playback state changes may finish playback, flip the play icon or start or stop the
         * progress loop.
         */
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            notifyPlayFinish(playWhenReady,playbackState)
            updatePlayButton()
            updateProgress()
        }

        override fun onTimelineChanged(timeline: Timeline, manifest: Any?, reason: Int) {
            updateSeekable()
            updateProgress()
        }

        override fun onPositionDiscontinuity(reason: Int) {
            updateSeekable()
            updateProgress()
        }

    }

    private inner class ViewClickListener : View.OnClickListener {

        override fun onClick(view: View) {
            // Only the play view toggles playback, but any click routed here restarts the hide
            // timer.
            if (view == getPlayView()) {
                togglePlayPause()
            }
            resetHideTimer()
        }
    }

    interface VisibilityListener {
        /**
         * Receives VISIBLE or GONE after show or hideController changes the visibility.
         */
        fun onVisibilityChange(visibility: Int)
    }

    interface BaseExternalControlListener {
        fun onPlayClick()
        fun onPauseClick()
        fun onPlayFinish()
        /**
         * Progress and max are seek bar values; duration is the player's duration, or 0 without a
         * player.
         */
        fun onStartTrackingTouch(progress: Int, max: Int, duration : Long)
        fun onStopTrackingTouch(progress: Int, max: Int, duration : Long)
    }

}
