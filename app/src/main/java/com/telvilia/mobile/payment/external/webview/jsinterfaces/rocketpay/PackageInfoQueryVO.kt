/*
 * Holds an optional list of app identifiers and an optional callback name, both defaulting to
 * null.
 */
package com.telvilia.mobile.payment.external.webview.jsinterfaces.rocketpay

import com.telvilia.mobile.payment.internal.VO

internal data class PackageInfoQueryVO(
    val appIdentifiers: List<String>? = null,
    val callbackName: String? = null
) : VO
