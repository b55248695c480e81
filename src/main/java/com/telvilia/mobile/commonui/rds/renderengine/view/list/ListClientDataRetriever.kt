/*
 * Keeps per-list progress values in a component's client data map: the furthest item scrolled to,
 * the most items seen at once, two boolean flags, and the item ids of visible feed entries. Each
 * update method reads positions from the RecyclerView's layout manager. It caps them by a
 * LegoPieceAdapter's lazy item count when that adapter is attached. It writes only when the raw
 * position goes past the stored value. All state lives in the caller's map under fixed string
 * keys, and the object itself holds none.
 */
package com.telvilia.mobile.commonui.rds.renderengine.view.list

import java.io.Serializable
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.MultiUDynamicViewsDynamicViewItemVO
import com.telvilia.mobile.common.dto.modularwidget.LegoData
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.lazy.LegoPieceAdapter
import com.telvilia.mobile.rds.list.CommonListView

/**
 * component 레벨의 client data를 읽고 업데이트하는 로직을 담당합니다.
 */
internal object ListClientDataRetriever {

    /**
     * Returns Int.MIN_VALUE when the key is absent or not an Int, so callers can treat any
     * negative result as never recorded.
     */
    fun getNumScrolledToItems(clientData: Map<String, Any?>): Int {
        val field = clientData["numScrolledToItems"] as? Int
        return field ?: Int.MIN_VALUE
    }

    fun resetNumScrolledToItems(clientData: MutableMap<String, Serializable>) {
        val numScrolledToItems = getNumScrolledToItems(clientData)
        // Only an unset (negative) count becomes 0, and a recorded count is kept.
        if (numScrolledToItems < 0) {
            clientData["numScrolledToItems"] = 0
        }
    }

    private fun updateNumScrolledToItems(clientData: MutableMap<String, Serializable>, pos: Int, view: RecyclerView) {
        // The count is the last visible position plus one, capped by the lazy item count. For
        // example, pos 4 with 3 lazy items stores 3, and without a LegoPieceAdapter it stores 5.
        val newValue = Math.min(pos + 1, (view.adapter as? LegoPieceAdapter)?.getLazyItemCount() ?: (pos + 1))
        val oldValue = getNumScrolledToItems(clientData).takeIf { it >= 0 }
        // Writes when nothing is recorded (oldValue is null) or when the raw count pos + 1 is
        // larger than the stored value; the comparison uses pos + 1, not the capped newValue.
        if (oldValue?.let { it < pos + 1 } != false) {
            clientData["numScrolledToItems"] = newValue
        }
    }

    /**
     * ListView가 한번에 보여주는 아이템 개수. 이전보다 증가했을때만 업데이트합니다
     */
    fun updateNumVisibleItemsFromView(clientData: MutableMap<String, Serializable>, view: RecyclerView) {
        val commonListView = view as? CommonListView
        // A missing CommonListView or an unset amount gives 0, which falls through to the
        // layout-manager branch.
        val limitedAmountInScreen = commonListView?.limitedAmountInScreen ?: 0f
        when {
            // A fixed horizontal amount such as 2.5 items per screen is rounded up to 3.
            commonListView?.itemWidthStyle == CommonListView.ItemWidthStyle.USE_HORIZONTAL_AMOUNT && limitedAmountInScreen > 0 ->
                updateNumVisibleItems(clientData, Math.ceil(limitedAmountInScreen.toDouble()).toInt(), view)
            else -> {
                // GridLayoutManager extends LinearLayoutManager, so its branch must come first or
                // grids would be counted from position 0.
                when (val layoutManager = view.layoutManager) {
                    is GridLayoutManager -> {
                        // Grids count only the visible span, so positions 6..11 give 6.
                        updateNumVisibleItems(
                            clientData,
                            layoutManager.findLastVisibleItemPosition() - layoutManager.findFirstVisibleItemPosition() + 1,
                            view
                        )
                    }
                    is LinearLayoutManager -> {
                        // Linear lists count from the start through the last visible item, so
                        // positions 3..5 give 6. A last position of -1 with no items gives 0.
                        updateNumVisibleItems(clientData, layoutManager.findLastVisibleItemPosition() + 1, view)
                    }
                    else -> {/* ignore */}
                }
            }
        }
    }

    /**
     * ListView에서 지금까지 스크롤한 아이템 개수 업데이트. 스크롤을 했을때만 업데이트합니다
     */
    fun updateNumScrolledToItemsFromView(clientData: MutableMap<String, Serializable>, view: RecyclerView) {
        when (val layoutManager = view.layoutManager) {
            is GridLayoutManager -> updateNumScrolledToItems(clientData, layoutManager.findLastVisibleItemPosition(), view)
            is LinearLayoutManager -> updateNumScrolledToItems(clientData, layoutManager.findLastVisibleItemPosition(), view)
            else -> {/* ignore */}
        }
    }

    private fun updateNumVisibleItems(clientData: MutableMap<String, Serializable>, pos: Int, view: RecyclerView) {
        val newValue = Math.min(pos, (view.adapter as? LegoPieceAdapter)?.getLazyItemCount() ?: pos)
        // getNumVisibleItems defaults to 0, so oldValue is null only when a negative value was
        // stored.
        val oldValue = getNumVisibleItems(clientData).takeIf { it >= 0 }
        // With old 0 and pos 3, this writes min(3, lazy count); with pos 0 it writes nothing.
        if (oldValue?.let { it < pos } != false) {
            clientData["numVisibleItems"] = newValue
        }
    }

    fun getNumVisibleItems(clientData: Map<String, Any?>): Int {
        return (clientData["numVisibleItems"] as? Int) ?: 0
    }

    fun getNumVisibleItemsByAction(clientData: Map<String, Any?>): Boolean {
        return (clientData["numVisibleItemsByAction"] as? Boolean) ?: false
    }

    fun setNumVisibleItemsByAction(clientData: MutableMap<String, Serializable>, byAction: Boolean) {
        clientData["numVisibleItemsByAction"] = byAction
    }

    fun getSkipScrollPositionRecover(clientData: Map<String, Any?>): Boolean {
        return (clientData["skipScrollPositionRecover"] as? Boolean) ?: false
    }

    fun setSkipScrollPositionRecover(clientData: MutableMap<String, Serializable>, skip: Boolean) {
        clientData["skipScrollPositionRecover"] = skip
    }

    fun setNumVisibleItems(clientData: MutableMap<String, Serializable>, count: Int) {
        clientData["numVisibleItems"] = count
    }

    fun updateFeedItemItemIds(clientData: MutableMap<String, Serializable>, view: RecyclerView, data: LegoData?) {
        // A GridLayoutManager also passes this cast.
        val layoutManager = view.layoutManager as? LinearLayoutManager ?: return
        val metadata = data?.metadata ?: return
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        // -1 means no item is visible, so there is nothing to collect.
        if (first == -1 || last == -1) return
        val workingDataMap = data.dataMap ?: return
        // Items come from the first MultiUDynamicViewsDynamicViewItemVO among the data map values,
        // so which one is picked depends on the map's iteration order.
        val listView = workingDataMap.values.filterIsInstance<MultiUDynamicViewsDynamicViewItemVO>().firstOrNull()
        val items = listView?.data?.items ?: return

        // Retrieve existing itemIds set
        val existingString = clientData["feedItemItemIds"] as? String
        // An insertion-ordered set keeps previously stored ids first and collapses duplicates.
        val acc: MutableSet<String> = mutableSetOf()

        // Parse existing string format: "[id1,id2,...]" (brackets may be absent)
        if (existingString != null) {
            // removeSurrounding strips the brackets only when both are present, and the empty
            // pieces from "[]" or stray commas are dropped.
            val trimmed = existingString.removeSurrounding("[", "]")
            trimmed.split(",").filter { it.isNotEmpty() }.forEach { acc.add(it) }
        }

        // Indexes past the end of items are skipped by getOrNull. So are items with no id or with
        // no productUnit_<id> map holding an itemId.
        for (i in first..last) {
            val item = items.getOrNull(i)
            val id = item?.id ?: continue
            val productUnitKey = "productUnit_$id"
            val productUnit = metadata[productUnitKey] as? Map<*, *>
            val itemId = productUnit?.get("itemId")?.toString()
            if (itemId != null) acc.add(itemId)
        }

        // When nothing was stored or collected, the key is left untouched.
        if (acc.isEmpty()) return

        // Prepare the final string in expected format (brackets are NOT optional)
        val formatted = acc.joinToString(separator = ",", prefix = "[", postfix = "]")
        clientData["feedItemItemIds"] = formatted
    }
}
