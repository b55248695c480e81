/*
 * Response envelope carrying a code, a message and an optional untyped key-value content map.
 */
package com.telvilia.mobile.paybox.foundation.domain.model

data class PayboxCheckoutBffResponse(
    override val code: String,
    override val message: String,
    override val content: Map<String, Any>?
) : FintechResponse<Map<String, Any>>
