/*
 * Handles a tap on a brand in the directory grid: it finds the tapped brand in the bound entity by
 * page and position, sends a click log when an event sender is set, and passes the brand's link
 * URL to the scheme handler.
 */
package com.telvilia.mobile.domain.plp.widget

import android.view.View

import com.telvilia.mobile.common.dto.widget.BrandDirectoryPageEntity
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.commonlist.eventhandler.TrackingEventHandler
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper

internal class BrandItemClickHandler : BrandDirectoryPageView.OnBrandItemClickListener {
    var entity: BrandDirectoryPageEntity? = null
    var eventSender: ViewEventSender? = null
    var schemeHandler: SchemeHandler? = null

    override fun onBrandItemClick(view: View, page: Int, position: Int) {
        // The fields are filled by the view's init and bind(); any null along this chain gives a
        // null brand, which leaves both the logging and the link null.
        val brandVo = entity?.brandPages?.get(page)?.brands?.get(position)
        val logging = brandVo?.logging
        val linkUrl = brandVo?.brandInfo?.linkUrl
        eventSender?.also {
            ViewEventLogHelper.sendClickLog(it, view, logging, null, TrackingEventHandler.InnerViewType.CHILD, null)
        }
        schemeHandler?.handleScheme(view.context, linkUrl)
    }
}
