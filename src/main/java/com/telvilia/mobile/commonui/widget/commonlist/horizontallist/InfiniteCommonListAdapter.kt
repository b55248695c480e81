/*
 * Makes a common list loop by reporting a very large item count and mapping every virtual position
 * back to a real one with a modulo. Only view type lookup and binding are remapped;
 * getMiddlePosition gives a starting point far from both ends.
 */
package com.telvilia.mobile.commonui.widget.commonlist.horizontallist

import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.CommonViewTypeStore
import com.telvilia.mobile.commonui.widget.commonlist.DynamicCommonVHFactoryManager
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder

internal class InfiniteCommonListAdapter(
    viewTypeManager: CommonViewTypeStore,
    dynamicViewTypeManager: DynamicCommonVHFactoryManager,
    crashlyticsWrapper: CrashlyticsWrapper,
) : CommonListAdapter(viewTypeManager, dynamicViewTypeManager, crashlyticsWrapper) {

    fun getMiddlePosition(): Int {
        return itemCount / 2
    }

    /**
     * Uses the parent's real count, not the inflated one; with 3 items, virtual position 7 maps to
     * item 1.
     */
    fun toRealPosition(position: Int): Int {
        return position % super.getItemCount()
    }

    /**
     * For n > 1, the count is the largest multiple of n not above Int.MAX_VALUE, so the range
     * holds whole laps. With 3 items: 2147483647 % 3 = 1, giving 2147483646. With one item or
     * none, the real count is returned and nothing loops.
     */
    override fun getItemCount(): Int {
        // 최소 2이상인 경우에만 Infinite Scroll 동작함
        return super.getItemCount().takeIf { it > 1 }
            ?.let { Int.MAX_VALUE - (Int.MAX_VALUE % it) }
            ?: super.getItemCount()
    }

    override fun getItemViewType(position: Int): Int = super.getItemViewType(toRealPosition(position))

    override fun onBindViewHolder(holder: CommonViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, toRealPosition(position), payloads)
    }

    override fun onBindViewHolder(holder: CommonViewHolder, position: Int) {
        super.onBindViewHolder(holder, toRealPosition(position))
    }
}
