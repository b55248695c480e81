/*
 * Keeps the option-page selection state of one bundle screen and rewrites the selection flags of
 * AttributePageVO trees in place. setAttributePages carries the vendor item ids selected in the
 * previously stored pages over to newly loaded pages and selects the first attribute of any group
 * left without a selection. It can then rerun the pass that updateSelectionWithDisabled uses,
 * which applies selection changes and the DISABLE and UPDATE_DESCRIPTION effects of selected
 * items' related attributes and yields SelectedBundleParams. Every walk over the tree goes through
 * forEachAttributeDetail, which also writes each group's index. getFilterGroupedAttributes,
 * selectVendorItem and updateSelectedVendorItem work on lists the caller passes in, not on the
 * stored pages.
 */
package com.telvilia.mobile.domain.sdp.common.model

import android.app.Activity
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.common.resource.ResourceWrapper
import com.telvilia.mobile.domain.sdp.common.R
import com.telvilia.mobile.domain.sdp.common.model.dto.AttributePageVO
import com.telvilia.mobile.domain.sdp.common.model.dto.AttributeRelatedAction
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeDetailVO
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeVO
import com.telvilia.mobile.domain.sdp.common.model.dto.SelectedBundleParams

/**
 * Activity 단위로 보관하는 번들 옵션 페이지의 선택 상태 스냅샷.
 */
class BundleAttributePageSnapshot(
    private val snapshotId: String
) {

    /**
     * Null until setAttributePages or updateSelectionWithDisabled stores pages;
     * collectPreSelectedVendorItemIds, hasNonDummyAttributes and getSelectedBundleParams read it,
     * and while it is null they yield an empty set, false and an empty list.
     */
    private var attributePages: List<AttributePageVO>? = null

    companion object {
        /**
         * Activity 의 hashCode 를 식별자로 하는 스냅샷 인스턴스를 생성한다.
         */
        @JvmStatic
        fun create(activity: Activity?): BundleAttributePageSnapshot {
            // A null activity gives the identifier "null", because toString is called on the
            // nullable Int.
            return BundleAttributePageSnapshot(activity?.hashCode().toString())
        }
    }

    /**
     * Returns true when the ids were carried over, a group had no selection or any attribute was
     * disabled; in that case the selection pass has already rewritten the new pages.
     */
    fun setAttributePages(attributePages: List<AttributePageVO>?): Boolean {
        // Must run before the field is overwritten, since it reads the selections of the
        // previously stored pages.
        val selectedVendorItemIdsForPreSelect = collectPreSelectedVendorItemIds()
        val hasInitialSelection = applyPreSelection(selectedVendorItemIdsForPreSelect, attributePages)

        if (hasInitialSelection) {
            resetSelection(attributePages)
        }
        this.attributePages = attributePages
        return hasInitialSelection
    }

    private fun collectPreSelectedVendorItemIds(): HashSet<Long> {
        val selectedVendorItemIds = hashSetOf<Long>()
        // Groups flagged isIgnoreNativeSaveSelection keep no selection across reloads.
        forEachAttributeDetail(attributePages) { attributes, index, attributeGroup, _ ->
            val selectedAttribute = attributes[index]
            if (selectedAttribute.isSelected && !attributeGroup.isIgnoreNativeSaveSelection) {
                selectedVendorItemIds.add(selectedAttribute.vendorItemId)
            }
        }
        return selectedVendorItemIds
    }

    /**
     * 현재 스냅샷의 attribute pages 중, attribute 가 하나 이상 있고 그 모두가 더미인
     * 옵션 그룹이 있으면 true. 데이터가 아직 없으면 false.
     */
    fun hasNonDummyAttributes(): Boolean {
        val pages = attributePages ?: return false
        for (page in pages) {
            // Pages without option groups are skipped rather than ending the search.
            val optionGroups = page.optionGroups ?: continue
            for (attributeGroup in optionGroups) {
                val attributes = attributeGroup.attributes
                if (attributes.isNotEmpty()
                    && attributes.all { attributeDetailVO -> attributeDetailVO.isDummy }
                ) {
                    return true
                }
            }
        }
        return false
    }

    fun getFilterGroupedAttributes(
        attributePages: List<AttributePageVO>?,
        pageIndex: Int,
        groupIndex: Int
    ): List<SdpAttributeVO>? {
        val pages = attributePages ?: return null
        val attributePage = pages.getOrNull(pageIndex) ?: return null
        val optionGroups = attributePage.optionGroups ?: return null
        val originalAttribute = optionGroups.getOrNull(groupIndex) ?: return null
        // LinkedHashMap keeps tabs in filter order; two filters with the same key share one tab,
        // and the later filter replaces the earlier one.
        val filtersPairs: MutableMap<Long?, SdpAttributeVO> = LinkedHashMap()

        originalAttribute.filters?.forEach { filter ->
            val filterKey = filter.key
            // Each tab is a single-column group holding only its own filter and the source group's
            // display type.
            filtersPairs[filterKey] = SdpAttributeVO().apply {
                style = StyleVO().apply {
                    columnCount = 1
                }
                filters = listOf(filter)
                displayType = originalAttribute.displayType
            }
        }

        // Copies only the listed fields, so fields such as relatedAttributes and isDisabled are
        // not carried into the tabs.
        originalAttribute.attributes.forEach { attributeDetailVO ->
            val newAttribute = SdpAttributeDetailVO().apply {
                name = attributeDetailVO.name
                description = attributeDetailVO.description
                details = attributeDetailVO.details
                image = attributeDetailVO.image
                vendorItemId = attributeDetailVO.vendorItemId
                typeId = attributeDetailVO.typeId
                valueId = attributeDetailVO.valueId
                isSelected = attributeDetailVO.isSelected
                isDummy = attributeDetailVO.isDummy
            }
            // Attributes whose tag matches no filter key are dropped. Example: filter keys 1 and 2
            // with tags 1, 1, 2, 3 give tabs of 2 and 1 items, and tag 3 is left out.
            val savedAttribute = filtersPairs[attributeDetailVO.tag]
            savedAttribute?.attributes?.add(newAttribute)
        }

        val tabList = ArrayList<SdpAttributeVO>()

        // A tab's name is its item count followed by a localized suffix, or by a fixed Korean
        // suffix when the resource-string test is off.
        filtersPairs.entries.forEach { (_, value) ->
            if (CommonABTest.isResourceStringEnabled()) {
                val resourceWrapper =
                    ModuleManager.get(CommonModule.RESOURCE_WRAPPER) as ResourceWrapper
                value.name = (value.attributes.size.toString()
                        + resourceWrapper.getString3(R.string.sdp_common_bundle_attribute_products))
            } else {
                value.name = value.attributes.size.toString() + "개 상품"
            }
            tabList.add(value)
        }

        return tabList
    }

    /**
     * Selects exactly the items with the given id in one group and clears all others; if the item
     * sits at or past summaryCount it is moved to the front. Example: summaryCount 3 and a match
     * at index 5 gives new order 5, 0, 1, 2, 3, 4.
     */
    fun selectVendorItem(
        attributePages: List<AttributePageVO>?,
        pageIndex: Int,
        groupIndex: Int,
        selectedVendorItemId: Long,
        summaryCount: Int
    ) {
        val pages = attributePages ?: return
        val currentAttributePage = pages.getOrNull(pageIndex) ?: return
        val optionGroups = currentAttributePage.optionGroups ?: return
        val currentAttribute = optionGroups.getOrNull(groupIndex) ?: return
        val attributes = currentAttribute.attributes
        val tempAttributeList = ArrayList<SdpAttributeDetailVO>()

        var selectedItem: SdpAttributeDetailVO? = null
        attributes.forEachIndexed { index, attributeDetailVO ->

            if (attributeDetailVO.vendorItemId == selectedVendorItemId) {
                attributeDetailVO.isSelected = true

                if (index < summaryCount) {
                    tempAttributeList.add(attributeDetailVO)
                } else {
                    selectedItem = attributeDetailVO
                }
            } else {
                attributeDetailVO.isSelected = false
                tempAttributeList.add(attributeDetailVO)
            }
        }
        // The list is rebuilt only when an item is moved, so a match inside the first summaryCount
        // positions keeps the original order.
        if (selectedItem != null) {
            tempAttributeList.add(0, selectedItem!!)
            attributes.clear()
            attributes.addAll(tempAttributeList)
        }
    }

    fun updateSelectedVendorItem(
        tabList: List<SdpAttributeVO>,
        currentVendorItemId: Long
    ) {
        // Matches by id across all tabs, so zero, one or several items can end up selected.
        tabList.forEach {
            it.attributes.forEach { vo ->
                vo.isSelected = vo.vendorItemId == currentVendorItemId
            }
        }
    }

    /**
     * One ordered pass over every attribute: the previous id is cleared, the current id is
     * selected, and each selected item's related attributes fill the disable set and description
     * map. Those effects reach only attributes visited later in the pass, so page and group order
     * matter.
     */
    fun updateSelectionWithDisabled(
        attributePages: List<AttributePageVO>?,
        previousVendorItemId: Long,
        currentVendorItemId: Long
    ): List<SelectedBundleParams> {
        val selectedBundleParams = ArrayList<SelectedBundleParams>()
        val disableAttributes = hashSetOf<Long>()
        val updateAttributes = mutableMapOf<Long, List<TextAttributeVO>>()

        forEachAttributeDetail(
            attributePages
        ) { attributes, index, _, _ ->
            val currentAttribute = attributes[index]

            if (currentAttribute.vendorItemId == previousVendorItemId) {
                currentAttribute.isSelected = false
            }

            if (currentAttribute.vendorItemId == currentVendorItemId) {
                currentAttribute.isSelected = true
            }

            // Applies a description queued by a related attribute of an earlier selected item.
            if (updateAttributes.containsKey(currentAttribute.vendorItemId)) {
                currentAttribute.description = updateAttributes[currentAttribute.vendorItemId]
            }

            // Resets dummy state from isDisabled each pass, so dummies set by an earlier pass do
            // not linger.
            currentAttribute.isDummy = currentAttribute.isDisabled

            // A disabled item that was selected loses its selection, and the -1 index makes
            // selectAttributeAt fall back to the first non-dummy attribute of the same group.
            if (disableAttributes.contains(currentAttribute.vendorItemId)) {
                currentAttribute.isDummy = true
                if (currentAttribute.isSelected) {
                    currentAttribute.isSelected = false
                    selectAttributeAt(
                        attributes,
                        -1,
                        selectedBundleParams,
                        disableAttributes,
                        updateAttributes
                    )
                }
            }

            // Recording the selection here also registers this item's related effects for the
            // attributes still to come.
            if (currentAttribute.isSelected) {
                selectAttributeAt(
                    attributes,
                    index,
                    selectedBundleParams,
                    disableAttributes,
                    updateAttributes
                )
            }
        }

        // The pages are stored even when the caller passed a different list from the one held.
        this.attributePages = attributePages

        return selectedBundleParams
    }

    /**
     * Lists, in traversal order, every selected attribute with a positive vendor item id, each
     * with quantity 1.
     */
    fun getSelectedBundleParams(): MutableList<SelectedBundleParams> {
        val selectedBundleParams = ArrayList<SelectedBundleParams>()
        forEachAttributeDetail(attributePages) { attributes, index, _, _ ->
            val copyAttribute = attributes[index]
            addSelectedParam(copyAttribute, selectedBundleParams)
        }

        return selectedBundleParams
    }

    /**
     * The callback gets the live mutable list, the detail index, the group and its maximum count.
     * The size is read once per group, so a callback may reorder items but must not add or remove
     * them.
     */
    private fun forEachAttributeDetail(
        attributePages: List<AttributePageVO>?,
        attributeDetailModifier: (MutableList<SdpAttributeDetailVO>, Int, SdpAttributeVO, Int) -> Unit
    ) {
        attributePages?.forEach { attributePage ->
            val optionGroups = attributePage.optionGroups ?: return@forEach
            optionGroups.forEachIndexed { attributeIndex, attributeValue ->
                val style = attributeValue.style
                // maxCount 가 없거나 0 이면 선택 개수 제한 없음
                var maxSelectableCount = style?.maxCount ?: 0
                // A missing or zero maxCount becomes Int.MAX_VALUE, so such groups never trigger
                // the move to the front in applyPreSelection.
                if (maxSelectableCount == 0) {
                    maxSelectableCount = Int.MAX_VALUE
                }
                // Writes the group's position into the model as a side effect of every walk.
                attributeValue.index = attributeIndex

                val attributesSize = attributeValue.attributes.size
                if (attributesSize > 0) {
                    for (detailIndex in 0..<attributesSize) {
                        attributeDetailModifier(
                            attributeValue.attributes, detailIndex, attributeValue, maxSelectableCount
                        )
                    }
                }
            }
        }
    }

    /**
     * With both ids 0, selection comes from the existing isSelected flags, while dummy flags,
     * queued descriptions and fallbacks are recomputed.
     */
    private fun resetSelection(attributePages: List<AttributePageVO>?) {
        updateSelectionWithDisabled(attributePages, 0L, 0L)
    }

    private fun applyPreSelection(
        selectedVendorItemIdsForPreSelect: HashSet<Long>,
        attributePages: List<AttributePageVO>?
    ): Boolean {
        // Having any carried-over ids already counts as an initial selection.
        var hasInitialSelection = selectedVendorItemIdsForPreSelect.isNotEmpty()
        // Index of the most recently selected item in the current group; reset to -1 after each
        // group's last item.
        var startIndex = -1
        var lastSelectedItem: SdpAttributeDetailVO? = null
        forEachAttributeDetail(attributePages) { attributes, index, attributeGroup, maxCount ->
            val currentAttribute = attributes[index]
            currentAttribute.typeId = attributeGroup.typeId

            // A carried-over match deselects the item selected before it, so the last match in the
            // group wins.
            if (selectedVendorItemIdsForPreSelect.contains(currentAttribute.vendorItemId)) {
                val previousSelectedAttribute = attributes.getOrNull(startIndex)
                previousSelectedAttribute?.isSelected = false

                lastSelectedItem = currentAttribute
                currentAttribute.isSelected = true
            } else if (lastSelectedItem != null) {
                currentAttribute.isSelected = false
            }

            if (currentAttribute.isSelected) {
                startIndex = index
            }

            if (currentAttribute.isDisabled) {
                hasInitialSelection = true
            }

            // At the group's last item: a group with no selection gets its first item selected,
            // and a selection at or past maxCount is moved to the front. Example: maxCount 3 and
            // selection at index 4 move it to index 0.
            if (index == attributes.size - 1) {
                if (startIndex == -1) {
                    hasInitialSelection = true
                    attributes[0].isSelected = true
                } else if (startIndex >= maxCount) {
                    val selectedItem = attributes[startIndex]
                    attributes.removeAt(startIndex)

                    attributes.add(0, selectedItem)
                }
                lastSelectedItem = null
                startIndex = -1
            }
        }

        return hasInitialSelection
    }

    private fun addSelectedParam(
        copyAttribute: SdpAttributeDetailVO,
        selectedBundleParams: MutableList<SelectedBundleParams>
    ) {
        // Only a positive vendor item id yields a parameter, always with quantity 1.
        if (copyAttribute.isSelected && copyAttribute.vendorItemId > 0) {
            selectedBundleParams.add(
                SelectedBundleParams(
                    copyAttribute.vendorItemId,
                    1
                )
            )
        }
    }

    /**
     * Selects the item at the given index, or, when the index is out of range or the item is a
     * dummy, clears the group and picks its first non-dummy item. If every item is a dummy,
     * nothing is selected or recorded.
     */
    private fun selectAttributeAt(
        attributes: List<SdpAttributeDetailVO>,
        indexForSelection: Int,
        selectedBundleParams: MutableList<SelectedBundleParams>,
        selectedDisableAttributes: MutableSet<Long>,
        selectedUpdateAttributes: MutableMap<Long, List<TextAttributeVO>>
    ) {
        var selectedAttribute = attributes.getOrNull(indexForSelection)
        if (selectedAttribute == null || selectedAttribute.isDummy) {
            selectedAttribute = null
            for (attribute in attributes) {
                attribute.isSelected = false
                if (!attribute.isDummy &&
                    selectedAttribute == null
                ) {
                    selectedAttribute = attribute
                }
            }
        }
        // Related attributes of the chosen item queue DISABLE ids and UPDATE_DESCRIPTION texts for
        // later items; other actions are ignored.
        selectedAttribute?.let { selected ->
            selected.isSelected = true
            val relatedAttributes = selected.relatedAttributes
            relatedAttributes?.forEach { textAttributeVO ->
                when (textAttributeVO.action) {
                    AttributeRelatedAction.DISABLE ->
                        selectedDisableAttributes.add(textAttributeVO.vendorItemId)

                    AttributeRelatedAction.UPDATE_DESCRIPTION ->
                        selectedUpdateAttributes[textAttributeVO.vendorItemId] =
                            textAttributeVO.description

                    else -> {}
                }
            }
            if (selected.vendorItemId > 0) {
                addSelectedParam(selected, selectedBundleParams)
            }
        }
    }
}
