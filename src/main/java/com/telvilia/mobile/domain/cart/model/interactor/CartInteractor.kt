/*
 * Defines the contract for loading cart tabs and the wish count. Results arrive through Callback.
 * Failures go to onError with one of the two type constants, which tell which request failed.
 */
package com.telvilia.mobile.domain.cart.model.interactor

import com.telvilia.mobile.domain.cart.dto.CartTabResult
import com.telvilia.mobile.network.core.error.HttpNetworkError

interface CartInteractor {

    interface Callback {

        fun onWishCountLoaded(count: Int?)

        fun onError(error: HttpNetworkError?, errorType: String?)

        fun onTabLoaded(response: CartTabResult?)

        companion object {
            const val REQUEST_WISH_COUNT_FAILED = "request_wish_count_failed"
            const val REQUEST_TAB_FAILED = "request_tab_failed"
        }
    }

    fun requestTab(url: String, callback: Callback?)

    fun requestWishCount(url: String, callback: Callback?)

}
