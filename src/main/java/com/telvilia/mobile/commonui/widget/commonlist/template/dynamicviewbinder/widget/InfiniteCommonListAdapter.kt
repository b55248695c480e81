/*
 * Pads the item list for endless scrolling before handing it to CommonListAdapter. Lists of two or
 * more items get a copy of the last item in front and a copy of the first item at the end.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.widget

import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.CommonViewTypeStore
import com.telvilia.mobile.commonui.widget.commonlist.DynamicCommonVHFactoryManager

class InfiniteCommonListAdapter(
    viewTypeManager: CommonViewTypeStore,
    dynamicViewTypeManager: DynamicCommonVHFactoryManager,
    crashlyticsWrapper: CrashlyticsWrapper
) : CommonListAdapter(viewTypeManager, dynamicViewTypeManager, crashlyticsWrapper) {
    override fun setItemList(itemList: List<Any?>) {
        // Wrap the list with the last item in front and the first item at the end for endless scrolling
        val itemsWithBoundary = if (itemList.isNotEmpty() && itemList.size != 1) {
            // For [A, B, C] this yields [C, A, B, C, A], size n + 2; empty and single-item lists
            // pass through unchanged.
            listOf(itemList.last()) + itemList + listOf(itemList.first())
        } else {
            itemList
        }
        super.setItemList(itemsWithBoundary)
    }
}
