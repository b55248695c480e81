/*
 * Holds the option picker entity, the navigation bar item and the option list item found in
 * contentList, refreshing them on each onDataUpdated. The option picker is matched on the found
 * entity's own class. The navigation and list items are taken from that entity's entity property
 * and kept only when it has the expected DTO class. A view type missing from later content leaves
 * the earlier reference in place, since no reset is shown here. selectOption edits the held option
 * picker in place and passes it to placeEntity.
 */
package com.telvilia.mobile.domain.sdp.redesign.model

import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.domain.sdp.redesign.dto.NavigationItemDTO
import com.telvilia.mobile.domain.sdp.redesign.dto.OptionListItemDTO
import com.telvilia.mobile.domain.sdp.redesign.dto.OptionPickerEntity
import com.telvilia.mobile.domain.sdp.redesign.dto.OptionPickerItem

class OptionPickerModel(sharedViewModel: ProductDetailSharedViewModel? = null) : ProductDetailBaseModel(sharedViewModel) {
    private var navigationItem: NavigationItemDTO? = null
    private var optionListItem: OptionListItemDTO? = null
    /**
     * Set only by onDataUpdated; until it is bound, selectOption changes nothing.
     */
    private var optionPickerEntity: OptionPickerEntity? = null

    override fun onDataUpdated() {
        findEntityByViewType(contentList, CommonViewType.PRODUCT_DETAIL_CE_OPTION_PICKER.value())?.apply {
            if (this is OptionPickerEntity) {
                optionPickerEntity = this
            }
        }
        // Uses run instead of apply because the DTO is read from the found entity's entity field,
        // not from the found object itself.
        findEntityByViewType(contentList, CommonViewType.PRODUCT_DETAIL_OPTION_PICKER_NAVIGATION_BAR.value())?.run {
            entity?.let {
                if (it is NavigationItemDTO) {
                    setNavigationItem(it)
                }
            }
        }
        findEntityByViewType(contentList, CommonViewType.PRODUCT_DETAIL_OPTION_LIST.value())?.run {
            entity?.let {
                if (it is OptionListItemDTO) {
                    setOptionListItem(it)
                }
            }
        }
    }

    fun getNavigationItem() = navigationItem
    fun getOptionListItem() = optionListItem

    fun setNavigationItem(navigationItem: NavigationItemDTO?) {
        this.navigationItem = navigationItem
    }

    fun setOptionListItem(optionListItem: OptionListItemDTO?) {
        this.optionListItem = optionListItem
    }

    /**
     * Picks the last group that has an item with a matching valueName, then takes the position
     * from indexOf, which compares whole items. With groups [[64GB, 128GB], [Black, White]] and an
     * item named White, this gives group 1 and index 1. The old selection in group 1 is cleared
     * before White is set, and placeEntity is called even when no group matches.
     */
    fun selectOption(optionItem: OptionPickerItem) {
        var groupPosition = -1
        var selectedIndex = -1
        optionPickerEntity?.entity?.optionList?.let { optionList ->
            // find the last group holding an item with the same value name
            optionList.lastOrNull { list ->
                list?.items?.lastOrNull { it?.valueName == optionItem.valueName } != null
            }?.let {
                groupPosition = optionList.indexOf(it)
                selectedIndex = it.items?.indexOf(optionItem) ?: -1
            }
        }

        // true로 변경
        optionPickerEntity?.let {
            it.entity?.optionList?.let { optionList ->
                optionList.getOrNull(groupPosition)?.let { option ->
                    option.items?.find { it?.selected == true }?.selected = false
                    option.items?.getOrNull(selectedIndex)?.let { it.selected = true }
                }
            }
            placeEntity(it)
        }
    }
}
