/*
 * Bridges an HTTP response to a Boolean callback. A non-null, successful response passes back
 * resultStatus; on a null or failed response the callback is never called.
 */
package com.telvilia.mobile.domain.search.redesign.model.interactor

import com.telvilia.mobile.common.dto.product.JsonDealList
import com.telvilia.mobile.network.core.callback.HttpResponseCallback

class SearchWishResultCallback(private val callBack: (Boolean) -> Unit,
                               private val resultStatus: Boolean) : HttpResponseCallback<JsonDealList>() {

    override fun onResponse(response: JsonDealList?) {
        if (response != null && response.isSuccess()) {
            callBack(resultStatus)
        }
    }
}
