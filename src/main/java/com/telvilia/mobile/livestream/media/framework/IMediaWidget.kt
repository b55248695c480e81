/*
 * Links a widget to a media view: tagging stores the view and then calls the attach hook, while
 * clearing calls the detach hook while the view is still readable and only then removes it.
 * Overriders must call super so the tag and hooks stay in step.
 */
package com.telvilia.mobile.livestream.media.framework

import android.view.View
import androidx.annotation.CallSuper

internal interface IMediaWidget {
    // Widgets that are views keep the tagged media view in their view tag
    val mediaView: WidgetMediaView?
        get() = (this as? View)?.getTag(R.id.MPF_media_view_tag) as? WidgetMediaView

    fun onAttachMediaView(widgetMediaView: WidgetMediaView) {}

    fun onDetachMediaView(widgetMediaView: WidgetMediaView) {}

    @CallSuper
    fun tagMediaView(widgetMediaView: WidgetMediaView) {
        (this as? View)?.setTag(R.id.MPF_media_view_tag, widgetMediaView)
        onAttachMediaView(widgetMediaView)
    }

    @CallSuper
    fun clearMediaView() {
        // Skipped when nothing is tagged, so detach runs only for a view that was attached.
        mediaView?.let {
            onDetachMediaView(it)
        }
        (this as? View)?.setTag(R.id.MPF_media_view_tag, null)
    }
}
