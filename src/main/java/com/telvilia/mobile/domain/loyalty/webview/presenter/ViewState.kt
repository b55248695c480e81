/*
 * Immutable popup state: a scheme URL to act on and a close request.
 */
package com.telvilia.mobile.domain.loyalty.webview.presenter

data class ViewState(
    val url: String? = null,
    val close: Boolean = false
)
