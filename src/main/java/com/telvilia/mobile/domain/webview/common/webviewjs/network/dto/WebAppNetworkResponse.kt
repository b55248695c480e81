/*
 * The status code and optional body that are serialized back to the page's callback.
 */
package com.telvilia.mobile.domain.webview.common.webviewjs.network.dto

import com.telvilia.mobile.foundation.dto.DTO

data class WebAppNetworkResponse(
    val statusCode: Int,
    val response: Any? = null
): DTO
