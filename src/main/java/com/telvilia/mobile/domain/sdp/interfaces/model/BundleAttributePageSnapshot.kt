/*
 * Keeps the option pages of a bundle product and works out which attributes are selected in them,
 * turning that choice into SelectedBundleParams entries. Every pass walks the pages through
 * forEachOptionGroup, which hands each attribute of each option group, plus the SIM options and
 * extended data under selected attributes, to a visitor along with its list, index, group and max
 * count. applyBundleSelection and replaceOptionGroups store the pages they receive in pageList,
 * and the next call reads the old selection from there before replacing it, so the order of these
 * calls decides which earlier choice survives. The filter-group builders return new groups filled
 * with copies, and the collect methods only read pageList.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model

import android.app.Activity
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper
import com.telvilia.mobile.domain.sdp.interfaces.R
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.AttributeOptionGroupType
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.AttributePageVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.AttributeRelatedAction
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpAttributeDetailVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpAttributeVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SelectedBundleParams
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.enums.OptionDisplayType
import com.telvilia.mobile.duplo.ModuleManager

class BundleAttributePageSnapshot(private val snapshotId: String) {

    /**
     * Last pages passed to applyBundleSelection or replaceOptionGroups, held by reference, so
     * later changes the caller makes to those objects show up here. It is null until one of them
     * runs, and every reader then returns an empty list or false.
     */
    private var pageList: List<AttributePageVO>? = null

    /**
     * Walks pages in order and their option groups in order, skipping pages without groups; a null
     * list visits nothing. Each group's position within its page is written into index, the only
     * write this walk makes itself. The visitor receives the list it may change, the index in that
     * list, the owning group and that group's max count.
     */
    private fun forEachOptionGroup(
        list: List<AttributePageVO>?,
        visitor: (MutableList<SdpAttributeDetailVO>, Int, SdpAttributeVO, Int) -> Unit
    ) {
        if (list == null) return
        for (page in list) {
            val groups = page.optionGroups ?: continue
            groups.forEachIndexed { groupIndex, group ->
                val maxCount = resolveMaxCount(group)
                group.index = groupIndex
                visitAttributes(group, maxCount, visitor)
            }
        }
    }

    // Visits every attribute of the group and, for selected ones, their SIM options and extended data too
    private fun visitAttributes(
        group: SdpAttributeVO,
        maxCount: Int,
        visitor: (MutableList<SdpAttributeDetailVO>, Int, SdpAttributeVO, Int) -> Unit
    ) {
        // Indices are fixed when the loop starts, and the attribute is read again after the
        // visitor ran, so the nested lists are visited only if the item at that index is selected
        // once the visitor has changed flags or order.
        for (i in group.attributes.indices) {
            visitor(group.attributes, i, group, maxCount)
            val attribute = group.attributes[i]
            if (attribute.isSelected) {
                visitSimGroupOption(attribute, visitor)
                visitExtendedData(attribute, group, maxCount, visitor)
            }
        }
    }

    private fun visitExtendedData(
        source: SdpAttributeDetailVO,
        parentGroup: SdpAttributeVO,
        maxCount: Int,
        visitor: (MutableList<SdpAttributeDetailVO>, Int, SdpAttributeVO, Int) -> Unit
    ) {
        val extended = source.extendedData
        if (extended.isNullOrEmpty()) return
        // The visitor gets a new list holding the same items, so reordering it leaves extendedData
        // in its old order, while flags set on the items still reach the shared objects. Extended
        // items use the parent group and its max count rather than a group of their own.
        val copy = extended.toMutableList()
        for (i in copy.indices) {
            visitor(copy, i, parentGroup, maxCount)
        }
    }

    private fun visitSimGroupOption(
        attribute: SdpAttributeDetailVO,
        visitor: (MutableList<SdpAttributeDetailVO>, Int, SdpAttributeVO, Int) -> Unit
    ) {
        val simGroup = attribute.simGroupOption ?: return
        // SIM options are limited by the SIM group's own style max count, not by the subscription
        // group's.
        val maxCount = resolveMaxCount(simGroup)
        for (i in simGroup.attributes.indices) {
            visitor(simGroup.attributes, i, simGroup, maxCount)
        }
    }

    // A max count of 0 means no limit
    private fun resolveMaxCount(group: SdpAttributeVO): Int {
        // Example: a style with maxCount 3 gives 3; a null style or a maxCount of 0 gives
        // Int.MAX_VALUE, so no index ever reaches the limit.
        val max = group.style?.maxCount ?: 0
        return if (max == 0) Int.MAX_VALUE else max
    }

    private fun addSelectedParams(
        attribute: SdpAttributeDetailVO,
        selectedParams: MutableList<SelectedBundleParams>
    ) {
        // Each selected attribute with a positive id adds one entry with quantity 1; ids of 0 or
        // below never reach the result.
        if (attribute.isSelected && attribute.vendorItemId > 0L) {
            selectedParams.add(SelectedBundleParams(attribute.vendorItemId, 1))
        }
    }

    /**
     * Reads the stored pageList, not the pages being applied, so it returns the selection as it
     * was before the current call. Nested SIM and extended items count only under a selected
     * parent.
     */
    private fun collectSelectedIds(): HashSet<Long> {
        val selectedIds = HashSet<Long>()
        forEachOptionGroup(pageList) { list, i, group, _ ->
            collectSelectedId(selectedIds, list, i, group)
        }
        return selectedIds
    }

    private fun collectSelectedId(
        selectedIds: HashSet<Long>,
        list: MutableList<SdpAttributeDetailVO>,
        i: Int,
        group: SdpAttributeVO
    ) {
        val attribute = list[i]
        // Groups flagged isIgnoreNativeSaveSelection never carry their selection over. Ids are
        // added as they are, including 0 or negative ones.
        if (attribute.isSelected && !group.isIgnoreNativeSaveSelection) {
            selectedIds.add(attribute.vendorItemId)
        }
    }

    private fun resolveAllSelections(list: List<AttributePageVO>?) {
        // The old ids are taken before anything changes. Only top-level groups of the new pages
        // are narrowed; their SIM and extended lists are left alone.
        val selectedIds = collectSelectedIds()
        if (list == null) return
        for (page in list) {
            val groups = page.optionGroups ?: continue
            for (group in groups) {
                resolveSelection(group, selectedIds)
            }
        }
    }

    // Keeps a single selection per group, preferring one that was selected before
    private fun resolveSelection(group: SdpAttributeVO, selectedIds: Set<Long>) {
        val selected = group.attributes.filter { it.isSelected }
        if (selected.size <= 1) return
        // Example: with ids 11 and 12 both selected and only 12 in the old selection, 12 is kept;
        // if neither was in it, 11, the first selected, is kept.
        val keep = selected.firstOrNull { it.vendorItemId in selectedIds } ?: selected.first()
        for (attribute in group.attributes) {
            // Matching is by id, so every attribute that shares the kept id stays selected.
            attribute.isSelected = attribute.vendorItemId == keep.vendorItemId
        }
    }

    /**
     * Runs for each visited attribute during applyBundleSelection; selectedId is the id to
     * deselect and telcoId the id to select. dummyIds and descriptionMap fill up as selections are
     * processed, so a DISABLE or UPDATE_DESCRIPTION relation only affects attributes the walk
     * reaches after the attribute that carries it.
     */
    private fun applySelectionState(
        selectedId: Long,
        telcoId: Long,
        descriptionMap: MutableMap<Long, List<*>>,
        dummyIds: HashSet<Long>,
        snapshot: BundleAttributePageSnapshot,
        selectedParams: MutableList<SelectedBundleParams>,
        list: MutableList<SdpAttributeDetailVO>,
        i: Int,
        group: SdpAttributeVO,
        maxCount: Int
    ) {
        val attribute = list[i]
        attribute.typeId = group.typeId

        // Deselect runs before select, so an id passed as both ends up selected.
        if (attribute.vendorItemId == selectedId) {
            attribute.isSelected = false
        }
        if (attribute.vendorItemId == telcoId) {
            attribute.isSelected = true
        }

        // Descriptions here come only from relations of attributes selected earlier in this pass.
        if (descriptionMap.containsKey(attribute.vendorItemId)) {
            @Suppress("UNCHECKED_CAST")
            attribute.description = descriptionMap[attribute.vendorItemId] as List<Nothing>?
        }

        // Dummy state is rebuilt from isDisabled on every pass, then extended by the ids disabled
        // so far.
        attribute.isDummy = attribute.isDisabled
        if (dummyIds.contains(attribute.vendorItemId)) {
            attribute.isDummy = true
            // A selected attribute that has just become a dummy hands its selection to the first
            // non-dummy item in its list. Index -1 makes selectAttributeAt fall back, and the
            // fallback clears every flag in the list first.
            if (attribute.isSelected) {
                attribute.isSelected = false
                snapshot.selectAttributeAt(
                    list,
                    -1,
                    selectedParams,
                    dummyIds,
                    descriptionMap,
                    group.isUseRequestDiscountApi
                )
            }
        }
        // Reaching here still selected means the attribute is not a dummy, so this marks it,
        // records its relations and adds its params.
        if (attribute.isSelected) {
            snapshot.selectAttributeAt(
                list,
                i,
                selectedParams,
                dummyIds,
                descriptionMap,
                group.isUseRequestDiscountApi
            )
        }
    }

    /**
     * True when both ids are top-level attributes of the group; otherwise true only if neither id
     * belongs to a SIM option under any of them. Example: swapping between two subscriptions gives
     * true, while picking a SIM option gives false.
     */
    private fun hasExclusivePair(group: SdpAttributeVO, vendorA: Long, vendorB: Long): Boolean {
        val matchA = containsVendorItemId(group, vendorA)
        val matchB = containsVendorItemId(group, vendorB)
        if (matchA && matchB) return true
        return !containsNestedVendorItemId(group, vendorA) &&
            !containsNestedVendorItemId(group, vendorB)
    }

    /**
     * Returns the id of the first selected SIM option under the first selected subscription, or -1
     * when either step finds nothing.
     */
    private fun findSelectedSimGroupId(group: SdpAttributeVO): Long {
        val subscription = group.attributes.firstOrNull { it.isSelected }
        val simOption = subscription?.simGroupOption ?: return -1L
        return simOption.attributes.firstOrNull { it.isSelected }?.vendorItemId ?: -1L
    }

    /**
     * Sets selection across all given tabs by id. Every attribute with that id becomes selected
     * and all others are cleared, so an id found nowhere leaves nothing selected. Nested SIM
     * options and pageList are not touched.
     */
    fun selectVendorItem(tabList: List<SdpAttributeVO>, vendorItemId: Long) {
        for (tab in tabList) {
            for (attribute in tab.attributes) {
                attribute.isSelected = attribute.vendorItemId == vendorItemId
            }
        }
    }

    private fun selectSimGroupOption(group: SdpAttributeVO, simGroupVendorItemId: Long) {
        // Only the SIM options under the first selected subscription change; with no selected
        // subscription or no SIM group, nothing happens.
        val subscription = group.attributes.firstOrNull { it.isSelected } ?: return
        val simOption = subscription.simGroupOption ?: return
        for (simItem in simOption.attributes) {
            simItem.isSelected = simItem.vendorItemId == simGroupVendorItemId
        }
    }

    private fun setSelectionById(
        group: SdpAttributeVO,
        deselectVendorItemId: Long,
        selectVendorItemId: Long
    ) {
        for (attribute in group.attributes) {
            // The when takes the first matching branch, so an id passed as both deselect and
            // select ends up deselected here, unlike in applySelectionState.
            when (attribute.vendorItemId) {
                deselectVendorItemId -> attribute.isSelected = false
                selectVendorItemId -> attribute.isSelected = true
            }
        }
    }

    private fun addSelectedBundleParam(
        snapshot: BundleAttributePageSnapshot,
        selectedParams: MutableList<SelectedBundleParams>,
        list: MutableList<SdpAttributeDetailVO>,
        i: Int,
        group: SdpAttributeVO,
        maxCount: Int
    ) {
        // Group and max count are not used; only the attribute at the index is checked.
        snapshot.addSelectedParams(list[i], selectedParams)
    }

    /**
     * Visitor used by applyExclusiveSelection. Here dummyIds holds the ids selected in the
     * previous pages, and the three refs carry state from item to item across the whole walk. When
     * a list contains one of those ids, the last such item ends up the only one selected: each
     * match clears the list and selects itself, and every later item is cleared.
     */
    private fun applyExclusiveSelectionItem(
        dummyIds: Set<Long>,
        lastDummySelected: kotlin.jvm.internal.Ref.ObjectRef<SdpAttributeDetailVO?>,
        lastSelectedIndex: kotlin.jvm.internal.Ref.IntRef,
        hasDisabledOption: kotlin.jvm.internal.Ref.BooleanRef,
        list: MutableList<SdpAttributeDetailVO>,
        i: Int,
        group: SdpAttributeVO,
        maxCount: Int
    ) {
        val attribute = list[i]
        attribute.typeId = group.typeId

        if (dummyIds.contains(attribute.vendorItemId)) {
            for (item in list) {
                item.isSelected = false
            }
            lastDummySelected.element = attribute
            attribute.isSelected = true
        } else if (lastDummySelected.element != null) {
            // Items after a match are cleared even if they arrived selected.
            attribute.isSelected = false
        }

        if (attribute.isSelected) {
            lastSelectedIndex.element = i
        }
        // Any disabled item sets the flag, and replaceOptionGroups takes a set flag as the signal
        // to run the full selection pass.
        if (attribute.isDisabled) {
            hasDisabledOption.element = true
        }

        // On the last item: select the first one if nothing is selected, or move a selection
        // beyond the max count to the front
        if (i == list.size - 1) {
            // Example: with no item selected in a list of 4, item 0 is selected and the flag is
            // set. With maxCount 2 and the selection at index 3, that item moves to index 0 and
            // the others shift back one place.
            if (lastSelectedIndex.element == -1) {
                hasDisabledOption.element = true
                list[0].isSelected = true
            } else if (lastSelectedIndex.element >= maxCount) {
                val selected = list[lastSelectedIndex.element]
                list.removeAt(lastSelectedIndex.element)
                list.add(0, selected)
            }
            // The refs are reset at the end of every list, including SIM and extended lists that
            // the walk visits between two items of their parent list, so a parent's earlier
            // lastSelectedIndex does not outlast such a nested list.
            lastDummySelected.element = null
            lastSelectedIndex.element = -1
        }
    }

    /**
     * Checks only top-level groups of the stored pages. It is true when any non-empty group has
     * every attribute marked dummy; an empty group or a null pageList never counts.
     */
    fun hasAllDummyGroup(): Boolean {
        val list = pageList ?: return false
        for (page in list) {
            val groups = page.optionGroups ?: continue
            for (group in groups) {
                val attributes = group.attributes
                if (attributes.isNotEmpty() && attributes.all { it.isDummy }) {
                    return true
                }
            }
        }
        return false
    }

    private fun applyExclusiveSelection(
        dummyIds: HashSet<Long>,
        list: List<AttributePageVO>?
    ): Boolean {
        val hasAllDummy = kotlin.jvm.internal.Ref.BooleanRef()
        // The returned flag starts true whenever any old selection exists, and becomes true when
        // any visited item is disabled or any list ends without a selection.
        hasAllDummy.element = dummyIds.isNotEmpty()
        val lastDummySelected = kotlin.jvm.internal.Ref.ObjectRef<SdpAttributeDetailVO?>()
        val lastSelectedIndex = kotlin.jvm.internal.Ref.IntRef()
        lastSelectedIndex.element = -1
        forEachOptionGroup(list) { attributes, i, group, maxCount ->
            applyExclusiveSelectionItem(
                dummyIds,
                lastDummySelected,
                lastSelectedIndex,
                hasAllDummy,
                attributes,
                i,
                group,
                maxCount
            )
        }
        return hasAllDummy.element
    }

    private fun resetSelection(list: List<AttributePageVO>?) {
        // Runs the full selection pass with 0 as both the deselect and select id. Its returned
        // params are dropped, and it also stores the list in pageList.
        applyBundleSelection(list, 0L, 0L)
    }

    private fun containsVendorItemId(group: SdpAttributeVO, vendorItemId: Long): Boolean {
        return group.attributes.any { it.vendorItemId == vendorItemId }
    }

    /**
     * Looks only one level down, at the SIM options under each attribute; a SIM group with no
     * attributes matches nothing.
     */
    private fun containsNestedVendorItemId(group: SdpAttributeVO, vendorItemId: Long): Boolean {
        for (parent in group.attributes) {
            val nested = parent.simGroupOption ?: continue
            if (!nested.attributes.isNullOrEmpty() &&
                nested.attributes.any { it.vendorItemId == vendorItemId }
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Taken from the first group with the telco subscription display type, in page order. It
     * returns -1 when there is no such group or nothing is selected in it.
     */
    private fun findTelcoSubscriptionId(list: List<AttributePageVO>?): Long {
        if (list != null) {
            for (page in list) {
                val optionGroups = page.optionGroups
                if (optionGroups != null) {
                    for (group in optionGroups) {
                        if (group.displayType == OptionDisplayType.TELCO_SUBSCRIPTION_AND_USIM_TYPE) {
                            return findSelectedSimGroupId(group)
                        }
                    }
                }
            }
        }
        return -1L
    }

    /**
     * Also stops at the first telco group. It returns false when there is none, which makes
     * applyBundleSelection skip the SIM restore.
     */
    private fun isTelcoSelectionValid(
        list: List<AttributePageVO>?,
        selectedId: Long,
        telcoId: Long
    ): Boolean {
        if (list != null) {
            for (page in list) {
                val optionGroups = page.optionGroups
                if (optionGroups != null) {
                    for (group in optionGroups) {
                        if (group.displayType == OptionDisplayType.TELCO_SUBSCRIPTION_AND_USIM_TYPE) {
                            return hasExclusivePair(group, selectedId, telcoId)
                        }
                    }
                }
            }
        }
        return false
    }

    /**
     * Unlike the two lookups above, this method and updateTelcoSubscriptions handle every telco
     * group, not just the first.
     */
    private fun selectTelcoSimGroup(list: List<AttributePageVO>?, telcoId: Long) {
        if (list != null) {
            for (page in list) {
                val optionGroups = page.optionGroups
                if (optionGroups != null) {
                    for (group in optionGroups) {
                        if (group.displayType == OptionDisplayType.TELCO_SUBSCRIPTION_AND_USIM_TYPE) {
                            selectSimGroupOption(group, telcoId)
                        }
                    }
                }
            }
        }
    }

    private fun updateTelcoSubscriptions(
        list: List<AttributePageVO>?,
        selectedId: Long,
        telcoId: Long
    ) {
        if (list != null) {
            for (page in list) {
                val optionGroups = page.optionGroups
                if (optionGroups != null) {
                    for (group in optionGroups) {
                        if (group.displayType == OptionDisplayType.TELCO_SUBSCRIPTION_AND_USIM_TYPE) {
                            updateSimGroupSelection(group, selectedId, telcoId)
                        }
                    }
                }
            }
        }
    }

    private fun updateSimGroupSelection(
        group: SdpAttributeVO,
        selectedId: Long,
        telcoId: Long
    ) {
        // The ids are applied to the SIM group under every subscription, selected or not, while
        // the main walk only reaches SIM groups under selected subscriptions.
        for (attribute in group.attributes) {
            val simGroup = attribute.simGroupOption ?: continue
            setSelectionById(simGroup, selectedId, telcoId)
        }
    }

    // Selects the attribute at the index, or the first non-dummy one when it is missing or a dummy
    private fun selectAttributeAt(
        list: MutableList<SdpAttributeDetailVO>,
        i: Int,
        selectedParams: MutableList<SelectedBundleParams>,
        dummyIds: HashSet<Long>,
        descriptionMap: MutableMap<Long, List<*>>,
        isNativeApi: Boolean
    ) {
        // An index of -1 or out of range gives null, which triggers the fallback. If every item is
        // a dummy, the list is left with nothing selected and nothing is recorded.
        var selected: SdpAttributeDetailVO? = list.getOrNull(i)
        if (selected == null || selected.isDummy) {
            selected = null
            for (attribute in list) {
                attribute.isSelected = false
                if (!attribute.isDummy && selected == null) {
                    selected = attribute
                }
            }
        }
        if (selected == null) return

        selected.isSelected = true
        // DISABLE relations add ids to dummyIds, which affects items visited later.
        // UPDATE_DESCRIPTION relations are recorded only when the group does not use the request
        // discount API, which is what isNativeApi carries here. Other actions are ignored.
        selected.relatedAttributes?.forEach { related ->
            when (related.action) {
                AttributeRelatedAction.DISABLE ->
                    dummyIds.add(related.vendorItemId)
                AttributeRelatedAction.UPDATE_DESCRIPTION ->
                    if (!isNativeApi) {
                        descriptionMap[related.vendorItemId] = related.description
                    }
                else -> Unit
            }
        }
        if (selected.vendorItemId > 0L) {
            addSelectedParams(selected, selectedParams)
        }
    }

    /**
     * Builds a new attribute from the listed fields only; simGroupOption, relatedAttributes,
     * extendedData and isDisabled are not carried over from the source.
     */
    private fun copyAttributeDetail(source: SdpAttributeDetailVO): SdpAttributeDetailVO {
        return SdpAttributeDetailVO().apply {
            name = source.name
            description = source.description
            details = source.details
            detailsFlexbox = source.detailsFlexbox
            sduiDetailsFlexbox = source.sduiDetailsFlexbox
            image = source.image
            vendorItemId = source.vendorItemId
            typeId = source.typeId
            valueId = source.valueId
            isSelected = source.isSelected
            isDummy = source.isDummy
            groupName = source.groupName
            planTitle = source.planTitle
            planPrice = source.planPrice
            planName = source.planName
            planInfo = source.planInfo
            sortData = source.sortData
            detailsV2 = source.detailsV2
            tag = source.tag
        }
    }

    /**
     * Main selection pass over a new set of pages. It narrows each group to one selection using
     * the old pageList, notes the current SIM choice and whether the change leaves SIM options
     * alone, then walks every attribute to apply the deselect and select ids, disabled relations
     * and descriptions while collecting params. The ids are then applied to all SIM groups, and
     * the noted SIM choice is put back when the check passed and the id is positive. The pages are
     * stored last, so every step before that still sees the previous pageList.
     */
    fun applyBundleSelection(
        pages: List<AttributePageVO>?,
        deselectVendorItemId: Long,
        selectVendorItemId: Long
    ): List<SelectedBundleParams> {
        val selectedParams = ArrayList<SelectedBundleParams>()
        val dummyIds = HashSet<Long>()
        val descriptionMap = mutableMapOf<Long, List<*>>()
        resolveAllSelections(pages)
        // Must run before the walk, because the walk changes SIM selection.
        val telcoId = findTelcoSubscriptionId(pages)
        val isTelcoValid = isTelcoSelectionValid(pages, deselectVendorItemId, selectVendorItemId)
        forEachOptionGroup(pages) { list, i, group, maxCount ->
            applySelectionState(
                deselectVendorItemId,
                selectVendorItemId,
                descriptionMap,
                dummyIds,
                this,
                selectedParams,
                list,
                i,
                group,
                maxCount
            )
        }
        updateTelcoSubscriptions(pages, deselectVendorItemId, selectVendorItemId)
        if (isTelcoValid && telcoId > 0L) {
            selectTelcoSimGroup(pages, telcoId)
        }
        pageList = pages
        return selectedParams
    }

    /**
     * Reads the stored pages without changing them; SIM options and extended data count only under
     * a selected parent.
     */
    fun buildSelectedParams(): List<SelectedBundleParams> {
        val selectedParams = ArrayList<SelectedBundleParams>()
        forEachOptionGroup(pageList) { attributes, i, group, maxCount ->
            addSelectedBundleParam(this, selectedParams, attributes, i, group, maxCount)
        }
        return selectedParams
    }

    /**
     * Carries the previous selection into new pages. Ids selected in the old pageList become the
     * only choice in each list that contains them, then a full selection pass runs if the flag is
     * set, and the flag is returned. collectSelectedIds runs first because it must read pageList
     * before it is replaced.
     */
    fun replaceOptionGroups(pages: List<AttributePageVO>?): Boolean {
        val dummyIds = collectSelectedIds()
        val result = applyExclusiveSelection(dummyIds, pages)
        if (result) {
            resetSelection(pages)
        }
        pageList = pages
        return result
    }

    /**
     * Selects the given id in one group and, when its index is at or past maxCount, moves it to
     * the front so it falls inside the first maxCount items. Example: with maxCount 2 and items A,
     * B, C, D, choosing C gives C, A, B, D; choosing B moves nothing and only changes flags. A
     * missing page or group leaves everything untouched.
     */
    fun selectAndReorder(
        list: List<AttributePageVO>?,
        pageIndex: Int,
        groupIndex: Int,
        vendorItemId: Long,
        maxCount: Int
    ) {
        if (list == null) return
        val page = list.getOrNull(pageIndex) ?: return
        val groups = page.optionGroups ?: return
        val group = groups.getOrNull(groupIndex) ?: return
        val attributes = group.attributes
        val front = mutableListOf<SdpAttributeDetailVO>()
        var selectedAttribute: SdpAttributeDetailVO? = null
        for ((index, attribute) in attributes.withIndex()) {
            if (attribute.vendorItemId == vendorItemId) {
                attribute.isSelected = true
                if (index >= maxCount) {
                    selectedAttribute = attribute
                } else {
                    front.add(attribute)
                }
            } else {
                attribute.isSelected = false
                front.add(attribute)
            }
        }
        // The list is rebuilt only when an item needs to move.
        selectedAttribute?.let {
            front.add(0, it)
            attributes.clear()
            attributes.addAll(front)
        }
    }

    /**
     * Splits one group into one new group per filter key, in filter order, each showing its
     * attributes in one column. A later filter with a key already seen replaces the earlier group
     * but keeps its place in the map. Attributes go by tag to the group with the same key, and
     * attributes whose tag matches no filter are left out. Returns null when the page or group
     * cannot be found.
     */
    fun buildFilterGroups(list: List<AttributePageVO>?, pageIndex: Int, groupIndex: Int): List<SdpAttributeVO>? {
        if (list == null) return null
        val page = list.getOrNull(pageIndex) ?: return null
        val groups = page.optionGroups ?: return null
        val group = groups.getOrNull(groupIndex) ?: return null

        val groupMap = linkedMapOf<Long?, SdpAttributeVO>()
        group.filters?.forEach { filter ->
            groupMap[filter.key] = SdpAttributeVO().apply {
                style = StyleVO().apply { columnCount = 1 }
                filters = mutableListOf(filter)
                displayType = group.displayType
                isUseRequestDiscountApi = group.isUseRequestDiscountApi
            }
        }

        group.attributes.forEach { attribute ->
            val copy = SdpAttributeDetailVO().apply {
                name = attribute.name
                description = attribute.description
                details = attribute.details
                detailsFlexbox = attribute.detailsFlexbox
                sduiDetailsFlexbox = attribute.sduiDetailsFlexbox
                image = attribute.image
                vendorItemId = attribute.vendorItemId
                typeId = attribute.typeId
                valueId = attribute.valueId
                isSelected = attribute.isSelected
                isDummy = attribute.isDummy
                groupName = attribute.groupName
            }
            groupMap[attribute.tag]?.attributes?.add(copy)
        }

        val result = arrayListOf<SdpAttributeVO>()
        for (entry in groupMap.entries) {
            val resource = ModuleManager.requireModule(CommonModule.RESOURCE_WRAPPER) as ResourceWrapper
            // Example: a group holding 3 copies gets 3 followed by the resource string as its
            // name.
            entry.value.name = entry.value.attributes.size.toString() +
                resource.getString(R.string.sdp_common_bundle_attribute_products)
            result.add(entry.value)
        }
        return result
    }

    /**
     * Like buildFilterGroups, except that each filter becomes its own group even when keys repeat,
     * a filter may list several keys, and an attribute can land in several groups, each with its
     * own copy. Names use a format string with the count, and sort options are carried over.
     */
    fun buildSortedFilterGroups(list: List<AttributePageVO>?, pageIndex: Int, groupIndex: Int): List<SdpAttributeVO>? {
        if (list == null) return null
        val page = list.getOrNull(pageIndex) ?: return null
        val groups = page.optionGroups ?: return null
        val group = groups.getOrNull(groupIndex) ?: return null

        val groupMap = mutableMapOf<Long, ArrayList<SdpAttributeVO>>()
        var allGroup: SdpAttributeVO? = null
        val result = arrayListOf<SdpAttributeVO>()

        group.filters?.forEach { filter ->
            // A filter without any key collects all attributes
            val isAllFilter = filter.key == 0L && filter.keys.isNullOrEmpty()
            val groupItem = SdpAttributeVO().apply {
                style = StyleVO().apply { columnCount = 1 }
                filters = mutableListOf(filter)
                displayType = group.displayType
                isUseRequestDiscountApi = group.isUseRequestDiscountApi
                sortOptions = group.sortOptions
            }
            result.add(groupItem)
            if (isAllFilter) {
                // When several filters qualify, only the last one stored here receives attributes.
                allGroup = groupItem
            } else {
                for (key in filter.effectiveKeys) {
                    groupMap.getOrPut(key) { arrayListOf() }.add(groupItem)
                }
            }
        }

        group.attributes.forEach { attribute ->
            allGroup?.attributes?.add(copyAttributeDetail(attribute))
            // A null tag is looked up as 0, so it only matches filters that list key 0.
            groupMap[attribute.tag ?: 0L]?.forEach { filterGroup ->
                filterGroup.attributes.add(copyAttributeDetail(attribute))
            }
        }

        result.forEach { item ->
            val resource = ModuleManager.requireModule(CommonModule.RESOURCE_WRAPPER) as ResourceWrapper
            item.name = resource.getString(
                R.string.sdp_common_bundle_attribute_products_format,
                item.attributes.size
            )
        }
        return result
    }

    /**
     * Checks only top-level groups of the stored pages; a null set takes every group. Each group
     * gives at most one entry, from its first selected attribute with a positive id, tagged with
     * the group's typeId. Example: groups of types A and B with selected ids 5 and 0 give one
     * entry, for 5.
     */
    fun collectSelectedParamsByType(typeIds: Set<String>?): List<SelectedBundleParams> {
        val list = pageList ?: return emptyList()
        val groups = arrayListOf<SdpAttributeVO>()
        for (page in list) {
            val optionGroups = page.optionGroups ?: emptyList()
            groups.addAll(optionGroups)
        }
        return groups.filter { typeIds == null || typeIds.contains(it.typeId) }
            .mapNotNull { group ->
                group.attributes.firstOrNull { it.isSelected && it.vendorItemId > 0L }
                    ?.let { SelectedBundleParams(it.vendorItemId, 1, group.typeId) }
            }
    }

    /**
     * Matches groups whose typeId equals the enum constant's name and returns every positive id in
     * them, in order, selected or not, keeping duplicates. The list is empty when pageList is
     * null.
     */
    fun collectVendorItemIds(typeId: AttributeOptionGroupType): MutableList<Long> {
        val list = pageList ?: return ArrayList()
        val groups = arrayListOf<SdpAttributeVO>()
        for (page in list) {
            val optionGroups = page.optionGroups ?: emptyList()
            groups.addAll(optionGroups)
        }
        return groups.filter { it.typeId == typeId.name }
            .flatMap { it.attributes }
            .filter { it.vendorItemId > 0L }
            .map { it.vendorItemId }
            .toMutableList()
    }

    companion object {
        /**
         * The id is the activity's hash code as text; a null activity gives the string null.
         */
        fun createForActivity(activity: Activity?): BundleAttributePageSnapshot {
            return BundleAttributePageSnapshot(
                activity?.hashCode().toString()
            )
        }
    }
}
