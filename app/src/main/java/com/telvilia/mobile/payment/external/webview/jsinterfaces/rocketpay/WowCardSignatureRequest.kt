/*
 * Holds the page's request for public keys, which Gson parses in
 * WebUtilsInterface.getWowCardSignature.
 */
package com.telvilia.mobile.payment.external.webview.jsinterfaces.rocketpay

import com.telvilia.mobile.payment.internal.VO

internal data class WowCardSignatureRequest(
        val isDevEnvironment: Boolean,
        val callBackName: String,
        val keyVersion: Int) : VO
