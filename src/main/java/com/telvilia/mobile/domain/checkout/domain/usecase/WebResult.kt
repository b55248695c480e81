/*
 * Outcomes of handling a web view return: do nothing, cancel with an optional page and a re-render
 * flag, or OK with the callback model.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase

import com.telvilia.mobile.domain.checkout.dto.CheckoutPageVO
import com.telvilia.mobile.domain.checkout.dto.CheckoutWebviewCallBackVO

sealed class WebResult {
    object DoNothing : WebResult()
    data class WebViewResultCancel(val checkoutPageVO: CheckoutPageVO?, val isNeedReRending: Boolean) : WebResult()
    data class WebViewResultOk(val webViewCallBackModel: CheckoutWebviewCallBackVO?) : WebResult()
}
