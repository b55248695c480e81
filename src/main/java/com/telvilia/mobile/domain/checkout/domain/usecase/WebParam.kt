/*
 * Bundles a web view's result code and callback model with re-render and page-view logging flags,
 * the page name and memberSrl.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase

import com.telvilia.mobile.domain.checkout.dto.CheckoutWebviewCallBackVO

data class WebParam(
    val resultCode: Int,
    val checkoutWebViewCallBackModel: CheckoutWebviewCallBackVO?,
    val isNeedSendPVLog: Boolean,
    val isNeedReRending: Boolean,
    val backFromPageName: String,
    val memberSrl: String
)
