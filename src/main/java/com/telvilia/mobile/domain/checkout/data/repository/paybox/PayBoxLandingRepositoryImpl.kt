/*
 * Keeps the state of a simplified payment landing page and turns the user's choices into checkout
 * update parameters. initPageData stores each section's content list in dataMap under its section
 * id. It then fills dataList by joining those lists in the order of the page's position ids.
 * Callers set selectedItemIndex through updateSelectedIndex before the update methods, which read
 * dataList at that index and change the bank or card item's selection state in place.
 * updateSelectedPaymentMethodsPostParams then reads the stored option indexes from a given item
 * and writes them into params.
 */
package com.telvilia.mobile.domain.checkout.data.repository.paybox

import com.telvilia.mobile.domain.checkout.dto.CheckoutUpdateParamVO
import com.telvilia.mobile.domain.checkout.dto.Data
import com.telvilia.mobile.domain.checkout.dto.subpage.PageDataVO
import com.telvilia.mobile.domain.checkout.dto.subpage.PaymentBankOptionVO
import com.telvilia.mobile.domain.checkout.dto.subpage.PaymentCardOptionVO
import com.telvilia.mobile.domain.checkout.dto.subpage.SimplifiedPaymentMethodBankVO
import com.telvilia.mobile.domain.checkout.dto.subpage.SimplifiedPaymentMethodCardVO

import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap

class PayBoxLandingRepositoryImpl : PayBoxLandingRepository {
    override var simplifiedPayBoxData: PageDataVO? = null
    override var selectedItemIndex: Int = 0

    /**
     * Insertion-ordered map from section id to that section's own content list, so dataList ends
     * up holding the same item objects.
     */
    override val dataMap: MutableMap<String?, MutableList<Data?>?> = LinkedHashMap<String?, MutableList<Data?>?>()
    /**
     * Flat list of items across sections in position order; selectedItemIndex indexes into it.
     */
    override val dataList: MutableList<Data?> = ArrayList<Data?>()
    override var params: CheckoutUpdateParamVO = CheckoutUpdateParamVO()

    override fun initPageData(vo: Serializable?) {
        // Any other Serializable, or null, leaves the data null, so dataList stays empty after the
        // clear below.
        this.simplifiedPayBoxData = if (vo is PageDataVO) {
            vo
        } else {
            null
        }

        this.dataList.clear()

        if (this.simplifiedPayBoxData != null) {
            val seciotnDataList = simplifiedPayBoxData!!.getSectionData()

            if (seciotnDataList != null) {
                for (sectionData in seciotnDataList) {
                    // If two sections share an id, the later one replaces the earlier entry.
                    dataMap.put(sectionData!!.sectionId, sectionData.content)
                }
            }
        }

        // Flatten the sections in the order given by the position list
        if (simplifiedPayBoxData != null) {
            val sectionIdList = simplifiedPayBoxData!!.position

            if (sectionIdList != null) {
                // Ids with no matching section are skipped, and an id listed twice adds its items
                // twice; e.g. position [b, a] with a=[x] and b=[y, z] gives dataList [y, z, x].
                for (r in sectionIdList) {
                    val dataListInSection: MutableList<Data?>? = this.dataMap.get(r)
                    if (dataListInSection != null) {
                        this.dataList.addAll(dataListInSection)
                    }
                }
            }
        }
    }

    /**
     * True only for a bank or card method that is both enabled and selected; any other Data type
     * gives false.
     */
    override fun isPaymentMethodShown(data: Data): Boolean {
        if (data is SimplifiedPaymentMethodBankVO) {
            return data.enabled && (data).selected
        } else if (data is SimplifiedPaymentMethodCardVO) {
            return data.enabled && (data).selected
        }
        return false
    }

    override fun updateSelectedIndex(index: Int) {
        this.selectedItemIndex = index
    }

    override fun updateSelectedDataStatus() {
        // With an empty list or an index past the end, nothing changes.
        if (dataList.isEmpty() || selectedItemIndex >= dataList.size) {
            return
        }
        val data: Data? = dataList.get(selectedItemIndex)

        // Clearing the selected flag makes isPaymentMethodShown return false for this item
        // afterwards.
        if (data is SimplifiedPaymentMethodBankVO) {
            (data).selected = false
        } else if (data is SimplifiedPaymentMethodCardVO) {
            (data).selected = false
        }
    }

    override fun updateSelectedDataOptionStatus(index: Int) {
        // selectedItemIndex must be a valid index into dataList here, since get throws otherwise.
        when (val data: Data? = this.dataList.get(this.selectedItemIndex)) {
            is SimplifiedPaymentMethodBankVO -> {
                data.getContent()?.itemList?.forEach { subData ->
                    if (subData is PaymentBankOptionVO) {
                        // A bank option keeps a single account index.
                        subData.selectedIndex = index
                    }
                }
            }
            is SimplifiedPaymentMethodCardVO -> {
                data.getContent()?.itemList?.forEach { subData ->
                    if (subData is PaymentCardOptionVO) {
                        // Card options keep the account choice in slot 0 and the instalment choice
                        // in slot 1, so selectedIndexes must already have both slots.
                        subData.selectedIndexes?.set(0, index)
                    }
                }
            }
        }
    }

    /**
     * Instalments apply only to card methods; bank methods and other types are left unchanged.
     */
    override fun updateSelectedDataInstalmentOptionStatus(index: Int) {
        val data: Data? = this.dataList.get(this.selectedItemIndex)

        when (data) {
            is SimplifiedPaymentMethodCardVO -> {
                data.getContent()?.itemList?.forEach { subData ->
                    if (subData is PaymentCardOptionVO) {
                        subData.selectedIndexes?.set(1, index)
                    }
                }
            }
        }
    }

    override fun updateSelectedPaymentMethodsPostParams(data: Data) {
        // A fresh map on each call stops keys from a previously chosen method from carrying over.
        val postParams: MutableMap<String?, Any?> = HashMap()

        when (data) {
            is SimplifiedPaymentMethodBankVO -> {
                data.getContent()?.itemList?.forEach { subData ->
                    if (subData is PaymentBankOptionVO) {
                        // If there are several option items, the last one's index is kept, because
                        // put overwrites the key.
                        postParams.put("accountIndex", subData.selectedIndex)
                    }
                }

                if (data.paymentMethod != null) {
                    postParams.put("paymentMethod", data.paymentMethod)
                }
            }
            is SimplifiedPaymentMethodCardVO -> {
                data.getContent()?.itemList?.forEach { subData ->
                    if (subData is PaymentCardOptionVO) {
                        val selectedIndexes: MutableList<Int?>? = subData.selectedIndexes
                        if (selectedIndexes != null) {
                            // e.g. selectedIndexes [2, 0] posts accountIndex 2 and
                            // installmentIndex 0.
                            postParams.put("accountIndex", selectedIndexes[0])
                            postParams.put("installmentIndex", selectedIndexes[1])
                        }
                    }
                }

                if (data.paymentMethod != null) {
                    postParams.put("paymentMethod", data.paymentMethod)
                }
            }
        }

        // Other Data types still reach this point with an empty map and the same type.
        params.setData(postParams)
        params.setType("SIMPLIFIEDPAYBOX")
    }
}
