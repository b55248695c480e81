/*
 * A playback control bar that extends AbstractPlayBackControlView with mute, fullscreen, back and
 * a duration label under the play button. init inflates the layout and looks up the child views,
 * and initControls wires the clickable ones to a single ComponentListener. The base class calls
 * onButtonsUpdated and onProgressUpdated to refresh the views, and each refresh touches views only
 * while the bar is showing and attached. Mute switches the player volume between 0 and the last
 * volume heard, notifying an ExternalControlListener. Fullscreen and back clicks report position,
 * play state and volume to an ExpandClickListener, and subclasses can swap the layout and views by
 * overriding the open getters.
 */
package com.telvilia.mobile.kvideo.player

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.telvilia.mobile.videolibrary.R

open class PlaybackControlView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AbstractPlayBackControlView(context, attrs, defStyleAttr) {
    private val playView: ImageView?
    private var backButton: ImageView? = null
    private var muteButton: ImageView? = null
    private var fullScreenButton: ImageView? = null
    private val timeCurrentView: TextView?
    private val timeTotalView: TextView?
    private var timeUnderPlayView: TextView? = null
    private val progressController: SeekBar?
    private val progressContainer: View?
    private val componentListener: ComponentListener
    private var expandListener: ExpandClickListener? = null
    private var showMuteButton: Boolean = false
    private var showPlayPauseButton: Boolean = false
    private var fullscreen: Boolean = false
    private var backButtonEnabled: Boolean = false
    /**
     * Last volume seen while unmuted, restored on unmute. It starts at 1.0f so unmuting works even
     * if no unmuted volume was ever recorded.
     */
    private var nonMuteVolume: Float = 1.0f

    init {
        componentListener = ComponentListener()
        // Inflating into this view is what lets the findViewById calls below find the children.
        // The overridable getters run during construction, before any subclass properties are
        // initialized.
        getLayoutRootView()
        playView = findViewById<View>(R.id.play) as ImageView?
        timeTotalView = findViewById<View>(R.id.time) as TextView?
        timeCurrentView = findViewById<View>(R.id.time_current) as TextView?
        progressController = findViewById<View>(R.id.mediacontroller_progress) as SeekBar?
        progressContainer = findViewById(R.id.progressbar_layout)
        backButton = findViewById<View>(R.id.video_back_button) as ImageView?
        initControls()
    }

    private fun updateAll() {
        updateMuteState()
        updateFullScreenState()
        updateDurationText()
        updatePlaybackViews()
    }

    private fun handleMuteClick() {
        // Runs before ComponentListener changes the volume, so the decision uses the volume before
        // the toggle. A volume of 0 sends onUnmute, and no player (null volume) sends onMute.
        if (getBaseExternalControlListener() is ExternalControlListener) {
            val listener = getBaseExternalControlListener() as ExternalControlListener
            val player = player

            if (player?.volume == 0f) {
                listener.onUnmute()
            } else {
                listener.onMute()
            }
        }
    }

    private fun notifyExpandClickListener() {
        if (expandListener != null) {
            // Reports the current fullscreen flag without flipping it. Without a player it sends
            // position 0, not playing and volume 0f.
            expandListener!!.onExpandClicked(fullscreen
                    , player?.let { it.currentPosition.toInt() } ?: 0
                    , player?.let { it.playWhenReady } ?: false
                    , player?.let { it.volume } ?: 0f)
        }
    }

    private fun updateFullScreenState() {

        if (isShowing && isAttachedFlag) {
            backButton?.let {
                it.visibility = if (backButtonEnabled && fullscreen) View.VISIBLE else View.GONE
            }

            fullScreenButton?.let {
                it.setImageResource(if (fullscreen) R.drawable.bt_shrinktonormal else R.drawable.bt_expandtolandscape)
            }
        }
    }

    private fun updateDurationText() {
        if (isShowing && isAttachedFlag) {
            val duration: Long = player?.let { it.duration } ?: 0
            // An unknown duration is not positive here, so the label keeps its previous text until
            // a real duration arrives.
            if (duration > 0) {
                val durationText = formatTime(duration)
                timeUnderPlayView?.let {
                    it.text = durationText
                }
            }
        }
    }

    protected open fun updatePlaybackViews() {
        if (isShowing && isAttachedFlag) {
            val playing = player?.let { it.playWhenReady } ?: false
            timeUnderPlayView?.let {
                // The label shows only while paused and only when the play/pause button is
                // enabled.
                it.visibility = if (playing || !showPlayPauseButton) View.INVISIBLE else View.VISIBLE
            }
        }
    }

    fun setBackButtonEnabled(enable: Boolean) {
        backButtonEnabled = enable
    }

    protected open fun updateMuteState() {
        if (isShowing && isAttachedFlag) {
            val muted = getMuted()

            // Records the volume only while unmuted, so mute at 0.6 followed by unmute restores
            // 0.6 rather than 0.
            if (!muted) {
                val volume = player?.volume

                if (volume != null) {
                    nonMuteVolume = volume
                }
            }

            muteButton?.let {
                it.setImageResource(if (muted) R.drawable.ico_volumeoff else R.drawable.ico_volumeon)
            }
        }
    }


    val expandClickListener: ExpandClickListener?
        get() = expandListener

    open fun getLayoutRootView(): View {
        return LayoutInflater.from(context).inflate(R.layout.custom_exo_playback_control_view, this)
    }

    open fun getMuteView(): ImageView? {
        return findViewById<ImageView>(R.id.mute)
    }

    protected fun getMuted(): Boolean {
        // Reports not muted when there is no player.
        return player?.let {
            player!!.volume == 0f
        } ?: false
    }

    protected fun getNonMuteVolume(): Float {
        return nonMuteVolume
    }

    override fun getPlayView(): ImageView? {
        return playView
    }

    override fun getTimeCurrent(): TextView? {
        return timeCurrentView
    }

    open fun getTimeUnderPlay(): TextView? {
        return findViewById<TextView>(R.id.time_under_play)
    }

    override fun getTimeTotal(): TextView? {
        return timeTotalView
    }

    override fun getProgressContainer(): View? {
        return progressContainer
    }

    override fun getProgressController(): SeekBar? {
        return progressController
    }

    override fun initControls() {
        super.initControls()
        // Runs from init through the overridable getters, so a subclass layout without these ids
        // simply leaves the buttons null.
        muteButton = getMuteView()
        fullScreenButton = getFullScreenView()
        timeUnderPlayView = getTimeUnderPlay()

        muteButton?.let {
            it.setOnClickListener(componentListener)
        }

        fullScreenButton?.let {
            it.setOnClickListener(componentListener)
        }

        backButton?.let {
            it.setOnClickListener(componentListener)
        }
    }

    open fun getFullScreenView(): ImageView? {
        return findViewById<ImageView>(R.id.expand_fullscreen)
    }


    fun setExpandClickListener(listener: ExpandClickListener?) {
        expandListener = listener
    }

    open fun setFullscreen(isFullscreen: Boolean) {
        fullscreen = isFullscreen
        updateFullScreenState()
    }


    protected fun setNonMuteVolume(volume: Float) {
        nonMuteVolume = volume
    }

    open fun setShowMuteButton(showMuteButton: Boolean) {
        this.showMuteButton = showMuteButton
        muteButton?.let {
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            it.visibility = if (showMuteButton) View.VISIBLE else View.INVISIBLE
        }
    }

    override fun setShowPlayPauseButton(showPlayPauseButton: Boolean) {
        super.setShowPlayPauseButton(showPlayPauseButton)
        this.showPlayPauseButton = showPlayPauseButton
    }

    override fun onProgressUpdated() {
        updateDurationText()
    }

    override fun onButtonsUpdated() {
        super.onButtonsUpdated()
        // Refreshes the mute, fullscreen, duration and play/pause views each time the base class
        // updates its buttons.
        updateAll()
    }

    private inner class ComponentListener : View.OnClickListener {
        override fun onClick(v: View) {
            if (v === muteButton) {
                handleMuteClick()

                // Toggle between muted and the last non-muted volume
                val volume = player?.let { it.volume }
                player?.let {
                    it.volume = if (volume == 0f) nonMuteVolume else 0f
                }
                updateMuteState()
            } else if (v === fullScreenButton) {
                notifyExpandClickListener()
            } else if (v == backButton) {
                notifyExpandClickListener()
            }
            // Any handled click restarts the auto-hide timer.
            resetHideTimeout()
        }

    }

    /**
     * Handled only when the listener registered with the base class implements this subtype.
     */
    interface ExternalControlListener : AbstractPlayBackControlView.BaseExternalControlListener {
        fun onMute()
        fun onUnmute()
    }

    interface ExpandClickListener {
        /**
         * wasFullscreen is the state at the time of the click. The receiver is expected to call
         * setFullscreen with the new state.
         */
        fun onExpandClicked(wasFullscreen: Boolean, playerPosition: Int, isPlaying: Boolean, volume: Float)
    }
}
