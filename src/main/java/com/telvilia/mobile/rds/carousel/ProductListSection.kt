/*
 * A horizontal-by-default product carousel list that turns product unit style, width, height,
 * divider and border choices into pixel sizes, item decorations and a layout manager. Width and
 * height setters only store itemWidth and itemHeight for other code to read. The layout manager is
 * built from spanCount, orientation and the current itemHeight. Divider and border decorations
 * share the one mutable layoutSetting, which the divider style, border style and see-more flag
 * write into. Scroll events are passed on to registered ProductListHandler instances.
 */
package com.telvilia.mobile.rds.carousel

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.rds.AdaptiveGridSizePolicy
import com.telvilia.mobile.rds.MaximumGridSizePolicy
import com.telvilia.mobile.rds.RdsGridLayoutManager
import com.telvilia.mobile.rds.extension.R
import com.telvilia.mobile.rds.parts.util.dpToPxFloat
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.getScreenShortSide
import com.telvilia.mobile.rds.productunit.ProductUnitOrientation
import com.telvilia.mobile.rds.productunit.ProductUnitSize
import com.telvilia.mobile.rds.productunit.ProductUnitStyle
import kotlin.math.max
import kotlin.reflect.KMutableProperty0

/**
 * Width, height and divider settings are read at the moment each setter runs, so productUnitStyle
 * should be set before setItemWidth(RESPONSIVE), and setPredefinedItemHeight before
 * configureLayout.
 */
class ProductListSection @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CarouselItemContainer(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Same number that the horizontalEdgePadding default converts from dp, though that field
         * uses its own literal 16.
         */
        const val DEFAULT_HORIZONTAL_EDGE_PADDING = 16

        /**
         * Built against the section's layoutSetting, so this decoration and the divider
         * decorations take their offsets from the same object.
         */
        private fun createBorderDecoration(context: Context, carouselListSection: ProductListSection) =
            ProductListBorderLeftCornerRoundDecoration(
                context.getColorSafely(R.color.rds_white),
                context.dpToPxRounded(8),
                context.dpToPxFloat(4),
                carouselListSection.layoutSetting
            )
    }

    /**
     * Maps to divider sizes 0, 1 and 2 in applyDividerStyle.
     */
    enum class DividerStyle {
        DEFAULT, NONE, LARGE
    }

    enum class ItemWidthStyle {
        RESPONSIVE, FIXED, FULL
    }

    enum class ProductListStyle {
        VERTICAL_EXPANDABLE
    }

    enum class ItemHeightStyle {
        WRAP_CONTENT,
        MAX_ITEM_HEIGHT
    }

    enum class ListBorderStyle {
        NONE,
        LEFT_CORNER_ROUND
    }

    /**
     * Tracks the single attached divider decoration so a later setDivider can detach it before
     * adding the new one.
     */
    private var dividerDecoration: ItemDecoration? = null

    /**
     * Lazy, but setListBorderStyle reads it even for NONE, so the first call of that method
     * creates it.
     */
    private val borderDecoration by lazy { createBorderDecoration(context, this) }

    private val defaultItemWidth = context.dpToPxRounded(124)

    /**
     * Changing this value takes effect in padding only at the next hasSeeMoreItem assignment, and
     * in width math only at the next width computation.
     */
    var horizontalEdgePadding = context.dpToPxRounded(16)

    private val minSmallItemWidth = context.dpToPxRounded(98)

    private val minMediumItemWidth = context.dpToPxRounded(120)

    var productUnitStyle: ProductUnitStyle = ProductUnitStyle.VERTICAL_MEDIUM

    var itemWidth = defaultItemWidth
        private set

    var itemHeight = ViewGroup.LayoutParams.WRAP_CONTENT
        private set

    private var itemHeightStyle = ItemHeightStyle.WRAP_CONTENT
    private var maxItemHeightEnabled = false

            /**
             * Starts horizontal; configureLayout overwrites it together with the layout manager.
             */
            override var orientation = LinearLayoutManager.HORIZONTAL

            var gridItemVerticalSpacing = context.dpToPxRounded(12)

            var gridItemHorizontalSpacing = context.dpToPxRounded(12)

            private var itemWidthStyle = ItemWidthStyle.RESPONSIVE

            /**
             * Start and end offsets come from gridItemVerticalSpacing and top and bottom offsets
             * from gridItemHorizontalSpacing, both 12dp by default.
             */
            var layoutSetting = ProductListLayoutInformation(
                productItemStartOffset = gridItemVerticalSpacing,
                productItemEndOffset = gridItemVerticalSpacing,
                productItemTopOffset = gridItemHorizontalSpacing,
                productItemBottomOffset = gridItemHorizontalSpacing
            )

            // [마지막_상품_보기] seeMoreItem 여부
            var hasSeeMoreItem: Boolean
                get() = layoutSetting.isLastItemSeeMore
                set(value) {
                    // Kept in layoutSetting rather than a backing field, so decorations holding
                    // that object share the flag.
                    layoutSetting.isLastItemSeeMore = value
                    // Reapplied at once so the end padding follows the flag without another call.
                    applyHorizontalPadding()
                }

            init {
                // The callback reads productListHandlers only when a scroll happens, after
                // construction, so that list being declared further down does no harm.
                addProductListScrollListener(this)
            }

            private fun replaceItemDecoration(newItemDecoration: ItemDecoration) {
                dividerDecoration?.also { removeItemDecoration(it) }
                dividerDecoration = newItemDecoration
                addItemDecoration(newItemDecoration)
            }

            fun setDivider(dividerStyle: DividerStyle, dividerType: Int, spanCount: Int, isGridLast: Boolean) {
                // The decoration is created before the sizes are written; both refer to the same
                // layoutSetting, which ends up holding the new sizes.
                val newDecoration = createDividerDecoration(dividerType, spanCount, isGridLast)
                applyDividerStyle(dividerType, dividerStyle)
                replaceItemDecoration(newDecoration)
            }

            private fun applyDividerStyle(dividerType: Int, dividerStyle: DividerStyle) {
                val dividerSize = when (dividerStyle) {
                    DividerStyle.NONE -> 0
                    DividerStyle.DEFAULT -> 1
                    DividerStyle.LARGE -> 2
                }
                // Writes through bound property references into layoutSetting; for a divider type
                // without properties nothing changes.
                getDividerProperties(dividerType).forEach { it.set(dividerSize) }
            }

            fun setFullItemWidth() {
                itemWidthStyle = ItemWidthStyle.FULL
                // MATCH_PARENT, not a pixel width.
                itemWidth = ViewGroup.LayoutParams.MATCH_PARENT
            }

            fun setItemWidth(style: ItemWidthStyle,
                             productsVisible: Float? = null) {
                itemWidthStyle = style
                // Only RESPONSIVE computes a width here; FIXED and FULL just record the style and
                // leave itemWidth as it was, so setFixedValueItemWidth or setFullItemWidth must
                // set the value.
                when (style) {
                    ItemWidthStyle.RESPONSIVE -> {
                        itemWidth = computeResponsiveItemWidth(productsVisible)
                    }
                    ItemWidthStyle.FIXED -> {
                        //set in setFixedValueItemWidth
                    }
                    ItemWidthStyle.FULL -> {
                        //set in setFullItemWidth
                    }
                }
            }

            fun configureLayout(spanCount: Int, orientation: Int, horizontalEdgePadding: Int, itemWidth: String?) {
                // A new layout manager is built on every call; the horizontalEdgePadding and
                // itemWidth parameters are not read.
                layoutManager = createLayoutManager(spanCount, orientation)
                this.spanCount = spanCount
                this.orientation = orientation
            }

            fun setFixedValueItemWidth(width: Int) {
                itemWidthStyle = ItemWidthStyle.FIXED
                // Input is in dp; for example 150 becomes 300px on a density-2 screen.
                itemWidth = context.dpToPxRounded(width)
            }

            fun setListBorderStyle(listBorderStyle: ListBorderStyle) {
                // Removed first so repeated calls never attach the border decoration twice.
                removeItemDecoration(borderDecoration)
                when (listBorderStyle) {
                    // Leaves productItemTopOffset at whatever an earlier LEFT_CORNER_ROUND call
                    // set.
                    ListBorderStyle.NONE -> {
                        // not use
                    }
                    ListBorderStyle.LEFT_CORNER_ROUND -> {
                        // Gives the rounded border room above the items; this also shifts item
                        // placement, since the dividers share layoutSetting.
                        layoutSetting.productItemTopOffset = context.dpToPxRounded(8)
                        addItemDecoration(borderDecoration)
                    }
                }
            }

            fun setPredefinedItemHeight(heightStyle: ItemHeightStyle) {
                itemHeightStyle = heightStyle
                when (heightStyle) {
                    ItemHeightStyle.WRAP_CONTENT -> {
                        maxItemHeightEnabled = false
                        itemHeight = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                    ItemHeightStyle.MAX_ITEM_HEIGHT -> {
                        maxItemHeightEnabled = true
                        // MATCH_PARENT height also makes createLayoutManager choose
                        // MaximumGridSizePolicy for a grid.
                        itemHeight = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                }
            }

            // [마지막_상품_보기] seeMoreItem 유무에 따른 paddingEnd 재설정
            private fun applyHorizontalPadding() {
                // Without this, items would be clipped at the padding instead of scrolling through
                // it.
                clipToPadding = false
                // With a see-more item the end padding is zero; the start padding always stays.
                val endMargin = if (hasSeeMoreItem) 0 else horizontalEdgePadding
                setPadding(horizontalEdgePadding, 0, endMargin, 0)
            }

            private val productListHandlers = ArrayList<ProductListHandler>()

            private fun addProductListScrollListener(carouselListSection: RecyclerView) {
                carouselListSection.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        productListHandlers.forEach { it.onProductListScrolled(this@ProductListSection, dx, dy) }
                    }
                })
            }

            fun addProductListHandler(productListHandler: ProductListHandler) {
                // Handlers are never removed and duplicates are kept, so adding one twice doubles
                // its callbacks.
                productListHandlers.add(productListHandler)
            }

            private fun computeFullItemWidth(): Int {
                // Example at density 1 with a 360px short side and defaults: 360 − 80 − 24 − 16 =
                // 240px.
                return context.getScreenShortSide() - context.dpToPxRounded(80) - (gridItemVerticalSpacing * 2) - horizontalEdgePadding
            }

            private fun computeItemWidthForCount(productsVisible: Float): Int {
                // (productsVisible − 1) is truncated, so 2.5 counts one gap, and each gap is
                // charged twice the spacing.
                val dividerSpace = gridItemVerticalSpacing * (productsVisible - 1).toInt() * 2
                val paddingSpace = horizontalEdgePadding * 2
                val availableWidth = context.getScreenShortSide() - dividerSpace - paddingSpace
                // Example at density 1, 360px short side, spacing 12, padding 16, count 2.5: 360 −
                // 24 − 32 = 304, and 304 / 2.5 gives 121.
                return (availableWidth / productsVisible).toInt()
            }

            private fun computeResponsiveItemWidth(productsVisible: Float?): Int {
                // An explicit positive count overrides the unit style but is still floored at the
                // medium minimum of 120dp.
                if (productsVisible != null && productsVisible > 0) {
                    return max(computeItemWidthForCount(productsVisible), minMediumItemWidth)
                }
                return when {
                    // Example as above with count 3: 360 − 48 − 32 = 280, and 280 / 3 gives 93,
                    // raised to the 98px minimum.
                    isVerticalSmall() -> max(computeItemWidthForCount(3f), minSmallItemWidth)
                    isVerticalMedium() -> max(computeItemWidthForCount(2.5f), minMediumItemWidth)
                    // Large vertical units get no minimum width.
                    isVerticalLarge() -> computeItemWidthForCount(2f)
                    // Horizontal small units, and any other combination, fall through to the 124dp
                    // default.
                    isHorizontalLargeOrMedium() -> computeFullItemWidth()
                    else -> defaultItemWidth
                }
            }

            private fun isVerticalSmall() = productUnitStyle.orientation == ProductUnitOrientation.VERTICAL && productUnitStyle.size == ProductUnitSize.SMALL

            private fun isVerticalMedium() = productUnitStyle.orientation == ProductUnitOrientation.VERTICAL && productUnitStyle.size == ProductUnitSize.MEDIUM

            private fun isVerticalLarge() = productUnitStyle.orientation == ProductUnitOrientation.VERTICAL && productUnitStyle.size == ProductUnitSize.LARGE

            private fun isHorizontalLargeOrMedium() = productUnitStyle.orientation == ProductUnitOrientation.HORIZONTAL && (productUnitStyle.size == ProductUnitSize.LARGE || productUnitStyle.size == ProductUnitSize.MEDIUM)

            private fun createDividerDecoration(
                dividerType: Int,
                spanCount: Int,
                isGridLast: Boolean
            ): ItemDecoration = when (dividerType) {
                // Divider types other than the three constants get the vertical spacing
                // decoration.
                Divider.TYPE_GRID_HORIZONTAL -> ProductListSectionGridHorizontalDividerSpacingDecoration(
                    layoutSetting,
                    spanCount
                )
                Divider.TYPE_VERTICAL -> ProductListSectionVerticalDividerSpacingDecoration(layoutSetting)
                Divider.TYPE_GRID_VERTICAL_AND_HORIZONTAL -> ProductListSectionGridVerticalAndHorizontalDividerDecoration(
                    layoutSetting, spanCount, isGridLast
                )
                else -> ProductListSectionVerticalDividerSpacingDecoration(layoutSetting)
            }

            private fun createLayoutManager(spanCount: Int, orientation: Int): LayoutManager {
                // spanCount 1 uses a plain linear manager; any other value, including 0 or
                // negative, goes to the grid branch.
                return if (spanCount == 1) {
                    LinearLayoutManager(context, orientation, false)
                } else {
                    RdsGridLayoutManager(
                        context,
                        spanCount,
                        orientation,
                        false,
                        if (orientation == LinearLayoutManager.VERTICAL && itemHeight == ViewGroup.LayoutParams.WRAP_CONTENT) AdaptiveGridSizePolicy() else MaximumGridSizePolicy(),
                        AdaptiveGridSizePolicy()
                    )
                }
            }

            /**
             * Returns bound references to the current layoutSetting's fields, which
             * applyDividerStyle then writes.
             */
            private fun getDividerProperties(dividerType: Int): List<KMutableProperty0<Int>> = when (dividerType) {
                Divider.TYPE_VERTICAL -> listOf(layoutSetting::productItemVerticalDividerWidth)
                Divider.TYPE_GRID_HORIZONTAL -> listOf(layoutSetting::productItemHorizontalDividerHeight)
                Divider.TYPE_GRID_VERTICAL_AND_HORIZONTAL ->listOf(
                    layoutSetting::productItemHorizontalDividerHeight,
                        layoutSetting::productItemVerticalDividerWidth
                )
                else -> emptyList()
            }

            /**
             * Reads the spanCount stored by configureLayout.
             */
            fun hasMultipleSpans() = spanCount > 1

            interface ProductListHandler {
                /**
                 * Called on every onScrolled with that event's pixel deltas, in the order handlers
                 * were added.
                 */
                fun onProductListScrolled(productListSection: ProductListSection, dx: Int, dy: Int)
            }

    /**
     * These values pick both the decoration class and the layoutSetting fields that divider sizes
     * are written to.
     */
    object Divider {
        const val TYPE_VERTICAL = 2
        const val TYPE_GRID_HORIZONTAL = 1
        const val TYPE_GRID_VERTICAL_AND_HORIZONTAL = 3
    }
}
