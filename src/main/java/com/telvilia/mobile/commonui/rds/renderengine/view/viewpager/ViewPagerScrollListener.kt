/*
 * Tracks how far the user has moved through a paged RecyclerView and fires scroll logging when
 * that progress grows. On a rightward scroll, the last visible adapter position is mapped to a
 * one-based page number. That number is stored as "numScrolledToItems" in componentData only when
 * it rises, and notifyPageSelected resets it. Logging runs only when clientData is present, uses
 * the logging manager and componentId is non-null.
 */
package com.telvilia.mobile.commonui.rds.renderengine.view.viewpager

import java.io.Serializable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.uwidget.UWidgetClientData
import com.telvilia.mobile.common.dto.uwidget.getScrolledComponentLogging
import com.telvilia.mobile.common.dto.uwidget.isUsingLoggingManager
import com.telvilia.mobile.commonui.rds.renderengine.view.list.ListClientDataRetriever

class ViewPagerScrollListener(
    private val componentData: MutableMap<String, Serializable>,
    private val clientData: UWidgetClientData?,
    private val componentId: String?,
    private val pageCountProvider: (() -> Int?)?
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dx <= 0) return
        val layoutManger = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val lastVisible = layoutManger.findLastVisibleItemPosition()

        if (lastVisible == -1) return
        val pageCount = pageCountProvider?.invoke() ?: return
        if (pageCount <= 0) return

        // Positions past pageCount wrap around, so with 5 pages, position 7 gives page 3.
        val current = (lastVisible % pageCount) + 1
        val previous = ListClientDataRetriever.getNumScrolledToItems(componentData)

        // Only increases are stored, so scrolling back never lowers the count.
        if (previous < current) {
            componentData["numScrolledToItems"] = current
            if (clientData != null && clientData.isUsingLoggingManager()) {
                componentId?.let { getScrolledComponentLogging(clientData, it) }
            }
        }
    }

    fun notifyPageSelected() {
        ListClientDataRetriever.resetNumScrolledToItems(componentData)
        if (clientData != null && clientData.isUsingLoggingManager()) {
            componentId?.let { getScrolledComponentLogging(clientData, it) }
        }
    }

    companion object
}
