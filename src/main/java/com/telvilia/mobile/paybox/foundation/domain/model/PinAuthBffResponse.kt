package com.telvilia.mobile.paybox.foundation.domain.model

/** PIN 인증 서버 응답 (최상위) */
data class PinAuthBffResponse(
    override val code: String,
    override val message: String,
    override val content: PinAuthContent?
) : FintechResponse<PinAuthContent>
