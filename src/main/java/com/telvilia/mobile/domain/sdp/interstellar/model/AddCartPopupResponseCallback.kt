/*
 * Handles the popup deal list response for the parallel request in parent. A reply counts as a
 * success only when its rdata is a DealListVO with a non-empty entityList; otherwise the deal list
 * error bit is set. Either way the parent is dispatched, unless the cart error bit is already set.
 */
package com.telvilia.mobile.domain.sdp.interstellar.model

import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.JsonDealList
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError

class AddCartPopupResponseCallback : HttpResponseCallback<JsonDealList>() {

    lateinit var parent: AddCartAndCommonPopupPageParallelRequest

    override fun onResponse(response: JsonDealList?) {
        // A null response, or rdata of another type, stores null here.
        AddCartAndCommonPopupPageParallelRequest.setDealList(parent, response?.rdata as? DealListVO)

        val dealListVO = AddCartAndCommonPopupPageParallelRequest.getDealList(parent)
        // For example, an empty entityList gives false, so the state gains 0x20 rather than 0x2.
        val isSuccess = !dealListVO?.entityList.isNullOrEmpty()
        AddCartAndCommonPopupPageParallelRequest.setState(parent, if (isSuccess) {
            AddCartAndCommonPopupPageParallelRequest.getState(parent) or DEAL_LIST_RESPONSE_POSITION
        } else {
            AddCartAndCommonPopupPageParallelRequest.getState(parent) or DEAL_LIST_ERROR_POSITION
        })

        // The cart error callback has already dispatched, and with 0x10 set and 0x1 unset,
        // dispatching again would call onFailure a second time.
        if (AddCartAndCommonPopupPageParallelRequest.getState(parent) and CART_ERROR_POSITION == CART_ERROR_POSITION) {
            //이전 거래에서 에러가 난 경우
        } else {
            AddCartAndCommonPopupPageParallelRequest.dispatch(parent)
        }
    }

    override fun onError(httpNetworkError: HttpNetworkError?) {
        super.onError(httpNetworkError)
        // Transport errors are treated the same as an empty deal list.
        AddCartAndCommonPopupPageParallelRequest.setState(parent, AddCartAndCommonPopupPageParallelRequest.getState(parent) or DEAL_LIST_ERROR_POSITION)

        if (AddCartAndCommonPopupPageParallelRequest.getState(parent) and CART_ERROR_POSITION == CART_ERROR_POSITION) {
            //이전 거래에서 에러가 난 경우
        } else {
            AddCartAndCommonPopupPageParallelRequest.dispatch(parent)
        }
    }

    companion object {
        /** addCart에서 에러가 발생한 상태값  */
        private const val CART_ERROR_POSITION = 0x10

        /** commonPopupPage에서 에러가 발생한 상태값  */
        private const val DEAL_LIST_ERROR_POSITION = 0x20
        /** commonPopupPage를 성공한 상태값  */
        private const val DEAL_LIST_RESPONSE_POSITION = 0x2
    }
}
