/*
 * An image button that toggles playback on the attached media view and shows the playing state
 * through its activated state. Each click first runs the internal listener, which calls
 * togglePlayPause() on the view from getMediaView(), and then passes the click to the caller's
 * listener. The playing value is observed from attach until detach, so attach and detach should
 * come in pairs for the same media view.
 */
package com.telvilia.mobile.livestream.media.framework.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import com.telvilia.mobile.livestream.media.framework.IMediaWidget
import com.telvilia.mobile.livestream.media.framework.WidgetMediaView

class PlayerButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), IMediaWidget {

    private var externalClickListener: View.OnClickListener? = null
    /**
     * Copies the playing flag into the view's activated state, which state-list drawables can use
     * to swap icons.
     */
    private val activatedObserver = Observer<Boolean> { activated ->
        setActivated(activated)
    }

    /**
     * With no media view attached the toggle is skipped, but the caller's listener still runs.
     */
    private val internalClickListener = View.OnClickListener { v ->
        getMediaView()?.apply { togglePlayPause() }
        externalClickListener?.onClick(v)
    }

    init {
        // Goes through super because the override below only stores a listener; calling it here
        // would leave no real click listener installed.
        super.setOnClickListener(internalClickListener)
    }

    override fun tagMediaView(widgetMediaView: WidgetMediaView) {
        super.tagMediaView(widgetMediaView)
    }

    override fun onAttachMediaView(widgetMediaView: WidgetMediaView) {
        super.onAttachMediaView(widgetMediaView)
        widgetMediaView.observeWhenAttached(widgetMediaView.model.playInfo.playing, activatedObserver)
    }

    override fun onDetachMediaView(widgetMediaView: WidgetMediaView) {
        super.onDetachMediaView(widgetMediaView)
        // Removes the same observer instance that was registered on attach.
        widgetMediaView.model.playInfo.playing.removeObserver(activatedObserver)
    }

    override fun clearMediaView() {
        super.clearMediaView()
    }

    override fun getMediaView(): WidgetMediaView? {
        return super.getMediaView()
    }

    /**
     * Replaces the caller listener rather than adding one, and null clears it; the internal toggle
     * stays installed either way.
     */
    override fun setOnClickListener(l: View.OnClickListener?) {
        externalClickListener = l
    }
}
