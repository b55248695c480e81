/*
 * Bundles the request URI, optional parameters, interceptors and the isAfterWowSignup flag into
 * one immutable value.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.onetouch

data class LandingParam(
    val requestUri: String,
    val requestParam: Map<String, Any>?,
    val interceptor: List<Any>,
    val isAfterWowSignup: Boolean
)
