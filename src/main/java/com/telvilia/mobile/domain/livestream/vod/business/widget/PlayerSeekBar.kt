/*
 * Keeps a seek bar in step with a media view's playback progress and turns user drags into seeks
 * on that view. In init the bar becomes its own single platform listener. The overridden
 * setOnSeekBarChangeListener then collects outside listeners into a list that every callback fans
 * out to. playbackObserver is subscribed on attach and removed on detach, and its updates are
 * dropped while the scrolling flag is set.
 */
package com.telvilia.mobile.domain.livestream.vod.business.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.lifecycle.Observer
import com.telvilia.mobile.livestream.media.framework.EventInfo
import com.telvilia.mobile.livestream.media.framework.IMediaWidget
import com.telvilia.mobile.livestream.media.framework.WidgetMediaView

open class PlayerSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatSeekBar(context, attrs, defStyleAttr), SeekBar.OnSeekBarChangeListener, IMediaWidget {

    /**
     * Only subclasses change this, through setScrollingSeeBar; while it is true, playback events
     * leave max and progress untouched.
     */
    private var scrolling = false

    private val listeners = mutableListOf<OnSeekBarChangeListener>()

    /**
     * Last values pushed to the bar; the -1 start differs from the 0 fallback, so the first event
     * always sets max and progress, and later events skip the setters when nothing changed.
     */
    private var progress = -1
    private var duration = -1

    private val playbackObserver = Observer<EventInfo> {
        if (it != null) {
            // event 4 carries the playback progress
            if (it.code == 4L) {
                if (!scrolling) {
                    val bundle = it.extraBundle
                    val detail = bundle?.getInt("EVT_PLAY_PROGRESS_MS") ?: 0
                    val duration = bundle?.getInt("EVT_PLAY_DURATION_MS") ?: 0
                    if (this.duration != duration) {
                        this.duration = duration
                        max = duration
                    }
                    if (this.progress != detail) {
                        this.progress = detail
                        setProgress(detail)
                    }
                }
            }
        }
    }

    init {
        // Must go through super: the override below would otherwise only add this to its own list,
        // and the platform would never call back.
        super.setOnSeekBarChangeListener(this)
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        getMediaView()?.apply {
            // Sends the final position as a fraction of max, e.g. progress 30000 of max 120000
            // gives 0.25, with true where drag updates pass false.
            setProgress(this@PlayerSeekBar.getProgress() * 1f / this@PlayerSeekBar.getMax(), true)
            scheduleHideControls(true)
        }
        listeners.forEach { it.onStopTrackingTouch(seekBar) }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        getMediaView()?.scheduleHideControls(false)
        listeners.forEach { it.onStartTrackingTouch(seekBar) }
    }

    override fun tagMediaView(view: WidgetMediaView?) {
        super.tagMediaView(view)
    }

    override fun onProgressChanged(seekBar: SeekBar?, value: Int, fromUser: Boolean) {
        // Only user drags seek the media view, so setProgress calls from playbackObserver don't
        // echo back as seeks.
        if (fromUser && seekBar != null) {
            getMediaView()?.setProgress(
                (value.toFloat() / seekBar.max.toFloat()),
                false
            )
        }
        listeners.forEach { it.onProgressChanged(seekBar, value, fromUser) }
    }

    fun removeListener(listener: OnSeekBarChangeListener?) {
        if (listener != null && listeners.contains(listener)) {
            listeners.remove(listener)
        }
    }

    override fun setOnSeekBarChangeListener(listener: OnSeekBarChangeListener?) {
        // Ignoring self keeps the bar out of its own fan-out list, which would otherwise call back
        // into itself endlessly.
        if (listener == this) {
            return
        }

        if (listener != null && listeners.contains(listener).not()) {
            listeners.add(listener)
        }
    }

    override fun getMediaView(): WidgetMediaView? = super.getMediaView()

    override fun clearMediaView() {
        super.clearMediaView()
    }

    override fun onAttachMediaView(widgetMediaView: WidgetMediaView) {
        super.onAttachMediaView(widgetMediaView)
        widgetMediaView.observeWhenAttached(widgetMediaView.model.playerState().eventData(), playbackObserver)
    }

    override fun onDetachMediaView(widgetMediaView: WidgetMediaView) {
        super.onDetachMediaView(widgetMediaView)
        widgetMediaView.model.playerState().eventData().removeObserver(playbackObserver)
    }

    protected fun isScrolling(): Boolean = scrolling

    protected fun setScrollingSeeBar(scrolling: Boolean) {
        this.scrolling = scrolling
    }

}
