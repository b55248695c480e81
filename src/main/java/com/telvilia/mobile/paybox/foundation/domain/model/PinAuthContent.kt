package com.telvilia.mobile.paybox.foundation.domain.model

/** PIN 인증 응답 본문: 섹션 목록과 부가 정보 */
data class PinAuthContent(
    val sections: List<Section> = emptyList(),
    val extraInfo: Map<String, Any>? = null
)
