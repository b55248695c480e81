/*
 * Extension helpers that reach into the presenter's model: they forward payment post params, set
 * the selected index, and update the selected-data status before calling showDataList so the list
 * shows the new state.
 */
package com.telvilia.mobile.domain.order.presenter

import com.telvilia.mobile.domain.order.dto.ClickableInfo
import com.telvilia.mobile.domain.order.dto.Data

fun CheckoutSimplifiedPaymentPresenter.applyPaymentMethodsPostParams(data: Data) = getModel().updateSelectedPaymentMethodsPostParams(data)
fun CheckoutSimplifiedPaymentPresenter.refreshSelectedData(clickableInfo: ClickableInfo): Unit {
    getModel().updateSelectedDataStatus()
    showDataList()
}

fun CheckoutSimplifiedPaymentPresenter.selectItemAt(index: Int) = getModel().setSelectedItemIndex(index)
