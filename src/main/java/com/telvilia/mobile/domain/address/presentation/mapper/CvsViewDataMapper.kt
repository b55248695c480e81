/*
 * Builds CvsAdapter address rows for the currently chosen search option from a map of per-option
 * results. Every row starts unselected and carries the radio-button callback.
 */
package com.telvilia.mobile.domain.address.presentation.mapper

import com.telvilia.mobile.domain.address.common.dto.cvs.CvsAddress
import com.telvilia.mobile.domain.address.common.dto.cvs.SearchOptionType
import com.telvilia.mobile.domain.address.common.dto.cvs.UserCvsItem
import com.telvilia.mobile.domain.address.presentation.view.widget.CvsAdapter

class CvsViewDataMapper : ICvsViewDataMapper {

    private fun createAddressViewData(
        address: CvsAddress,
        data: ICvsViewDataMapper.ExtraData
    ): CvsAdapter.AddressVH.Data {
        return CvsAdapter.AddressVH.Data(
            storeName = address.pickUpBranchName,
            addressName = address.roadAddress,
            addressItem = address,
            isSelected = false,
            onClickRadioButton = data.onClickRadioButton,
            distanceKm = address.distanceKm
        )
    }

    private fun mapCvsAddresses(
        type: SearchOptionType, map: Map<SearchOptionType, UserCvsItem>,
        data: ICvsViewDataMapper.ExtraData
    ): List<CvsAdapter.AddressVH.Data> {
        // An empty map yields no rows.
        if (map.values.isEmpty()) return emptyList()
        // If every entry has isCvsListEmpty == true, nothing is shown, even for the chosen type; a
        // null flag counts as non-empty.
        map.values.find { it.isCvsListEmpty != true }
            ?: return emptyList()
        // Only the entry for the requested type is mapped, in list order; a missing key or a null
        // cvsList gives an empty list.
        return mutableListOf<CvsAdapter.AddressVH.Data>().also { addressList ->
            map[type]?.cvsList?.forEach { addressList.add(createAddressViewData(it, data)) }
        }
    }

    override fun mapToViewData(
        from: ICvsViewDataMapper.From,
        extraData: ICvsViewDataMapper.ExtraData
    ): List<CvsAdapter.ListItem> {
        return mapCvsAddresses(from.currentSearchOptionType, from.map, extraData)
    }

}
