/*
 * Pairs a response with the page callback name; a null callback means the result is dropped.
 */
package com.telvilia.mobile.domain.webview.common.webviewjs.network.dto

data class WebAppNetworkResult(
        val callback: String?,
        val response: WebAppNetworkResponse?
)
