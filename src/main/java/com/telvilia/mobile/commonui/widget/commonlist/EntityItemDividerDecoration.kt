/*
 * Reserves space around items of a RecyclerView backed by a CommonListAdapter in getItemOffsets,
 * then paints divider strips into that space in onDraw. Both passes look up the entity at each
 * adapter position and branch on its type. Product, vitamin, banner and transfer entities in a
 * grid get column gaps and under-row strips from the divider config. UWidget entities add border
 * weights and margins when full span. Other entities use the DividerType of each side of their own
 * dividerVO. Config sizes are dp turned into px by Dp.toPixels, while DividerType sides take the
 * weight and color of two prebuilt Divider styles.
 */
package com.telvilia.mobile.commonui.widget.commonlist

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.view.get
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.ProductItemDividerConfigVO
import com.telvilia.mobile.common.dto.ProductItemDividerVO
import com.telvilia.mobile.common.dto.product.ProductEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.search.BrandBannerEntity
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.DividerType
import com.telvilia.mobile.common.dto.widget.transfer.TransferEntity
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.extension.util.parseColorOrNull
import com.telvilia.mobile.rds.parts.Divider
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getColorSafely

/**
 * The context serves dp conversion, Divider creation and color lookup. In grids the config's
 * rowDivider fills the gap between columns and its columnDivider is drawn under rows; in linear
 * lists rowDivider is drawn under the item.
 */
class EntityItemDividerDecoration(
    private val context: Context,
    dividerConfigVO: ProductItemDividerConfigVO,
) : RecyclerView.ItemDecoration() {
    enum class WidgetType { PRODUCT_UNIT }

    private val dividerConfig = dividerConfigVO

    /**
     * These two Divider instances only supply dividerWeight and dividerColor for DividerType.SMALL
     * and MEDIUM; this class reads those values and never draws the instances.
     */
    private val smallDivider = Divider.create(context, Divider.Style.HORIZONTAL_SMALL)
    private val mediumDivider = Divider.create(context, Divider.Style.HORIZONTAL_MEDIUM)

    /**
     * Either may be null; offsets then become zero and drawing falls back to view padding or zero
     * sizes.
     */
    private val rowDivider = dividerConfigVO.rowDivider
    private val columnDivider = dividerConfigVO.columnDivider

    /**
     * Each drawable's color is fixed here from the config. The two drawables are shared by every
     * cell and get new bounds just before each draw call.
     */
    private val rowDividerDrawable = ColorDrawable().apply {
        setColor(resolveColor(rowDivider))
    }
    private val columnDividerDrawable = ColorDrawable().apply {
        setColor(resolveColor(columnDivider))
    }

    /**
     * Returns with outRect left at the zeros set by super when the adapter is not a
     * CommonListAdapter or the view has no adapter position, such as while it is being removed.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val adapter = parent.adapter as? CommonListAdapter ?: return
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return

        val entity = adapter.getEntity(position)
        // Brand banners schedule their container height adjustment before the offset branch runs,
        // and this happens on every offset pass.
        if (entity is BrandBannerEntity) {
            postGridHeightAdjust(entity, view, parent, position)
        }

        when (entity) {
            is UWidgetEntity -> {
                /**
                 * Item divider
                 */
                var left = 0
                var top = 0
                var right = 0
                var bottom = 0
                val layoutManager = parent.layoutManager

                // The row gap is split between neighbouring cells: with two columns and a 4 px
                // divider, column 0 gets right=2 and column 1 gets left=2, making a 4 px gap; each
                // cell also gets the full column divider size below it.
                if (isProductUnitWidget(entity) && layoutManager is GridLayoutManager) {
                    val span = layoutManager.spanCount
                    val index = layoutManager.spanSizeLookup.getSpanIndex(position, span)
                    left = if (index != 0 && rowDivider != null) getHalfSizePx(rowDivider) else 0
                    right = if (index == 0 && rowDivider != null) getHalfSizePx(rowDivider) else 0
                    bottom = if (columnDivider != null) getSizePx(columnDivider) else 0
                }

                // Full-span items also get room for their own border weights and margins
                val gridLayoutManager = parent.layoutManager as? GridLayoutManager

                // Any full-span UWidget in a grid, product unit or not, adds on each side the
                // weight of that side's DividerType plus its dp margin via dpToPxRounded. For
                // example, top SMALL with an 8 dp top margin gives the small weight plus 8 dp in
                // px. These values add to the product-unit offsets above.
                if (gridLayoutManager != null) {
                    val spanCount = gridLayoutManager.spanCount
                    val spanSize = gridLayoutManager.spanSizeLookup.getSpanSize(position)

                    if (spanSize == spanCount) {
                        val borderVO = entity.dividerVO
                        if (borderVO != null) {
                            left += resolveDividerWeight(borderVO.left) + (borderVO.margin?.left?.let { dpToPxRounded(context, it.toInt()) } ?: 0)
                            top += resolveDividerWeight(borderVO.top) + (borderVO.margin?.top?.let { dpToPxRounded(context, it.toInt()) } ?: 0)
                            right += resolveDividerWeight(borderVO.right) + (borderVO.margin?.right?.let { dpToPxRounded(context, it.toInt()) } ?: 0)
                            bottom += resolveDividerWeight(borderVO.bottom) + (borderVO.margin?.bottom?.let { dpToPxRounded(context, it.toInt()) } ?: 0)
                        }
                    }
                }

                // outRect is written only when some side is positive; otherwise the zeros from
                // super stay.
                if (left > 0 || top > 0 || right > 0 || bottom > 0) {
                    outRect.set(left, top, right, bottom)
                }
            }
            is TransferEntity -> {
                /**
                 * Item divider
                 */
                val layoutManager = parent.layoutManager
                // Only cells narrower than the full span get gaps; a full-span transfer cell keeps
                // zero offsets.
                if (layoutManager is GridLayoutManager) {
                    val span = layoutManager.spanCount
                    val index = layoutManager.spanSizeLookup.getSpanIndex(position, span)
                    val spanSize = layoutManager.spanSizeLookup.getSpanSize(position)
                    if (spanSize != span) {
                        val left = if (index != 0 && rowDivider != null) getHalfSizePx(rowDivider) else 0
                        val right = if (index == 0 && rowDivider != null) getHalfSizePx(rowDivider) else 0
                        val bottom = if (columnDivider != null) getSizePx(columnDivider) else 0
                        outRect.set(left, 0, right, bottom)
                    }
                }
            }
            is ProductVitaminEntity, is ProductEntity, is BrandBannerEntity -> {
                /*
                 * Product divider item
                 */
                val layoutManager = parent.layoutManager

                // Product, vitamin and brand banner entities get the split offsets in any grid,
                // whatever their span size.
                if (layoutManager is GridLayoutManager) {
                    val span = layoutManager.spanCount
                    val index = layoutManager.spanSizeLookup.getSpanIndex(position, span)
                    val left = if (index != 0 && rowDivider != null) getHalfSizePx(rowDivider) else 0
                    val right = if (index == 0 && rowDivider != null) getHalfSizePx(rowDivider) else 0
                    val bottom = if (columnDivider != null) getSizePx(columnDivider) else 0
                    outRect.set(left, 0, right, bottom)
                }
            }
            else -> {
                // Each side's offset is the weight of that side's DividerType; NONE or null gives
                // 0. This holds for linear lists as well as grids.
                if (entity?.dividerVO != null) {
                    outRect.set(
                        resolveDividerWeight(entity.dividerVO?.left),
                        resolveDividerWeight(entity.dividerVO?.top),
                        resolveDividerWeight(entity.dividerVO?.right),
                        resolveDividerWeight(entity.dividerVO?.bottom)
                    )
                }
            }
        }
    }

    /**
     * GridLayoutManager is checked first because it extends LinearLayoutManager; in the other
     * order grids would take the linear path. Any other layout manager draws nothing.
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        val adapter = (parent.adapter as? CommonListAdapter) ?: return

        val layoutManager = parent.layoutManager

        when (layoutManager) {
            is GridLayoutManager -> {
                drawGridDividers(parent, adapter, layoutManager, canvas)
            }

            is LinearLayoutManager -> {
                drawLinearDividers(parent, adapter, canvas)
            }
        }
    }

    private fun drawGridDividers(
        parent: RecyclerView,
        adapter: CommonListAdapter,
        layoutManager: GridLayoutManager,
        canvas: Canvas,
    ) {
        // Only attached children are visited, so only items currently laid out are painted.
        for (view in parent.children) {
            val position = parent.getChildAdapterPosition(view)
            if (position == RecyclerView.NO_POSITION) continue

            val entity = adapter.getEntity(position)
            when (entity) {
                is UWidgetEntity -> {
                    // Non-product-unit UWidgets draw nothing in grid mode.
                    if (isProductUnitWidget(entity)) {
                        val span = layoutManager.spanCount
                        val index = layoutManager.spanSizeLookup.getSpanIndex(position, span)
                        val spanSize = layoutManager.spanSizeLookup.getSpanSize(position)

                        // A partial-span cell gets a vertical strip at its column edge and a strip
                        // below it; a full-span cell gets a strip below it plus the entity's own
                        // borders.
                        if (spanSize != span) {
                            drawVerticalDivider(index, view, canvas, rowDivider, rowDividerDrawable)
                            drawHorizontalDivider(index, view, canvas, columnDivider, columnDividerDrawable)
                        } else {
                            drawFullWidthDivider(view, canvas, columnDivider, columnDividerDrawable)
                            drawEntityBorders(entity, parent, view, canvas)
                        }
                    }
                }

                is TransferEntity -> {
                    val span = layoutManager.spanCount
                    val index = layoutManager.spanSizeLookup.getSpanIndex(position, span)
                    val spanSize = layoutManager.spanSizeLookup.getSpanSize(position)

                    if (spanSize != span) {
                        drawVerticalDivider(index, view, canvas, rowDivider, rowDividerDrawable)
                        drawHorizontalDivider(index, view, canvas, columnDivider, columnDividerDrawable)
                    } else {
                        drawFullWidthDivider(view, canvas, columnDivider, columnDividerDrawable)
                        drawEntityBorders(entity, parent, view, canvas)
                    }
                }

                is ProductEntity, is ProductVitaminEntity -> {
                    /**
                     * Product item divider
                     */
                    val span = layoutManager.spanCount
                    // Product and vitamin entities never draw entity borders, only the config
                    // dividers.
                    val index = layoutManager.spanSizeLookup.getSpanIndex(position, span)
                    val spanSize = layoutManager.spanSizeLookup.getSpanSize(position)

                    if (spanSize != span) {
                        drawVerticalDivider(index, view, canvas, rowDivider, rowDividerDrawable)
                        drawHorizontalDivider(index, view, canvas, columnDivider, columnDividerDrawable)
                    } else {
                        drawFullWidthDivider(view, canvas, columnDivider, columnDividerDrawable)
                    }
                }

                else -> {
                    /*
                     * Entity divider policy
                     */
                    val dividerVO = entity?.dividerVO
                    // Here this covers brand banners too, whose offsets came from the config
                    // rather than from dividerVO. Top and bottom strips span parent.left to
                    // parent.right, while left and right strips match the view height and sit just
                    // outside it. A fresh ColorDrawable is created for each drawn side.
                    if (dividerVO != null) {
                        if (dividerVO.top != DividerType.NONE) {
                            ColorDrawable().apply {
                                setBounds(parent.left, view.top - resolveDividerWeight(dividerVO.top), parent.right, view.top)
                                setColor(resolveDividerColor(dividerVO.top))
                            }.draw(canvas)
                        }

                        if (dividerVO.bottom != DividerType.NONE) {
                            ColorDrawable().apply {
                                setBounds(parent.left, view.bottom, parent.right, view.bottom + resolveDividerWeight(dividerVO.bottom))
                                setColor(resolveDividerColor(dividerVO.bottom))
                            }.draw(canvas)
                        }

                        if (dividerVO.left != DividerType.NONE) {
                            ColorDrawable().apply {
                                setBounds(view.left - resolveDividerWeight(dividerVO.left), view.top, view.left, view.bottom)
                                setColor(resolveDividerColor(dividerVO.left))
                            }.draw(canvas)
                        }

                        if (dividerVO.right != DividerType.NONE) {
                            ColorDrawable().apply {
                                setBounds(view.right, view.top, view.right + resolveDividerWeight(dividerVO.right), view.bottom)
                                setColor(resolveDividerColor(dividerVO.right))
                            }.draw(canvas)
                        }
                    }
                }
            }
        }
    }

    /**
     * Only UWidget and vitamin entities are painted in linear mode, and rowDivider is drawn as a
     * horizontal strip under the item.
     */
    private fun drawLinearDividers(
        parent: RecyclerView,
        adapter: CommonListAdapter,
        canvas: Canvas,
    ) {
        for (view in parent.children) {
            val position = parent.getChildAdapterPosition(view)
            if (position == RecyclerView.NO_POSITION) continue

            val entity = adapter.getEntity(position)
            when (entity) {
                is UWidgetEntity -> { // UWidgetEntity 일 때는 divider 설정을 따라가도록 함
                    if (isProductUnitWidget(entity)) {
                        drawFullWidthDivider(view, canvas, rowDivider, rowDividerDrawable)
                    }
                    drawEntityBorders(entity, parent, view, canvas)
                }

                is ProductVitaminEntity -> {
                    drawFullWidthDivider(view, canvas, rowDivider, rowDividerDrawable)
                }
            }
        }
    }

    /**
     * A null widget counts as not a product unit.
     */
    private fun isProductUnitWidget(entity: UWidgetEntity): Boolean {
        return entity.widget?.isProductUnit() ?: false
    }

    private fun UWidgetVO.isProductUnit(): Boolean {
        // The literal sits on the left, so a missing metadata map or a missing key yields false.
        return "PRODUCT_UNIT" == this.metadata?.get("widgetType")
    }

    /**
     * Draws a strip under the cell whose height is the divider size in px, or paddingBottom when
     * there is no divider. Column 0 is inset on its start side by marginStart px (falling back to
     * paddingStart); other columns are inset on their end side by marginEnd px (or paddingEnd).
     */
    private fun drawHorizontalDivider(spanIndex: Int, view: View, canvas: Canvas, divider: ProductItemDividerVO?, dividerDrawable: Drawable) {
        val left = if (spanIndex == 0) view.left + (getMarginStartPx(divider) ?: view.paddingStart) else view.left
        val top = if (divider != null) view.bottom else view.bottom
        val right = if (spanIndex == 0) view.right else view.right - (getMarginEndPx(divider) ?: view.paddingEnd)
        val bottom = if (divider != null) view.bottom + getSizePx(divider) else view.bottom + view.paddingBottom

        dividerDrawable.setBounds(left, top, right, bottom)
        dividerDrawable.draw(canvas)
    }

    /**
     * Column 0 draws from view.right to view.right plus half, and other columns draw from
     * view.left minus half to view.left, so the two halves fill the gap made by getItemOffsets.
     * The top is inset by marginStart (or paddingTop) and the bottom by marginEnd (or
     * paddingBottom).
     */
    private fun drawVerticalDivider(spanIndex: Int, view: View, canvas: Canvas, divider: ProductItemDividerVO?, dividerDrawable: Drawable) {
        val halfSize = if (divider != null) getHalfSizePx(divider) else 0

        val left = if (spanIndex == 0) view.right else view.left - halfSize
        val top = view.top + (if (divider != null) divider.marginStart ?: view.paddingTop else view.paddingTop)
        val right = if (spanIndex == 0) view.right + halfSize else view.left
        val bottom = view.bottom - (if (divider != null) divider.marginEnd ?: view.paddingBottom else view.paddingBottom)

        dividerDrawable.setBounds(left, top, right, bottom)
        dividerDrawable.draw(canvas)
    }

    /**
     * A null divider gives a zero-height strip and so nothing visible; missing margins leave the
     * strip the full width of the view.
     */
    private fun drawFullWidthDivider(view: View, canvas: Canvas, divider: ProductItemDividerVO?, dividerDrawable: Drawable) {
        val marginStartPx = getMarginStartPx(divider) ?: 0
        val left = view.left + marginStartPx
        val top = view.bottom
        val marginEndPx = getMarginEndPx(divider) ?: 0
        val right = view.right - marginEndPx
        val bottom = view.bottom + (if (divider != null) getSizePx(divider) else 0)

        dividerDrawable.setBounds(left, top, right, bottom)
        dividerDrawable.draw(canvas)
    }

    /**
     * Integer division rounds down, so a 5 px divider gives 2 px per side.
     */
    private fun getHalfSizePx(divider: ProductItemDividerVO?): Int {
        return getSizePx(divider) / 2
    }

    /**
     * A null divider or null size yields 0.
     */
    private fun getSizePx(divider: ProductItemDividerVO?): Int {
        return divider?.size?.let {
            Dp.toPixels(it, context)
        } ?: 0
    }

    /**
     * Returns null instead of 0 when no margin is set, so callers can fall back to view padding.
     */
    private fun getMarginStartPx(divider: ProductItemDividerVO?): Int? {
        return divider?.marginStart?.let {
            Dp.toPixels(it, context)
        }
    }

    private fun getMarginEndPx(divider: ProductItemDividerVO?): Int? {
        return divider?.marginEnd?.let {
            Dp.toPixels(it, context)
        }
    }

    /**
     * A missing or unparseable color string falls back to rds_bluegray_100.
     */
    private fun resolveColor(divider: ProductItemDividerVO?): Int {
        return divider?.color?.let { colorStr ->
            colorStr.parseColorOrNull()
        } ?: getColorSafely(context, R.color.rds_bluegray_100)
    }

    /**
     * Callers only reach this for sides that are not NONE; any type other than SMALL or MEDIUM
     * maps to color 0.
     */
    private fun resolveDividerColor(type: DividerType): Int {
        return when (type) {
            DividerType.SMALL -> smallDivider.dividerColor
            DividerType.MEDIUM -> mediumDivider.dividerColor
            else -> 0
        }
    }

    /**
     * Accepts null, so callers can pass sides of a nullable dividerVO; null and unmatched types
     * give 0.
     */
    private fun resolveDividerWeight(type: DividerType?): Int {
        return when (type) {
            DividerType.SMALL -> smallDivider.dividerWeight
            DividerType.MEDIUM -> mediumDivider.dividerWeight
            else -> 0
        }
    }

    /**
     * Acts only for GRID_2 banners. The work is posted so it runs after the current layout work,
     * when the neighbouring cell may already have a height.
     */
    private fun postGridHeightAdjust(entity: BrandBannerEntity, view: View, parent: RecyclerView, position: Int) {
        if (entity.toggleableViewType() == CommonViewType.GRID_2) {
            view.post {
                adjustGridContainerHeight(parent, position, view, entity, this)
            }
        }
    }

    /**
     * CommonListEntity에 따른 테두리 처리 (공통 로직)
     */
    private fun drawEntityBorders(entity: CommonListEntity, parent: RecyclerView, view: View, canvas: Canvas) {
        // Top and bottom strips span the whole parent width. The left strip runs from parent.left
        // minus its weight to view.left, and the right strip is drawn inside the view, ending at
        // view.right.
        val dividerVO = entity.dividerVO ?: return

        if (dividerVO.top != DividerType.NONE) {
            ColorDrawable().apply {
                setBounds(parent.left, view.top - resolveDividerWeight(dividerVO.top), parent.right, view.top)
                setColor(resolveDividerColor(dividerVO.top))
            }.draw(canvas)
        }

        if (dividerVO.bottom != DividerType.NONE) {
            ColorDrawable().apply {
                setBounds(parent.left, view.bottom, parent.right, view.bottom + resolveDividerWeight(dividerVO.bottom))
                setColor(resolveDividerColor(dividerVO.bottom))
            }.draw(canvas)
        }

        if (dividerVO.left != DividerType.NONE) {
            ColorDrawable().apply {
                setBounds(parent.left - resolveDividerWeight(dividerVO.left), view.top, view.left, view.bottom)
                setColor(resolveDividerColor(dividerVO.left))
            }.draw(canvas)
        }

        if (dividerVO.right != DividerType.NONE) {
            ColorDrawable().apply {
                setBounds(view.right - resolveDividerWeight(dividerVO.right), view.top, view.right, view.bottom)
                setColor(resolveDividerColor(dividerVO.right))
            }.draw(canvas)
        }
    }

    /**
     * These helpers are static, so they receive the decoration to read its context.
     */
    companion object {
        /**
         * 특정 위치의 그리드 컨테이너 높이를 동적으로 조정
         */
        private fun adjustGridContainerHeight(
            parent: RecyclerView,
            position: Int,
            view: View,
            entity: BrandBannerEntity,
            decoration: EntityItemDividerDecoration,
        ) {
            // Nothing happens outside grids.
            val gridLayoutManager = (parent.layoutManager as? GridLayoutManager) ?: return

            val spanCount = gridLayoutManager.spanCount
            val spanIndex = gridLayoutManager.spanSizeLookup.getSpanIndex(position, spanCount)

            // The paired cell is the next position when this banner is in span 0 and the previous
            // position otherwise; it is null if that neighbour is not laid out.
            val bindedRootView = if (spanIndex == 0) {
                parent.layoutManager?.findViewByPosition(position + 1) as? ViewGroup
            } else {
                parent.layoutManager?.findViewByPosition(position - 1) as? ViewGroup
            }

            val gridContainerView = view.findViewById<View>(R.id.grid_container)

            // Falls back to 370 dp converted to px when the entity gives no minimum.
            val gridMinHeight = entity.gridMinHeight ?: Dp.toPixels(370, decoration.context)

            // If the neighbour's first child is shorter than the minimum, the container wraps its
            // content; otherwise, or when there is no neighbour or child, its height becomes 0.
            // For example, with a 1000 px minimum, a 900 px child gives WRAP_CONTENT and a 1200 px
            // child gives 0.
            val bindedViewHeight = if (bindedRootView != null && bindedRootView.childCount > 0 && bindedRootView[0].height < gridMinHeight) {
                ViewGroup.LayoutParams.WRAP_CONTENT // 1 줄 높이
            } else {
                0
            }

            gridContainerView?.run {
                setLayoutHeight(this, bindedViewHeight)
            }
        }

        /**
         * 레이아웃 높이 설정
         */
        private fun setLayoutHeight(view: View, height: Int) {
            // layoutParams is reassigned only when the height changes, because setting
            // layoutParams requests a new layout, and this runs after every offset pass.
            if (view.layoutParams.height != height) {
                (view.layoutParams as? ViewGroup.LayoutParams)?.let {
                    it.height = height
                    view.layoutParams = it
                }
            }
        }
    }
}
