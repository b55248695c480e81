/*
 * Equalizes the height of a pre-measured component across the items of one grid row in a
 * RecyclerView that uses GridLayoutManager. While item offsets are computed, it detects the last
 * item of a row whose items span spanSize columns and gathers that row's views and entities. It
 * then posts work that reads each item's measureHeight for a component key and writes the row
 * maximum back as maxHeight, rebinding the changed views. A second post requests layout for items
 * that are still unmeasured. Item offsets themselves stay unchanged.
 */
package com.telvilia.mobile.domain.search.presentation.view.search

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telvilia.front.datamodel.common.definition.business.PreMeasureContainerDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.business.PreMeasureContainerVO
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntity
import com.telvilia.mobile.common.dto.uwidget.getWidgetClientData
import com.telvilia.mobile.commonui.rds.renderengine.view.toLegoData
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.template.addDirtyView
import com.telvilia.mobile.commonui.widget.commonlist.template.bindDirtyViews
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView

class HeightEqualizerDecorationNGrid(
    private val spanSize: Int
) : RecyclerView.ItemDecoration() {

    companion object {
        const val TRIPLE_GRID = "3Grid"
    }

    /**
     * The base call leaves the offsets empty; this override only uses the per-child callback to
     * trigger equalization.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        equalizeRowHeights(view, parent)
    }

    private fun equalizeRowHeights(view: View, recyclerView: RecyclerView) {
        val position = recyclerView.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return

        val adapter = recyclerView.adapter as? CommonListAdapter ?: return
        val layoutManager = recyclerView.layoutManager as? GridLayoutManager ?: return

        // GridLayoutManager의 실제 spanCount 가져오기
        val spanCount = layoutManager.spanCount
        val spanSizeLookup = layoutManager.spanSizeLookup

        // 현재 아이템의 span size가 spanSize인지 확인
        val itemSpanSize = spanSizeLookup.getSpanSize(position)
        // Items whose span size differs from spanSize are not equalized.
        if (itemSpanSize != spanSize) return

        val currentSpanIndex = spanSizeLookup.getSpanIndex(position, spanCount)
        // Dividing the span index by spanSize gives the item's index within its row. With
        // spanCount 6 and spanSize 2, span index 4 gives 2, so position 12 has a row start of 10.
        val rowStartSpanIndex = currentSpanIndex / spanSize

        // 현재 아이템이 row의 마지막 아이템인지 확인
        val isLastItemInRow = if (position == adapter.itemCount - 1) {
            true
        } else {
            // A row ends when the next position's span index drops, as when it wraps from 4 back
            // to 0. The final adapter position always ends a row.
            val nextSpanIndex = spanSizeLookup.getSpanIndex(position + 1, spanCount)
            nextSpanIndex < currentSpanIndex
        }

        // row의 마지막 아이템에서만 현재 row의 모든 아이템을 수집하여 높이 설정
        if (!isLastItemInRow) return

        val rowStartPosition = position - rowStartSpanIndex

        val rowItems = collectRowItems(rowStartPosition, rowStartSpanIndex, adapter, layoutManager)
        // Fewer than two collected items leaves nothing to compare.
        if (rowItems.size < 2) return

        // 첫 번째 아이템의 위젯 데이터 중 PreMeasureContainerDynamicViewItemVO만 그룹 키로 사용
        val firstItem = rowItems.first().third
        // Only keys whose values are pre-measure container items are kept, and these keys are then
        // looked up in every row item's client data.
        val groupKeys = firstItem.widget?.data?.filterValues {
            it is PreMeasureContainerDynamicViewItemVO
        }

        scheduleHeightUpdate(groupKeys, rowItems, recyclerView)
    }

    private fun collectRowItems(
        rowStartPosition: Int,
        rowStartSpanIndex: Int,
        adapter: CommonListAdapter,
        layoutManager: GridLayoutManager,
    ): List<Triple<Int, LegoContainerView, UWidgetEntity>> {
        val rowItems = mutableListOf<Triple<Int, LegoContainerView, UWidgetEntity>>()
        // The inclusive range yields rowStartSpanIndex + 1 positions, the current item included.
        // Positions out of range, not laid out as LegoContainerView, or without a UWidgetEntity
        // are dropped, so the list can be shorter.
        for (i in 0..rowStartSpanIndex) {
            val checkPosition = rowStartPosition + i
            if (checkPosition < adapter.itemCount && checkPosition >= 0) {
                val child = layoutManager.findViewByPosition(checkPosition) as? LegoContainerView
                val entity = adapter.getEntity(checkPosition) as? UWidgetEntity
                if (child != null && entity != null) {
                    rowItems.add(Triple(checkPosition, child, entity))
                }
            }
        }
        return rowItems
    }


    private fun scheduleHeightUpdate(
        groupKeys: Map<String, Any?>?,
        rowItems: List<Triple<Int, LegoContainerView, UWidgetEntity>>,
        recyclerView: RecyclerView,
    ) {
        if (groupKeys.isNullOrEmpty()) return
        // Posting defers rebinding until after the current layout pass, since getItemOffsets runs
        // while layout is in progress.
        recyclerView.post {
            applyGroupHeights(groupKeys, rowItems, this, recyclerView)
        }
    }

    private fun applyGroupHeights(
        groupKeys: Map<String, Any?>,
        rowItems: List<Triple<Int, LegoContainerView, UWidgetEntity>>,
        decoration: HeightEqualizerDecorationNGrid,
        recyclerView: RecyclerView,
    ) {
        for ((randomKey, value) in groupKeys) {
            val componentItem = value as? PreMeasureContainerDynamicViewItemVO ?: continue
            val legoContainerVO = componentItem.data as? PreMeasureContainerVO ?: continue
            if (legoContainerVO.type != TRIPLE_GRID) continue

            val heights = rowItems.map { (_, _, rowEntity) ->
                decoration.getMeasuredHeight(rowEntity, randomKey)
            }

            // Example: heights [120, 120, 120] are skipped, while [120, -1, 120] or [120, 150,
            // 120] go on to be updated.
            val allMeasured = heights.all { it > 0 }
            val allSame = heights.distinct().size == 1
            if (allMeasured && allSame) continue

            // For [120, -1, 150] this yields 150. It yields -1 when no item has a positive height,
            // which skips the key.
            val maxMeasuredHeight = decoration.maxMeasuredHeight(randomKey, rowItems)
            if (maxMeasuredHeight <= 0) continue

            // These are checked at run time because the posted block can run after layout has
            // started again or the view has detached.
            if (recyclerView.isComputingLayout) continue
            if (!recyclerView.isAttachedToWindow) continue

            rowItems.forEach { (position, rowView, rowEntity) ->
                decoration.setMaxHeight(rowEntity, maxMeasuredHeight, rowView, randomKey, position)
            }

            // setMaxHeight에서 bindDirtyViews를 호출하므로 requestLayout만 필요
            // measureHeight가 없는 아이템만 requestLayout 호출
            decoration.scheduleRelayout(randomKey, rowItems, recyclerView)
        }
    }

    /**
     * Writes the row maximum as maxHeight into the item's component client data, skipping the
     * write when it already matches so repeated layouts do not rebind. It then marks the component
     * dirty and rebinds it through the view holder. Without a view holder the value is stored but
     * not rebound.
     */
    private fun setMaxHeight(
        rowEntity: UWidgetEntity,
        height: Int,
        rowView: LegoContainerView,
        randomKey: String,
        position: Int,
    ) {
        val componentData = rowEntity.widget?.getWidgetClientData()
            ?.getComponentLevelClientData(randomKey) ?: return
        val currentMax = componentData["maxHeight"] as? Int
        if (currentMax != null && currentMax == height) return

        componentData["maxHeight"] = height

        // Rebind dirty view to apply maxHeight change
        val legoData = rowEntity.widget?.toLegoData() ?: return
        legoData.addDirtyView(randomKey)
        val viewHolder = rowView.viewHolder ?: return
        legoData.bindDirtyViews(viewHolder, rowView.legoContainerDependenciesProvider)
    }

    private fun maxMeasuredHeight(randomKey: String, rowItems: List<Triple<Int, LegoContainerView, UWidgetEntity>>): Int {
        val heights = rowItems.mapNotNull { (_, _, rowEntity) ->
            val height = getMeasuredHeight(rowEntity, randomKey)
            height.takeIf { it > 0 }
        }
        return heights.maxOrNull() ?: -1
    }

    private fun scheduleRelayout(
        randomKey: String,
        rowItems: List<Triple<Int, LegoContainerView, UWidgetEntity>>,
        recyclerView: RecyclerView,
    ) {
        // A second post lets the rebind settle before checking which items still lack a
        // measurement.
        recyclerView.post {
            requestRowLayouts(rowItems, this, randomKey)
        }
    }

    private fun requestRowLayouts(
        rowItems: List<Triple<Int, LegoContainerView, UWidgetEntity>>,
        decoration: HeightEqualizerDecorationNGrid,
        randomKey: String,
    ) {
        val measuredHeights = rowItems.map { (position, _, entity) ->
            position to decoration.getMeasuredHeight(entity, randomKey)
        }

        // Because -1 is also returned when the widget or component data is missing, those items
        // are relaid out as well.
        val itemsNeedingLayout = measuredHeights.filter { it.second == -1 }
        if (itemsNeedingLayout.isNotEmpty()) {
            itemsNeedingLayout.forEach { (position, _) ->
                rowItems.find { it.first == position }?.let { (_, rowView, _) ->
                    rowView.requestLayout()
                }
            }
        }
    }

    /**
     * Returns -1 when the widget, its client data, the component entry, or an Int measureHeight is
     * absent. Callers treat only values above 0 as measured.
     */
    private fun getMeasuredHeight(rowEntity: UWidgetEntity, randomKey: String): Int {
        val widgetClientData = rowEntity.widget?.getWidgetClientData()
        val componentData = widgetClientData?.getComponentLevelClientData(randomKey)
        return componentData?.get("measureHeight") as? Int ?: -1
    }

}
