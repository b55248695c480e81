/*
 * Points every CheckoutEgiftReceiveInfo in a data list at one shared EgiftModel, so a change made
 * through any of them shows up in all of them and in this repository.
 */
package com.telvilia.mobile.domain.checkout.data.repository

import com.telvilia.mobile.domain.checkout.dto.CheckoutEgiftReceiveInfo
import com.telvilia.mobile.domain.checkout.dto.Data
import com.telvilia.mobile.domain.checkout.presentation.model.EgiftModel

class CheckoutEgiftRepositoryImpl : CheckoutEgiftRepository {
    override var egiftModel = EgiftModel()

    override fun updateDataInList(dataList: List<Data>?) {
        if (dataList.isNullOrEmpty()) return
        dataList.forEach { data ->
            if (data is CheckoutEgiftReceiveInfo) {
                data.egiftModel = egiftModel
            }
        }
    }
}
