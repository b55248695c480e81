package com.telvilia.mobile.domain.mlp.widgetplatform

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.CommonViewTypeStore
import com.telvilia.mobile.commonui.widget.commonlist.DynamicCommonVHFactoryManager

class PagerCarouselAdapter(viewTypeManager: CommonViewTypeStore, dynamicViewTypeManager: DynamicCommonVHFactoryManager,
                           crashlyticsWrapper: CrashlyticsWrapper) : CommonListAdapter(viewTypeManager, dynamicViewTypeManager, crashlyticsWrapper) {
    // Middle of the virtual range, aligned so that it maps to the first real item
    fun getInitialPosition(): Int {
        // Requires a non-empty list, since size 0 divides by zero. With 4 items: 1073741823 % 4 =
        // 3, so 1073741820 is returned, which maps to item 0.
        val delta: Int = Integer.MAX_VALUE /2 % itemList.size
        return Integer.MAX_VALUE /2 - delta
    }

    /**
     * Differs from getItemCount, which is Integer.MAX_VALUE for two or more items.
     */
    val realItemCount: Int
        get() = itemList.size

    // With two or more items the list is presented as endless
    override fun getItemCount(): Int {
        return if(itemList.size < 2) itemList.size else Integer.MAX_VALUE
    }

    override fun getEntity(position: Int): CommonListEntity {
        // With 4 items, position 1073741821 maps to item 1.
        return super.getEntity(position % itemList.size)
    }
}
