/*
 * Builds a card list where only the item at selectedIndex is marked selected.
 */
package com.telvilia.mobile.domain.checkout.dto

import java.io.Serializable

class PayBoxCardListModel(
    list: List<PayBoxCardListItem>?,
    selectedIndex: Int
) : Serializable {

    private var _cardItemList: List<PayBoxCardListItem> = emptyList()

    val cardItemList: List<PayBoxCardListItem>
        get() = _cardItemList

    init {
        // Copies each item with isSelect reset, leaving inputs unchanged; index 1 of three gives
        // false, true, false; a null list gives empty.
        _cardItemList = list?.mapIndexed { index, cardItem ->
            cardItem.copy(
                isSelect = index == selectedIndex
            )
        } ?: emptyList()
    }

}
