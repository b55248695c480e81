/*
 * Holds one set of filter data and its shortcut bar, and turns the bar's top-level FILTER_GROUP
 * shortcuts into FilterGroupItem rows that are pushed to every registered listener. setData stores
 * both inputs, indexes each child shortcut by id, rebuilds the rows and notifies; updateData
 * rebuilds and notifies from what is already stored. toggleSelection maps a group and item
 * position back through the rows to the FilterData group, child shortcut and filter, changes the
 * selection and drives the controller to reload and log. Until setData gives non-null data,
 * sendImpression and toggleSelection return without doing anything.
 */
package com.telvilia.mobile.commonui.filter.widget.shortcut.exposedfilter.datastore

import com.telvilia.mobile.common.domainmodel.search.FilterContract
import com.telvilia.mobile.common.domainmodel.search.FilterItemUtil
import com.telvilia.mobile.common.domainmodel.search.FilterUtils
import com.telvilia.mobile.common.dto.search.FilterData
import com.telvilia.mobile.common.dto.search.FilterResetType
import com.telvilia.mobile.common.dto.search.filter.FilterContent
import com.telvilia.mobile.common.dto.search.filter.filteritem.FilterGroupItem
import com.telvilia.mobile.common.dto.search.filter.filteritem.FilterItem
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcut
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar

class FilterTableDataStoreImpl : FilterItemDataStore {

    private var filterData: FilterData? = null
    private var shortcutBar: FilterShortcutBar? = null
    private var shortcuts: List<FilterShortcut>? = null
    /**
     * Keys are child ids gathered across all top-level shortcuts; if two children share an id,
     * toMap keeps the later one.
     */
    private var shortcutsById: Map<String, FilterShortcut> = emptyMap()
    private var groupItems: List<FilterGroupItem> = emptyList()
    /**
     * Plain list, so adding the same listener twice makes it get each notification twice.
     */
    private val listeners = mutableListOf<FilterItemDataStore.FilterDataStoreChangeListener>()

    override fun addChangeListener(listener: FilterItemDataStore.FilterDataStoreChangeListener) {
        listeners.add(listener)
    }

    override fun removeChangeListener(listener: FilterItemDataStore.FilterDataStoreChangeListener) {
        listeners.remove(listener)
    }

    override fun sendImpression(controller: FilterContract.ViewController?) {
        val data = filterData ?: return
        val bar = shortcutBar ?: return
        val allShortcuts = shortcuts ?: return
        // Logs one impression per shortcut that has children; groupIds keeps duplicates, so two
        // children in the same group pass that group twice.
        allShortcuts.forEach { shortcut ->
            val children = shortcut.children ?: return@forEach
            val filters = children.mapNotNull { child -> data.filterMap[child.id] }
            val groupIds = children
                .filter { child -> data.filterMap[child.id]?.groupId != null }
                .mapNotNull { child -> data.filterMap[child.id]?.groupId }
            val filterGroups = groupIds.mapNotNull { groupId -> data.filterGroupMap[groupId] }
            controller?.logShortcutBarImpressionWithFilterGroups(bar, filters, filterGroups)
        }
    }

    override fun setData(data: FilterData?, bar: FilterShortcutBar?) {
        filterData = data
        shortcutBar = bar
        shortcuts = bar?.shortcuts
        shortcutsById = indexShortcutsById(shortcuts)
        // Must run after filterData is assigned, because toGroupItem reads it for the disabled
        // state and for each item.
        groupItems = buildGroupItems()
        notifyListeners()
    }

    override fun toggleSelection(controller: FilterContract.ViewController?, groupIndex: Int, itemIndex: Int) {
        val data = filterData ?: return
        // getOrNull makes an out-of-range group or item position end the call silently instead of
        // throwing.
        val groupItem = groupItems.getOrNull(groupIndex)
        val clickedItem = groupItem?.itemList?.getOrNull(itemIndex)
        val groupId = groupItem?.id ?: return
        val itemId = clickedItem?.id ?: return
        val filterGroup = data.filterGroupMap[groupId] ?: return
        // The clicked item must also be a child shortcut with the same id, or nothing changes.
        val shortcut = shortcutsById[itemId] ?: return
        val filter = data.filterMap[itemId] ?: return

        // A reset shortcut first clears the group's current selection
        if (shortcut.type == FilterShortcut.Type.RESET) {
            // Only a group with some selection is reset; execution then continues to the toggle
            // below, so the controller is notified, reloaded and logged a second time.
            val hasSelection = filterGroup.filters.any { it.isSelected }
            if (hasSelection) {
                FilterUtils.resetGroup(filterGroup)
                controller?.notifyFilterDataChanged()
                controller?.loadFilterData(null, null, FilterResetType.PORTION)
                shortcutBar?.let { controller?.logShortcutFilterClick(it, filterGroup, filter) }
            }
        }

        // The selection changes even when controller is null; only the notify, reload and log
        // steps are skipped.
        FilterItemUtil.toggleSelection(data, clickedItem)
        controller?.let {
            it.notifyFilterDataChanged()
            // A refetchable group reloads with PORTION, any other with NONE; the reset branch
            // above always uses PORTION.
            val resetType = if (filterGroup.isRefetchable) {
                FilterResetType.PORTION
            } else {
                FilterResetType.NONE
            }
            it.loadFilterData(filterGroup, filter, resetType)
            shortcutBar?.let { bar -> it.logShortcutFilterClick(bar, filterGroup, filter) }
        }
    }

    /**
     * Shortcuts and shortcutsById are not re-indexed here; only the rows are rebuilt from the
     * stored shortcuts and the current filterData.
     */
    override fun updateData() {
        groupItems = buildGroupItems()
        notifyListeners()
    }

    private fun buildGroupItems(): List<FilterGroupItem> {
        // Groups without an id or with a null children list are dropped by mapNotNull.
        return shortcuts?.filter { it.type == FilterShortcut.Type.FILTER_GROUP }
            ?.mapNotNull { toGroupItem(it) }
            .orEmpty()
    }

    private fun indexShortcutsById(shortcuts: List<FilterShortcut>?): Map<String, FilterShortcut> {
        // Only one level is indexed: the direct children of each top-level shortcut, skipping any
        // whose id is null.
        return shortcuts?.flatMap { it.children.orEmpty() }
            ?.mapNotNull { child -> child.id?.let { id -> id to child } }
            ?.toMap()
            .orEmpty()
    }

    private fun notifyListeners() {
        listeners.forEach { it.onFilterDataStoreChanged(groupItems) }
    }

    private fun toGroupItem(shortcut: FilterShortcut): FilterGroupItem? {
        val id = shortcut.id ?: return null
        val layout = FilterItemUtil.findFirstNonEmptyList(shortcut.layout)
        // The title is the value of the first TEXT entry in the first non-empty layout list, or an
        // empty string if there is none.
        val title = layout?.firstOrNull { it.type == FilterContent.Type.TEXT }?.value.orEmpty()
        val items = toFilterItems(shortcut.children) ?: return null
        return FilterGroupItem(
            id = id,
            title = title,
            itemList = items,
            isDisabled = FilterItemUtil.isDisabled(filterData, id)
        )
    }

    private fun toFilterItems(shortcuts: List<FilterShortcut>?): List<FilterItem>? {
        // A null list returns null and drops the whole group, while an empty list yields a group
        // with no items.
        val allShortcuts = shortcuts ?: return null
        return allShortcuts
            .filter { it.type == FilterShortcut.Type.FILTER || it.type == FilterShortcut.Type.RESET }
            .mapNotNull { FilterItemUtil.createFilterItem(filterData, it) }
    }
}
