/*
 * Keeps the tagged media view in a field, so widgets that are not views can still hold one.
 */
package com.telvilia.mobile.livestream.media.framework

internal abstract class AbstractMediaWidget: IMediaWidget {
    private var taggedMediaView: WidgetMediaView? = null

    override val mediaView: WidgetMediaView?
        get() = taggedMediaView

    override fun tagMediaView(widgetMediaView: WidgetMediaView) {
        // Set before super so the attach hook already sees mediaView.
        taggedMediaView = widgetMediaView
        super.tagMediaView(widgetMediaView)
    }

    override fun clearMediaView() {
        // Super runs first, so the detach hook still reads the view.
        super.clearMediaView()
        taggedMediaView = null
    }
}
