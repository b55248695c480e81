/*
 * Inputs for a one-click order request: a target URL, optional parameters and three behaviour
 * flags.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.onetouch

data class OneClickOrderParam(
    val requestUrl: String,
    val requestParam: Map<String, Any>?,
    val ignoreCutOffDateValidation: Boolean,
    val isAfterWowSignup: Boolean,
    val isFallBack: Boolean
)
