/*
 * Turns address search results into list items for AddressHomeAdapter. Each address becomes a
 * SearchVH row that carries the session id and the click callback. A single EmptyVH row follows
 * only when the search found nothing for a non-blank keyword.
 */
package com.telvilia.mobile.domain.address.presentation.mapper

import com.telvilia.mobile.domain.address.presentation.view.widget.AddressHomeAdapter

class AddressHomeViewDataSearchMapper : IAddressHomeViewDataSearchMapper {

    override fun mapToViewData(
        from: IAddressHomeViewDataSearchMapper.From,
        extraData: IAddressHomeViewDataSearchMapper.ExtraData
    ): List<AddressHomeAdapter.ListItem> {
        val searchInputItem =
            from.list.map {
                AddressHomeAdapter.SearchVH.Data(
                    searchInputValue = it.addressName,
                    address = it,
                    addressSessionUUID = from.sessionId,
                    onClickSearchItem = extraData.onClickSearchItem
                )
            }

        // Example: an empty list with keyword "abc" yields one EmptyVH, while an empty list with a
        // null or "" keyword yields no rows at all.
        val emptyItem =
            if (from.list.isEmpty() && from.keyword.isNullOrEmpty().not()) {
                listOf(AddressHomeAdapter.EmptyVH.Data())
            } else {
                listOf()
            }

        return searchInputItem + emptyItem
    }
}
