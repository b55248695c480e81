/*
 * Joins two parallel requests, add-to-cart and the common popup page deal list, by OR-ing result
 * bits into one state integer. Callbacks set the bits through the companion accessors and then
 * call dispatch, which checks the combined state and reports to the callback. A cart result paired
 * with a deal list that succeeded or failed yields onCartLoaded. A cart error yields onFailure.
 */
package com.telvilia.mobile.domain.sdp.interstellar.model

import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.domain.cart.common.dto.CartResponseDTO

class AddCartAndCommonPopupPageParallelRequest {

    /**
     * Bit flags: 0x1 means the cart succeeded, 0x2 the deal list succeeded, 0x10 a cart error and
     * 0x20 a deal list error.
     */
    private var state: Int = 0
    private var callBack: AddCartAndCommonPopupPageParallelRequestCallBack? = null
    private var cartResponse: CartResponseDTO? = null
    private var dealList: DealListVO? = null

    interface AddCartAndCommonPopupPageParallelRequestCallBack {
        /**
         * addCart가 성공했을 때 호출된다. commonPopupPage가 실패한 경우에도 호출된다.
         */
        fun onCartLoaded(cartResponse: CartResponseDTO, commonPopupPageVO: DealListVO?)

        /**
         * addCart에서 에러가 발생했을 때 호출된다.
         */
        fun onFailure()
    }

    private fun notifyCallBack() {
        // Infix and binds tighter than ==, so each test masks first; a state of 0x3 passes here.
        if (state and (CART_RESPONSE_POSITION or DEAL_LIST_RESPONSE_POSITION) == (CART_RESPONSE_POSITION or DEAL_LIST_RESPONSE_POSITION)) {
            callBack?.onCartLoaded(cartResponse!!, dealList)
        } else if (state and (CART_RESPONSE_POSITION or DEAL_LIST_RESPONSE_POSITION) == CART_RESPONSE_POSITION // cart가 성공함
                && state and DEAL_LIST_ERROR_POSITION == DEAL_LIST_ERROR_POSITION) { // common 실패함
            callBack?.onCartLoaded(cartResponse!!, dealList)
        } else if (state and CART_ERROR_POSITION == CART_ERROR_POSITION) {
            callBack?.onFailure()
        }
    }

    companion object {
        /** commonPopupPage에서 에러가 발생한 상태값  */
        private const val DEAL_LIST_ERROR_POSITION = 0x20

        /** commonPopupPage를 성공한 상태값  */
        private const val DEAL_LIST_RESPONSE_POSITION = 0x2

        /** addCart에서 에러가 발생한 상태 값을 나타내기 위해 사용  */
        private const val CART_ERROR_POSITION = 0x10

        /** addCart를 성공한 상태값  */
        private const val CART_RESPONSE_POSITION = 0x1

        internal fun dispatch(request: AddCartAndCommonPopupPageParallelRequest) {
            request.notifyCallBack()
        }

        internal fun getState(request: AddCartAndCommonPopupPageParallelRequest): Int {
            return request.state
        }

        internal fun getDealList(request: AddCartAndCommonPopupPageParallelRequest): DealListVO? {
            return request.dealList
        }

        internal fun setState(request: AddCartAndCommonPopupPageParallelRequest, state: Int) {
            request.state = state
        }

        internal fun setDealList(request: AddCartAndCommonPopupPageParallelRequest, dealList: DealListVO?) {
            request.dealList = dealList
        }
    }
}
