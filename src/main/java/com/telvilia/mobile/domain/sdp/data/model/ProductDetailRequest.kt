/*
 * Carries one HTTP request's URL, parameters, method (GET unless given), optional payload and
 * optional headers.
 */
package com.telvilia.mobile.domain.sdp.data.model

import com.telvilia.mobile.network.HttpMethod

data class ProductDetailRequest(
    val url: String,
    val params: List<*>,
    val httpMethod: HttpMethod = HttpMethod.GET,
    val payload: Any? = null,
    val headers: Map<*, *>? = null
)
