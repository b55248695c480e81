/*
 * A widget whose available flag turns true when a media view attaches and false on detach, before
 * the parent hook runs.
 */
package com.telvilia.mobile.livestream.media.framework

internal interface IService: IMediaWidget {
    val serviceClass: Class<out IService>

    var available: Boolean

    override fun onAttachMediaView(widgetMediaView: WidgetMediaView) {
        super.onAttachMediaView(widgetMediaView)
        available = true
    }

    override fun onDetachMediaView(widgetMediaView: WidgetMediaView) {
        available = false
        super.onDetachMediaView(widgetMediaView)
    }
}
