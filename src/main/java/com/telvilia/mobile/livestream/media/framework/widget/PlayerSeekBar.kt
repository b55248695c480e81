/*
 * A seek bar that shows and sets the playback position of the attached media view. Model progress
 * arrives as a fraction in the observer, which sets max to the duration in milliseconds and scales
 * the fraction to it. User drags go back to the media view as progress divided by max. The bar
 * registers itself as its own change listener and forwards every callback to the caller's listener
 * afterwards.
 */
package com.telvilia.mobile.livestream.media.framework.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.lifecycle.Observer
import com.telvilia.mobile.livestream.media.framework.IMediaWidget
import com.telvilia.mobile.livestream.media.framework.WidgetMediaView
import kotlin.math.roundToInt

open class PlayerSeekBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatSeekBar(
    context, attrs, defStyleAttr
), IMediaWidget, SeekBar.OnSeekBarChangeListener {

    private var externalSeekListener: SeekBar.OnSeekBarChangeListener? = null
    /**
     * The duration value must be non-null when progress arrives, because the !! throws otherwise.
     * Example: a duration of 120000 and progress 0.25 give max 120000 and position 30000. A
     * fraction outside 0..1 still updates max but leaves the position unchanged.
     */
    private val progressObserver = Observer<Float> { progress ->
        getMediaView()?.let { mediaView ->
            val durationInMs = mediaView.model.playInfo.duration.value!!
            setMax(durationInMs.toInt())
            if (progress >= 0.0 && progress <= 1.0) {
                setProgress((progress * getMax()).roundToInt())
            }
        }
    }

    init {
        // Uses super so that the filtering override below does not store this bar as the external
        // listener.
        super.setOnSeekBarChangeListener(this)
    }

    override fun tagMediaView(widgetMediaView: WidgetMediaView) {
        super.tagMediaView(widgetMediaView)
    }

    override fun onAttachMediaView(widgetMediaView: WidgetMediaView) {
        super.onAttachMediaView(widgetMediaView)
        widgetMediaView.observeWhenAttached(widgetMediaView.model.playState.progress, progressObserver)
    }

    override fun onDetachMediaView(widgetMediaView: WidgetMediaView) {
        super.onDetachMediaView(widgetMediaView)
    }

    override fun clearMediaView() {
        super.clearMediaView()
    }

    override fun getMediaView(): WidgetMediaView? {
        return super.getMediaView()
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // The fromUser check keeps positions set by the observer from being sent back to the media
        // view.
        if (fromUser && seekBar != null) {
            getMediaView()?.apply { setProgress(progress.toFloat() / seekBar.max, false) }
        }
        externalSeekListener?.onProgressChanged(seekBar, progress, fromUser)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        // Passes false when a drag starts and true when it ends.
        getMediaView()?.apply { scheduleHideControls(false) }
        externalSeekListener?.onStartTrackingTouch(seekBar)
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        getMediaView()?.apply {
            // Sends the final position with true, whereas positions sent during the drag use
            // false.
            setProgress(this@PlayerSeekBar.progress.toFloat() / this@PlayerSeekBar.max, true)
            scheduleHideControls(true)
        }
        externalSeekListener?.onStopTrackingTouch(seekBar)
    }

    override fun setOnSeekBarChangeListener(l: SeekBar.OnSeekBarChangeListener?) {
        // Skips this bar itself, since storing it would make every callback forward to itself
        // without end.
        if (l != this) {
            externalSeekListener = l
        }
    }
}
