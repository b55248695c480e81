/*
 * Binds a list component's LegoData to the CommonListView inside a ListViewHolder, refreshing its
 * LegoPieceAdapter and rebuilding its scroll listeners on every bind. Listeners are kept as view
 * tags, so a later bind on the same view can find and remove the previous ones before adding new
 * ones, leaving at most one of each kind attached. Scroll position is either restored from a
 * ListScrollPositionData stored in the component's client data map, reset to the top, or left
 * alone for one bind when a skip flag is set. The widget-level ListViewState from the root data
 * decides whether this work runs and is also applied to the holder when content is bound.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import android.view.View
import androidx.core.view.doOnNextLayout
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.front.datamodel.common.definition.lego.ListInnerParamsVO
import com.telvilia.front.datamodel.common.definition.protocol.UEventVO
import com.telvilia.front.datamodel.common.definition.rds.container.CommonListVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.ListDynamicViewItemVO
import com.telvilia.mobile.common.dto.modularwidget.LegoData
import com.telvilia.mobile.common.dto.uwidget.ListViewState
import com.telvilia.mobile.common.dto.uwidget.getVisibleComponentLogging
import com.telvilia.mobile.common.dto.uwidget.isUsingLoggingManager
import com.telvilia.mobile.commonui.rds.renderengine.event.EventTriggerPoint
import com.telvilia.mobile.commonui.rds.renderengine.view.dispatchEvent
import com.telvilia.mobile.commonui.rds.renderengine.view.list.ListClientDataRetriever
import com.telvilia.mobile.commonui.rds.renderengine.view.list.ListScrollListener
import com.telvilia.mobile.commonui.rds.renderengine.view.list.ListScrollPositionData
import com.telvilia.mobile.commonui.rds.renderengine.view.list.ScrollToEndScrollListener
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.lazy.LegoPieceAdapter
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.stylehandler.applyListStyle
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.LazyChildrenViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.ListViewHolder
import com.telvilia.mobile.rds.extension.carousel.bindCommonList
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.list.CommonListView
import com.telvilia.mobile.rds.list.applyLayoutWidth

/**
 * The same dependencyProvider is handed to the base binder and read here for extension services,
 * crash logging and the root data that holds the list view state.
 */
internal class ListDataBinder(private val dependencyProvider: DependenciesProvider) :
    AdapterLayoutBinder<ListDynamicViewItemVO, ListViewHolder>(dependencyProvider) {

    /**
     * Called from the scroll-to-end listener's callback; the binder argument only supplies the
     * dependency provider forwarded with the event.
     */
    private fun dispatchScrollToEnd(
        view: CommonListView,
        vo: UEventVO,
        provider: RdsExtensionServiceProvider?,
        binder: ListDataBinder
    ) {
        view.dispatchEvent(
            event = vo,
            eventTriggerPoint = EventTriggerPoint.SCROLL_TO_END,
            provider = provider,
            dependenciesProvider = binder.dependencyProvider
        )
    }

    /**
     * List-specific work runs only in the Normal state, after super.bind; in the Loading state
     * nothing beyond the base bind happens.
     */
    override fun bind(data: LegoData, viewHolder: ViewHolder<*>) {
        super.bind(data, viewHolder)

        val listViewState = resolveListViewState()

        @Suppress("UNUSED_VARIABLE") val viewState = when (listViewState) {
            is ListViewState.Normal -> {
                // A holder whose id is among the error list ids returns early, so its listeners,
                // adapter data and scroll state stay exactly as the previous bind left them.
                if (listViewState.errorListIds.contains(viewHolder.id)) {
                    return
                }
                // A holder of any other type also ends the bind without error.
                viewHolder as? ListViewHolder ?: return
                val view =
                    viewHolder.binding.commonList
                val componentClientData = getComponentClientData(data, viewHolder)
                val dataKey =
                    keyFetcher.getDataKey(data, viewHolder, this.dependenciesProvider)
                // The holder is the ListViewHolder checked above.
                val componentItem =
                    resolveComponentItem(data, viewHolder)
                val listVO = componentItem?.data
                val rdsExtensionServiceProvider =
                    dependencyProvider.rdsExtensionServiceProvider

                // These updates wait for the next layout pass because they read the visible item
                // count and item ids from the view's laid-out state.
                componentClientData?.let { map ->
                    view.doOnNextLayout {
                        ListClientDataRetriever.updateNumVisibleItemsFromView(map, view)
                        ListClientDataRetriever.updateFeedItemItemIds(map, view, currentData)
                        // Visible-component logging needs both client data that reports using the
                        // logging manager and a non-null data key.
                        if (data.clientData?.let { it.isUsingLoggingManager() } == true) {
                            data.clientData?.let { clientData ->
                                dataKey?.let { key -> getVisibleComponentLogging(clientData, key) }
                            }
                        }
                    }
                }

                // The width style is applied before bindDataAndRefresh, so the adapter already
                // carries the overridden item width, and for the matched style the item height,
                // when it refreshes.
                currentData?.let { addedData ->
                    (view.adapter as? LegoPieceAdapter)?.let { listAdapter ->
                        applyItemWidthStyle(
                            data = addedData,
                            vo = listVO,
                            view = view,
                            adapter = listAdapter,
                        )
                        listAdapter.bindDataAndRefresh(
                            legoData = addedData,
                            dependenciesProvider = dependencyProvider
                        )
                    }
                }

                // A recycled view still holds the listener from its last bind; removing it and
                // clearing the tag keeps scroll callbacks from piling up across binds.
                val onScrollListener =
                    view.getTag(ListScrollListener.scrollListenerViewId) as? ListScrollListener
                onScrollListener?.let {
                    view.removeOnScrollListener(it)
                    view.setTag(ListScrollListener.scrollListenerViewId, null)
                }

                val scrollToEndListener =
                    view.getTag(ScrollToEndScrollListener.scrollToEndListenerId) as? RecyclerView.OnScrollListener
                scrollToEndListener?.let {
                    view.removeOnScrollListener(it)
                    view.setTag(ScrollToEndScrollListener.scrollToEndListenerId, null)
                }

                // Resolves to true when there is no current data, when the entry under dataKey
                // holds no CommonListVO, or when that list's flag is null.
                val keepingScrollPosition = if (currentData != null) {
                    val vo = currentData?.dataMap?.get(dataKey) as DynamicComponentItemVO<*>?
                    (vo?.data as? CommonListVO)?.keepingScrollPosition
                        ?: true // keepingScrollPosition의 default value가 true이므로
                } else {
                    true
                }


                // Without a component client data map, the old listeners have already been removed
                // and no new ones or scroll position handling are set up.
                componentClientData?.let { map ->
                    val listScrollListener = ListScrollListener(
                        componentData = map,
                        clientData = data.clientData,
                        componentKey = dataKey,
                        legoData = currentData
                    )
                    listScrollListener.applyClientDataUpdates()
                    view.addOnScrollListener(listScrollListener)
                    view.setTag(ListScrollListener.scrollListenerViewId, listScrollListener)

                    val scrollEventKey =
                        keyFetcher.getOnScrollToEndEventKey(
                            data,
                            viewHolder,
                            dependencyProvider
                        )
                    // The scroll-to-end event is looked up only when both an event key and an
                    // event map exist; otherwise no scroll-to-end listener is added.
                    val scrollToEndEvent =
                        if (scrollEventKey != null && data.eventMap != null) data.eventMap?.get(
                            scrollEventKey
                        ) else null

                    scrollToEndEvent?.let {
                        // A missing onScrollToEnd threshold falls back to 0.
                        val threshold = (viewHolder as ListViewHolder).getEvent(data)
                            ?.onScrollToEnd?.threshold ?: 0
                        val scrollLister = ScrollToEndScrollListener(
                            clientData = map,
                            threshold = threshold,
                            onScrolledToNearEnd = {
                                dispatchScrollToEnd(
                                    view,
                                    scrollToEndEvent,
                                    rdsExtensionServiceProvider,
                                    this@ListDataBinder
                                )
                            }
                        )
                        view.addOnScrollListener(scrollLister)
                        view.setTag(
                            ScrollToEndScrollListener.scrollToEndListenerId,
                            scrollLister
                        )
                    }

                    // When the skip flag is set it is cleared and the position is left untouched
                    // for this bind only; the next bind takes the normal path. With keeping on,
                    // the first bind finds no ListScrollPositionData under
                    // "listScrollPositionData", stores a new one, and later binds hand that same
                    // stored object back to the view. With keeping off, saved position data is
                    // cleared and the list jumps to the first item, and any exception is logged to
                    // crashlytics instead of being thrown.
                    if (ListClientDataRetriever.getSkipScrollPositionRecover(map)) {
                        ListClientDataRetriever.setSkipScrollPositionRecover(map, false)
                    } else if (keepingScrollPosition) {
                        var scrollData = map["listScrollPositionData"]
                        if (scrollData !is ListScrollPositionData) {
                            scrollData = ListScrollPositionData()
                            map["listScrollPositionData"] = scrollData
                        }
                        view.setScrollPositionData(scrollData)
                    } else {
                        try {
                            view.setScrollPositionData(null)
                            view.scrollToPosition(0)
                        } catch (e: Exception) {
                            dependencyProvider.crashlyticsWrapper?.logException(e)
                        }
                    }
                }
            }
            is ListViewState.Loading -> {}
        }
    }

    /**
     * Only the "HOME_LOYALTY_WIDTH_STYLE" value changes sizing; any other value, or a null list,
     * just passes the view's current overrideItemWidth to the adapter.
     */
    private fun applyItemWidthStyle(
        data: LegoData,
        vo: CommonListVO?,
        view: CommonListView,
        adapter: LegoPieceAdapter
    ) {
        when (vo?.itemWidthStyle) {
            "HOME_LOYALTY_WIDTH_STYLE" -> {
                // Data is bound silently first so adapter.itemCount reflects the new items before
                // applyLayoutWidth uses that count to set the view's width; the resulting
                // overrideItemWidth is then passed back to the adapter and used to measure
                // heights.
                adapter.bindDataSilently(legoData = data, dependencyProvider)
                view.applyLayoutWidth(vo, adapter.itemCount)
                adapter.overrideItemWidth(view.overrideItemWidth)
                updateItemHeight(view)
            }

            else -> {
                adapter.overrideItemWidth(view.overrideItemWidth)
            }
        }
    }

    /**
     * Measures the tallest item at the overridden width and stores that height on both the adapter
     * and the view, so all items share one height; an adapter that is not a LegoPieceAdapter
     * leaves heights unchanged.
     */
    private fun updateItemHeight(view: CommonListView) {
        (view.adapter as? LegoPieceAdapter)?.let { adapter ->
            val maxHeight = adapter.measureMaxItemHeight(view.overrideItemWidth)
            adapter.overrideItemHeight(maxHeight)
            view.overrideItemHeight = maxHeight
        }
    }

    /**
     * Exposure is reported for every bind, regardless of data or holder.
     */
    override fun shouldExpose(data: LegoData, viewHolder: ViewHolder<out View>): Boolean {
        return true
    }

    /**
     * A null vo is replaced by a "LIST" item with a default CommonListVO; in both cases the
     * holder's innerParams, cast to ListInnerParamsVO, supply the list style applied to the item.
     */
    override fun createFallbackItem(
        vo: ListDynamicViewItemVO?,
        viewHolder: ListViewHolder
    ): ListDynamicViewItemVO {
        val item = vo ?: ListDynamicViewItemVO("LIST", CommonListVO())
        item.applyListStyle(viewHolder.innerParams as ListInnerParamsVO)
        return item
    }

    /**
     * Content binding also reapplies the current list view state to the holder.
     */
    override fun bindViewContent(data: ListDynamicViewItemVO, viewHolder: ListViewHolder) {
        viewHolder.binding.commonList.bindCommonList(data.data)
        viewHolder.applyViewState(resolveListViewState())
    }

    /**
     * Falls back to the empty state when the root data, its client data, its widget-level client
     * data or its list view state is missing.
     */
    private fun resolveListViewState(): ListViewState {
        return dependencyProvider.rootLegoData?.clientData?.widgetLevelClientData?.listViewState
            ?: ListViewState.getEmptyState()
    }

    companion object
}
