/*
 * Turns a filter shortcut bar and its filter data into a list of filter groups for the UI, and
 * turns clicks on those groups back into filter selections and search requests. applyShortcutBar
 * or updateShortcuts stores the data and shortcuts, flattens the children into an id map and
 * rebuilds groupItems, then notifies every registered listener. refreshGroupItems rebuilds from
 * the same stored state after it has been changed elsewhere. onFilterItemClicked finds the group
 * and item by position, changes the selection in FilterData through FilterUtils, logs the click
 * and asks the controller for a new request. The fold and position logging methods read the same
 * stored shortcuts, groups and freezeTopCount.
 */
package com.telvilia.mobile.domain.search.filter.exposedfilter.datastore

import com.telvilia.mobile.common.domainmodel.search.FilterContract
import com.telvilia.mobile.common.domainmodel.search.FilterResetType
import com.telvilia.mobile.common.domainmodel.search.FilterUtils
import com.telvilia.mobile.common.dto.search.FilterData
import com.telvilia.mobile.common.dto.search.filter.FilterContent
import com.telvilia.mobile.common.dto.search.filter.FilterGroup
import com.telvilia.mobile.common.dto.search.filter.FilterLayout
import com.telvilia.mobile.common.dto.search.filter.FilterTextBadge
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcut
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar
import com.telvilia.mobile.domain.search.filter.exposedfilter.datastore.group.FilterGroupItem
import com.telvilia.mobile.domain.search.filter.exposedfilter.datastore.item.AttributedTextContent
import com.telvilia.mobile.domain.search.filter.exposedfilter.datastore.item.BadgeContent
import com.telvilia.mobile.domain.search.filter.exposedfilter.datastore.item.ColorContent
import com.telvilia.mobile.domain.search.filter.exposedfilter.datastore.item.FilterItem
import com.telvilia.mobile.domain.search.filter.exposedfilter.datastore.item.ImageContent
import com.telvilia.mobile.domain.search.filter.exposedfilter.datastore.item.StateColor
import com.telvilia.mobile.domain.search.filter.exposedfilter.datastore.item.TextContent

/**
 * Keeps its state in plain mutable fields with no locking, so calls need to come from one thread
 * or be serialized by the caller.
 */
class FilterDataStoreImpl : FilterDataStore {
    /**
     * Logging keys and values: VISIBLE_FILTERS is read from each shortcut's exposure map,
     * FILTER_AREA labels click logs, and SHOW_LESS or SHOW_MORE gives the fold direction.
     */
    companion object {
        @Deprecated("")
        const val VISIBLE_FILTERS = "visibleFilters"

        @Deprecated("")
        const val FILTER_AREA = "filter_area"

        @Deprecated("")
        const val SHOW_MORE = "show_more"

        @Deprecated("")
        const val SHOW_LESS = "show_less"
    }

    /**
     * Source of the isDefault, isDisabled and isSelected flags and of group data for clicks; stays
     * null until the first update.
     */
    private var filterData: FilterData? = null
    private var shortcuts: List<FilterShortcut>? = null
    /**
     * Children of the top-level shortcuts, keyed by id; used to resolve clicked items and to
     * collect the selected filters' text.
     */
    private var shortcutMap: Map<String, FilterShortcut> = emptyMap()
    /**
     * Built by buildGroupItems and passed to listeners; positions in this list are the
     * groupItemPosition used by clicks.
     */
    private var groupItems: List<FilterGroupItem> = emptyList()

    /**
     * A plain list, so a listener added twice is also notified twice.
     */
    private val changeListeners: MutableList<FilterDataStore.FilterDataStoreChangeListener> = mutableListOf()

    // 2뎁스 까지 내려가며 각 필터의 아이템이 될 FilterItem 생성
    private fun buildGroupItems(): List<FilterGroupItem> {
        // Only FILTER_GROUP shortcuts become groups; a group is dropped when it has no id or no
        // children list, and its title is empty when its layout has no text content.
        return shortcuts?.filter { shortcut ->
            shortcut.type == FilterShortcut.Type.FILTER_GROUP
        }?.mapNotNull { shortcut ->
            val id = shortcut.id ?: return@mapNotNull null
            val title = findLayoutContents(shortcut.layout)?.firstOrNull { content ->
                content.type == FilterContent.Type.TEXT
            }?.value ?: ""
            val itemList = buildFilterItems(shortcut.children)
            val isDisabled = isDisabledFilter(id)

            FilterGroupItem(
                id = id,
                title = title,
                itemList = itemList ?: return@mapNotNull null,
                isDisabled = isDisabled
            )
        } ?: emptyList()
    }

    /**
     * Each of these flag lookups returns false when there is no filter data, no filter map or no
     * entry for the id.
     */
    private fun isDefaultFilter(itemId: String): Boolean {
        return filterData?.let { filterData ->
            filterData.filterMap?.get(itemId)?.isDefault ?: false
        } ?: false
    }

    private fun isDisabledFilter(itemId: String): Boolean {
        return filterData?.let { filterData ->
            filterData.filterMap?.get(itemId)?.isDisabled ?: false
        } ?: false
    }

    private fun isFilterSelected(itemId: String): Boolean {
        return filterData?.let { filterData ->
            filterData.filterMap?.get(itemId)?.isSelected ?: false
        } ?: false
    }

    // 초기화 항목은 같은 그룹의 필터가 하나도 선택되지 않았을 때 선택 상태로 본다
    private fun isShortcutSelected(shortcut: FilterShortcut): Boolean {
        // A reset item belongs to the first FILTER_GROUP whose children contain its id. Example:
        // children [reset, A, B] with neither A nor B selected gives true; once A is selected it
        // gives false. It returns false when no group contains the reset id.
        return if (shortcut.type == FilterShortcut.Type.RESET) {
            val status = shortcuts?.firstOrNull { candidate ->
                candidate.type == FilterShortcut.Type.FILTER_GROUP &&
                    candidate.children?.isNotEmpty() == true &&
                    candidate.children?.any { it.id == shortcut.id } == true
            }?.children?.filter { item ->
                item.type == FilterShortcut.Type.FILTER
            }?.none { item ->
                isFilterSelected(item.id as String)
            } ?: return false

            status
        } else {
            // Any other type takes the isSelected flag straight from the filter map.
            filterData?.filterMap?.get(shortcut.id)?.isSelected ?: false
        }
    }

    /**
     * Returns null, and so drops the item, when the id, the layout or a non-empty content list is
     * missing; each content kind is taken from the first content of that type.
     */
    private fun buildFilterItem(shortcut: FilterShortcut): FilterItem? {
        val id = shortcut.id ?: return null
        val type = FilterItem.Type.fromLayout(shortcut.layout?.type)
        val layout = shortcut.layout ?: return null
        val contents = findLayoutContents(layout) ?: return null
        val colorSet = layout.colorSet
        // Only the first badge is used, and only when it is a FilterTextBadge with both text and
        // text color.
        val badge = (layout.badges?.getOrNull(0) as? FilterTextBadge)?.let {
            BadgeContent(
                label = it.text ?: return@let null,
                textSize = it.textSize,
                textColor = it.textColor ?: return@let null
            )
        }
        // Text, image and color parts are each null when their content has no value, while the
        // item itself is still built.
        val text = contents.firstOrNull { content ->
            content.type == FilterContent.Type.TEXT
        }?.let {
            TextContent(
                text = it.value ?: return@let null,
                textColor = StateColor(
                    selected = colorSet?.selected?.textColor,
                    deselected = colorSet?.deselected?.textColor
                )
            )
        }
        val image = contents.firstOrNull { content ->
            content.type == FilterContent.Type.IMAGE
        }?.let {
            ImageContent(
                url = it.value ?: return@let null,
                width = it.width,
                height = it.height,
                borderColor = StateColor(
                    selected = colorSet?.selected?.borderColor,
                    deselected = colorSet?.deselected?.borderColor
                )
            )
        }

        val color = contents.firstOrNull { content ->
            content.type == FilterContent.Type.COLOR
        }?.let {
            ColorContent(
                colorCode = it.value ?: return@let null,
                width = it.width,
                height = it.height,
                borderColor = StateColor(
                    selected = colorSet?.selected?.borderColor,
                    deselected = colorSet?.deselected?.borderColor
                )
            )
        }

        // Attributed text is never dropped for missing data; absent expressions become empty
        // lists.
        val attributedText = contents.firstOrNull { content ->
            content.type == FilterContent.Type.ATTRIBUTED_TEXT
        }?.let {
            AttributedTextContent(
                value = it.expressions ?: listOf(),
                colorValue = it.selectedExpressions ?: listOf()
            )
        }
        val taggedText = buildTaggedTextContent(contents)
        val isDefault = isDefaultFilter(id)
        val isDisabled = isDisabledFilter(id)
        // Reset items get their selection state from their group, which isShortcutSelected works
        // out.
        val isSelected = isShortcutSelected(shortcut)

        return FilterItem(
            id = id,
            type = type,
            badge = badge,
            text = text,
            image = image,
            color = color,
            attributedText = attributedText,
            taggedText = taggedText,
            isDefault = isDefault,
            isDisabled = isDisabled,
            isSelected = isSelected
        )
    }

    /**
     * Keeps only FILTER and RESET children. A null input gives null, which makes buildGroupItems
     * drop the whole group.
     */
    private fun buildFilterItems(shortcutList: List<FilterShortcut>?): List<FilterItem>? {
        return shortcutList?.filter { shortcut ->
            shortcut.type == FilterShortcut.Type.FILTER ||
                shortcut.type == FilterShortcut.Type.RESET
        }?.mapNotNull { shortcut ->
            buildFilterItem(shortcut)
        }
    }

    /**
     * Joins the text of every selected shortcut in map order, skipping those without text.
     * Example: Red and Blue selected gives "Red,Blue".
     */
    private fun joinSelectedFilterIds(): String {
        return shortcutMap.filter { item ->
            isFilterSelected(item.key)
        }.values.mapNotNull { item ->
            getTextValue(item)
        }.joinToString(",")
    }

    /**
     * 레이아웃의 4 방향 중 첫 번째로 비어 있지 않은 목록을 반환
     */
    private fun findLayoutContents(layout: FilterLayout?): List<FilterContent>? {
        // Checks the sides in the order left, top, right, bottom and returns null when all of them
        // are null or empty.
        return layout?.run {
            listOf(lefts, tops, rights, bottoms).firstOrNull { target ->
                target?.isNotEmpty() == true
            }
        }
    }

    // ID 값으로 검색할 수 있도록 단일 리스트로 펼쳐줌
    private fun buildShortcutMap(filterShortcuts: List<FilterShortcut>?): Map<String, FilterShortcut> {
        // Goes one level down only, so the top-level shortcuts are not in the map; when ids
        // repeat, the later child wins.
        val result: MutableMap<String, FilterShortcut> = mutableMapOf()

        filterShortcuts?.forEach { item ->
            item.children?.forEach { child ->
                child.id?.let { id ->
                    result[id] = child
                }
            }
        }

        return result
    }

    private fun getTextValue(shortcut: FilterShortcut): String? {
        val layout = shortcut.layout ?: return null
        val contents = findLayoutContents(layout) ?: return null
        return contents.firstOrNull { content ->
            content.type == FilterContent.Type.TEXT
        }?.value
    }

    /**
     * Tagged text is stored in the same AttributedTextContent type as attributed text, with
     * missing lists made empty.
     */
    private fun buildTaggedTextContent(contents: List<FilterContent>): AttributedTextContent? {
        val content = contents
            .firstOrNull { content ->
                content.type == FilterContent.Type.TAGGED_TEXT
            }

        return content?.let { cd ->
            AttributedTextContent(
                cd.expressions ?: emptyList(),
                cd.selectedExpressions ?: emptyList()
            )
        }
    }

    /**
     * Joins each shortcut's visible-filters value from its exposure logging map and skips
     * shortcuts that do not have one.
     */
    private fun joinVisibleFiltersLog(shortcuts: List<FilterShortcut>): String {
        return shortcuts.mapNotNull { shortcut ->
            shortcut.loggingVO?.exposureSchema?.mandatory?.get(VISIBLE_FILTERS)
        }.joinToString(",")
    }

    /**
     * Number of groups kept visible while folded; 0 unless applyShortcutBar sets it.
     */
    private var freezeTopCount: Int = 0

    private fun notifyListeners() {
        changeListeners.forEach { listener ->
            listener.onGroupListChanged(groupItems)
        }
    }

    override fun addChangeListener(listener: FilterDataStore.FilterDataStoreChangeListener) {
        changeListeners.add(listener)
    }

    override fun getFreezeTopCount(): Int {
        return freezeTopCount
    }

    override fun removeChangeListener(listener: FilterDataStore.FilterDataStoreChangeListener) {
        changeListeners.remove(listener)
    }

    /**
     * Logs with the first shortcut's logging data. Folding counts freezeTopCount shortcuts as
     * visible, and unfolding counts as many as there are groups; these counts cut the raw shortcut
     * list, not groupItems.
     */
    override fun logFoldToggle(controller: FilterContract.ViewController?, isFolding: Boolean) {
        val localShortcuts = shortcuts ?: return

        localShortcuts.getOrNull(0)?.loggingVO?.let { logging ->
            val index = if (isFolding) {
                freezeTopCount
            } else {
                groupItems.size
            }
            controller?.logFilterFolding(
                logging,
                joinVisibleFiltersLog(localShortcuts.take(index)),
                joinSelectedFilterIds(),
                if (isFolding) {
                    SHOW_LESS
                } else {
                    SHOW_MORE
                }
            )
        }
    }

    override fun sendGroupPositions(controller: FilterContract.ViewController?, indexMap: Map<Int, Int>) {
        val localShortcuts = shortcuts ?: return
        // indexMap is keyed by group position, so it is rekeyed by group id. Example: groups [g1,
        // g2] and indexMap {0: 5} give g1→5 and g2→0, and shortcuts [g1, x, g2] are logged as [5,
        // 0, 0].
        val localIndexMap = groupItems.mapIndexed { index, item ->
            Pair(item.id, indexMap[index] ?: 0)
        }.toMap()
        controller?.logShortcutPositions(
            localShortcuts,
            localShortcuts.map { item ->
                localIndexMap[item.id] ?: 0
            }
        )
    }

    override fun applyShortcutBar(filterData: FilterData?, filterShortcutBar: FilterShortcutBar?) {
        updateShortcuts(filterData, filterShortcutBar?.shortcuts)
        // Must run after updateShortcuts, which rebuilds groupItems for this check and resets the
        // count to 0. A count is kept only below the group count: 3 with 5 groups stays 3, and 5
        // with 5 groups becomes 0. Listeners have already been notified by then.
        freezeTopCount = filterShortcutBar?.run {
            if (freezeTopFilterCount < groupItems.size) {
                freezeTopFilterCount
            } else {
                0
            }
        } ?: 0
    }

    override fun updateShortcuts(filterData: FilterData?, filterShortcuts: List<FilterShortcut>?) {
        // filterData and shortcuts have to be stored before buildGroupItems, because the item
        // builders read both.
        this.filterData = filterData
        this.shortcuts = filterShortcuts
        this.shortcutMap = buildShortcutMap(filterShortcuts)
        groupItems = buildGroupItems()
        this.freezeTopCount = 0
        notifyListeners()
    }

    override fun onFilterItemClicked(
        controller: FilterContract.ViewController?,
        groupItemPosition: Int,
        filterItemPosition: Int
    ) {
        // Positions out of range, or group or shortcut ids missing from filterGroupMap or
        // shortcutMap, end the click quietly.
        val groupItem = groupItems.getOrNull(groupItemPosition)
        val filterItem = groupItem?.itemList?.getOrNull(filterItemPosition)
        val groupId = groupItem?.id
        val shortcutId = filterItem?.id
        val groupData = groupId?.let { id ->
            filterData?.filterGroupMap?.get(id)
        } ?: return
        val shortcut = shortcutId?.let { id ->
            shortcutMap[id]
        } ?: return

        // A reset with a selection clears the group and requests with PORTION; it does not return,
        // so if the reset id also has a filterMap entry it goes on like a normal item.
        if (shortcut.type == FilterShortcut.Type.RESET) {
            if (groupData.filters.any { it.isSelected }) {
                FilterUtils.resetGroup(groupData)
                controller?.prepareFilterRequest()
                controller?.requestFilter(null, null, FilterResetType.PORTION)
                controller?.logFilterClick(
                    shortcut,
                    true,
                    FILTER_AREA,
                    joinSelectedFilterIds()
                )
            }
        }

        val itemData = shortcutId.let { id ->
            filterData?.filterMap?.get(id)
        } ?: return
        // needSend is true when the item was unselected and is being selected now.
        val needSend = !itemData.isSelected

        // Logged before the selection changes, so the joined ids show the state before the click.
        controller?.logFilterClick(
            shortcut,
            needSend,
            FILTER_AREA,
            joinSelectedFilterIds()
        )

        // View types other than these three return after the log, with no selection change and no
        // request.
        when (groupData.viewType) {
            FilterGroup.ViewType.CHECKBOX -> {
                FilterUtils.selectCheckboxFilter(itemData, needSend)
            }
            FilterGroup.ViewType.RADIO -> {
                FilterUtils.selectRadioFilter(groupData, itemData, needSend)
            }
            FilterGroup.ViewType.HIERARCHY -> {
                FilterUtils.selectHierarchyFilter(groupData, itemData, needSend)
            }
            else -> {
                return
            }
        }

        // Newly selected items get the current time; deselected ones get Long.MAX_VALUE.
        itemData.selectionTimestamp = if (needSend) System.currentTimeMillis() else Long.MAX_VALUE
        FilterUtils.syncFilterMap(filterData?.filterMap, itemData)
        controller?.prepareFilterRequest()
        // Refetchable groups request with PORTION and the others with NONE.
        controller?.requestFilter(
            groupData,
            itemData,
            if (groupData.isRefetchable) {
                FilterResetType.PORTION
            } else {
                FilterResetType.NONE
            }
        )
    }

    /**
     * Clicks change FilterData but not groupItems, so the items' isSelected flags stay stale until
     * this or updateShortcuts rebuilds them.
     */
    override fun refreshGroupItems() {
        groupItems = buildGroupItems()
        notifyListeners()
    }
}
