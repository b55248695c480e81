/*
 * Holds a bridge error's name and an optional message.
 */
package com.telvilia.mobile.domain.webview.common.webviewjs

data class WebAppJsBridgeError (
    val name: String,
    val message: String?
)
