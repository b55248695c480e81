/*
 * Status code and optional body returned, as JSON, to the page's callback.
 */
package com.telvilia.mobile.domain.sdp.business.webview.presentation.jsbridge.network.model

import com.telvilia.mobile.foundation.dto.DTO

data class WebAppNetworkResponse(
    val statusCode: Int,
    val response: Any? = null
) : DTO
