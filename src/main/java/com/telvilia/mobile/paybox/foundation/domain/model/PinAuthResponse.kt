package com.telvilia.mobile.paybox.foundation.domain.model

/** PIN 인증 서버 응답 래퍼 */
data class PinAuthResponse(
    override val rCode: String,
    override val rMessage: String,
    override val rData: PinAuthBffResponse?
) : MobileGatewayResponse<PinAuthContent>
