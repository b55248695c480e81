/*
 * Declares the input and callback types for mapping address search results to AddressHomeAdapter
 * rows.
 */
package com.telvilia.mobile.domain.address.presentation.mapper

import com.telvilia.mobile.domain.address.common.dto.Address
import com.telvilia.mobile.domain.address.presentation.view.widget.AddressHomeAdapter
import com.telvilia.mobile.foundation.dto.VO

interface IAddressHomeViewDataSearchMapper : ViewDataListMapper<IAddressHomeViewDataSearchMapper.From, IAddressHomeViewDataSearchMapper.ExtraData, List<AddressHomeAdapter.ListItem>> {
    /**
     * In AddressHomeViewDataSearchMapper, keyword only decides whether an empty-result row is
     * added.
     */
    data class From(
        val list: List<Address>,
        val sessionId: String?,
        val keyword: String?,
    ) : VO

    /**
     * The callback is handed unchanged to every search row.
     */
    data class ExtraData(
        val onClickSearchItem: (Address?, String) -> Unit
    ) : com.telvilia.mobile.domain.address.presentation.mapper.ExtraData
}
