/*
 * Callbacks from the popup to its caller: whether it was shown, its result when closed, and a
 * check of whether a fetched response is usable.
 */
package com.telvilia.mobile.domain.cart.view

import com.telvilia.mobile.common.network.json.JsonResponse
import com.telvilia.mobile.domain.cart.vo.CartBuyLaterDTO

interface CartBuyLaterListPopupListener {
    fun onPopupShown(isSuccess: Boolean, popup: CartBuyLaterListPopup?)

    fun onPopupResult(result: CartBuyLaterDTO?, needReload: Boolean, groupId: String?, needScrollToTop: Boolean)

    fun isResultValid(result: JsonResponse?): Boolean
}
