/*
 * Flattens a page payload into an ordered list of simplified payment entries, tracks which entry
 * and which option the user picked, and turns that choice into checkout update parameters. The
 * constructor indexes section contents by section id, then appends them in the order given by the
 * payload's position list. The option and status update methods act on the entry at
 * selectedItemIndex, so that index must be set before they are called;
 * updateSelectedPaymentMethodsPostParams writes the final choice into params.
 */
package com.telvilia.mobile.domain.order.model.source

import com.telvilia.mobile.domain.order.dto.Data
import com.telvilia.mobile.domain.order.dto.subpage.PageDataVO
import com.telvilia.mobile.domain.order.dto.subpage.PaymentBankOptionVO
import com.telvilia.mobile.domain.order.dto.subpage.PaymentCardOptionVO
import com.telvilia.mobile.domain.order.dto.subpage.SimplifiedPaymentMethodBankVO
import com.telvilia.mobile.domain.order.dto.subpage.SimplifiedPaymentMethodCardVO
import com.telvilia.mobile.domain.order.model.ChekcoutUpdateParamModel
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class CheckoutSimplifiedPayBoxModel(val obj: Serializable?) : VO, Serializable {

    var simplifiedPayBoxData : PageDataVO? = null
    /**
     * Maps section id to its content; a later section with the same id replaces the earlier one
     * because put overwrites.
     */
    private val dataMap = mutableMapOf<String, List<Data>>()
    var dataList = mutableListOf<Data>()
    var params: ChekcoutUpdateParamModel = ChekcoutUpdateParamModel()

    //선택된 아이템의 index - 초기값 0
    var selectedItemIndex : Int = 0

    init {

        dataList.clear()

        // Any obj that is not a PageDataVO leaves simplifiedPayBoxData null, so dataList stays
        // empty.
        if (obj is PageDataVO) {
            simplifiedPayBoxData = obj as PageDataVO?
        }

        simplifiedPayBoxData?.apply {
            this.sectionData?.forEach {
                dataMap.put(it.sectionId, it.content)
            }
        }

        simplifiedPayBoxData?.apply {
            // Positions naming no known section are skipped, and a position listed twice appends
            // its content twice. For example, positions [B, A] with sections A=[a1] and B=[b1, b2]
            // give [b1, b2, a1].
            this.position?.forEach {
                dataMap.get(it)?.let {
                    dataList.addAll(it)
                }
            }
        }
    }


    /**
     * Records the chosen option row: a bank entry takes position as its selectedIndex, a card
     * entry stores it in slot 0 of selectedIndexes, and other entry types are left unchanged.
     */
    fun updateSelectedDataOptionStatus(position: Int) {
        if (dataList.get(selectedItemIndex) is SimplifiedPaymentMethodBankVO) {
            val dto = dataList.get(selectedItemIndex) as SimplifiedPaymentMethodBankVO
            dto?.content?.itemList?.forEach { itemData ->
                if (itemData is PaymentBankOptionVO) {
                    itemData.selectedIndex = position
                }
            }
        } else if (dataList.get(selectedItemIndex) is SimplifiedPaymentMethodCardVO) {
            val dto = dataList.get(selectedItemIndex) as SimplifiedPaymentMethodCardVO
            dto?.content?.itemList?.forEach { itemData ->
                if (itemData is PaymentCardOptionVO) {
                    itemData.selectedIndexes?.set(0, position)
                }
            }
        }
    }

    /**
     * Applies to card entries only; slot 1 of selectedIndexes holds the instalment choice, which
     * updateSelectedPaymentMethodsPostParams later reads as installmentIndex.
     */
    fun updateSelectedDataInstalmentOptionStatus(position: Int) {
        if (dataList.get(selectedItemIndex) is SimplifiedPaymentMethodCardVO) {
            val dto = dataList.get(selectedItemIndex) as SimplifiedPaymentMethodCardVO
            dto?.content?.itemList?.forEach { itemData ->
                if (itemData is PaymentCardOptionVO) {
                    itemData.selectedIndexes?.set(1, position)
                }
            }
        }
    }


    /**
     * Clears the selected flag on the current entry, returning early when the list is empty or the
     * index is past its end.
     */
    fun updateSelectedDataStatus() {
        if (dataList.isEmpty() || selectedItemIndex >= dataList.size) {
            return
        }
        if (dataList.get(selectedItemIndex) is SimplifiedPaymentMethodBankVO) {
            (dataList.get(selectedItemIndex) as SimplifiedPaymentMethodBankVO).selected = false
        } else if (dataList.get(selectedItemIndex) is SimplifiedPaymentMethodCardVO) {
            (dataList.get(selectedItemIndex) as SimplifiedPaymentMethodCardVO).selected = false
        }
    }

    /**
     * Builds the request data from the given entry: accountIndex, plus installmentIndex for cards
     * (slots 0 and 1), and paymentMethod when present. If itemList holds several options, the last
     * one wins. Any other entry type yields an empty map, but type is still set.
     */
    fun updateSelectedPaymentMethodsPostParams(data: Data) {
        val map: HashMap<String, Any?> = java.util.HashMap<String, Any?>()

        if (data is SimplifiedPaymentMethodBankVO) {
            data?.content?.itemList?.forEach { itemData ->
                if (itemData is PaymentBankOptionVO) {
                    map["accountIndex"] = itemData.selectedIndex
                }
            }
            data?.paymentMethod?.apply {
                map["paymentMethod"] = this
            }
        } else if (data is SimplifiedPaymentMethodCardVO) {
            data?.content?.itemList?.forEach { itemData ->
                if (itemData is PaymentCardOptionVO) {
                    itemData.selectedIndexes?.apply {
                        map["accountIndex"] = this.get(0)
                        map["installmentIndex"] = this.get(1)
                    }
                }
            }

            data?.paymentMethod?.apply {
                map["paymentMethod"] = this
            }
        }
        params.data = map
        params.type = "SIMPLIFIEDPAYBOX"
    }
}
