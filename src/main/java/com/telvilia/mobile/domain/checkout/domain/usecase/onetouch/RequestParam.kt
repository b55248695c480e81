/*
 * Bundles a request URI with its optional parameters and headers.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.onetouch

data class RequestParam(val requestUri: String,
                        val requestParam: Map<String, Any?>? = null,
                        val extraHeaders: HashMap<String?, Any?>?)
