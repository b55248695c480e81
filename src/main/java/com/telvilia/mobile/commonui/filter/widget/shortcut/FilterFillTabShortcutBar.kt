/*
 * Shows filter shortcuts as a FillTab bar and turns tab taps into filter toggles through a
 * FilterContract.ViewController. setFilterDataSet stores the incoming FilterData and shortcut bar,
 * sets the top and bottom dividers, then builds one FilterFillTabItem for each shortcut whose id
 * exists in the filter map and binds those items into the FillTab. The tab listener maps a tapped
 * tab's position back into filterItems, so the items and the tabs must stay in the same order.
 * setLoggable has to be called before setFilterDataSet for that bind to log an impression, and
 * updateState hides the whole bar when the stored shortcut list is null or empty.
 */
package com.telvilia.mobile.commonui.filter.widget.shortcut

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.telvilia.front.datamodel.common.definition.rds.parts.DividerVO
import com.telvilia.front.datamodel.common.definition.rds.units.FillTabVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.domainmodel.search.FilterContract
import com.telvilia.mobile.common.domainmodel.search.FilterUtils
import com.telvilia.mobile.common.dto.search.FilterData
import com.telvilia.mobile.common.dto.search.FilterLoadingStatus
import com.telvilia.mobile.common.dto.search.ProductListData
import com.telvilia.mobile.common.dto.search.filter.FilterContent
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterFillTabShortcutBarVO
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcut
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar
import com.telvilia.mobile.commonui.databinding.CommonViewFilterFillTabShortcutBinding
import com.telvilia.mobile.commonui.filter.widget.FilterFillTabItemView
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.extension.applyDividerDefaults
import com.telvilia.mobile.rds.extension.bindFillTabDefaults
import com.telvilia.mobile.rds.units.FillTab
import com.telvilia.mobile.rds.units.FillTabItem
import com.google.android.material.tabs.TabLayout

/**
 * 필터 shortcut 들을 FillTab 형태로 보여주는 바
 */
public class FilterFillTabShortcutBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), FilterContract.View {

    private val binding: CommonViewFilterFillTabShortcutBinding
    /**
     * Last bar accepted by setFilterDataSet; click logging and updateState read it.
     */
    private var shortcutBar: FilterShortcutBar? = null
    private var filterData: FilterData? = null
    /**
     * Items bound to the FillTab, in tab order; onItemClicked indexes this list by tab position.
     */
    private var filterItems: List<FilterFillTabItem>? = null

    private var viewController: FilterContract.ViewController? = null
    private var loggable: Boolean = false

    /**
     * Selection and reselection both go to onItemClicked, so tapping the tab that is already
     * selected toggles its filter again; unselection is ignored.
     */
    private val tabListener: TabLayout.OnTabSelectedListener

    init {
        val inflater = LayoutInflater.from(context)
        binding = CommonViewFilterFillTabShortcutBinding.inflate(inflater, this)
        tabListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(p: TabLayout.Tab?) {
                p?.let {
                    // Reads the filterData field when the event fires, so a tap uses the data from
                    // the latest setFilterDataSet.
                    onItemClicked(it.position, this@FilterFillTabShortcutBar.filterData)
                }
            }

            override fun onTabUnselected(p: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                tab?.let {
                    onItemClicked(tab.position, filterData)
                }
            }

        }
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = LinearLayout.VERTICAL
        setBackgroundColor(Color.WHITE)
    }

    /**
     * Applies FillTab defaults from vo and installs an item-view creator that renders only
     * FilterFillTabItem, yielding null for other item types. Non-empty data replaces the tabs and
     * shows the FillTab; null or empty data hides it and leaves the listener as it was.
     */
    private fun bindData(fillTab: FillTab, vo: FillTabVO?, data: List<FilterFillTabItem>?, listener: TabLayout.OnTabSelectedListener) {
        fillTab.bindFillTabDefaults(vo, false)
        fillTab?.setCustomFillTabItemViewCreator {
            (it as? FilterFillTabItem)?.let {
                FilterFillTabItemView(fillTab.context).apply { bind(vo, it) }
            }
        }
        if (fillTab != null && !data.isNullOrEmpty()) {
            // 데이터를 바꾸는 동안 리스너를 떼어 둔다
            ClickHookDispatcher.removeOnTabSelectedListener(fillTab, listener)
            fillTab.data = data
            ClickHookDispatcher.addOnTabSelectedListener(fillTab, listener)
            fillTab.visibility = View.VISIBLE
        } else {
            fillTab?.visibility = View.GONE
        }
    }

    /**
     * Picks the layout by the number of lefts entries and the type of the first. Two entries with
     * an IMAGE first give the title from the second and the left icon from the first; with lefts
     * [IMAGE "a.png", TEXT "Rocket"] and typeSize "SMALL", the item has title "Rocket", left icon
     * "a.png" and IconType.ICON. Any other count, including null, zero, one or four, uses only the
     * first value as the title.
     */
    private fun createFillTabItem(shortcut: FilterShortcut, data: FilterData?, typeSize: String?): FilterFillTabItem {
        val isSelected = isFilterSelected(data, shortcut.id)
        val lefts = shortcut.layout?.lefts
        val layoutSize = lefts?.size
        return when {
            layoutSize == 2 && lefts?.getOrNull(0)?.type == FilterContent.Type.IMAGE -> {
                // 텍스트형 1개, 아이콘 1개
                val type: FillTab.IconType
                if (typeSize == "MEDIUM") {
                    type = FillTab.IconType.IMAGE
                } else {
                    type = FillTab.IconType.ICON
                }
                FilterFillTabItem(
                    lefts?.getOrNull(1)?.value,
                    type,
                    lefts?.getOrNull(0)?.value,
                    null,
                    shortcut.id,
                    shortcut.type,
                    isSelected
                )
            }
            // Here the first value is the title and the second becomes the right icon, with no
            // left icon.
            layoutSize == 2 && lefts?.getOrNull(0)?.type != FilterContent.Type.IMAGE -> {
                // 텍스트형 1개, 아이콘 1개
                FilterFillTabItem(
                    lefts?.getOrNull(0)?.value,
                    FillTab.IconType.NONE,
                    null,
                    lefts?.getOrNull(1)?.value,
                    shortcut.id,
                    shortcut.type,
                    isSelected
                )
            }
            // Three entries are read as left image, title, right icon, always with IconType.IMAGE
            // whatever typeSize is.
            layoutSize == 3 -> {
                // 텍스트형 1개, 아이콘 2개
                FilterFillTabItem(
                    lefts?.getOrNull(1)?.value,
                    FillTab.IconType.IMAGE,
                    lefts?.getOrNull(0)?.value,
                    lefts?.getOrNull(2)?.value,
                    shortcut.id,
                    shortcut.type,
                    isSelected
                )
            }
            else -> {
                // 텍스트형 1개
                val title = lefts?.getOrNull(0)?.value
                FilterFillTabItem(
                    title,
                    FillTab.IconType.NONE,
                    null,
                    null,
                    shortcut.id,
                    shortcut.type,
                    isSelected
                )
            }
        }
    }

    /**
     * False when data is null, the id has no entry in filterMap, or isSelected is null.
     */
    private fun isFilterSelected(data: FilterData?, id: String): Boolean {
        return data?.filterMap?.get(id)?.isSelected ?: false
    }

    /**
     * Shortcuts with no filter, or whose filter has no group or an unknown group, are dropped. The
     * two lists can therefore differ in length, and filterGroups repeats a group when two shortcut
     * filters share it.
     */
    private fun logShortcutBarImpression(data: FilterData, shortcutBar: FilterShortcutBar) {
        val filters = shortcutBar.shortcuts?.mapNotNull { data.filterMap[it.id] } ?: ArrayList()
        val filterGroups = shortcutBar.shortcuts?.mapNotNull { data.filterMap[it.id]?.groupId }
            ?.mapNotNull { data.filterGroupMap[it] } ?: ArrayList()
        viewController?.logShortcutBarImpressionWithFilterGroups(shortcutBar, filters, filterGroups)
    }

    /**
     * Each failed lookup returns silently, so a tab whose filter has no group, or whose group is
     * missing from filterGroupMap, neither toggles nor logs.
     */
    private fun onItemClicked(position: Int, data: FilterData?) {
        data ?: return

        val item = filterItems?.get(position) ?: return
        val shortcuttype = item.shortcutType
        val filterId = item.filterId ?: return
        val filter = data.filterMap[filterId] ?: return
        val filterGroupId = filter.groupId ?: return
        val filterGroup = data.filterGroupMap[filterGroupId] ?: return

        // Reset 타입인 경우 -> 필터 그룹 초기화
        if (shortcuttype == FilterShortcut.Type.RESET) {
            // Groups are reset before toggleFilter, so the tapped filter is toggled against the
            // cleared state.
            FilterUtils.resetGroups(data.filterGroupList)
        }

        viewController?.toggleFilter(filterId)
        // The click is logged only once a bar has been bound by setFilterDataSet.
        shortcutBar?.let {
            viewController?.logShortcutFilterClick(it, filterGroup, filter)
        }
    }

    /**
     * An explicit DividerVO takes precedence over the boolean flag; without one, a null flag hides
     * the divider.
     */
    private fun updateDividers(hasTopDivider: Boolean?, hasBottomDivider: Boolean?, topDivider: DividerVO?, bottomDivider: DividerVO?) {
        if (topDivider != null) {
            binding.dividerTop.applyDividerDefaults(topDivider)
        } else {
            binding.dividerTop.setVisible(hasTopDivider ?: false)
        }

        if (bottomDivider != null) {
            binding.dividerBottom.applyDividerDefaults(bottomDivider)
        } else {
            binding.dividerBottom.setVisible(hasBottomDivider ?: false)
        }
    }

    /**
     * Only shortcuts whose id exists in filterData.filterMap become items, so null filterData
     * yields an empty list and bindData hides the FillTab. A null VO or null shortcuts leaves
     * filterItems and the tabs unchanged. The fill tab component size is passed on as typeSize.
     */
    private fun bindShortcuts(filterData: FilterData?, shortcutBarVO: FilterFillTabShortcutBarVO?) {
        shortcutBarVO?.let {
            it.shortcuts?.let { itShortcuts ->
                val size = shortcutBarVO.viewData?.fillTab?.component?.size
                filterItems = itShortcuts.filter { filterData?.filterMap?.get(it.id) != null }
                    ?.mapNotNull { createFillTabItem(it, filterData, size) }
                bindData(binding.fillTabFilter, shortcutBarVO.viewData?.fillTab, filterItems, tabListener)
            }
        }
    }

    /**
     * Bars of any other type are ignored, and the previous state remains.
     */
    override fun setFilterDataSet(filterData: FilterData, shortcutBar: FilterShortcutBar?) {
        if (shortcutBar !is FilterFillTabShortcutBarVO) {
            return
        }

        // Stored before binding, so later tab events and updateState see this bar and data.
        this.shortcutBar = shortcutBar
        this.filterData = filterData

        updateDividers(shortcutBar.viewData?.hasTopDivider, shortcutBar.viewData?.hasBottomDivider, shortcutBar.topDivider, shortcutBar.bottomDivider)
        bindShortcuts(filterData, shortcutBar)

        if (loggable) {
            logShortcutBarImpression(filterData, shortcutBar)
        }

    }

    override fun setProductListDataSet(productListData: ProductListData) {

    }

    override fun toView(): View = this

    /**
     * INIT detaches the listener and clears the tabs, while filterItems keeps its old list;
     * bindData reattaches the listener on the next non-empty bind. Other statuses do nothing.
     */
    override fun setLoadingStatus(status: FilterLoadingStatus) {
        when (status) {
            FilterLoadingStatus.INIT -> {
                ClickHookDispatcher.removeOnTabSelectedListener(binding.fillTabFilter, tabListener)
                binding.fillTabFilter.removeAllTabs()
            }
            else -> {

            }
        }
    }

    override fun setLoggable(loggable: Boolean) {
        this.loggable = loggable
    }

    override fun setViewController(controller: FilterContract.ViewController) {
        this.viewController = controller
    }

    /**
     * Visibility follows the stored bar's shortcuts, not filterItems, so the bar can stay visible
     * while the FillTab is GONE because no shortcut matched filterMap.
     */
    override fun updateState() {
        val isShortcutBarVisible = !shortcutBar?.shortcuts.isNullOrEmpty()
        setVisible(isShortcutBarVisible)
    }

    /**
     * Immutable value rendered by FillTab; filterId and shortcutType are public so onItemClicked
     * can resolve a tapped tab. equals and hashCode cover all seven fields, including selected, so
     * the same shortcut with a changed selection compares unequal.
     */
    public class FilterFillTabItem(
        private val title: String? = null,
        private val typeLeftIcon: FillTab.IconType = FillTab.IconType.NONE,
        private val leftIcon: String? = null,
        private val rightIcon: String? = null,
        val filterId: String? = null,
        val shortcutType: FilterShortcut.Type? = null,
        private val selected: Boolean = false
    ) : FillTabItem {
        override fun getLeftIcon(): String? {
            return leftIcon
        }

        override fun getLeftIconType(): FillTab.IconType {
            return typeLeftIcon
        }

        override fun getName(): String? {
            return title
        }

        override fun getRightIcon(): String? {
            return rightIcon
        }

        override fun isSelected(): Boolean {
            return selected
        }

        /**
         * Image tint is off for every item.
         */
        override fun isUsingImageTint(): Boolean {
            return false
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FilterFillTabItem) return false

            if (title != other.title) return false
            if (typeLeftIcon != other.typeLeftIcon) return false
            if (leftIcon != other.leftIcon) return false
            if (rightIcon != other.rightIcon) return false
            if (filterId != other.filterId) return false
            if (shortcutType != other.shortcutType) return false
            if (selected != other.selected) return false

            return true
        }

        /**
         * Combines the fields in equals order with the usual 31 multiplier; null fields contribute
         * 0.
         */
        override fun hashCode(): Int {
            var result = title?.hashCode() ?: 0
            result = 31 * result + typeLeftIcon.hashCode()
            result = 31 * result + (leftIcon?.hashCode() ?: 0)
            result = 31 * result + (rightIcon?.hashCode() ?: 0)
            result = 31 * result + (filterId?.hashCode() ?: 0)
            result = 31 * result + (shortcutType?.hashCode() ?: 0)
            result = 31 * result + selected.hashCode()
            return result
        }

        /**
         * The leftIcon and rightIcon fields are labelled iconLeft and iconRight in this output.
         */
        override fun toString(): String {
            return "FilterFillTabItem(title=$title, typeLeftIcon=$typeLeftIcon, iconLeft=$leftIcon, iconRight=$rightIcon, filterId=$filterId, shortcutType=$shortcutType, selected=$selected)"
        }
    }
}
