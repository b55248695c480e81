/*
 * Bundles a landing URL, post data and a redirect target, with underThreshold defaulting to false.
 */
package com.telvilia.mobile.common.dto.router

import com.telvilia.mobile.foundation.dto.VO

data class MoveToCheckoutDataVO  (
    val landingUrl: String?,
    val postData: Map<String, Any>?,
    val underThreshold: Boolean = false,
    val redirectUrl: RedirectUrlInfoVO?
) : VO
