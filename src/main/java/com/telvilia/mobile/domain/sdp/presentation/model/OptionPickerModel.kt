/*
 * Holds the option picker screen's state, taken from the shared product detail entities. The base
 * class sorts the entity list and then calls bindEntities. bindEntities finds the picker,
 * navigation bar, option list, option table, tab selector and floating message box by view type
 * and stores each one. selectOption moves the selected flag inside the stored picker entity and
 * then passes that entity back through classifyEntity.
 */
package com.telvilia.mobile.domain.sdp.presentation.model

import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.domain.sdp.dto.NavigationItemDTO
import com.telvilia.mobile.domain.sdp.dto.OptionListItemDTO
import com.telvilia.mobile.domain.sdp.dto.OptionPickerEntity
import com.telvilia.mobile.domain.sdp.dto.OptionPickerItem
import com.telvilia.mobile.domain.sdp.dto.OptionPickerItemDTO
import com.telvilia.mobile.domain.sdp.dto.OptionTabSelectorDTO
import com.telvilia.mobile.domain.sdp.dto.OptionTableListViewDTO
import com.telvilia.mobile.domain.sdp.dto.RdsMessageBoxDTO

class OptionPickerModel(
    model: ProductDetailSharedViewModel?
) : ProductDetailBaseModel(model) {

    /**
     * Set only by bindEntities, and only when the picker view type entity is an
     * OptionPickerEntity; without it selectOption changes nothing.
     */
    private var pickerEntity: OptionPickerEntity? = null

    var optionList: OptionListItemDTO? = null
        private set

    var navigationItem: NavigationItemDTO? = null
        private set

    var tableListView: OptionTableListViewDTO? = null
        private set

    /**
     * Position of the table entity in scrollingEntities, or -1 when the entity sits in another
     * section group list.
     */
    var tableListIndex: Int? = null
        private set

    var tabSelector: OptionTabSelectorDTO? = null
        private set

    var selectedValue: String? = null

    var messageBox: RdsMessageBoxDTO? = null
        private set

    var enabled: Boolean = true

    /**
     * The group is found by valueName, scanning groups from the end, so the last group holding
     * that name wins. The item index comes from indexOf(optionItem), which compares whole items by
     * equality, not by name.
     */
    fun selectOption(optionItem: OptionPickerItem) {
        // Both stay -1 when nothing matches, and getOrNull(-1) below returns null, so no flag
        // changes.
        var optionItemInfoIndex = -1
        var optionItemIndex = -1

        (pickerEntity?.entity as? OptionPickerItemDTO)?.optionList?.reversed()
            ?.firstOrNull { itemInfo -> itemInfo?.items?.reversed()?.firstOrNull { item -> item?.valueName == optionItem.valueName } != null }
            ?.let { itemInfo ->
                optionItemInfoIndex = (pickerEntity?.entity as? OptionPickerItemDTO)?.optionList?.indexOf(itemInfo) ?: -1
                // If optionItem does not equal the stored entry, this is -1: the group's old
                // selection is still cleared below, but nothing is selected.
                optionItemIndex = itemInfo.items?.indexOf(optionItem) ?: -1
            }

        pickerEntity?.let { entity ->
            (entity.entity as? OptionPickerItemDTO)?.optionList?.getOrNull(optionItemInfoIndex)?.let { itemInfo ->
                itemInfo.items?.firstOrNull { item -> item?.selected == true }?.selected = false
                itemInfo.items?.getOrNull(optionItemIndex)?.selected = true
            }

            // Runs whenever pickerEntity is set, even if no flag changed; it files the entity into
            // its section-group list, replacing any entry with the same section.
            classifyEntity(entity)
        }
    }

    /**
     * Called by the base class at the end of loading, after orderedEntities is built. Each lookup
     * takes the first entity with that view type. A field keeps its previous value when no
     * matching entity or DTO type is found.
     */
    override fun bindEntities() {

        findEntityByViewType(orderedEntities, CommonViewType.PRODUCT_DETAIL_CE_OPTION_PICKER.value())?.let { entity ->
            if (entity is OptionPickerEntity) pickerEntity = entity
        }

        findEntityByViewType(orderedEntities, CommonViewType.PRODUCT_DETAIL_OPTION_PICKER_NAVIGATION_BAR.value())?.let { entity ->
            (entity.entity as? NavigationItemDTO)?.let { navigationItem = it }
        }

        findEntityByViewType(orderedEntities, CommonViewType.PRODUCT_DETAIL_OPTION_LIST.value())?.let { entity ->
            (entity.entity as? OptionListItemDTO)?.let {
                optionList = it
                // Each item gets its own copy of the list-level implicit log, with the list's
                // trace id, server time, widget fields and extra, and the two trailing arguments
                // set to false.
                it.implicitLog?.let { logData ->
                    optionList?.items?.forEach { item ->
                        item?.implicitLog = logData.copy(
                            logData.traceId,
                            logData.serverTime,
                            logData.enable,
                            logData.widgetName,
                            logData.widgetId,
                            logData.extra,
                            false,
                            false
                        )
                    }
                }
            }
        }

        findEntityByViewType(orderedEntities, CommonViewType.PRODUCT_OPTION_TABLE_LIST_VIEW.value())?.let { entity ->
            (entity.entity as? OptionTableListViewDTO)?.let {
                tableListView = it
                tableListIndex = scrollingEntities.indexOf(entity)
            }
        }

        findEntityByViewType(orderedEntities, CommonViewType.PRODUCT_DETAIL_OPTION_TAB_SELECTOR.value())?.let { entity ->
            (entity.entity as? OptionTabSelectorDTO)?.let {
                // Example: a shared itemIndex of 2 and a first tab with maxLines 1 set that tab's
                // maxLines to 2; tabs with null maxLines are skipped and later tabs are untouched.
                tabSelector = it

                // first tab that has maxLines takes the shared view model's value when it differs
                sharedViewModel?.let { it.itemIndex?.let { itemIndex ->
                    tabSelector?.tabList?.firstOrNull { tab -> tab?.maxLines != null }?.let { tab -> if (tab.maxLines != itemIndex) tab.maxLines = itemIndex }
                } }
            }
        }

        findEntityByViewType(orderedEntities, CommonViewType.PRODUCT_DETAIL_FLOATING_MESSAGE_BOX.value())?.let { entity ->
            (entity.entity as? RdsMessageBoxDTO)?.let { messageBox = it }
        }
    }
}
