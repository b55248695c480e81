/*
 * Holds the state and event streams behind a bottom sheet of horizontal filter shortcuts on a
 * search result page, and turns taps on its tabs and chips into filter changes. The caller
 * supplies the shortcut bar, the filter data and a FilterContract.ViewController through setters
 * before the click handlers can do anything. Clicks update the selection flags on the shortcuts
 * and filters, run the selection and key-saving use cases, and then call the controller to notify,
 * reload data and log. Fields shared across calls, such as selectedTabPosition, nestedLevel and
 * exposedFilterFlag, decide which shortcut or group each handler works on. The view watches the
 * results through the live events and live data below.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.horizontalfilter

import androidx.lifecycle.MutableLiveData
import com.telvilia.front.datamodel.common.definition.rds.misc.ComponentVO
import com.telvilia.front.datamodel.common.definition.rds.units.DefaultFillTabItemDataVO
import com.telvilia.front.datamodel.common.definition.rds.units.DefaultFillTabItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.FillTabItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.FillTabVO
import com.telvilia.mobile.common.domainmodel.search.FilterContract
import com.telvilia.mobile.common.domainmodel.search.FilterUtils
import com.telvilia.mobile.common.dto.search.FilterData
import com.telvilia.mobile.common.dto.search.FilterLoadingStatus
import com.telvilia.mobile.common.dto.search.FilterResetType
import com.telvilia.mobile.common.dto.search.filter.Filter
import com.telvilia.mobile.common.dto.search.filter.FilterContent
import com.telvilia.mobile.common.dto.search.filter.FilterGroup
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcut
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.domain.search.abtest.SearchABTestMap
import com.telvilia.mobile.domain.search.data.repository.contract.viewtype.ViewTypeRepository
import com.telvilia.mobile.domain.search.data.repository.impl.search.SearchResultModel
import com.telvilia.mobile.domain.search.domain.contract.filter.SaveConsolidatedFilterKeysUseCase
import com.telvilia.mobile.domain.search.domain.contract.filter.UpdateFilterSelectionUseCase
import com.telvilia.mobile.domain.search.featurecontrol.SrpFeatureControl
import com.telvilia.mobile.domain.search.presentation.view.filter.horizontalfilter.HorizontalChipFilterManager
import com.telvilia.mobile.domain.search.util.getSortedChildShortcuts
import com.telvilia.mobile.domain.search.util.getSortedShortcuts
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.arch.MutableLiveEvent
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.elements.RdsColor
import com.telvilia.mobile.rds.extension.OnFillTabSelectedListener
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.properties.Delegates

/**
 * Hilt builds this view model, and it also acts as the fill-tab listener through the three
 * overrides near the end. chipFilterManager is nullable, so getTabMenuTop returns 0 when no
 * manager is injected.
 */
@HiltViewModel
class HorizontalFilterBottomSheetViewModel @Inject constructor(
    val searchResultModel: SearchResultModel,
    private val updateFilterSelectionUseCaseImpl: UpdateFilterSelectionUseCase,
    private val saveConsolidatedFilterKeysUseCase: SaveConsolidatedFilterKeysUseCase,
    private val chipFilterManager: HorizontalChipFilterManager?,
    private val crashlyticsWrapper: CrashlyticsWrapper,
    private val viewTypeRepository: ViewTypeRepository
) : AutoDisposeViewModel(), OnFillTabSelectedListener {

    /**
     * Every call on the controller goes through ?., so any handler run before attachViewController
     * still updates selection state but skips the notify, reload and log calls.
     */
    private var viewController: FilterContract.ViewController? = null

    private var shortcutBar: FilterShortcutBar? = null
    private var filterData: FilterData? = null
    /**
     * Each read tests this with != true, so null behaves like false. When it is not true and
     * nestedLevel is at most 0, hasSelectedFilters, onChildFilterClick and resetFilterSelection
     * use their flat-bar branch.
     */
    private var exposedFilterFlag: Boolean? = null
    /**
     * A value above 0 makes selectFilterShortcut search nested filter children when looking for a
     * group. It also makes the loadFilterData calls pass the shortcut's filterType.
     */
    private var nestedLevel: Int = 0
    private var secondaryFilterEnabled: Boolean = false
    private var currentShortcutId: String? = null
    private var lastSelectedFilterId: String? = null
    private var consolidatedFilterV4Active: Boolean = false
    private var pendingRefresh: Boolean = false

    /**
     * Delegates.notNull throws IllegalStateException on any read before the first write. It is
     * written by selectTab, selectTabWithOffset, onTabSelected and findCurrentShortcutIndex, so
     * one of these must run before any impression logging or click handling.
     */
    var selectedTabPosition: Int by Delegates.notNull()
    /**
     * Maps a tab position to whether its bottom sheet impression was already sent. selectTab and
     * selectTabWithOffset clear it, but onTabSelected does not.
     */
    private val impressionLogged = hashMapOf<Int, Boolean>()
    /**
     * These index fields use -1 for "unset", and resetIndices puts every one of them back to -1.
     * The join helpers coerce the value to at least 0 and then drop that many items plus one. The
     * logged positions add 1, so -1 is reported as 0.
     */
    private var barLastIndex: Int = -1
    private var visibleStartIndex: Int = -1

    private var subFilterStartIndex: Int = -1
    private var subFilterOffset: Int = -1
    private var parentSelectedId: String? = null
    private var parentSelectedViewType: String? = null
    private var parentSelectedSource: String? = null
    /**
     * Parent fields record the non-default child chosen through selectChildShortcut. The source
     * slot holds the search keyword and the view-type slot holds the search id, as that method
     * assigns them.
     */
    private var parentFilterSelected: Boolean = false

    private var selectedChildId: String? = null
    private var selectedChildSource: String? = null
    private var selectedChildViewType: String? = null
    private var childFilterSelected: Boolean = false

    /**
     * Long.MAX_VALUE is the starting value and the value resetChildSelection restores.
     * selectParentShortcut replaces it with the current time in milliseconds.
     */
    private var selectionTimestamp: Long = Long.MAX_VALUE
    /**
     * Only selectChildShortcut sets this to true, and only the setter clears it.
     */
    private var chipSelectionChanged: Boolean = false

    /**
     * One-shot events for the view to consume. tabVoLiveData and applyLabelLiveData are plain
     * LiveData, so they keep the latest value for new observers.
     */
    val filterSelectedEvent = MutableLiveEvent<Any>()
    val chipClickEvent = MutableLiveEvent<Any>()
    val childClickEvent = MutableLiveEvent<Any>()
    val expandEvent = MutableLiveEvent<Any>()
    val tabSelectedEvent = MutableLiveEvent<Int>()
    val tabVoLiveData = MutableLiveData<FillTabVO>()
    val applyEnabledEvent = MutableLiveEvent<Boolean>()
    val loadingStatusEvent = MutableLiveEvent<FilterLoadingStatus>()
    val applyLabelLiveData = MutableLiveData<String>()
    val shortcutUpdateEvent = MutableLiveEvent<FilterShortcut>()
    val closeEvent = MutableLiveEvent<Unit>()
    val filterDrawerEvent = MutableLiveEvent<Any>()
    val drawerDismissEvent = MutableLiveEvent<Unit>()
    val parentUpdateEvent = MutableLiveEvent<FilterShortcut>()

    fun attachViewController(viewController: FilterContract.ViewController) {
        this.viewController = viewController
    }

    /**
     * Resetting to -1 makes the join helpers drop one item and the logged offsets start at 0.
     */
    fun resetIndices() {
        barLastIndex = -1
        visibleStartIndex = -1
        subFilterStartIndex = -1
        subFilterOffset = -1
    }

    fun saveScrollPosition(index: Int) {
        viewController?.saveScrollPosition(FilterShortcutBar.Type.HORIZONTAL_EXPOSED_FILTER, index)
    }

    fun setConsolidatedFilterV4Active(active: Boolean) {
        consolidatedFilterV4Active = active
    }

    fun isConsolidatedFilterV4Active(): Boolean = consolidatedFilterV4Active

    fun setExposedFilterFlag(value: Boolean?) {
        exposedFilterFlag = value
    }

    fun getExposedFilterFlag(): Boolean? = exposedFilterFlag

    fun currentViewType(): CommonViewType = viewTypeRepository.getCurrentViewType()

    fun setFilterData(data: FilterData?) {
        filterData = data
    }

    fun getFilterData(): FilterData? = filterData

    fun setShortcutBar(bar: FilterShortcutBar?) {
        shortcutBar = bar
    }

    fun getShortcutBar(): FilterShortcutBar? = shortcutBar

    fun setChipSelectionChanged(changed: Boolean) {
        chipSelectionChanged = changed
    }

    fun isChipSelectionChanged(): Boolean = chipSelectionChanged

    /**
     * With postValue, if several tabs are selected before the main thread runs, only the last tab
     * model reaches observers. Clearing impressionLogged lets the newly shown tab log its
     * impression again.
     */
    fun selectTab(position: Int, theme: Theme) {
        selectedTabPosition = position
        tabVoLiveData.postValue(createFillTabVo(position, theme))
        impressionLogged.clear()
        logGroupClick(position)
    }

    fun setChildFilterSelected(selected: Boolean) {
        childFilterSelected = selected
    }

    fun isChildFilterSelected(): Boolean = childFilterSelected

    /**
     * The tab model uses tabPosition while the group-click log uses rawPosition. For example,
     * rawPosition 5 with tabPosition 3 highlights tab 3 but logs the shortcut at index 5 of the
     * full bar.
     */
    fun selectTabWithOffset(rawPosition: Int, tabPosition: Int, theme: Theme) {
        selectedTabPosition = tabPosition
        tabVoLiveData.postValue(createFillTabVo(tabPosition, theme))
        impressionLogged.clear()
        logGroupClick(rawPosition)
    }

    fun setLastSelectedFilterId(id: String?) {
        lastSelectedFilterId = id
    }

    fun getLastSelectedFilterId(): String? = lastSelectedFilterId

    fun setPendingRefresh(pending: Boolean) {
        pendingRefresh = pending
    }

    fun setVisibleStartIndex(index: Int) {
        visibleStartIndex = index
    }

    fun getVisibleStartIndex(): Int = visibleStartIndex

    fun setSubFilterOffset(value: Int) {
        subFilterOffset = value
    }

    fun getSubFilterOffset(): Int = subFilterOffset

    fun isSecondaryFilterEnabled(): Boolean = secondaryFilterEnabled

    fun setSecondaryFilterEnabled(enabled: Boolean) {
        secondaryFilterEnabled = enabled
    }

    fun setSubFilterStartIndex(position: Int) {
        subFilterStartIndex = position
    }

    fun setCurrentShortcutId(shortcutId: String?) {
        currentShortcutId = shortcutId
    }

    fun getCurrentShortcutId(): String? = currentShortcutId

    fun setNestedLevel(level: Int) {
        nestedLevel = level
    }

    fun getNestedLevel(): Int = nestedLevel

    fun setParentFilterSelected(selected: Boolean) {
        parentFilterSelected = selected
    }

    fun isParentFilterSelected(): Boolean = parentFilterSelected

    fun setParentSelectedId(id: String?) {
        parentSelectedId = id
    }

    fun getParentSelectedId(): String? = parentSelectedId

    fun setParentSelectedSource(source: String?) {
        parentSelectedSource = source
    }

    fun getParentSelectedSource(): String? = parentSelectedSource

    fun setParentSelectedViewType(viewType: String?) {
        parentSelectedViewType = viewType
    }

    fun getParentSelectedViewType(): String? = parentSelectedViewType

    fun setSelectedChildId(id: String?) {
        selectedChildId = id
    }

    fun getSelectedChildId(): String? = selectedChildId

    fun setSelectedChildSource(source: String?) {
        selectedChildSource = source
    }

    fun getSelectedChildSource(): String? = selectedChildSource

    fun setSelectedChildViewType(viewType: String?) {
        selectedChildViewType = viewType
    }

    fun getSelectedChildViewType(): String? = selectedChildViewType

    fun setSelectionTimestamp(timestamp: Long) {
        selectionTimestamp = timestamp
    }

    fun getSelectionTimestamp(): Long = selectionTimestamp

    /**
     * Returns 0 when there is no chip manager or its value is null.
     */
    fun getTabMenuTop(): Int = chipFilterManager?.tabMenuTop ?: 0

    /**
     * Logs the bottom sheet impression once per selected tab.
     */
    fun logBottomSheetImpression(lastVisibleChildIndex: Int, visibleTabIndex: Pair<Int, Int>) {
        // The impression is skipped when the current tab is already marked true. Because of this,
        // each tab logs at most once between tab selections.
        if (impressionLogged.containsKey(selectedTabPosition) && impressionLogged[selectedTabPosition] == true) {
            return
        }
        // The shortcut comes from one of two lookups under this feature id. findParentWithChildren
        // indexes only shortcuts that have children, while findCurrentShortcut indexes the whole
        // bar.
        val shortcut: FilterShortcut? = FeatureControl.runFeature(
            SrpFeatureControl.CHANGE_HORIZONTAL_EXPOSED_FILTER_GROUP_CONDITION.featureId,
            { findParentWithChildren() },
            { findCurrentShortcut() }
        )
        if (shortcut == null) return

        val tabLabels = mutableListOf<String>()
        val (firstTab, lastTab) = visibleTabIndex
        // Both ends of the visible range are inclusive and index the list of shortcuts that have
        // children. The loop stops at the first index past that list. Each label prefers the
        // header layout's first TEXT content, then the body layout's, and finally an empty string.
        for (tabIndex in firstTab..lastTab) {
            val tab = shortcutBar?.getShortcuts()
                ?.filter { (it.children?.size ?: 0) > 0 }
                ?.getOrNull(tabIndex) ?: break
            val label = tab.headerLayout?.getLefts()?.firstOrNull { it.type == FilterContent.Type.TEXT }?.value
                ?: tab.layout?.getLefts()?.firstOrNull { it.type == FilterContent.Type.TEXT }?.value
                ?: ""
            tabLabels.add(label)
        }

        val childLabels = mutableListOf<String>()
        // The range is inclusive, so lastVisibleChildIndex 2 gives three entries. A missing child
        // or value adds "", which keeps each entry at its child's position. A negative index gives
        // no entries.
        for (childIndex in 0..lastVisibleChildIndex) {
            childLabels.add(shortcut.children?.getOrNull(childIndex)?.layout?.getLefts()?.lastOrNull()?.value ?: "")
        }

        viewController?.logHorizontalFilterGroupBottomSheetImpression(
            shortcut,
            tabLabels.joinToString(",") { it },
            childLabels.joinToString(",") { it }
        )
        // The tab is marked only after a successful log, so an early return above leaves it
        // eligible for the next call.
        impressionLogged[selectedTabPosition] = true
    }

    /**
     * The selected-labels argument covers shortcuts 0 through barLastIndex. The two empty strings
     * fill the slots that logBarImpressionWithLabels fills with shortcut names and values.
     */
    fun logBarImpression() {
        val bar = shortcutBar ?: return
        viewController?.logHorizontalFilterBarImpression(
            bar,
            getSelectedLabelsCurrent(),
            "",
            "",
            joinBarLabels(bar),
            visibleStartIndex + 1
        )
    }

    fun logBarImpressionWithLabels() {
        val bar = shortcutBar ?: return
        val data = filterData ?: return
        // getSortedShortcuts orders the bar against the filter data. The three join helpers then
        // skip the first visibleStartIndex + 1 entries of that order.
        val shortcuts = getSortedShortcuts(bar, data)
        viewController?.logHorizontalFilterBarImpression(
            bar,
            joinGroupNames(shortcuts),
            joinShortcutLabels(shortcuts),
            joinShortcutValues(shortcuts),
            joinBarLabels(bar),
            visibleStartIndex + 1
        )
    }

    fun logSubFilterImpression() {
        // Unlike the bottom sheet lookups, this indexes the full shortcut list by
        // selectedTabPosition, whether or not that shortcut has children.
        val tab = shortcutBar?.getShortcuts()?.getOrNull(selectedTabPosition)
        val bar = shortcutBar
        if (bar == null || tab == null) {
            return
        }
        val data = filterData ?: return
        val leveled = getSortedChildShortcuts(tab, data)
        viewController?.logVisibleSubFilterItemImpression(
            tab,
            "",
            joinSubFilterLabels(leveled),
            joinChildIds(leveled),
            joinBarLabels(bar),
            subFilterOffset + 1
        )
    }

    /**
     * An id that is not found, a null bar or a null currentShortcutId all fall back to 0. For
     * example, shortcuts [A, B, C] with current id "B" give 1. The result is also stored as
     * selectedTabPosition, so calling this is one way to initialise the notNull field.
     */
    fun findCurrentShortcutIndex(): Int {
        val bar = shortcutBar
        val index = bar?.getShortcuts()?.indexOfFirst { it?.id == currentShortcutId } ?: -1
        val safeIndex = if (index >= 0) index else 0
        selectedTabPosition = safeIndex
        return safeIndex
    }

    /**
     * Starts from the titles of the group's selected filters and toggles the clicked filter's
     * title against its current flag. For example, with A and B selected: if the clicked filter A
     * is selected the result is "B"; if an unselected C is clicked the result is "A,B,C". A null
     * title leaves the list unchanged.
     */
    private fun buildSelectedFilterTitles(group: FilterGroup, filter: Filter): String {
        val selected = group.getFilters().filter { it.isSelected }.mapNotNull { it.getTitle() }.toMutableList()
        val title = filter.getTitle()
        if (title != null) {
            if (filter.isSelected) {
                selected.remove(title)
            } else {
                selected.add(title)
            }
        }
        return selected.joinToString(",") { it }
    }

    /**
     * Three list types share one id, and viewTypeFromId maps that id back only to LIST. Types not
     * listed here return null.
     */
    fun viewTypeToId(type: CommonViewType): String? {
        return when (type) {
            CommonViewType.LIST, CommonViewType.LIST_DEFAULT, CommonViewType.DEFAULT_V2 -> "VIEW_TYPE-LIST"
            CommonViewType.GRID_2, CommonViewType.DOUBLE_GRID -> "VIEW_TYPE-GRID_2"
            CommonViewType.GRID_3 -> "VIEW_TYPE-GRID_3"
            else -> null
        }
    }

    fun setBarLastIndexValue(index: Int) {
        barLastIndex = index
    }

    /**
     * The apply button's enabled state is refreshed before the click is logged with the current
     * keyword.
     */
    fun onApplyClick() {
        setEnabled(hasSelectedFilters())
        viewController?.logHorizontalFilterBottomSheetApplyButtonClick(searchResultModel.getKeyword())
    }

    fun updateApplyEnabled() {
        setEnabled(hasSelectedFilters())
    }

    /**
     * With the group-count test on, the selected-group count from the bar is raised by one when a
     * child filter is selected. For example, 0 groups plus a selected child gives 1, which returns
     * true.
     */
    fun hasSelectedFilters(): Boolean {
        if (SearchABTestMap.isFilterGroupCountEnabled()) {
            val count = (shortcutBar?.getSelectedFilterGroupCount() ?: 0) + if (childFilterSelected) 1 else 0
            return count > 0
        }
        // In flat mode, the answer is whether any shortcut is selected. If the bar hides its
        // refresh button, or there is no bar, the result is false. In the other mode, only
        // shortcuts that have children are checked.
        if (exposedFilterFlag != true && nestedLevel <= 0) {
            if (shortcutBar?.isHideRefreshButton != true) {
                return shortcutBar?.getShortcuts()?.firstOrNull { it.isSelected } != null
            }
        } else {
            return shortcutBar?.getShortcuts()
                ?.filter { (it.children?.size ?: 0) > 0 }
                ?.firstOrNull { it.isSelected } != null
        }
        return false
    }

    /**
     * A missing tab closes the sheet. A valid tab with an out-of-range index logs nothing and
     * leaves the sheet open.
     */
    fun logSubFilterItemClick(index: Int) {
        val tab = shortcutBar?.getShortcuts()?.getOrNull(selectedTabPosition)
        if (tab != null) {
            tab.children?.getOrNull(index)?.let { child ->
                viewController?.logVisibleSubFilterItemClick(child)
            }
            return
        }
        closeEvent.postEvent(Unit)
    }

    fun setLoadingStatus(status: FilterLoadingStatus) {
        loadingStatusEvent.postEvent(status)
    }

    /**
     * The shortcut with id DRAWER_FILTER is logged only if it exists. The drawer is opened and the
     * sheet closed either way.
     */
    fun openFilterDrawer() {
        val drawerShortcut = shortcutBar?.getShortcuts()?.firstOrNull { it.id == "DRAWER_FILTER" }
        if (drawerShortcut != null) {
            viewController?.logHorizontalFilterBottomSheetFilterClick(drawerShortcut, "", true)
        }
        viewController?.openFilterDrawer(null, "horizontal_drawer_chip")
        closeEvent.postEvent(Unit)
    }

    fun dismissBottomSheet() {
        drawerDismissEvent.setEvent(Unit)
    }

    /**
     * The group is found by the parent shortcut's id and the filter by the clicked child's id. In
     * flat mode the parent comes from the feature-chosen lookup; otherwise it is taken at
     * selectedTabPosition in the full bar. With no parent found, the sheet closes.
     */
    fun onChildFilterClick(filterShortcut: FilterShortcut) {
        val data = filterData
        val shortcut: FilterShortcut? = if (exposedFilterFlag != true && nestedLevel <= 0) {
            FeatureControl.runFeature(
                SrpFeatureControl.CHANGE_HORIZONTAL_EXPOSED_FILTER_GROUP_CONDITION.featureId,
                { findParentWithChildren() },
                { findCurrentShortcut() }
            )
        } else {
            shortcutBar?.getShortcuts()?.getOrNull(selectedTabPosition)
        }
        if (shortcut == null) {
            closeEvent.postEvent(Unit)
            return
        }
        val group = data?.getFilterGroupMap()?.get(shortcut.id)
        val filter = data?.getFilterMap()?.get(filterShortcut.id)
        if (shortcutBar != null && group != null && filter != null) {
            // Refetchable groups reload with PORTION; all other groups use NONE.
            val resetType = if (group.isRefetchable) FilterResetType.PORTION else FilterResetType.NONE
            // The selection use case runs first, so buildSelectedFilterTitles and the logged
            // isSelected both see the filter's state after the update.
            updateFilterSelectionUseCaseImpl.invoke(filter, group, data)
            val selectedTitles = buildSelectedFilterTitles(group, filter)
            saveConsolidatedFilterKeysUseCase.invoke(filter, data, shortcutBar)
            if (shortcutBar?.isConsolidatedFilterV4 == true) {
                consolidatedFilterV4Active = true
            }
            viewController?.let { vc ->
                vc.notifyFilterDataChanged()
                // The filterType is passed only for consolidated V2 bars or nested levels.
                // Otherwise an empty string is passed.
                if (shortcutBar?.isConsolidatedFilterV2 == true || nestedLevel > 0) {
                    vc.loadFilterData(group, filter, resetType, true, filterShortcut.filterType)
                } else {
                    vc.loadFilterData(group, filter, resetType, true, "")
                }
                vc.logHorizontalFilterBottomSheetFilterClick(filterShortcut, selectedTitles, filter.isSelected)
            }
            return
        }
        // Reaching this line means the group or the filter could not be resolved. The failure is
        // reported with the tab position, and no selection changes.
        logFilterClickFailure(shortcut.id, filter, group, selectedTabPosition)
    }

    /**
     * The child selection is toggled, and shortcutUpdateEvent posted, before the filter click
     * itself is processed.
     */
    fun onSubFilterClick(filterShortcut: FilterShortcut, index: Int) {
        toggleChildSelection(index)
        onChildFilterClick(filterShortcut)
    }

    /**
     * When no child is flagged, the first child counts as the default. For example, with children
     * [A, B, C] and none flagged, A is the default. If B is flagged, only B counts. With null
     * children nothing is a default.
     */
    fun selectChildShortcut(parent: FilterShortcut, child: FilterShortcut) {
        val children = parent.children
        // The default option is the flagged child if any, otherwise the first child.
        val isDefaultOption = if (children != null) {
            if (children.any { it.defaultOption }) {
                child.defaultOption
            } else {
                children.firstOrNull()?.id == child.id
            }
        } else {
            false
        }
        // Exactly one child ends up marked selected, matched by id. Children with a null id match
        // a null child id.
        parent.children?.forEach { c ->
            c.setSelected(c.id == child.id)
        }
        val id = child.id
        if (id != null) {
            val selectedFilter = filterData?.getFilterMap()?.get(id)
            // Picking the default clears the timestamps of every child and of its backing filter,
            // deselects the parent and clears the parent fields. Any other pick stamps only the
            // chosen filter with the current time and records it as the parent selection.
            if (isDefaultOption) {
                parent.children?.forEach { c ->
                    c.id?.let { cId ->
                        filterData?.getFilterMap()?.get(cId)?.setSelectionTimestamp(Long.MAX_VALUE)
                    }
                    c.setSelectionTimestamp(Long.MAX_VALUE)
                }
                parent.setSelected(false)
                parentFilterSelected = false
                parentSelectedId = null
                parentSelectedSource = null
                parentSelectedViewType = null
            } else {
                val ts = System.currentTimeMillis()
                selectedFilter?.setSelectionTimestamp(ts)
                parent.setSelected(true)
                parentFilterSelected = true
                parentSelectedId = child.id
                parentSelectedSource = searchResultModel.getKeyword()
                parentSelectedViewType = searchResultModel.getSearchId()
            }
            // Everything from here up to the sort log runs only when the child has an id. The
            // click log and the key save below run even without one.
            chipSelectionChanged = true
            viewController?.toggleFilter(id)
            // A fresh Filter carrying only the child's id and group name is built just for the
            // sort-item log.
            val filter = Filter()
            filter.setId(id)
            filter.setTitle(child.getFilterGroupName())
            viewController?.logSortBottomSheetItemClick(filter, searchResultModel.getKeyword(), searchResultModel.searchSort)
        }
        viewController?.logHorizontalFilterBottomSheetFilterClick(child, "", true)
        // The keys are saved with an empty Filter rather than the chosen one, and only when filter
        // data is present.
        filterData?.let { data ->
            saveConsolidatedFilterKeysUseCase.invoke(Filter(), data, shortcutBar)
        }
    }

    /**
     * The child is stored as the selected child with the keyword and search id, and both the child
     * and selectionTimestamp get the same current time. The child is then made the parent's only
     * selected child.
     */
    fun selectParentShortcut(parent: FilterShortcut, child: FilterShortcut) {
        childFilterSelected = true
        selectedChildId = child.id
        selectedChildSource = searchResultModel.getKeyword()
        selectedChildViewType = searchResultModel.getSearchId()
        val ts = System.currentTimeMillis()
        child.setSelectionTimestamp(ts)
        selectionTimestamp = ts
        parent.children?.forEach { c ->
            c.setSelected(c.id == child.id)
        }
        parent.setSelected(true)
        // The label is the child's first TEXT content, or its group name if it has none.
        val lbl = child.layout?.getLefts()?.firstOrNull { it.type == FilterContent.Type.TEXT }?.value
            ?: child.getFilterGroupName()
        parent.layout?.getLefts()?.let { lefts ->
            // Only the first text content of the parent takes the child's label.
            var replaced = false
            // A new list is built and assigned back, rather than edited in place. For example,
            // [ICON, TEXT "Sort", TEXT "x"] becomes [ICON, TEXT label, TEXT "x"].
            val updated = ArrayList<FilterContent>(lefts.size)
            for (citm in lefts) {
                if (!replaced && citm.type == FilterContent.Type.TEXT) {
                    updated.add(citm.copy(value = lbl))
                    replaced = true
                } else {
                    updated.add(citm)
                }
            }
            parent.layout?.lefts = updated
        }
        // The view type only changes when the child's id is one of the three ids that
        // viewTypeFromId knows.
        val viewType = child.id?.let { viewTypeFromId(it) }
        if (viewType != null) {
            viewController?.notifyViewTypeChanged(viewType)
            viewController?.logViewTypeChanged(viewType)
        }
        viewController?.logHorizontalFilterBottomSheetFilterClick(child, "", true)
        parentUpdateEvent.postEvent(parent)
    }

    /**
     * Routes to the bar-reset log rather than the bottom-sheet reset log.
     */
    fun resetFilters() {
        resetFilterSelection(false)
    }

    /**
     * The selected shortcuts are collected first and each is mapped to its filter group; lookups
     * that fail give null entries. lastSelectedFilterId is cleared even when the method returns
     * early for lack of a bar.
     */
    fun resetFilterSelection(fromBottomSheet: Boolean = true) {
        lastSelectedFilterId = null
        val useFilterGroupOfFilter: Boolean = FeatureControl.runFeature("ECFS-68129", { true }, { false })
        val groups: List<FilterGroup?>? = if (exposedFilterFlag != true && nestedLevel <= 0) {
            // Under this feature, FILTER shortcuts resolve their group through the filter's group
            // id. Every other shortcut, and every shortcut without the feature, uses its own id as
            // the group key.
            if (useFilterGroupOfFilter) {
                shortcutBar?.getShortcuts()?.filter { it.isSelected }?.map { shortcut ->
                    if (shortcut.type == FilterShortcut.Type.FILTER) {
                        val groupId = filterData?.getFilterMap()?.get(shortcut.id)?.getGroupId()
                        filterData?.getFilterGroupMap()?.get(groupId)
                    } else {
                        filterData?.getFilterGroupMap()?.get(shortcut.id)
                    }
                }
            } else {
                shortcutBar?.getShortcuts()?.filter { it.isSelected }?.map { shortcut ->
                    filterData?.getFilterGroupMap()?.get(shortcut.id)
                }
            }
        } else {
            // In exposed or nested mode, both FILTER and FILTER_VALUE shortcuts resolve through
            // their filter's group id.
            shortcutBar?.getShortcuts()?.filter { it.isSelected }?.map { shortcut ->
                if (shortcut.type != FilterShortcut.Type.FILTER && shortcut.type != FilterShortcut.Type.FILTER_VALUE) {
                    filterData?.getFilterGroupMap()?.get(shortcut.id)
                } else {
                    val groupId = filterData?.getFilterMap()?.get(shortcut.id)?.getGroupId()
                    filterData?.getFilterGroupMap()?.get(groupId)
                }
            }
        }
        if (groups == null) return

        // Every collected entry is passed to resetGroup, null ones included. Timestamps are
        // cleared only in exposed or nested mode, and only for groups that were found.
        for (group in groups) {
            FilterUtils.resetGroup(group)
            if ((exposedFilterFlag != true && nestedLevel <= 0) || group == null) {
                continue
            }
            group.getFilters()?.forEach { f ->
                f.setSelectionTimestamp(Long.MAX_VALUE)
            }
        }
        // A consolidated V4 bar also restores the sort and view type defaults and clears every
        // timestamp, after the group resets above.
        if (shortcutBar?.isConsolidatedFilterV4 == true) {
            consolidatedFilterV4Active = true
            applyDefaultSelections()
            clearSelectionTimestamps()
        }
        if (SearchABTestMap.isFilterGroupCountEnabled()) {
            clearUnselectedFilters()
        }
        // The data is reloaded with null group and filter and a PORTION reset. The log call then
        // depends on fromBottomSheet.
        viewController?.let { vc ->
            vc.notifyFilterDataChanged()
            vc.loadFilterData(null, null, FilterResetType.PORTION)
            if (fromBottomSheet) {
                vc.logHorizontalFilterBottomSheetResetButtonClick(searchResultModel.getKeyword())
            } else {
                vc.logHorizontalFilterBarResetButtonClick(searchResultModel.getKeyword())
            }
        }
    }

    /**
     * For example, 12345 with " items" gives "10,000+ items", and 42 gives "42 items". The label
     * is appended with no separator, so any spacing must come inside applyLabel.
     */
    fun postApplyCount(count: Int, applyLabel: String) {
        val formatted = if (count >= 10000) {
            "10,000+${applyLabel}"
        } else {
            "${count}${applyLabel}"
        }
        applyLabelLiveData.postValue(formatted)
    }

    fun postCountString(countString: String) {
        applyLabelLiveData.postValue(countString)
    }

    /**
     * Only the position is stored and broadcast. This path does not rebuild the tab model or clear
     * impressionLogged, unlike selectTab.
     */
    override fun onTabSelected(tab: TabLayout.Tab, position: Int, itemVo: FillTabItemVO?): Boolean {
        selectedTabPosition = position
        tabSelectedEvent.postEvent(selectedTabPosition)
        return true
    }

    override fun onTabReselected(tab: TabLayout.Tab, position: Int, itemVo: FillTabItemVO?): Boolean = true

    override fun onTabUnselected(tab: TabLayout.Tab, position: Int, itemVo: FillTabItemVO?) {
    }

    /**
     * The filter is looked up by the id. The group is the first one, in map order, that contains
     * the id, searching nested children when nestedLevel is above 0. The shortcut must also exist
     * on the bar, or the failure is logged without a tab position.
     */
    fun selectFilterShortcut(filterShortcutId: String) {
        val data = filterData
        val filter = data?.getFilterMap()?.get(filterShortcutId)
        val group = data?.getFilterGroupMap()?.values?.firstOrNull { candidate ->
            if (nestedLevel > 0) {
                containsFilterId(candidate.getFilters(), filterShortcutId)
            } else {
                candidate.getFilters().mapNotNull { it.id }.contains(filterShortcutId)
            }
        }
        val shortcut = shortcutBar?.getShortcuts()?.firstOrNull { it.id == filterShortcutId }

        if (shortcutBar == null || group == null || filter == null || shortcut == null) {
            logFilterClickFailure(filterShortcutId, filter, group)
            return
        }

        val resetType = if (group.isRefetchable) FilterResetType.PORTION else FilterResetType.NONE

        updateFilterSelectionUseCaseImpl.invoke(filter, group, data)

        // The id is recorded only when the update left the filter selected. Deselecting keeps the
        // previous value.
        if (filter.isSelected) {
            lastSelectedFilterId = filterShortcutId
        }

        saveConsolidatedFilterKeysUseCase.invoke(filter, data, shortcutBar)

        if (shortcutBar?.isConsolidatedFilterV4 == true) {
            consolidatedFilterV4Active = true
        }

        viewController?.let { vc ->
            vc.notifyFilterDataChanged()
            // The filterType overload is used for consolidated V2 bars or nested levels. This is
            // the same condition as in onChildFilterClick, written in inverted form.
            if (shortcutBar?.isConsolidatedFilterV2 != true && nestedLevel <= 0) {
                vc.loadFilterData(group, filter, resetType)
            } else {
                vc.loadFilterData(group, filter, resetType, shortcut.filterType)
            }
            vc.logHorizontalFilterBottomSheetFilterClick(shortcut, buildSelectedFilterTitles(group, filter), filter.isSelected)
        }
    }

    /**
     * The exception is only reported to Crashlytics, never thrown. index defaults to null when no
     * tab position applies.
     */
    private fun logFilterClickFailure(filterShortcutId: String?, filter: Filter?, fg: FilterGroup?, index: Int? = null) {
        val e = Exception("SRP_HORIZONTAL_FILTERS: unable to perform filter click: query is ${searchResultModel.getKeyword()}, tab position is ${index}filter shortcut id is ${filterShortcutId}filterGroup is ${fg} and filter is ${filter}")
        crashlyticsWrapper.logException(e)
    }

    /**
     * Indexes the full shortcut list. Out-of-range positions log nothing.
     */
    private fun logGroupClick(position: Int) {
        val shortcut = shortcutBar?.getShortcuts()?.getOrNull(position)
        if (shortcut != null) {
            viewController?.logHorizontalFilterGroupClick(shortcut)
        }
    }

    /**
     * Works as single selection. The child's prior state is read, all children are cleared, and
     * the child is reselected only if it was not selected before. For example, tapping selected
     * child 1 of [0, 1, 2] leaves none selected, while tapping child 2 selects only child 2.
     */
    private fun toggleChildSelection(index: Int) {
        val ts: FilterShortcut? = FeatureControl.runFeature(
            SrpFeatureControl.CHANGE_HORIZONTAL_EXPOSED_FILTER_GROUP_CONDITION.featureId,
            { findParentWithChildren() },
            { findCurrentShortcut() }
        )
        if (ts == null) return

        val sel = ts.children?.getOrNull(index)?.isSelected
        ts.children?.forEach { it.setSelected(false) }

        if (sel != true) {
            ts.children?.getOrNull(index)?.setSelected(true)
        }
        shortcutUpdateEvent.postEvent(ts)
    }

    /**
     * Works as multi-selection: only the indexed child flips. A missing parent closes the sheet,
     * and an out-of-range index posts nothing.
     */
    fun toggleChildSelected(index: Int) {
        val ts: FilterShortcut? = FeatureControl.runFeature(
            SrpFeatureControl.CHANGE_HORIZONTAL_EXPOSED_FILTER_GROUP_CONDITION.featureId,
            { findParentWithChildren() },
            { findCurrentShortcut() }
        )
        if (ts == null) {
            closeEvent.postEvent(Unit)
            return
        }

        ts.children?.getOrNull(index)?.let { c ->
            c.setSelected(!c.isSelected)
            shortcutUpdateEvent.postEvent(ts)
        }
    }

    /**
     * Maps ids back to view types, with unknown ids giving null. Used when a parent child is
     * picked and when view type defaults are restored.
     */
    private fun viewTypeFromId(id: String): CommonViewType? {
        return when (id) {
            "VIEW_TYPE-LIST" -> CommonViewType.LIST
            "VIEW_TYPE-GRID_2" -> CommonViewType.GRID_2
            "VIEW_TYPE-GRID_3" -> CommonViewType.GRID_3
            else -> null
        }
    }

    private fun setEnabled(enabled: Boolean) {
        applyEnabledEvent.postEvent(enabled)
    }

    /**
     * Deselects every filter that is not backed by a FILTER or FILTER_VALUE shortcut.
     */
    private fun clearUnselectedFilters() {
        // Only the shortcut's type counts, not whether it is selected. A filter with a null id is
        // always treated as clearable.
        val selectedIds = shortcutBar?.getShortcuts()
            ?.filter { it.type == FilterShortcut.Type.FILTER || it.type == FilterShortcut.Type.FILTER_VALUE }
            ?.mapNotNull { it.id }
            ?.toSet() ?: emptySet()

        filterData?.getFilterGroupList()?.forEach { fg ->
            fg?.getFilters()?.forEach { f ->
                val shouldClear = f.getId()?.let { !selectedIds.contains(it) } ?: true
                if (shouldClear && f.isSelected) {
                    f.setSelected(false)
                }
            }
        }
    }

    /**
     * Searches the filter tree, including nested children, for the given id.
     */
    private fun containsFilterId(filters: List<Filter>, id: String?): Boolean {
        // Depth-first search that stops at the first match. A null id matches filters whose own id
        // is null.
        for (lc in filters) {
            if (lc.id == id) {
                return true
            }
            if (containsFilterId(lc.children, id)) {
                return true
            }
        }
        return false
    }

    /**
     * Writes Long.MAX_VALUE, the value every reset path in this class uses, to every filter in the
     * map and to every child of every shortcut.
     */
    private fun clearSelectionTimestamps() {
        filterData?.getFilterMap()?.values?.forEach { f ->
            f.setSelectionTimestamp(Long.MAX_VALUE)
        }
        shortcutBar?.getShortcuts()?.forEach { s ->
            s.children?.forEach { c ->
                c.setSelectionTimestamp(Long.MAX_VALUE)
            }
        }
    }

    /**
     * Restores the child selection fields to their starting values, with the timestamp back at
     * Long.MAX_VALUE.
     */
    private fun resetChildSelection() {
        childFilterSelected = false
        selectedChildId = null
        selectedChildSource = null
        selectedChildViewType = null
        selectionTimestamp = Long.MAX_VALUE
    }

    /**
     * Clears the parent selection fields that selectChildShortcut fills for non-default picks.
     */
    private fun resetParentSelection() {
        parentFilterSelected = false
        parentSelectedId = null
        parentSelectedSource = null
        parentSelectedViewType = null
    }

    /**
     * Restores sort and view type groups to their first option.
     */
    private fun applyDefaultSelections() {
        // Both selection records are cleared first, so no earlier parent or child pick survives
        // the restore.
        resetChildSelection()
        resetParentSelection()
        shortcutBar?.getShortcuts()?.forEach { s ->
            when (s.type) {
                // For a sort group, only the first child and its backing filter stay selected. The
                // group is then reset and its first filter selected, so the group map and the
                // shortcuts agree.
                FilterShortcut.Type.SORT_GROUP -> {
                    s.setSelected(false)
                    s.children?.forEachIndexed { idx, c ->
                        c.setSelected(idx == 0)
                        c.id?.let { id ->
                            filterData?.getFilterMap()?.get(id)?.let { f ->
                                f.setSelected(idx == 0)
                                f.setSelectionTimestamp(Long.MAX_VALUE)
                            }
                        }
                    }
                    filterData?.getFilterGroupMap()?.get(s.id)?.let { fg ->
                        FilterUtils.resetGroup(fg)
                        fg.getFilters()?.firstOrNull()?.setSelected(true)
                    }
                }
                // For a view type group, the first child becomes the selected one and the view is
                // told about its type, provided its id maps to a known view type.
                FilterShortcut.Type.VIEW_TYPE_GROUP -> {
                    s.setSelected(false)
                    s.children?.forEachIndexed { idx, c ->
                        c.setSelected(idx == 0)
                        c.setSelectionTimestamp(Long.MAX_VALUE)
                    }
                    s.children?.firstOrNull()?.let { first ->
                        viewTypeFromId(first.id)?.let { viewController?.notifyViewTypeChanged(it) }
                    }
                }
                else -> Unit
            }
        }
    }

    private fun createFillTabVo(selectedPosition: Int, theme: Theme): FillTabVO {
        val vo = FillTabVO()
        val items = mutableListOf<DefaultFillTabItemVO>()
        // One branch builds tabs only for shortcuts that have a header layout; the other builds a
        // tab for every shortcut. Each label takes the first left content of the header, or else
        // of the body, without checking its type.
        FeatureControl.runFeatureOrFallback(
            SrpFeatureControl.CHANGE_HORIZONTAL_EXPOSED_FILTER_GROUP_CONDITION.featureId,
            {
                shortcutBar?.getShortcuts()
                    ?.filter { it.headerLayout != null }
                    ?.forEach {
                        val label = it.headerLayout?.getLefts()?.firstOrNull()?.value ?: it.layout?.getLefts()?.firstOrNull()?.value
                        items.add(DefaultFillTabItemVO("RDS_DEFAULT", DefaultFillTabItemDataVO(label)))
                    }
            },
            {
                shortcutBar?.getShortcuts()?.forEach {
                    val label = it.headerLayout?.getLefts()?.firstOrNull()?.value ?: it.layout?.getLefts()?.firstOrNull()?.value
                    items.add(DefaultFillTabItemVO("RDS_DEFAULT", DefaultFillTabItemDataVO(label)))
                }
            }
        )

        // Uses the first shortcut whose header defines a selected color. Fixed hex values apply
        // when none does.
        val selectedBg = shortcutBar?.getShortcuts()
            ?.firstNotNullOfOrNull { it.headerLayout?.getColorSet()?.selected?.backgroundColor }
            ?: "#eaf0ff"
        val selectedFg = shortcutBar?.getShortcuts()
            ?.firstNotNullOfOrNull { it.headerLayout?.getColorSet()?.selected?.textColor }
            ?: "#346aff"

        // The RLUX theme gets rectangular items and its own theme name. Every other theme gets
        // circular items.
        when (theme) {
            Theme.RLUX -> {
                vo.setItemStyle("RECTANGLE")
                vo.setTheme("RLUX")
            }
            else -> {
                vo.setItemStyle("CIRCULAR")
            }
        }
        vo.setComponent(ComponentVO(size = "MEDIUM", colorType = "BLUE"))
        vo.setSelectedTabPosition(selectedPosition)
        vo.setSelectedItemBackgroundColor(selectedBg)
        vo.setSelectedItemTextColor(selectedFg)
        vo.setItemTextColor(RdsColor.BLUEGRAY_800.colorHexString)
        vo.setPaddingStart(16)
        vo.setPaddingEnd(16)
        vo.setPaddingTop(0)
        vo.setPaddingBottom(0)
        vo.setTabItems(items)
        return vo
    }

    /**
     * Here selectedTabPosition indexes only the shortcuts that have children. For example, with [A
     * (no children), B, C] and position 1, this returns C, while findCurrentShortcut returns B.
     */
    private fun findParentWithChildren(): FilterShortcut? {
        val v = shortcutBar?.getShortcuts()?.filter { (it.children?.size ?: 0) > 0 }
        return v?.getOrNull(selectedTabPosition)
    }

    private fun findCurrentShortcut(): FilterShortcut? {
        return shortcutBar?.getShortcuts()?.getOrNull(selectedTabPosition)
    }

    /**
     * subFilterStartIndex -1 drops one entry and 2 drops three. Null or blank ids are left out.
     */
    private fun joinChildIds(list: List<FilterShortcut>?): String =
        list?.asSequence()
            ?.drop(subFilterStartIndex.coerceAtLeast(0) + 1)
            ?.map { it.id }
            ?.filter { !it.isNullOrBlank() }
            ?.joinToString(",")
            ?: ""

    /**
     * The skip count comes from visibleStartIndex. Null or blank group names are removed after
     * mapping.
     */
    private fun joinGroupNames(list: List<FilterShortcut>?): String =
        list?.asSequence()
            ?.drop(visibleStartIndex.coerceAtLeast(0) + 1)
            ?.map { it.getFilterGroupName() }
            ?.filter { !it.isNullOrBlank() }
            ?.joinToString(",")
            ?: ""

    private fun joinShortcutLabels(list: List<FilterShortcut>?): String =
        list?.asSequence()
            ?.drop(visibleStartIndex.coerceAtLeast(0) + 1)
            ?.map { shortcutLabelOf(it) }
            ?.filter { !it.isNullOrBlank() }
            ?.joinToString(",")
            ?: ""

    /**
     * The skip is based on subFilterOffset, not subFilterStartIndex, which joinChildIds uses.
     */
    private fun joinSubFilterLabels(list: List<FilterShortcut>?): String =
        list?.asSequence()
            ?.drop(subFilterOffset.coerceAtLeast(0) + 1)
            ?.map { shortcutTextOf(it) }
            ?.filter { !it.isNullOrBlank() }
            ?.joinToString(",")
            ?: ""

    private fun joinShortcutValues(list: List<FilterShortcut>?): String =
        list?.asSequence()
            ?.drop(visibleStartIndex.coerceAtLeast(0) + 1)
            ?.map { it.id }
            ?.filter { !it.isNullOrBlank() }
            ?.joinToString(",")
            ?: ""

    /**
     * Joins the text labels of the shortcuts from the first one up to [barLastIndex].
     */
    private fun getSelectedLabelsCurrent(): String {
        // A barLastIndex of -1 gives an empty range and an empty string. Indexes beyond the bar
        // are skipped.
        val v = mutableListOf<String>()
        val lastIndex = barLastIndex
        for (idx in 0..lastIndex) {
            shortcutBar?.getShortcuts()?.getOrNull(idx)?.let { shortcut ->
                v.add(shortcut.textOrEmpty())
            }
        }
        return v.joinToString(",") { it }
    }

    /**
     * Every shortcut adds an entry, with "" for one without text, so the count matches the bar
     * size. Indexes past the end are skipped by getOrNull.
     */
    private fun joinBarLabels(bar: FilterShortcutBar): String {
        val v = mutableListOf<String>()
        val shortcuts = bar.getShortcuts()
        val size = shortcuts?.size ?: 0
        for (idx in 0..size) {
            shortcuts?.getOrNull(idx)?.let { shortcut ->
                shortcut.textOrEmpty().let { label -> v.add(label) }
            }
        }
        return v.joinToString(",") { it }
    }

    /**
     * Takes the first TEXT content from the body layout only, or "" if there is none.
     */
    private fun FilterShortcut.textOrEmpty(): String = layout?.getLefts()?.firstOrNull { it.type == FilterContent.Type.TEXT }?.value ?: ""

    /**
     * Falls back to the group name when the TEXT value is missing or blank.
     */
    private fun shortcutLabelOf(shortcut: FilterShortcut): String? = shortcut.layout?.getLefts()?.firstOrNull { it.type == FilterContent.Type.TEXT }?.value?.takeIf { it.isNotBlank() } ?: shortcut.getFilterGroupName()

    /**
     * Gives null when there is no TEXT content, and the join helper then filters that entry out.
     */
    private fun shortcutTextOf(shortcut: FilterShortcut): String? = shortcut.layout?.getLefts()?.firstOrNull { it.type == FilterContent.Type.TEXT }?.value
}
