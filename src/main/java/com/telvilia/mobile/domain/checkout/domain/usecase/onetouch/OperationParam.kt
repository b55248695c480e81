/*
 * Pairs a request URI with request parameters, whose map may be null.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.onetouch

data class OperationParam(val requestUri: String, val requestParam: Map<*, *>?)
