/*
 * Shows playback time as text: position, duration, or "position/duration", chosen by the showModel
 * XML attribute read once at construction. Once attached to a media view, it observes the model's
 * progress LiveData. Each update reads position and duration from the model's play info, formats
 * them as clock text and sets the text. The duration string is cached and rebuilt only when the
 * duration changes. Detaching removes the observer.
 */
package com.telvilia.mobile.livestream.media.framework.widget

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.Observer
import com.telvilia.mobile.livestream.media.framework.IMediaWidget
import com.telvilia.mobile.livestream.media.framework.R
import com.telvilia.mobile.livestream.media.framework.WidgetMediaView
import com.telvilia.mobile.livestream.media.framework.view.FixedWidthTextView
import kotlin.math.ceil

class PlayerTimerTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        FixedWidthTextView(context, attrs, defStyleAttr), IMediaWidget {

    /**
     * Defaults to "position/duration" when the showModel attribute is absent.
     */
    private var displayFormat = FORMAT_POSITION_DURATION

    init {
        context.obtainStyledAttributes(attrs, R.styleable.PlayerTimerTextView).run {
            for (i in 0 until indexCount) {
                when (getIndex(i)) {
                    R.styleable.PlayerTimerTextView_showModel -> {
                        // The current value is passed as the fallback, so a missing or invalid
                        // entry keeps the default.
                        displayFormat = getInt(i, displayFormat)
                    }
                }
            }
            // The styled attribute array must be recycled once all values are read.
            recycle()
        }
    }

    private fun padTwoDigits(digit: Long): String {
        // Only values below 10 get a leading zero, so 125 hours prints as "125".
        return (if (digit < 10L) "0" else "") + digit
    }
    
    /**
     * The cache starts at 0, so a duration of exactly 0 returns the initial empty durationText.
     */
    private var cachedDuration = 0L
    private var durationText = ""

    private fun refreshDuration(mv: WidgetMediaView): String {
        val duration = mv.model.playInfo.duration.value!!
        if (cachedDuration != duration) {
            cachedDuration = duration
            this.durationText = formatTime(duration)
        }
        return this.durationText
    }

    // Formats milliseconds as mm:ss, or hh:mm:ss once at least one hour is reached.
    private fun formatTime(m: Long): String {
        val millis = m
        // Rounds up to whole seconds, so 1 ms shows "00:01"; for example, 3,601,500 ms becomes
        // 3602 s, giving 1 h, 0 min and 2 s, so "01:00:02".
        val seconds = ceil(millis / 1000f).toLong()
        val hours = seconds / 3600L
        val mins = (seconds % 3600L) / 60L
        val secs = (seconds % 3600L) % 60L
        val time =
                if (hours == 0L) "${padTwoDigits(mins)}:${padTwoDigits(secs)}"
                else "${padTwoDigits(hours)}:${padTwoDigits(mins)}:${padTwoDigits(secs)}"
        return time
    }

    /**
     * The emitted progress value is ignored; position and duration are read from play info, and
     * the !! calls throw if either is still null.
     */
    private val timeObserver = Observer<Float> {
        mediaView?.apply {
            when (displayFormat) {
                FORMAT_DURATION -> {
                    text = refreshDuration(this)
                }
                FORMAT_POSITION -> {
                    val time = model.playInfo.position.value!!.toLong()
                    text = formatTime(time)
                }
                FORMAT_POSITION_DURATION -> {
                    val time = model.playInfo.position.value!!.toLong()
                    text = "${formatTime(time)}/${refreshDuration(this)}"
                }
            }

        }
    }

    override fun onAttachMediaView(widgetMediaView: WidgetMediaView) {
        super.onAttachMediaView(widgetMediaView)
        // Progress changes trigger the text refresh, so the observer must be removed again in
        // onDetachMediaView.
        widgetMediaView.observeWhenAttached(widgetMediaView.model.progressInfo.progress, timeObserver)
    }

    override fun onDetachMediaView(widgetMediaView: WidgetMediaView) {
        // The observer is removed before the superclass detach runs.
        widgetMediaView.model.progressInfo.progress.removeObserver(timeObserver)
        super.onDetachMediaView(widgetMediaView)
    }

    companion object {
        const val FORMAT_POSITION_DURATION = 0
        const val FORMAT_POSITION = 1
        const val FORMAT_DURATION = 2
    }
}
