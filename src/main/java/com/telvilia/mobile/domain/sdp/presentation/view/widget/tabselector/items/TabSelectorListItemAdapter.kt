/*
 * Turns a list of CommonTabItemDTO into RecyclerView rows. The row view class depends on the
 * adapter's tabType, or on an item's special type for "see all" style entries. getItemViewType
 * encodes one of these as an integer, onCreateViewHolder decodes it to choose a view factory, and
 * onBindViewHolder passes the adapter-wide listener, flags, theme and selection into each holder.
 * Only assigning items triggers a refresh, so changes to the other fields show only on rows
 * created or bound afterwards.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector.items

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.domain.sdp.abtest.SdpABTestMap
import com.telvilia.mobile.domain.sdp.dto.CommonTabItemDTO
import com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector.TabSelectorType
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.parts.Chip

class TabSelectorListItemAdapter : RecyclerView.Adapter<CommonTabItemViewHolder>() {
    /**
     * Assigning replaces the whole list and calls notifyDataSetChanged, so every visible row is
     * rebound. A null list gives zero rows through getItemCount.
     */
    var items: List<CommonTabItemDTO>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * When this is null, bind6 receives 0, so the first item is passed as the selected position.
     */
    var selectedPosition: Int? = null
    var tabType: TabSelectorType? = null
    /**
     * This is read only when creating IMAGE_ONLY_RECTANGLE and the large multi-line text views.
     * Each of those has its own fallback when this is null.
     */
    var spanCount: Int? = null
    var onTabSelectedListener: OnTabSelectedListener? = null
    var hasPopularTagInTab: Boolean = false
    var hasTextDescriptionInTab: Boolean = false
    var useNewStyle: Boolean = false
    var theme: Theme? = null

    override fun onBindViewHolder(holder: CommonTabItemViewHolder, position: Int) {
        // The listener is reassigned on every bind, so a recycled holder picks up the adapter's
        // current listener.
        holder.setTabSelectedListener(onTabSelectedListener)
        // Only item views that implement TabItemSharedStateInterface receive the three flags. The
        // safe cast skips other views, such as the plain View fallback.
        val sharedStateInterface: TabItemSharedStateInterface? = holder.itemView as? TabItemSharedStateInterface
        sharedStateInterface?.apply {
            setHasPopularTagInTab(hasPopularTagInTab)
            setHasTextDescriptionInTab(hasTextDescriptionInTab)
            setUseNewStyle(useNewStyle)
        }
        holder.applyTheme2(theme)
        // Besides the item, the holder receives the total count and its own position. The position
        // is always below itemCount here, so get stays in range.
        holder.bind6(items?.get(position), itemCount, tabType, position, selectedPosition ?: 0)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonTabItemViewHolder {
        // A view type of 10000 or more marks a special item. For example, 10002 goes to
        // createSpecialItemView, which looks up ordinal 2.
        return CommonTabItemViewHolder(when (viewType >= 10000) {
            true -> createSpecialItemView(viewType, parent)
            else -> createTabItemView(parent)
        })
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    // Special item view types are offset by 10000 so they never collide with tab selector type ordinals.
    override fun getItemViewType(position: Int): Int {
        // A null or NOT_SPECIAL special type falls back to the tabType ordinal. All ordinary rows
        // in one adapter therefore share a single view type. A special type with ordinal 1 returns
        // 10001.
        val itemSpecialType = items?.get(position)?.specialType
        if (itemSpecialType == null || itemSpecialType == CommonTabItemDTO.SpecialViewType.NOT_SPECIAL) {
            return (tabType ?: TabSelectorType.UNKNOWN).ordinal
        }
        return itemSpecialType.ordinal + 10000
    }

    companion object {
        /**
         * This is an extension on the adapter so it can read tabType, spanCount and useNewStyle.
         * Their values at creation time are fixed into the view.
         */
        private fun TabSelectorListItemAdapter.createTabItemView(parent: ViewGroup): View {
            return when (tabType) {
                // UNKNOWN, a null tabType and any type not listed here all produce a blank View.
                TabSelectorType.UNKNOWN -> View(parent.context)
                TabSelectorType.INDICATOR -> TabItemIndicatorView(parent.context)
                TabSelectorType.INDICATOR_MULTY_LINE -> TabItemMuiltyLineIndicatorView(parent.context)
                TabSelectorType.TEXT_ONLY -> TabItemTextOnlyViewV2(parent.context)
                TabSelectorType.TEXT_ONLY_WITH_ARROWS -> TabItemTextOnlyView(parent.context)
                TabSelectorType.TEXT_ONLY_WITH_POINTER -> TabItemTextOnlyWithPointerView(parent.context)
                TabSelectorType.TEXT_ONLY_WITH_POINTER_V2 -> TabItemTextOnlyWithPointerV2View(parent.context)
                TabSelectorType.IMAGE_ONLY -> TabItemImageView(parent.context)
                TabSelectorType.IMAGE_TEXT -> TabItemImageView(parent.context)
                TabSelectorType.IMAGE_TEXT_V2 -> TabItemImageTextV2View(parent.context)
                TabSelectorType.IMAGE_ONLY_RECTANGLE -> TabItemImageRectangleView(parent.context).apply {
                    // When spanCount is unset, this view is given 4.
                    val managerSpanCount = spanCount ?: 4
                    setSpanCount(managerSpanCount)
                }
                TabSelectorType.GRID_TEXT_ONLY_MEDIUM -> TabItemTextOnlyMediumView(parent.context)
                TabSelectorType.TEXT_ONLY_LARGE_MULTI_LINE,
                TabSelectorType.TEXT_ONLY_LARGE_MULTI_LINE_ELLIPSIZE_TEXT,
                TabSelectorType.FLOWLAYOUT_ELLIPSIZE_TEXT_ONLY_LARGE_MULTI_LINE,
                -> TabItemTextOnlyLargeMultiLineView(parent.context).apply {
                    // When spanCount is unset, this view is given Int.MAX_VALUE.
                    val managerSpanCount = spanCount ?: Int.MAX_VALUE
                    setSpanCount(managerSpanCount)
                }
                TabSelectorType.IMAGE_TEXT_INSIDE -> TabItemImageTextInsideView(parent.context)
                // useNewStyle picks the view class only when a view is created. A later change
                // affects only views created after it.
                TabSelectorType.FLOWLAYOUT_IMAGE_ONLY_SMALL -> when (useNewStyle) {
                    true -> TabItemImageOnlySmallNewStyleView(parent.context)
                    else -> TabItemImageOnlySmallView(parent.context)
                }
                TabSelectorType.FLOWLAYOUT_TEXT_ONLY_SMALL -> TabItemTextOnlySmallView(parent.context)
                TabSelectorType.FLOWLAYOUT_TEXT_ONLY -> TabItemTextOnlyWithoutPointerView(parent.context)
                TabSelectorType.FLOWLAYOUT_TEXT_ONLY_V2 -> TabItemTextOnlyViewV2(parent.context)
                TabSelectorType.FLOWLAYOUT_CHIP_TEXT_ONLY -> TabItemChipTextOnlyView(parent.context)
                TabSelectorType.INDICATOR_SINGLE_LINE -> TabItemIndicatorSingleLineBadgeView(parent.context)
                TabSelectorType.CHIP_TEXT -> TabItemTextChipView(parent.context)
                TabSelectorType.CHIP_TEXT_V2 -> TabItemTextChipV2View(parent.context)
                TabSelectorType.CHIP_TEXT_MEDIUM -> TabItemTextChipView(parent.context).apply {
                    setStyle(Chip.Style.BASE_MEDIUM)
                }
                TabSelectorType.FLOWLAYOUT_IMAGE_TEXT_V2, TabSelectorType.FLOWLAYOUT_IMAGE_TEXT_V3 -> TabItemImageTextV2View(parent.context).apply {
                    setInFlowLayout(true)
                }
                TabSelectorType.FLOWLAYOUT_IMAGE_TEXT_V4 -> TabItemImageTextV4View(parent.context).apply {
                    setInFlowLayout(true)
                }
                TabSelectorType.HORIZONTAL_IMAGE_TEXT_V4 -> TabItemHorizontalImageTextV4View(parent.context)
                // The A/B flag is checked at each view creation, so views created at different
                // times may use different classes.
                TabSelectorType.IMAGE_INSIDE_RECTANGLE_TEXT_OUTSIDE -> when (SdpABTestMap.isImageInsideRectangleTextOutsideV2Enabled()) {
                    true -> TabItemImageInsideRectangleTextOutsideViewV2(parent.context)
                    else -> TabItemImageInsideRectangleTextOutsideView(parent.context)
                }
                TabSelectorType.TEXT_INSIDE_RECTANGLE_TEXT_OUTSIDE -> TabItemTextInsideRectangleTextOutsideView(parent.context)
                TabSelectorType.IMAGE_TEXT_V2_BOLD_TITLE -> TabItemImageTextV2View(parent.context).apply { setTitleBold(true) }
                TabSelectorType.IMAGE_CHIP -> TabItemImageChipView(parent.context)
                else -> View(parent.context)
            }
        }

        private fun createSpecialItemView(viewType: Int, parent: ViewGroup): View {
            // The offset added in getItemViewType is removed here to recover the enum ordinal. The
            // when has no else branch, so it covers every SpecialViewType value. NOT_SPECIAL maps
            // to the tab type in getItemViewType, so its blank View branch is not reached through
            // that path.
            val specialViewType = CommonTabItemDTO.SpecialViewType.fromOrdinal(viewType - 10000)
            return when (specialViewType) {
                CommonTabItemDTO.SpecialViewType.NOT_SPECIAL -> View(parent.context)
                CommonTabItemDTO.SpecialViewType.SEE_ALL -> TabItemSeeAllView(parent.context)
                CommonTabItemDTO.SpecialViewType.SEE_ALL_V2 -> TabItemSeeAllV2View(parent.context)
                CommonTabItemDTO.SpecialViewType.SEE_ALL_IMAGE_TEXT_V2 -> TabItemSeeAllForImageTextV2View(parent.context)
            }
        }
    }
}
