/*
 * Renders a titled grid of product cells for one WidgetTemplateEntity. bindItem applies width,
 * border and padding first, then the header, then rebuilds the grid. buildRows creates one
 * horizontal LinearLayout per row with equal-weight FrameLayout cells and records in cellLayouts
 * the cells that will hold products, in reading order. Each product is then bound into the cell
 * with the same index by a view holder looked up in CommonViewTypeStore. columnCounts, filled
 * during the build, lets getVisibleInnerItemCount turn visible first-row columns into a product
 * count. headerHeight and rowHeights report measured sizes back through GroupedWidgetTemplateView.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.horizontallist.template

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.product.WidgetTemplateEntity
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.widget.commonlist.CommonViewTypeStore
import com.telvilia.mobile.commonui.widget.commonlist.header.CommonHeaderViewFactory
import com.telvilia.mobile.domain.home.databinding.CategoryGroupWidgetTemplateViewBinding
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import dagger.hilt.android.EntryPointAccessors
import kotlin.math.min

class CategoryGroupWidgetTemplateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), GroupedWidgetTemplateView {

    private val binding = CategoryGroupWidgetTemplateViewBinding.inflate(LayoutInflater.from(context), this, true)
    private val headerViewFactory = CommonHeaderViewFactory()
    private val viewTypeStore: CommonViewTypeStore =
        EntryPointAccessors.fromApplication(context, CommonUiModuleEntryPoint::class.java).commonViewTypeStore
    /**
     * Only cells meant for products are kept here; spacer cells in a short last row are not, so
     * index i matches product i.
     */
    private val cellLayouts: MutableList<FrameLayout> = mutableListOf()

    // Number of cells placed in each column across all rows
    private val columnCounts: MutableList<Int> = mutableListOf()

    /**
     * A width of 0 leaves the root's current width alone; other widths are taken as dp and
     * converted to pixels.
     */
    private fun applyStyle(vo: StyleVO?) {
        if (vo == null) return
        if (vo.width != 0) {
            (binding.root.layoutParams)?.let { lp ->
                lp.width = dpToPxRounded(context, vo.width)
                binding.root.layoutParams = lp
            }
        }
        applyBorder(binding.root, vo.border)
        applyPadding(binding.rootLayout, vo.padding)
    }

    /**
     * A height of 0 or less keeps the container's existing height; otherwise the header is
     * vertically centred, but only when its layout params are FrameLayout ones.
     */
    private fun bindHeader(vo: HeaderVO?, fixedHeaderHeight: Int) {
        binding.headerContainer.removeAllViews()
        if (vo == null) return
        val headerView = headerViewFactory.createdHeaderView(context, vo, null)
        headerView?.let { binding.headerContainer.addView(it) }
        if (fixedHeaderHeight > 0) {
            binding.headerContainer.layoutParams?.let { lp ->
                lp.height = fixedHeaderHeight
                binding.headerContainer.layoutParams = lp
            }
            (headerView?.layoutParams as? LayoutParams)?.let { headerLp ->
                headerLp.gravity = Gravity.CENTER_VERTICAL
                headerView?.layoutParams = headerLp
            }
        }
    }

    /**
     * Null or empty products return before buildRows, so any rows and cells from an earlier bind
     * stay as they are.
     */
    private fun bindProducts(
        template: WidgetTemplateEntity,
        products: List<ProductVitaminEntity>?,
        columnCount: Int,
        columnGap: Int,
        rowGap: Int
    ) {
        if (products.isNullOrEmpty()) return
        buildRows(template, products.size, columnCount, columnGap, rowGap)
        cellLayouts.forEachIndexed { index, frameLayout ->
            frameLayout.removeAllViews()
            val entity = products.getOrNull(index) ?: return@forEachIndexed
            // Cells whose view type has no factory, or whose factory yields no holder, stay empty,
            // and rowHeights then skips them.
            val factory = viewTypeStore.getViewHolderFactory(entity.commonViewTypeKt) ?: return@forEachIndexed
            val holder = factory.createViewHolder(frameLayout) ?: return@forEachIndexed
            if (index < products.size) {
                holder.bindEntity(entity, { frameLayout }, index)
            }
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the item fills the cell's width and
            // takes its own height.
            frameLayout.addView(holder.itemView, FrameLayout.LayoutParams(-1, -2))
            frameLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Fills rows left to right with up to resolvedColumnCount cells each, padding a short last row
     * with zero-size weighted spacers so real cells keep the column width. Example: 5 items, 2
     * columns gives rows of 2, 2 and 1 plus one spacer, and columnCounts [3, 2]. A columnCount of
     * 0 or below becomes 1.
     */
    private fun buildRows(
        entity: WidgetTemplateEntity,
        itemCount: Int,
        columnCount: Int,
        columnGap: Int,
        rowGap: Int
    ) {
        binding.rowsContainer.removeAllViews()
        cellLayouts.clear()
        columnCounts.clear()
        if (itemCount <= 0) {
            return
        }
        val columnGapPx = dpToPxRounded(context, columnGap)
        val rowGapPx = dpToPxRounded(context, rowGap)
        val resolvedColumnCount = columnCount.coerceAtLeast(1)
        repeat(resolvedColumnCount) {
            columnCounts.add(0)
        }
        var remainingItems = itemCount
        var rowIndex = 0
        while (remainingItems > 0) {
            // A stored height above 0 fixes every cell in that row at that many pixels; otherwise
            // cells wrap their content.
            val rowHeight = entity.localUiState.maxRowHeights?.getOrNull(rowIndex) ?: 0
            val resolvedRowHeight = if (rowHeight > 0) rowHeight else ViewGroup.LayoutParams.WRAP_CONTENT
            val rowView = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    val params = this
                    // Gaps go only between rows and between neighbouring cells, never before the
                    // first row or after a row's last real cell.
                    if (rowIndex > 0) {
                        params.setMargins(0, rowGapPx, 0, 0)
                    }
                }
            }
            val rowItemCount = min(resolvedColumnCount, remainingItems)
            repeat(rowItemCount) { itemIndex ->
                val cell = FrameLayout(context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        0,
                        resolvedRowHeight,
                        1f
                    ).apply {
                        val params = this
                        if (itemIndex < rowItemCount - 1) {
                            params.setMargins(0, 0, columnGapPx, 0)
                        }
                    }
                }
                rowView.addView(cell)
                cellLayouts.add(cell)
                columnCounts[itemIndex] = columnCounts[itemIndex] + 1
            }
            val emptyCells = resolvedColumnCount - rowItemCount
            repeat(emptyCells) {
                val emptyCell = FrameLayout(context).apply {
                    layoutParams = LinearLayout.LayoutParams(0, 0, 1f)
                }
                rowView.addView(emptyCell)
            }
            binding.rowsContainer.addView(rowView)
            remainingItems -= rowItemCount
            rowIndex++
        }
    }

    fun bindItem(item: WidgetTemplateEntity) {
        applyStyle(item.style)
        bindHeader(item.header, item.localUiState.maxHeaderHeight)
        val products = item.productEntities
        val style = item.style
        // With no style the grid uses 2 columns and no gaps.
        val columnCount = style?.columnCount ?: 2
        val columnGap = style?.columnGap ?: 0
        val rowGap = style?.rowGap ?: 0
        bindProducts(item, products, columnCount, columnGap, rowGap)
    }

    /**
     * Before the first layout height is 0, so the measured height is used instead.
     */
    override val headerHeight: Int
        get() {
            val actualHeight = binding.headerContainer.height
            return if (actualHeight > 0) actualHeight else binding.headerContainer.measuredHeight
        }

    /**
     * For each row, the tallest visible cell that holds a view, in pixels; spacer and empty cells
     * are skipped, and a row with none reports 0.
     */
    override val rowHeights: IntArray
        get() {
            val rowCount = binding.rowsContainer.childCount
            if (rowCount <= 0) return intArrayOf()
            return IntArray(rowCount) { rowIndex ->
                val rowView = binding.rowsContainer.getChildAt(rowIndex) as? LinearLayout ?: return@IntArray 0
                val cellCount = rowView.childCount
                var maxRowHeight = 0
                repeat(cellCount) { cellIndex ->
                    val cell = rowView.getChildAt(cellIndex) as? FrameLayout ?: return@repeat
                    if (cell.childCount == 0 || cell.visibility != View.VISIBLE) return@repeat
                    val cellHeight = if (cell.height > 0) cell.height else cell.measuredHeight
                    if (cellHeight > maxRowHeight) {
                        maxRowHeight = cellHeight
                    }
                }
                maxRowHeight
            }
        }

    /**
     * Sums, over first-row cells whose global right edge is within this view's right edge, the
     * number of products in that column. Example: columnCounts [3, 2] gives 5 when both first-row
     * cells fit and 3 when only the first does. Returns 0 when nothing is built or the view has no
     * visible width.
     */
    override fun getVisibleInnerItemCount(): Int {
        if (cellLayouts.isEmpty()) return 0
        val parentRect = Rect()
        getGlobalVisibleRect(parentRect)
        if (parentRect.width() <= 0) return 0
        val firstRow = binding.rowsContainer.getChildAt(0) as? LinearLayout ?: return 0
        val visibleCount = min(firstRow.childCount, columnCounts.size)
        var sumVisibleCount = 0
        repeat(visibleCount) { columnIndex ->
            val cell = firstRow.getChildAt(columnIndex) as? FrameLayout ?: return@repeat
            val cellRect = Rect()
            if (cell.visibility != View.VISIBLE || cell.childCount == 0) return@repeat
            cell.getGlobalVisibleRect(cellRect)
            if (cellRect.width() > 0 && cellRect.right <= parentRect.right) {
                sumVisibleCount += columnCounts.getOrNull(columnIndex) ?: 0
            }
        }
        return sumVisibleCount
    }
}
