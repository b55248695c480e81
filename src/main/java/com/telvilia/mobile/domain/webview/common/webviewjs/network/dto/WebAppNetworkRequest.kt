/*
 * The network request parsed from the page's JSON; any field may be null because the page can omit
 * it.
 */
package com.telvilia.mobile.domain.webview.common.webviewjs.network.dto

import com.telvilia.mobile.foundation.dto.DTO

data class WebAppNetworkRequest(
        val method: String? = null,
        val url: String? = null,
        val headers: Map<String, String>? = null,
        val body: Any? = null,
        val callback: String? = null
): DTO
