/*
 * Works out one shared set of row heights for the grouped template items in a list so that they
 * line up, and under large font scale it also works out one shared header height. applyMaxHeights
 * asks measureRowHeights for the maxima and writes them into each WidgetTemplateEntity's
 * localUiState. measureRowHeights reuses heights cached in that same localUiState when it can.
 * Otherwise it binds and measures an off-screen view holder and saves the result back, so later
 * passes skip the measuring. mergeMaxHeights folds each item's row heights into a running per-row
 * maximum.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.horizontallist.template

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.telvilia.mobile.common.dto.product.WidgetTemplateEntity
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.rds.parts.util.dpToPxRounded

class GroupedWidgetTemplatePreMeasureManager(
    private val listView: GroupedWidgetTemplatePreMeasureListView,
) {

    /**
     * Returns the per-row maximum heights, or null when no item gave any, paired with the largest
     * header height; the header value stays 0 unless the font scale is large.
     */
    private fun measureRowHeights(
        context: Context,
        adapter: CommonListAdapter,
    ): Pair<IntArray?, Int> {
        // Detached parent passed to onCreateViewHolder; it is never attached or laid out.
        val measureContainer = FrameLayout(context)
        val maxHeights = mutableListOf<Int>()
        // The height is bounded only by a very large AT_MOST limit, so each view reports its
        // natural height.
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, View.MeasureSpec.AT_MOST)
        val viewHolderByType = hashMapOf<Int, CommonViewHolder>()
        var maxHeaderHeight = 0

        for (position in 0 until adapter.itemCount) {
            val entity = adapter.getEntity(position) as? WidgetTemplateEntity ?: continue
            val cache = entity.localUiState
            // Items with a style width are measured at that width, converted from dp to px; others
            // use the list's fixedWidth.
            val widthMeasureSpec = if (entity.style?.width != null) {
                View.MeasureSpec.makeMeasureSpec(context.dpToPxRounded(entity.style?.width ?: 0), View.MeasureSpec.EXACTLY)
            } else {
                View.MeasureSpec.makeMeasureSpec(listView.fixedWidth, View.MeasureSpec.EXACTLY)
            }
            val cachedRowHeights = cache.preMeasuredRowHeights
            val cachedHeaderHeight = cache.preMeasuredHeaderHeight
            val hasScaledFont = FontScaleInfoProvider.isLargeFontScale(context)

            // The cache counts only if row heights exist and, under large font scale, a header
            // height was cached too; otherwise the item is measured again.
            if (cachedRowHeights != null && (!hasScaledFont || cachedHeaderHeight > 0)) {
                mergeMaxHeights(maxHeights, cachedRowHeights)
                if (hasScaledFont && cachedHeaderHeight > maxHeaderHeight) {
                    maxHeaderHeight = cachedHeaderHeight
                }
                continue
            }

            // One holder per view type is reused, so each bind overwrites the previous item's
            // content before measuring.
            val viewHolder = obtainViewHolder(adapter, viewHolderByType, position, measureContainer)
            adapter.onBindViewHolder(viewHolder, position)
            val itemView = viewHolder.itemView
            itemView.measure(widthMeasureSpec, heightMeasureSpec)

            val groupedView = itemView as? GroupedWidgetTemplateView
            if (groupedView != null) {
                // A grouped view with no rowHeights counts as a single row of its whole measured
                // height.
                val measuredRowHeights = groupedView.rowHeights
                    ?: intArrayOf(itemView.measuredHeight)
                if (measuredRowHeights.isNotEmpty()) {
                    cache.preMeasuredRowHeights = measuredRowHeights
                    mergeMaxHeights(maxHeights, measuredRowHeights)
                }
                if (hasScaledFont) {
                    val measuredHeaderHeight = groupedView.headerHeight
                    if (measuredHeaderHeight > 0) {
                        cache.preMeasuredHeaderHeight = measuredHeaderHeight
                        if (measuredHeaderHeight > maxHeaderHeight) {
                            maxHeaderHeight = measuredHeaderHeight
                        }
                    }
                }
            }
            // Items whose view is not a GroupedWidgetTemplateView are measured but add nothing to
            // the maxima.
            adapter.onViewRecycled(viewHolder)
        }
        return Pair(if (maxHeights.isEmpty()) null else maxHeights.toIntArray(), maxHeaderHeight)
    }

    private fun obtainViewHolder(
        adapter: CommonListAdapter,
        viewHolderByType: HashMap<Int, CommonViewHolder>,
        position: Int,
        parent: ViewGroup,
    ): CommonViewHolder {
        val itemViewType = adapter.getItemViewType(position)
        val viewHolder = viewHolderByType[itemViewType]
        if (viewHolder != null) {
            return viewHolder
        }
        return adapter.onCreateViewHolder(parent, itemViewType).also {
            viewHolderByType[itemViewType] = it
        }
    }

    /**
     * Pads target with zeros up to the source length, then keeps the larger value at each index;
     * e.g. target [100, 80] with source [90, 120, 60] becomes [100, 120, 60].
     */
    private fun mergeMaxHeights(target: MutableList<Int>, source: IntArray) {
        while (target.size < source.size) {
            target.add(0)
        }
        for (i in source.indices) {
            if (source[i] > target[i]) {
                target[i] = source[i]
            }
        }
    }

    /**
     * Every entity gets the same maxima, including null row heights when nothing was measured, so
     * the adapter must already hold the current item list.
     */
    fun applyMaxHeights(context: Context) {
        val adapter = listView.listAdapter

        if (adapter.itemCount <= 0) {
            return
        }

        val (maxHeights, maxHeaderHeight) = measureRowHeights(context, adapter)

        for (i in 0 until adapter.itemCount) {
            val entity = adapter.getEntity(i) as? WidgetTemplateEntity ?: continue
            val cache = entity.localUiState ?: continue
            cache.setMaxRowHeights(maxHeights)
            cache.setMaxHeaderHeight(maxHeaderHeight)
        }
    }
}
