/*
 * Builds a player's bottom control strip from the inflated layout: a play/pause button, a speed
 * button, elapsed and total time labels, and a PlayerSeekBar. Button clicks go through
 * ClickHookDispatcher to onClick, which toggles playback or steps the speed on the attached media
 * view. When a media view attaches, one observer swaps the play icon from the playing state and
 * another rewrites the time labels from playback events. Detaching removes both observers and
 * takes this controller off the seek bar's listener list. While the user drags, the elapsed label
 * follows the drag and event-driven label updates pause.
 */
package com.telvilia.mobile.domain.livestream.vod.business.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.Observer
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.util.TimeFormatter
import com.telvilia.mobile.domain.livestream.vod.PlayerBusinessRepository
import com.telvilia.mobile.livestream.media.framework.EventInfo
import com.telvilia.mobile.livestream.media.framework.IMediaWidget
import com.telvilia.mobile.livestream.media.framework.WidgetMediaView

open class StandardBottomController @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), View.OnClickListener,
    IMediaWidget, SeekBar.OnSeekBarChangeListener {

    /**
     * Cycled by cycleSpeed, whose wrap test hard-codes 2 as the last index, so adding a speed
     * needs that check changed too.
     */
    private val speeds = arrayOf(1f, 1.5f, 2f)
    private var speedIndex = 0

    /**
     * Last values shown in the labels; -1 never matches the 0 fallback, so the first progress
     * event always writes both labels.
     */
    private var progress = -1
    private var duration = -1

    internal var playBtn: ImageButton
    internal var speedBtn: TextView
    private var progressStartTv: TextView
    private var progressEndTv: TextView
    internal var playerSeekBar: PlayerSeekBar
    var playerBusinessRepo: PlayerBusinessRepository? = null

    /**
     * True only while the latest seek bar change came from the user; eventObserver skips label
     * updates then, so the dragged time stays visible.
     */
    private var tracking = false

    private val playbackStateObserver = Observer<Boolean> { playing ->
        if (playing) {
            playBtn.setImageResource(R.drawable.ic_replay_pause_outline)
        } else {
            playBtn.setImageResource(R.drawable.ic_replay_play_outline)
        }
    }

    private val eventObserver = Observer<EventInfo> {
        if (it != null) {
            // event 4 carries the playback progress
            if (it.code == 4L) {
                if (!tracking) {
                    val bundle = it.extraBundle
                    val detail = bundle?.getInt("EVT_PLAY_PROGRESS_MS") ?: 0
                    val duration = bundle?.getInt("EVT_PLAY_DURATION_MS") ?: 0
                    if (this.duration != duration) {
                        this.duration = duration
                        progressEndTv.text = TimeFormatter.formatDuration(duration)
                    }
                    if (this.progress != detail) {
                        progressStartTv.text =
                            TimeFormatter.formatDuration(detail)
                        this.progress = detail
                    }
                }
            }
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_player_mask_conroller_bar, this)
        playBtn = findViewById(R.id.play_bt)
        ClickHookDispatcher.setOnClickListener(playBtn, this)
        speedBtn = findViewById(R.id.speed_bt)
        ClickHookDispatcher.setOnClickListener(speedBtn, this)
        progressStartTv = findViewById(R.id.progress_start_tv)
        progressEndTv = findViewById(R.id.progress_end_tv)
        // Whole speeds are shown through toInt, so the start label reads 1x rather than 1.0x.
        speedBtn.text = "${speeds[speedIndex].toInt()}x"

        playBtn.setBackgroundResource(R.drawable.shape_vod_button_background)
        speedBtn.setBackgroundResource(R.drawable.shape_vod_button_background)
        playerSeekBar = findViewById(R.id.control_seekbar)
        // PlayerSeekBar overrides this to add to its fan-out list, so this controller receives
        // callbacks alongside the bar's own seek handling.
        playerSeekBar.setOnSeekBarChangeListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.play_bt -> {
                togglePlay()
            }

            R.id.speed_bt -> {
                cycleSpeed()
            }
        }
    }


    private fun togglePlay() {
        getMediaView()?.apply {
            // Reads the playing state before the toggle, so the value passed is the state being
            // left; a null value counts as not playing.
            playerBusinessRepo?.setFullscreen(model.playerState().playingData().value == true)
            togglePlayPause()
        }
    }


    private fun cycleSpeed() {
        // Pre-increment then wrap: 0 becomes 1, 1 becomes 2, and 2 becomes 3, which wraps to 0.
        if (++speedIndex > 2) {
            speedIndex = 0
        }
        when (speedIndex) {
            0,
            2 -> {
                speedBtn.text = "${speeds[speedIndex].toInt()}x"
            }

            1 -> {
                // Only 1.5 keeps its fraction, giving 1.5x; indexes 0 and 2 print 1x and 2x.
                speedBtn.text = "${speeds[speedIndex]}x"
            }
        }
        getMediaView()?.setPlaySpeed(speeds[speedIndex])
    }

    override fun clearMediaView() {
        super.clearMediaView()
    }

    override fun tagMediaView(view: WidgetMediaView?) {
        super.tagMediaView(view)
    }

    override fun getMediaView(): WidgetMediaView? = super.getMediaView()

    override fun onAttachMediaView(widgetMediaView: WidgetMediaView) {
        super.onAttachMediaView(widgetMediaView)
        widgetMediaView.observeWhenAttached(
            widgetMediaView.model.playerState().playingData(),
            playbackStateObserver
        )
        widgetMediaView.observeWhenAttached(widgetMediaView.model.playerState().eventData(), eventObserver)
    }

    override fun onDetachMediaView(widgetMediaView: WidgetMediaView) {
        super.onDetachMediaView(widgetMediaView)
        widgetMediaView.model.playerState().playingData().removeObserver(playbackStateObserver)
        widgetMediaView.model.playerState().eventData().removeObserver(eventObserver)
        playerSeekBar.removeListener(this)
    }

    override fun onProgressChanged(seekBar: SeekBar?, value: Int, fromUser: Boolean) {
        // Any programmatic change, such as the seek bar's own playback updates, resets this to
        // false.
        tracking = fromUser
        if (tracking) {
            progressStartTv.text = TimeFormatter.formatDuration(value)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {

    }

}
