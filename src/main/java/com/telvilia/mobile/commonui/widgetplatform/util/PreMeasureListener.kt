/*
 * Finds the tallest item in a list's adapter by measuring items offscreen, then limits the list
 * view to that height. An item's height is taken from a cached value in its entity's local UI
 * state when that value is positive. Otherwise the item is measured at the list's fixed width,
 * using a view holder created once per view type under a throwaway FrameLayout. Each new height is
 * written back to the cache. preMeasureList is the entry point.
 */
package com.telvilia.mobile.commonui.widgetplatform.util

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.telvilia.mobile.common.dto.modularwidget.PreMeasureData
import com.telvilia.mobile.common.dto.widget.legowidget.DynamicProductUnitWidgetEntity
import com.telvilia.mobile.common.module.CommonFeatureFlag
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.dynamicviewholder.PreMeasurableVH
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder

class PreMeasureListener(
    private val listView: PreMeasureListView
) {

    private val sizeBitCount = 30
    /**
     * With 30 bits this is 1073741823, the largest size a MeasureSpec can hold, so AT_MOST sets no
     * real height limit.
     */
    private val maxMeasureSize = (1 shl sizeBitCount) - 1

    private fun getOrCreateViewHolder(
        adapter: CommonListAdapter,
        map: HashMap<Int, CommonViewHolder<*>>,
        position: Int,
        dummyGroup: ViewGroup
    ): CommonViewHolder<*> {
        val itemViewType = adapter.getItemViewType(position)
        // One holder per view type is reused for every position of that type, so a list with two
        // view types creates only two holders.
        return map.getOrPut(itemViewType) {
            adapter.onCreateViewHolder(dummyGroup, itemViewType)
        }
    }

    private fun bindAndMeasureItem(
        adapter: CommonListAdapter,
        holder: CommonViewHolder<*>,
        position: Int,
        widthSpec: Int,
        heightSpec: Int
    ) {
        adapter.onBindViewHolder(holder, position)
        holder.itemView.measure(widthSpec, heightSpec)
        holder.recycle()
    }

    private fun measureListHeight(view: PreMeasureListView, context: Context): Int {
        val adapter = view.listAdapter as? CommonListAdapter ?: return 0
        val dummyParent = FrameLayout(context)
        val widthSpec = View.MeasureSpec.makeMeasureSpec(view.getFixedWidth(), View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(maxMeasureSize, View.MeasureSpec.AT_MOST)
        var maxHeight = 0

        val holderMap = HashMap<Int, CommonViewHolder<*>>()
        for (position in 0 until adapter.itemCount) {
            val localUiState = (adapter.getEntity(position) as? DynamicProductUnitWidgetEntity<*>)?.localUiState
            val cachedHeight = localUiState?.preMeasuredHeight
            // A missing or zero cached value falls through to a fresh measure. For example, cached
            // heights 120 and 80 give a maximum of 120 without binding anything.
            if (cachedHeight != null && cachedHeight > 0) {
                maxHeight = cachedHeight.coerceAtLeast(maxHeight)
                continue
            }

            val holder = getOrCreateViewHolder(adapter, holderMap, position, dummyParent)
            // With the flag on, only holders implementing PreMeasurableVH measure themselves. For
            // other holders, the height read below is whatever the view last measured, possibly 0.
            if (CommonFeatureFlag.isRdsPageWidgetImpressionEnabled()) {
                (holder as? PreMeasurableVH)?.preMeasure(adapter.getEntity(position), widthSpec, heightSpec)
            } else {
                bindAndMeasureItem(adapter, holder, position, widthSpec, heightSpec)
            }
            val height = holder.itemView.measuredHeight
            maxHeight = height.coerceAtLeast(maxHeight)
            // The height is written back only when the entity has a local UI state, and a measured
            // 0 is stored as well.
            localUiState?.preMeasuredHeight = height
        }
        return maxHeight
    }

    fun preMeasureList(data: PreMeasureData?, context: Context) {
        val itemMaxHeight = measureListHeight(listView, context)
        // A zero result leaves both the view and the data unchanged. This happens with a
        // non-CommonListAdapter, an empty list or all-zero heights.
        if (itemMaxHeight > 0) {
            listView.applyMaxHeight(itemMaxHeight)
            data?.maxItemHeight = itemMaxHeight
        }
    }
}
