/*
 * Extends the base playback controller with a mute toggle, a fullscreen/expand button, a back
 * button and a duration label. The constructor inflates the layout and then binds views through
 * overridable getters, and a single shared listener handles every click, registered through
 * ClickHookDispatcher. When the base class calls onControlsUpdated or onProgressUpdated, the icons
 * and text are refreshed, but each refresh is skipped unless the controller is visible and
 * attached. Muting switches the player volume between 0 and a remembered volume, while the expand
 * and back buttons report player state to expandClickListener.
 */
package com.telvilia.mobile.video.player.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.videolibrary.R

open class PlaybackControlView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : AbstractPlayBackControlView(context, attrs, defStyleAttr) {

    var expandClickListener: ExpandClickListener? = null

    interface ExpandClickListener {
        fun onExpandClicked(isFullscreen: Boolean, currentPosition: Int, isPlay: Boolean, volume: Float)
    }

    private val componentListener: ComponentListener = ComponentListener()

    /**
     * Volume restored on unmute, refreshed from the player whenever the mute icon updates while
     * not muted; the 1.0 default applies if no such refresh happened before the first mute.
     */
    protected var nonMuteVolume = 1.0f

    private var muteView: ImageView? = null
    private var fullScreenView: ImageView? = null
    private var timeUnderPlayView: TextView? = null
    private var videoBackButton: ImageView? = null
    private var showMuteButton = false
    private var showPlayPauseButton = false
    private var fullscreen = false
    private var backButtonVisible = false


    /**
     * The order matters: the layout must be inflated before findViewById, and videoBackButton must
     * be found before initControls registers its click. This runs during construction, before a
     * subclass's own properties are initialized, so overrides of the getters cannot rely on them.
     */
    init {
        getLayoutRootView()
        videoBackButton = findViewById(R.id.video_back_button)
        initControls()
    }

    override fun getTimeTotal(): TextView? {
        return findViewById(R.id.time)
    }

    private fun updateAll() {
        updateMuteButton()
        updateFullScreenButton()
        updateDurationText()
        updateControls()
    }


    /**
     * Reports the current fullscreen flag, not a toggled one, so the listener decides the new
     * mode; position is truncated to Int, and 0, false and 0f are sent when there is no player.
     */
    private fun dispatchExpandClicked() {
        expandClickListener?.onExpandClicked(
            fullscreen,
            player?.currentPosition?.toInt() ?: 0,
            player?.playWhenReady ?: false,
            player?.volume ?: 0f
        )
    }


    /**
     * Runs before the click handler changes the volume, so volume 0 here means the user is
     * unmuting. It does nothing unless the base listener also implements ExternalControlListener.
     */
    private fun dispatchMuteToggle() {
        val listener = baseExternalControlListener as? ExternalControlListener
        if (listener != null) {
            if (player?.volume == 0f) {
                listener.onUnmuteClick()
            } else {
                listener.onMuteClick()
            }
        }
    }

    private fun updateFullScreenButton() {
        if (!isControllerVisible || !isAttached) return

        // Needs both flags: fullscreen with backButtonVisible false still hides the button.
        videoBackButton?.visibility = if (backButtonVisible && fullscreen) View.VISIBLE else View.GONE
        fullScreenView?.setImageResource(
            if (fullscreen) R.drawable.bt_shrinktonormal
            else R.drawable.bt_expandtolandscape
        )
    }

    private fun updateDurationText() {
        if (!isControllerVisible || !isAttached) return

        val duration = player?.duration ?: 0L
        // Zero or unknown duration leaves the previous text in place.
        if (duration > 0L) {
            val timeStr = formatTime(duration)
            timeUnderPlayView?.text = timeStr
        }
    }

    override fun getProgressController(): SeekBar? {
        return findViewById(R.id.mediacontroller_progress)
    }

    override fun getProgressContainer(): View? {
        return findViewById(R.id.progressbar_layout)
    }

    override fun getPlayView(): ImageView? {
        return findViewById(R.id.play)
    }

    override fun getTimeCurrent(): TextView? {
        return findViewById(R.id.time_current)
    }

    open fun getLayoutRootView(): View {
        return LayoutInflater.from(context).inflate(R.layout.custom_exo_playback_control_view, this)
    }

    open fun getTimeUnderPlay(): TextView? {
        return findViewById(R.id.time_under_play)
    }

    protected open fun updateControls() {
        if (!isControllerVisible || !isAttached) return

        val playWhenReady = player?.playWhenReady ?: false
        // Shown only while paused and when the play/pause button is enabled; INVISIBLE keeps its
        // layout space.
        timeUnderPlayView?.visibility =
            if (!playWhenReady && showPlayPauseButton) View.VISIBLE else View.INVISIBLE
    }

    /**
     * No refresh here; the value applies on the next setFullscreen or onControlsUpdated.
     */
    fun setBackButtonVisible(visible: Boolean) {
        backButtonVisible = visible
    }

    protected open fun updateMuteButton() {
        if (!isControllerVisible || !isAttached) return

        // Remembering only nonzero volume means, for example, 0.6 is restored after a mute rather
        // than 0.
        if (!muted) {
            player?.let { nonMuteVolume = it.volume }
        }
        muteView?.setImageResource(
            if (muted) R.drawable.ico_volumeoff
            else R.drawable.ico_volumeon
        )
    }

    protected val muted: Boolean
        get() = player?.volume == 0f

    open fun getMuteView(): ImageView? {
        return findViewById(R.id.mute)
    }

    open fun getFullScreenView(): ImageView? {
        return findViewById(R.id.expand_fullscreen)
    }

    override fun initControls() {
        super.initControls()

        muteView = getMuteView()
        fullScreenView = getFullScreenView()
        timeUnderPlayView = getTimeUnderPlay()

        muteView?.let { ClickHookDispatcher.setOnClickListener(it, componentListener) }
        fullScreenView?.let { ClickHookDispatcher.setOnClickListener(it, componentListener) }
        videoBackButton?.let { ClickHookDispatcher.setOnClickListener(it, componentListener) }
    }

    open fun setFullscreen(fullscreen: Boolean) {
        this.fullscreen = fullscreen
        // Skipped while hidden or detached; a later onControlsUpdated applies the stored flag.
        updateFullScreenButton()
    }

    open fun setShowMuteButton(show: Boolean) {
        showMuteButton = show
        // INVISIBLE rather than GONE, so hiding the button does not shift neighbouring views.
        muteView?.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    override fun setShowPlayPauseButton(show: Boolean) {
        super.setShowPlayPauseButton(show)
        showPlayPauseButton = show
    }

    override fun onProgressUpdated() {
        updateDurationText()
    }

    override fun onControlsUpdated() {
        super.onControlsUpdated()
        updateAll()
    }

    private inner class ComponentListener : View.OnClickListener {
        override fun onClick(v: View) {
            when (v) {
                muteView -> {
                    dispatchMuteToggle()
                    // Toggle between muted and the last remembered non-muted volume
                    val volume = if (player?.volume == 0f) nonMuteVolume else 0f
                    // At volume 0.6 a click sets 0; the next click restores 0.6 from
                    // nonMuteVolume.
                    player?.volume = volume
                    updateMuteButton()
                }
                fullScreenView -> {
                    dispatchExpandClicked()
                }
                videoBackButton -> {
                    dispatchExpandClicked()
                }
            }
            // Every click routed here, including views not matched above, restarts the auto-hide
            // countdown.
            resetHideTimer()
        }
    }

    interface ExternalControlListener : AbstractPlayBackControlView.BaseExternalControlListener {
        fun onMuteClick()
        fun onUnmuteClick()
    }
}
