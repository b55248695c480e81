/*
 * Gateway envelope that pairs a result code and message with an optional checkout response.
 */
package com.telvilia.mobile.paybox.foundation.domain.model

data class PayboxCheckoutResponse(
    override val rCode: String,
    override val rMessage: String,
    override val rData: PayboxCheckoutBffResponse?
) : MobileGatewayResponse<Map<String, Any>>
