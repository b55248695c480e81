/*
 * Error side of the add-cart request: on failure it sets the cart error bit on parent and
 * dispatches, and that state ends in onFailure.
 */
package com.telvilia.mobile.domain.sdp.interstellar.model

import com.telvilia.mobile.domain.sdp.common.model.MonitoredErrorCallback
import com.telvilia.mobile.domain.sdp.common.model.SdpNetworkHelper

class AddCartPopupErrorCallback : MonitoredErrorCallback(null, null, null) {

    /**
     * Must be assigned before onError runs, or the lateinit access throws.
     */
    lateinit var parent: AddCartAndCommonPopupPageParallelRequest

    override fun onError(code: String?, message: String?, networkErrorType: SdpNetworkHelper.NetworkErrorType) {
        super.onError(code, message, networkErrorType)
        AddCartAndCommonPopupPageParallelRequest.setState(parent, AddCartAndCommonPopupPageParallelRequest.getState(parent) or CART_ERROR_POSITION)
        AddCartAndCommonPopupPageParallelRequest.dispatch(parent)
    }

    companion object {
        /**
         * Must equal the cart error flag that the parent checks.
         */
        private const val CART_ERROR_POSITION = 0x10
    }
}
