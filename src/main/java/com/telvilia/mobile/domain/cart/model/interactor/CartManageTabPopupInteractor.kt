/*
 * Declares how the cart tab-management popup loads a page of items and deletes a set of item ids,
 * with each result reported asynchronously through the nested callback.
 */
package com.telvilia.mobile.domain.cart.model.interactor

import com.telvilia.mobile.common.network.json.JsonResponse
import com.telvilia.mobile.domain.cart.dto.CartPageVO
import com.telvilia.mobile.network.core.error.HttpNetworkError

interface CartManageTabPopupInteractor {
    fun requestItemList(url: String?, callback: Callback?)

    fun deleteItems(selectedIds: Set<Long>, callback: Callback?)

    interface Callback {
        // Only a false answer marks a response as failed. A null answer does not.
        fun validateResult(result: JsonResponse?): Boolean?

        fun onItemListLoaded(result: CartPageVO?)

        fun onError(error: HttpNetworkError?, errorType: String?)

        fun onDeleteSucceeded()

        companion object {
            const val REQUEST_ITEM_LIST_FAILED: String = "request_item_list_failed"

            const val DELETE_FAILED: String = "delete_failed"
        }
    }
}
