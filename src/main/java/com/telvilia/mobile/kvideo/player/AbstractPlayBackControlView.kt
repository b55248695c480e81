/*
 * Drives a player control overlay built on FrameLayout: a play/pause image, a seek bar and
 * current/total time labels, with the views supplied by subclasses through abstract properties.
 * Setting player registers a ComponentListener, and its player events refresh the views. View
 * updates run only while the overlay is visible and attached to a window. While showing,
 * updateProgress reposts itself about once a second, and show arms a hideAction timer of
 * showTimeoutMs. initControls is not called inside this class, so the seek bar and play view get
 * no listeners or max until it runs.
 */
package com.telvilia.mobile.kvideo.player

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

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.R
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline

import java.util.Formatter
import java.util.Locale

abstract class AbstractPlayBackControlView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Auto-hide delay; zero or negative makes resetHideTimeout clear hideAtMs instead of posting
     * hideAction.
     */
    private var showTimeoutMs = DEFAULT_SHOW_TIMEOUT_MS
    /**
     * Uptime deadline for hiding, or C.TIME_UNSET when none is pending; kept across detach so
     * onAttachedToWindow can re-arm the timer.
     */
    private var hideAtMs: Long = 0
    private var showAnimation: Animation? = null
    private var hideAnimation: Animation? = null
    open var player: SimpleExoPlayer? = null
        set(player) {
            // The identity check avoids adding componentListener twice; otherwise the listener
            // moves from the old player to the new one, and null just detaches.
            if (field === player) {
                return
            }
            field?.removeListener(componentListener)
            field = player
            player?.addListener(componentListener)
            updateAll()
        }
    private var showPlayPause = false
    private var showProgress = false
    /**
     * Set by showWithoutTimeout; while true, hide() does nothing unless called with force.
     */
    private var disableAutoHide = false
    private var externalControlListener: BaseExternalControlListener? = null
    private var visibilityListener: VisibilityListener? = null
    private var attachedToWindow = false
    /**
     * True between start and stop of a seek-bar touch, so updateProgress does not overwrite the
     * thumb or the time label the user is dragging.
     */
    private var scrubbing = false
    private val updateProgressAction = Runnable { updateProgress() }
    private val hideAction = Runnable { hide() }
    /**
     * Reused by updateSeekEnabled so reading the current window allocates nothing.
     */
    private val window: Timeline.Window = Timeline.Window()
    private val formatBuilder: StringBuilder = StringBuilder()
    /**
     * Writes into formatBuilder, which formatTime empties before each call because the buffer is
     * shared.
     */
    private val formatter: Formatter = Formatter(formatBuilder, Locale.getDefault())
    private val componentListener = ComponentListener()
    private val viewClickListener = ViewClickListener()
    abstract val progressController: SeekBar?
    abstract val timeCurrent: TextView?
    abstract val timeTotal: TextView?
    abstract val playView: ImageView?
    abstract val progressContainer: View?

    private fun progressToPosition(progress: Int): Long {
        // Maps seek-bar units to milliseconds, multiplying before dividing to keep precision:
        // duration 90_000, progress 250 gives 22_500; an unset duration gives 0.
        val duration: Long = player?.duration ?: C.TIME_UNSET
        return if (duration == C.TIME_UNSET) 0 else duration * progress / PROGRESS_MAX
    }

    private fun positionToProgress(position: Long): Int {
        val duration: Long = player?.duration ?: C.TIME_UNSET
        // The inverse mapping; the zero check avoids division by zero. Position 30_000 of 120_000
        // gives 250.
        return (if (duration == C.TIME_UNSET || duration == 0L) 0 else position * PROGRESS_MAX / duration).toInt()
    }

    private fun updateSeekEnabled() {
        // The bar is enabled only if the current window exists and is seekable; with no player it
        // is disabled, and while hidden or detached its last state is left as is.
        if (isShowing && attachedToWindow) {
            var enabled = false
            val player: SimpleExoPlayer? = player
            if (player != null) {
                val timeline = player.currentTimeline
                if (timeline != null) {
                    val windowIndex = player.currentWindowIndex
                    if (timeline.windowCount > windowIndex) {
                        timeline.getWindow(windowIndex, window)
                        enabled = window.isSeekable
                    }
                }
            }
            progressController?.isEnabled = enabled
        }
    }

    private fun updateProgress() {
        if (!isShowing || !attachedToWindow) {
            return
        }
        // A player duration of C.TIME_UNSET still reaches formatTime, which shows it as 0:00.
        val duration: Long = player?.duration ?: 0
        val position: Long = player?.currentPosition ?: 0
        timeTotal?.text = formatTime(duration)
        if (!scrubbing) {
            timeCurrent?.text = formatTime(position)

            progressController?.progress = positionToProgress(position)
        }
        val bufferedPosition: Long = player?.bufferedPosition ?: 0
        progressController?.secondaryProgress = positionToProgress(bufferedPosition)
        // Remove scheduled updates.
        removeCallbacks(updateProgressAction)
        // Schedule an update if necessary.
        val state: Int = player?.playbackState ?: Player.STATE_IDLE
        // Idle and ended states stop the polling loop; any other state reposts.
        if (state != Player.STATE_IDLE && state != Player.STATE_ENDED) {
            var delayMs: Long
            if (player?.playWhenReady == true && state == Player.STATE_READY) {
                // Aims the next tick just after the next whole second of position: 12_300 gives
                // 700 ms, while 12_850 gives 150, below 200, so it becomes 1_150. Paused or
                // buffering uses a flat 1_000.
                delayMs = 1000 - position % 1000
                if (delayMs < 200) {
                    delayMs += 1000
                }
            } else {
                delayMs = 1000
            }
            postDelayed(updateProgressAction, delayMs)
        }
        // Subclass hook, reached on every visible, attached update whether or not another tick was
        // posted.
        onProgressUpdated()
    }

    open fun onProgressUpdated() {
        // Empty for children
    }

    private fun updateAll() {
        updatePlayPauseButton()
        updateSeekEnabled()
        updateProgress()
        updatePlaybackViews()
    }

    private fun updatePlaybackViews() {
        if (isShowing && attachedToWindow) {
            val playWhenReady: Boolean = player?.playWhenReady ?: false
            // INVISIBLE rather than GONE keeps the layout space; the bar appears only while
            // progress is enabled and playWhenReady is true.
            progressContainer?.visibility = if (showProgress && playWhenReady) View.VISIBLE else View.INVISIBLE
            playView?.visibility = if (!showPlayPause) View.INVISIBLE else View.VISIBLE
            onButtonsUpdated()
        }
    }

    private fun onPlayerStateChange(playWhenReady: Boolean, playbackState: Int) {
        // Fires onEnd on each state report that combines playWhenReady with ENDED.
        if (externalControlListener != null && playWhenReady && playbackState == Player.STATE_ENDED) {
            externalControlListener?.onEnd()
        }
    }

    private fun onSeekStart(progress: Int, max: Int) {
        externalControlListener?.onScrubStart(progress, max, player?.duration ?: 0)
    }

    private fun onSeekStop(progress: Int, max: Int) {
        externalControlListener?.onScrubStop(progress, max, player?.duration ?: 0)
    }

    open fun show() {
        // Visibility change, animation and listener call happen only on the hidden-to-shown
        // transition; the refresh and timer reset run on every call, so repeated show extends the
        // timeout.
        if (!isShowing) {
            visibility = View.VISIBLE
            showAnimation?.run { startAnimation(this) }
            visibilityListener?.onVisibilityChange(visibility)
        }
        updateAll()
        resetHideTimeout()
    }

    protected fun formatTime(timeMs: Long): String {
        // Rounds to the nearest second: 3_725_400 ms gives 3725 s, shown as 1:02:05; 59_600 gives
        // 1:00.
        val totalSeconds = (((if (timeMs == C.TIME_UNSET) 0 else timeMs) + 500) / 1000)
        val seconds = totalSeconds % 60
        val minutes = totalSeconds / 60 % 60
        val hours = totalSeconds / 3600
        formatBuilder.setLength(0)
        return if (hours > 0) formatter.format("%d:%02d:%02d", hours, minutes, seconds)
            .toString() else formatter.format("%d:%02d", minutes, seconds).toString()
    }

    protected fun updatePlayPauseButton() {
        if (!isShowing || !attachedToWindow) {
            return
        }
        val playing = player?.playWhenReady ?: false
        // The content description uses ExoPlayer strings, and the icons come from the videolibrary
        // module.
        val contentDescription = resources.getString(if (playing) R.string.exo_controls_pause_description else R.string.exo_controls_play_description)
        playView?.contentDescription = contentDescription
        playView?.setImageResource(if (playing) com.telvilia.mobile.videolibrary.R.drawable.bt_pause else com.telvilia.mobile.videolibrary.R.drawable.bt_play)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Only ACTION_DOWN events are handled here; on a down event, any key other than the three
        // media keys returns false without reaching super.
        if (event.action != KeyEvent.ACTION_DOWN) {
            return super.dispatchKeyEvent(event)
        }
        val player = player ?: return super.dispatchKeyEvent(event)
        when (event.keyCode) {
            KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> player.playWhenReady = !player.playWhenReady
            KeyEvent.KEYCODE_MEDIA_PLAY -> player.playWhenReady = true
            KeyEvent.KEYCODE_MEDIA_PAUSE -> player.playWhenReady = false
            else -> return false
        }
        // A handled media key also shows the controls and restarts the hide timer.
        show()
        return true
    }

    protected open fun dispatchPlayPause(play: Boolean) {
        if (play) externalControlListener?.onPlay() else externalControlListener?.onPause()
    }

    open fun hide(force: Boolean = false) {
        // force overrides disableAutoHide. Hiding cancels progress polling and any pending
        // hideAction and clears the deadline.
        if (isShowing && (force || !disableAutoHide)) {
            visibility = View.GONE
            hideAnimation?.run { startAnimation(this) }
            visibilityListener?.onVisibilityChange(visibility)
            removeCallbacks(updateProgressAction)
            removeCallbacks(hideAction)
            hideAtMs = C.TIME_UNSET
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attachedToWindow = true
        // Re-arms a deadline set while detached: hideAtMs 10_000 at uptime 9_400 posts 600 ms, and
        // a deadline already past hides at once. Subclasses can opt out through
        // isHideAfterAttachedToWindow.
        if (isHideAfterAttachedToWindow() && hideAtMs != C.TIME_UNSET) {
            val delayMs = hideAtMs - SystemClock.uptimeMillis()
            if (delayMs <= 0) {
                hide()
            } else {
                postDelayed(hideAction, delayMs)
            }
        }
        // Views may be stale from changes made while detached, so all of them are refreshed.
        updateAll()
    }

    /**
     * A [Player.EventListener] implementation that calls the necessary update methods
     * when the player state changes.
     */
    private inner class ComponentListener : Player.EventListener {
        /**
         * A seek or period change can alter seekability and position, so both are refreshed.
         */
        override fun onPositionDiscontinuity(reason: Int) {
            updateSeekEnabled()
            updateProgress()
        }

        /**
         * A new timeline can change windowCount and duration, which feed the seek state and the
         * progress mapping.
         */
        override fun onTimelineChanged(timeline: Timeline?, manifest: Any?, reason: Int) {
            updateSeekEnabled()
            updateProgress()
        }

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            // The external end callback runs before the button and progress refresh.
            onPlayerStateChange(playWhenReady, playbackState)
            updatePlayPauseButton()
            updateProgress()
        }

    }

    /**
     * A [OnClickListener] for clicks on the play and pause buttons.
     */
    private inner class ViewClickListener : OnClickListener {
        /**
         * Any click on a view using this listener restarts the hide timer, but only the play view
         * toggles playback.
         */
        override fun onClick(view: View?) {
            if (view === playView) {
                onPlayPauseClicked()
            }
            resetHideTimeout()
        }
    }

    protected open fun onPlayPauseClicked() {
        val currentPlayer: SimpleExoPlayer? = player
        if (currentPlayer != null) {
            // The external listener is notified with playWhenReady as it is before the flip on the
            // next line.
            dispatchPlayPause(currentPlayer.playWhenReady)
            currentPlayer.playWhenReady = !currentPlayer.playWhenReady
        }
        updatePlaybackViews()
    }

    open fun onButtonsUpdated() {
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The runnables are cancelled but hideAtMs is kept, so a later attach can resume the
        // countdown.
        attachedToWindow = false
        removeCallbacks(updateProgressAction)
        removeCallbacks(hideAction)
    }

    protected fun resetHideTimeout() {
        removeCallbacks(hideAction)
        if (showTimeoutMs > 0) {
            // The deadline is recorded even while detached, but only posted when attached; with
            // the default 2000, hiding comes two seconds from now.
            hideAtMs = SystemClock.uptimeMillis() + showTimeoutMs
            if (attachedToWindow) {
                postDelayed(hideAction, showTimeoutMs.toLong())
            }
        } else {
            hideAtMs = C.TIME_UNSET
        }
    }

    open fun initControls() {
        progressController?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // Auto-hide is suspended while dragging and re-armed in onStopTrackingTouch.
                removeCallbacks(hideAction)
                scrubbing = true

                onSeekStart(seekBar.progress, seekBar.max)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                scrubbing = false
                onSeekStop(seekBar.progress, seekBar.max)
                // The seek happens once on release; during the drag, onProgressChanged only
                // updates the time label.
                player?.seekTo(progressToPosition(seekBar.progress))
                resetHideTimeout()
            }

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    timeCurrent?.text = formatTime(progressToPosition(progress))
                }
            }
        })
        // Must match PROGRESS_MAX so bar units line up with progressToPosition and
        // positionToProgress.
        progressController?.max = PROGRESS_MAX
        playView?.setOnClickListener(viewClickListener)
    }

    interface VisibilityListener {
        fun onVisibilityChange(visibility: Int)
    }

    fun getVisibilityListener(): VisibilityListener? {
        return visibilityListener
    }

    fun setVisibilityListener(visibilityListener: VisibilityListener?) {
        this.visibilityListener = visibilityListener
    }

    interface BaseExternalControlListener {
        fun onScrubStart(progress: Int, max: Int, duration: Long)

        fun onScrubStop(progress: Int, max: Int, duration: Long)

        fun onEnd()

        fun onPlay()

        fun onPause()
    }

    fun getBaseExternalControlListener(): BaseExternalControlListener? {
        return externalControlListener
    }

    fun setBaseExternalControlListener(baseExternalControlListener: BaseExternalControlListener?) {
        externalControlListener = baseExternalControlListener
    }

    fun getShowTimeoutMs(): Int {
        return showTimeoutMs
    }

    fun setShowTimeoutMs(showTimeoutMs: Int) {
        // Does not touch a timer already posted; the new value applies at the next
        // resetHideTimeout.
        this.showTimeoutMs = showTimeoutMs
    }

    companion object {
        const val DEFAULT_SHOW_TIMEOUT_MS = 2000
        /**
         * Seek-bar resolution: 1000 steps across the whole duration.
         */
        private const val PROGRESS_MAX = 1000
    }

    init {
        // Translucent black behind the controls; showWithoutTimeout replaces it with transparent.
        setBackgroundColor(Color.parseColor("#51000000"))
    }

    private var hideAfterAttachedToWindow = true

    /**
     * Writes the same field as setBaseExternalControlListener.
     */
    fun setExternalControlListener(listenerBase: BaseExternalControlListener?) {
        this.externalControlListener = listenerBase
    }

    fun setHideAnimation(hideAnimationRes: Int) {
        // Ids of zero or less are ignored, so any earlier animation stays.
        if (hideAnimationRes > 0) {
            hideAnimation = AnimationUtils.loadAnimation(context, hideAnimationRes)
        }
    }

    fun setShowAnimation(showAnimationRes: Int) {
        if (showAnimationRes > 0) {
            showAnimation = AnimationUtils.loadAnimation(context, showAnimationRes)
        }
    }

    open fun setShowPlayPauseButton(showPlayPauseButton: Boolean) {
        showPlayPause = showPlayPauseButton
        updatePlaybackViews()
    }

    open fun setShowProgressBar(showProgressBar: Boolean) {
        showProgress = showProgressBar
        updatePlaybackViews()
    }

    /**
     * Only VISIBLE counts; INVISIBLE and GONE both read as hidden.
     */
    val isShowing: Boolean
        get() = visibility == View.VISIBLE

    fun showWithoutTimeout() {
        // Set before show so the hideAction posted by resetHideTimeout finds hide() blocked.
        disableAutoHide = true
        setBackgroundColor(Color.TRANSPARENT)
        show()
        updatePlaybackViews()
    }

    /**
     * Read by onAttachedToWindow; false skips restoring a pending hide on attach.
     */
    protected open fun isHideAfterAttachedToWindow(): Boolean {
        return hideAfterAttachedToWindow
    }

    protected open fun setHideAfterAttachedToWindow(hideAfterAttachedToWindow: Boolean) {
        this.hideAfterAttachedToWindow = hideAfterAttachedToWindow
    }

    protected fun isAttachedToWindowFlag(): Boolean {
        return attachedToWindow
    }

    /**
     * Lets subclasses change the flag that gates every update method and timer posting.
     */
    protected fun setAttachedToWindowFlag(attachedToWindow: Boolean) {
        this.attachedToWindow = attachedToWindow
    }
}
