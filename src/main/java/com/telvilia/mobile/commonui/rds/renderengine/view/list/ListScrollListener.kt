/*
 * Watches a list's scrolls and records progress into the component's client data map through
 * ListClientDataRetriever, writing into the map it was given. applyClientDataUpdates sets the
 * scrolled-to count to 0 when it is unset and may trigger scrolled-component logging. After that,
 * each rightward scroll in onScrolled advances the count, collects visible feed item ids and
 * repeats the logging check.
 */
package com.telvilia.mobile.commonui.rds.renderengine.view.list

import java.io.Serializable
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.modularwidget.LegoData
import com.telvilia.mobile.common.dto.uwidget.UWidgetClientData
import com.telvilia.mobile.common.dto.uwidget.getScrolledComponentLogging
import com.telvilia.mobile.common.dto.uwidget.isUsingLoggingManager
import com.telvilia.mobile.commonui.R

/**
 * [RecyclerView]에서 일어나는 스크롤을 감지합니다.
 * 스크롤이 일어난 경우 [ListClientDataRetriever]의 메서드를 호출하여
 * component 레벨의 client data를 업데이트합니다
 */
internal class ListScrollListener(
    private val componentData: MutableMap<String, Serializable>,
    private val clientData: UWidgetClientData?,
    private val componentKey: String?,
    private val legoData: LegoData?
) : RecyclerView.OnScrollListener() {

    companion object {
        val scrollListenerViewId: Int = R.id.lego_list_scroll_listener
    }

    fun applyClientDataUpdates() {
        ListClientDataRetriever.resetNumScrolledToItems(componentData)

        // Logging runs only when the client data uses the logging manager and a component key is
        // present.
        clientData
            ?.takeIf { it.isUsingLoggingManager() }
            ?.let { client ->
                componentKey?.let { key -> getScrolledComponentLogging(client, key) }
            }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Only a positive dx counts, meaning a horizontal scroll toward later items; vertical and
        // backward scrolls change nothing.
        if (dx > 0) {
            ListClientDataRetriever.updateNumScrolledToItemsFromView(componentData, recyclerView)
            // Runs after the count update, and both read the same layout manager positions.
            ListClientDataRetriever.updateFeedItemItemIds(componentData, recyclerView, legoData)
            clientData
                ?.takeIf { it.isUsingLoggingManager() }
                ?.let { client ->
                    componentKey?.let { key -> getScrolledComponentLogging(client, key) }
                }
        }
    }
}
