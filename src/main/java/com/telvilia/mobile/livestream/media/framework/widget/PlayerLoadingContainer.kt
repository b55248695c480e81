/*
 * A container that shows or hides itself to follow the model's playState.loading value. The
 * observer registered on attach calls show() when loading is true and hide() when it is false, and
 * detach removes it. No visibility change happens before the first observed value, so the initial
 * visibility comes from the layout. The other media-widget overrides only delegate to
 * IMediaWidget.
 */
package com.telvilia.mobile.livestream.media.framework.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.telvilia.mobile.livestream.media.framework.IMediaWidget
import com.telvilia.mobile.livestream.media.framework.WidgetMediaView
import com.telvilia.mobile.livestream.media.framework.utils.hide
import com.telvilia.mobile.livestream.media.framework.utils.show

class PlayerLoadingContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IMediaWidget {

    /**
     * Uses the utils extensions show() and hide() on this container for every emitted value.
     */
    private val loadingObserver = Observer<Boolean> { isLoading ->
        if (isLoading) {
            show()
        } else {
            hide()
        }
    }

    override fun tagMediaView(widgetMediaView: WidgetMediaView) {
        super.tagMediaView(widgetMediaView)
    }

    override fun onAttachMediaView(widgetMediaView: WidgetMediaView) {
        super.onAttachMediaView(widgetMediaView)
        widgetMediaView.observeWhenAttached(widgetMediaView.model.playState.loading, loadingObserver)
    }

    override fun onDetachMediaView(widgetMediaView: WidgetMediaView) {
        super.onDetachMediaView(widgetMediaView)
        // Unregisters the same observer instance so a detached media view stops driving this
        // container.
        widgetMediaView.model.playState.loading.removeObserver(loadingObserver)
    }

    override fun clearMediaView() {
        super.clearMediaView()
    }

    override fun getMediaView(): WidgetMediaView? {
        return super.getMediaView()
    }
}
