/*
 * Response envelope carrying a code, a message and optional PayboxHome content.
 */
package com.telvilia.mobile.paybox.foundation.domain.model

data class PayboxHomeBffResponse(
    override val code: String,
    override val message: String,
    override val content: PayboxHome?
) : FintechResponse<PayboxHome>
