/*
 * An image button that closes the attached media view: each click calls finish() on the view from
 * getMediaView(), if there is one, and then passes the click to the caller's listener. It observes
 * no model state, and its media-widget overrides only delegate to IMediaWidget.
 */
package com.telvilia.mobile.livestream.media.framework.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.telvilia.mobile.livestream.media.framework.IMediaWidget
import com.telvilia.mobile.livestream.media.framework.WidgetMediaView

class PlayerCloseButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), IMediaWidget {

    private var externalClickListener: View.OnClickListener? = null

    private val internalClickListener = View.OnClickListener { v ->
        getMediaView()?.apply { finish() }
        externalClickListener?.onClick(v)
    }

    init {
        // Uses super because the override below only records the caller's listener and would never
        // install the internal one.
        super.setOnClickListener(internalClickListener)
    }

    override fun tagMediaView(widgetMediaView: WidgetMediaView) {
        super.tagMediaView(widgetMediaView)
    }

    override fun onAttachMediaView(widgetMediaView: WidgetMediaView) {
        super.onAttachMediaView(widgetMediaView)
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

    /**
     * A new call replaces the earlier caller listener, and null removes it; finish() still runs on
     * every click.
     */
    override fun setOnClickListener(l: View.OnClickListener?) {
        externalClickListener = l
    }
}
