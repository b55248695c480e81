/*
 * Callbacks to the popup's opener: result, open outcome and reload request.
 */
package com.telvilia.mobile.domain.cart.view

import com.telvilia.mobile.common.network.json.JsonResponse

interface CartManageTabPopupListener {
    fun onResultReceived(result: JsonResponse?): Boolean
    fun onCompleted(isSuccess: Boolean)
    fun onReloadNeeded(needReload: Boolean)
}
