/*
 * Wraps the card installment response from the backend-for-frontend (BFF) in the gateway's rCode,
 * rMessage and rData envelope, typed on the same dropdown map.
 */
package com.telvilia.mobile.paybox.foundation.domain.model

data class PayboxCardInstallmentResponse(
    override val rCode: String,
    override val rMessage: String,
    override val rData: PayboxCardInstallmentBffResponse?
) :
    MobileGatewayResponse<Map<String, Dropdown>>
