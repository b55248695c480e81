/*
 * Makes two side-by-side items in a GridLayoutManager list share one height for each pre-measured
 * dynamic component. getItemOffsets runs equalizeRowHeights for each child it lays out, and onDraw
 * also does so when enabled. That method finds the right-hand item of a pair, takes the adapter
 * item just before it as its partner, and posts work to the RecyclerView. The posted work compares
 * the measureHeight stored for each component in both items and sends the larger value through
 * applyMaxHeight.
 */
package com.telvilia.mobile.commonui.widget.commonlist

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.front.datamodel.common.definition.business.PreMeasureContainerDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.business.PreMeasureContainerVO
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntity
import com.telvilia.mobile.common.dto.uwidget.getWidgetClientData
import com.telvilia.mobile.commonui.rds.renderengine.view.toLegoData
import com.telvilia.mobile.commonui.widget.commonlist.template.addDirtyView
import com.telvilia.mobile.commonui.widget.commonlist.template.bindDirtyViews
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView
import kotlin.math.max

class HeightEqualizerDecoration @JvmOverloads constructor(
        private val equalizeOnDraw: Boolean = false
) : RecyclerView.ItemDecoration() {
    companion object {
        /**
         * Container type whose components are skipped, so three-column containers keep their own
         * heights.
         */
        const val TRIPLE_GRID = "3Grid"
        const val ROOT_DATA_KEY = "root"
        const val GRID_ITEM_SPAN_SIZE = 3
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        // When enabled, every frame repeats the pass over all attached children, on top of the
        // per-layout pass in getItemOffsets.
        if (equalizeOnDraw) {
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                equalizeRowHeights(child, parent)
            }
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        equalizeRowHeights(view, parent)
    }

    private fun equalizeRowHeights(child: View, recyclerView: RecyclerView) {
        val position = recyclerView.getChildAdapterPosition(child)
        if (position == RecyclerView.NO_POSITION) return

        val gridMinSize = 3
        val adapter = recyclerView.adapter as? CommonListAdapter ?: return
        val layoutManager = recyclerView.layoutManager as? GridLayoutManager ?: return
        val spanCount = layoutManager.spanCount
        val spanSizeLookup = layoutManager.spanSizeLookup
        // Example: with a span count of 6, two size-3 items in a row sit at span indexes 0 and 3,
        // so only the right one passes and its partner is position - 1.
        val spanIndex = spanSizeLookup.getSpanIndex(position, spanCount)
        val spanSize = spanSizeLookup.getSpanSize(position)

        // 최소 사이즈
        if (spanSize != gridMinSize) return

        // 그리드의 2번째 컬럼
        if (spanIndex != 3) return

        val leftPosition = position - 1
        val currentView = child as? LegoContainerView ?: return
        // The partner must also be attached; if it has scrolled off, nothing is done.
        val leftView = layoutManager.findViewByPosition(leftPosition) as? LegoContainerView ?: return

        val currentEntity = adapter.getEntity(position) as? UWidgetEntity ?: return
        val leftEntity = adapter.getEntity(leftPosition) as? UWidgetEntity ?: return

        val dynamicItems = currentEntity.widget?.data?.filter { it.value is PreMeasureContainerDynamicViewItemVO }

        if (dynamicItems.isNullOrEmpty()) return

        // Deferred past the current layout pass so views are not rebound mid-layout; layout and
        // attach state are checked again when the runnable runs.
        recyclerView.post {
            for ((key) in dynamicItems) {
                val containerVO = (dynamicItems[key] as? PreMeasureContainerDynamicViewItemVO)?.data as? PreMeasureContainerVO
                if (containerVO?.type == TRIPLE_GRID) continue

                val currentHeight = getMeasuredHeight(currentEntity, key)
                val leftHeight = getMeasuredHeight(leftEntity, key)
                val maxHeight = max(currentHeight, leftHeight)
                // An unmeasured side gives -1; e.g. heights 120 and 90 give 120 to both items,
                // while two unmeasured sides are skipped.
                if (maxHeight <= 0) continue
                if (!recyclerView.isComputingLayout && recyclerView.isAttachedToWindow) {
                    applyMaxHeight(currentEntity, maxHeight, currentView, key)
                    applyMaxHeight(leftEntity, maxHeight, leftView, key)
                }
            }
        }
    }

    /**
     * Returns -1 when the widget, its client data, the component entry or an Int measureHeight is
     * missing.
     */
    private fun getMeasuredHeight(entity: UWidgetEntity, key: String): Int {
        return entity.widget?.getWidgetClientData()?.getComponentLevelClientData(key)?.get("measureHeight") as? Int ?: -1
    }

    private fun applyMaxHeight(entity: UWidgetEntity, maxHeight: Int, view: LegoContainerView, key: String) {
        val componentLevelClientData = entity.widget?.getWidgetClientData()?.getComponentLevelClientData(key) ?: return
        val clientMaxHeight = componentLevelClientData["maxHeight"]
        // Writing and rebinding only on change stops repeated layout passes from rebinding the
        // same component.
        if (clientMaxHeight != maxHeight) {
            componentLevelClientData["maxHeight"] = maxHeight
            entity.widget?.let {
                val legoData = it.toLegoData()

                legoData?.addDirtyView(key)
                view.viewHolder?.let { it1 -> legoData?.bindDirtyViews(it1, view.legoContainerDependenciesProvider) }
            }
        }
    }
}
