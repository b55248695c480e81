/*
 * Backs a RecyclerView in which every row is itself a tab-selector widget, and picks each row's
 * widget class from the row item's style string. getItemViewType maps the style name to a
 * TabSelectorType and uses its ordinal as the view type. onCreateViewHolder turns that ordinal
 * back into a configured widget. onBindViewHolder passes the row item, its position, the list size
 * and the shared theme and highlight flag to bindViewHolder. setItems is the only setter that
 * triggers a redraw.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.commonui.widget.recyclerview.decoration.HorizontalSpaceDecoration
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.dto.TabSelectorItemDTO
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.platform.rds.theme.Theme

class TabSelectorAdapter : RecyclerView.Adapter<TabSelectorAdapter.TabSelectorVH>() {

    /**
     * Holds nothing beyond the base ViewHolder; its itemView is the selector widget built in
     * onCreateViewHolder.
     */
    class TabSelectorVH(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Null until setItems is called; a null list and an empty list both give an item count of
     * zero.
     */
    private var itemList: List<TabSelectorItemDTO>? = null

    /**
     * Returns the stored list reference itself, so callers see the same list that setItems
     * received.
     */
    val items: List<TabSelectorItemDTO>?
        get() = itemList

    // Lookup tables: style name -> type, and view type (ordinal) -> type
    private val typeByName = mutableMapOf<String, TabSelectorType>()
    private val typeByOrdinal = mutableMapOf<Int, TabSelectorType>()

    /**
     * Fills both tables once per adapter. Keys are the exact enum constant names, so a style
     * lookup is case-sensitive and a lowercase style finds nothing. The ordinal keys match the
     * output of getItemViewType because toViewType returns the ordinal.
     */
    init {
        TabSelectorType.values().forEach { type ->
            typeByName[type.name] = type
        }
        TabSelectorType.values().forEach { type ->
            typeByOrdinal[type.toViewType()] = type
        }
    }

    /**
     * theme and highlighted are only read during binding. Their setters do not notify the adapter,
     * so a change reaches only rows bound afterwards, for example after the next setItems.
     */
    private var theme: Theme? = null
    private var highlighted: Boolean = false

    /**
     * items?.get would throw for an out-of-range position. RecyclerView only binds positions below
     * getItemCount, and that count is zero while items is null.
     */
    override fun onBindViewHolder(holder: TabSelectorVH, position: Int) {
        bindViewHolder(
            holder,
            items?.get(position),
            position,
            items?.size ?: 0,
            theme,
            highlighted
        )
    }

    /**
     * viewType comes from getItemViewType, so it is a TabSelectorType ordinal. Each branch builds
     * the widget class for that type and applies its fixed setup, and types without a branch fall
     * to CommonTabSelector. Example: style "TEXT_ONLY" maps to its ordinal, matches the TEXT_ONLY
     * branch and yields a TextOnlyTabSelector with a horizontal spacing decoration.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabSelectorVH {
        return TabSelectorVH(
            when (viewType) {
                TabSelectorType.INDICATOR.toViewType() -> {
                    IndicatorTabSelector(parent.context)
                }
                TabSelectorType.HEADER_ONLY.toViewType() -> {
                    HeaderOnlyTabSelector(parent.context)
                }
                TabSelectorType.HEADER_ONLY_MULTI_LINE.toViewType() -> {
                    HeaderOnlyMultiLineTabSelector(parent.context)
                }
                TabSelectorType.TEXT_ONLY.toViewType() -> {
                    TextOnlyTabSelector(parent.context).apply {
                        // The spacing values 16, 16 and 4 dp go through Dp.convertToPixels with
                        // the parent's context. CHIP_TEXT_V2 builds the same class with 8 as the
                        // last value.
                        addItemDecoration(HorizontalSpaceDecoration(
                            Dp.convertToPixels(parent.context, 16),
                            Dp.convertToPixels(parent.context, 16),
                            Dp.convertToPixels(parent.context, 4)))
                    }
                }
                TabSelectorType.TEXT_ONLY_WITH_POINTER.toViewType() -> {
                    TextOnlyWithPointerTabSelector(parent.context)
                }
                TabSelectorType.TEXT_ONLY_WITH_POINTER_V2.toViewType() -> {
                    TextOnlyWithPointerV2TabSelector(parent.context)
                }
                TabSelectorType.TEXT_ONLY_WITH_ARROWS.toViewType() -> {
                    TextOnlyWithArrowsTabSelector(parent.context).apply {
                        // The two large multi-line text types below reuse this
                        // SampleItemDecoration setup.
                        addItemDecoration(SampleItemDecoration(parent.context))
                    }
                }
                // Both ordinals share one branch and one widget class. IMAGE_TEXT_V2 also builds
                // an ImageTabSelector, in its own branch and with no added setup.
                TabSelectorType.IMAGE_ONLY.toViewType(), TabSelectorType.IMAGE_TEXT.toViewType() -> {
                    ImageTabSelector(parent.context)
                }
                TabSelectorType.IMAGE_TEXT_V2.toViewType() -> {
                    ImageTabSelector(parent.context)
                }
                TabSelectorType.INDICATOR_MULTY_LINE.toViewType() -> {
                    IndicatorMultiLineTabSelector(parent.context)
                }
                TabSelectorType.IMAGE_ONLY_RECTANGLE.toViewType() -> {
                    ImageRectangleTabSelector(parent.context).apply {
                        addItemDecoration(ImageRectangleTabDecoration(parent.context))
                    }
                }
                TabSelectorType.GRID_TEXT_ONLY_MEDIUM.toViewType() -> {
                    GridTextSelector(parent.context)
                }
                TabSelectorType.TEXT_ONLY_LARGE_MULTI_LINE.toViewType() -> {
                    TextOnlyLargeMultiLineTabSelector(parent.context).apply {
                        addItemDecoration(SampleItemDecoration(parent.context))
                    }
                }
                TabSelectorType.TEXT_ONLY_LARGE_MULTI_LINE_ELLIPSIZE_TEXT.toViewType() -> {
                    TextOnlyLargeMultiLineEllipsizeTextTabSelector(parent.context).apply {
                        addItemDecoration(SampleItemDecoration(parent.context))
                    }
                }
                TabSelectorType.IMAGE_TEXT_INSIDE.toViewType() -> {
                    CommonFlexBoxTabSelector(parent.context).apply {
                        // Flex-box selectors get their style from the reverse table, so the widget
                        // knows which type it is drawing. CommonFlexBoxTabSelector is shared by
                        // several branches below, which differ only in this value, padding and
                        // divider.
                        style = typeByOrdinal[viewType]
                    }
                }
                TabSelectorType.FLOWLAYOUT_IMAGE_ONLY_SMALL.toViewType(),
                TabSelectorType.FLOWLAYOUT_TEXT_ONLY_SMALL.toViewType() -> {
                    CommonFlexBoxTabSelector(parent.context).apply {
                        style = typeByOrdinal[viewType]
                        // These two small flow layouts take their divider from a drawable resource
                        // instead of a sized GradientDrawable.
                        divider = ContextCompat.getDrawable(parent.context, R.drawable.sdp_divider_width_10)
                        lastPaddingBottom = 0f
                    }
                }
                TabSelectorType.FLOWLAYOUT_ELLIPSIZE_TEXT_ONLY_LARGE_MULTI_LINE.toViewType() -> {
                    // The selector label lets the inner GradientDrawable apply block, where this
                    // is the drawable, still reach the view for Dp.viewToPixels.
                    CommonFlexBoxTabSelector(parent.context).apply selector@{
                        style = typeByOrdinal[viewType]
                        lastPaddingBottom = 0f
                        // Top padding is 10 dp and bottom padding is 20 dp, with none on the
                        // sides.
                        setPadding(0, Dp.viewToPixels(this, 10), 0, Dp.viewToPixels(this, 20))
                        // Only the size of this divider is set here, 12 by 12 dp.
                        divider = GradientDrawable().apply {
                            setSize(Dp.viewToPixels(this@selector, 12), Dp.viewToPixels(this@selector, 12))
                        }
                    }
                }
                TabSelectorType.FLOWLAYOUT_TEXT_ONLY.toViewType() -> {
                    CommonFlexBoxTabSelector(parent.context).apply selector@{
                        style = typeByOrdinal[viewType]
                        lastPaddingBottom = 0f
                        setPadding(0, Dp.viewToPixels(this, 10), 0, Dp.viewToPixels(this, 20))
                        divider = GradientDrawable().apply {
                            setSize(Dp.viewToPixels(this@selector, 12), Dp.viewToPixels(this@selector, 12))
                        }
                    }
                }
                TabSelectorType.FLOWLAYOUT_CHIP_TEXT_ONLY.toViewType() -> {
                    CommonFlexBoxTabSelector(parent.context).apply selector@{
                        style = typeByOrdinal[viewType]
                        lastPaddingBottom = 0f
                        // The chip variant clears all padding but keeps the 12 dp divider.
                        setPadding(0, 0, 0, 0)
                        divider = GradientDrawable().apply {
                            setSize(Dp.viewToPixels(this@selector, 12), Dp.viewToPixels(this@selector, 12))
                        }
                    }
                }
                TabSelectorType.FLOWLAYOUT_TEXT_ONLY_V2.toViewType() -> {
                    FlowLayoutTextOnlyV2TabSelector(parent.context)
                }
                TabSelectorType.HEADER_ONLY_LARGE.toViewType() -> {
                    HeaderOnlyLargeTabSelector(parent.context)
                }
                TabSelectorType.INDICATOR_SINGLE_LINE.toViewType() -> {
                    IndicatorTabSelector(parent.context)
                }
                TabSelectorType.CHIP_TEXT.toViewType() -> {
                    FillTabSelector(parent.context)
                }
                TabSelectorType.CHIP_TEXT_V2.toViewType() -> {
                    TextOnlyTabSelector(parent.context).apply {
                        addItemDecoration(HorizontalSpaceDecoration(
                            Dp.convertToPixels(parent.context, 16),
                            Dp.convertToPixels(parent.context, 16),
                            Dp.convertToPixels(parent.context, 8)))
                    }
                }
                TabSelectorType.CHIP_TEXT_MEDIUM.toViewType() -> {
                    FillTabSelector(parent.context).apply {
                        // Builds the same widget as CHIP_TEXT, but its inner adapter is told
                        // CHIP_TEXT_MEDIUM; plain CHIP_TEXT makes no such call.
                        getAndInitAdapter().setSelectorType(TabSelectorType.CHIP_TEXT_MEDIUM)
                    }
                }
                TabSelectorType.FLOWLAYOUT_IMAGE_TEXT_V2.toViewType() -> {
                    CommonFlexBoxTabSelector(parent.context).apply selector@{
                        style = typeByOrdinal[viewType]
                        lastPaddingBottom = 0f
                        setPadding(0, Dp.viewToPixels(this, 10), 0, Dp.viewToPixels(this, 20))
                        divider = GradientDrawable().apply {
                            setSize(Dp.viewToPixels(this@selector, 12), Dp.viewToPixels(this@selector, 12))
                        }
                    }
                }
                TabSelectorType.FLOWLAYOUT_IMAGE_TEXT_V4.toViewType() -> {
                    // Uses a different flex-box class from the other flow layouts, with 10 dp
                    // padding at top and bottom and an 8 dp divider.
                    FlowLayoutTextOnlyFlexboxTabSelector(parent.context).apply selector@{
                        style = typeByOrdinal[viewType]
                        lastPaddingBottom = 0f
                        setPadding(0, Dp.viewToPixels(this, 10), 0, Dp.viewToPixels(this, 10))
                        divider = GradientDrawable().apply {
                            setSize(Dp.viewToPixels(this@selector, 8), Dp.viewToPixels(this@selector, 8))
                        }
                    }
                }
                TabSelectorType.FLOWLAYOUT_IMAGE_TEXT_V3.toViewType() -> {
                    CommonFlexBoxTabSelector(parent.context).apply selector@{
                        style = typeByOrdinal[viewType]
                        lastPaddingBottom = 0f
                        // Identical to FLOWLAYOUT_IMAGE_TEXT_V2 except that all padding is zero.
                        setPadding(0, 0, 0, 0)
                        divider = GradientDrawable().apply {
                            setSize(Dp.viewToPixels(this@selector, 12), Dp.viewToPixels(this@selector, 12))
                        }
                    }
                }
                TabSelectorType.IMAGE_INSIDE_RECTANGLE_TEXT_OUTSIDE.toViewType() -> {
                    // The rectangle image and text types reuse TEXT_ONLY's 16, 16 and 4 dp
                    // decoration. IMAGE_CHIP and HORIZONTAL_IMAGE_TEXT_V4 use 8 as the last value.
                    ImageTabSelector(parent.context).apply {
                        addItemDecoration(HorizontalSpaceDecoration(
                            Dp.convertToPixels(parent.context, 16),
                            Dp.convertToPixels(parent.context, 16),
                            Dp.convertToPixels(parent.context, 4)))
                    }
                }
                TabSelectorType.TEXT_INSIDE_RECTANGLE_TEXT_OUTSIDE.toViewType() -> {
                    TextOnlyTabSelector(parent.context).apply {
                        addItemDecoration(HorizontalSpaceDecoration(
                            Dp.convertToPixels(parent.context, 16),
                            Dp.convertToPixels(parent.context, 16),
                            Dp.convertToPixels(parent.context, 4)))
                    }
                }
                TabSelectorType.IMAGE_CHIP.toViewType() -> {
                    ImageTabSelector(parent.context).apply {
                        addItemDecoration(HorizontalSpaceDecoration(
                            Dp.convertToPixels(parent.context, 16),
                            Dp.convertToPixels(parent.context, 16),
                            Dp.convertToPixels(parent.context, 8)))
                    }
                }
                TabSelectorType.HORIZONTAL_IMAGE_TEXT_V4.toViewType() -> {
                    ImageTabSelector(parent.context).apply {
                        addItemDecoration(HorizontalSpaceDecoration(
                            Dp.convertToPixels(parent.context, 16),
                            Dp.convertToPixels(parent.context, 16),
                            Dp.convertToPixels(parent.context, 8)))
                    }
                }
                else -> {
                    // Every type without its own branch lands here, and the reverse lookup tells
                    // the generic widget which type to render.
                    CommonTabSelector(parent.context).apply {
                        style = typeByOrdinal[viewType]
                    }
                }
            })
    }

    /**
     * Replaces the whole list and redraws every row; a null list empties the adapter.
     */
    fun setItems(items: List<TabSelectorItemDTO>?) {
        this.itemList = items
        notifyDataSetChanged()
    }

    fun setTheme(theme: Theme?) {
        this.theme = theme
    }

    fun setHighlighted(highlighted: Boolean) {
        this.highlighted = highlighted
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    /**
     * Resolves a row's style to a view type. For style "IMAGE_CHIP", the lookup finds that
     * constant and returns its ordinal. A null item, a null style or a name with no matching
     * constant all return 0, so those rows get the view type of the ordinal-0 constant.
     */
    override fun getItemViewType(position: Int): Int {
        return items?.get(position)?.style?.let { typeByName[it] }?.run {
            toViewType()
        } ?: 0
    }
}
