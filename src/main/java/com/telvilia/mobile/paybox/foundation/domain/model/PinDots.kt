package com.telvilia.mobile.paybox.foundation.domain.model

import com.telvilia.mobile.paybox.foundation.domain.annotation.TemplateType
import com.google.gson.annotations.SerializedName

/**
 * INPUT_PIN 섹션 전용 템플릿.
 * sections[].templateType 이 "INPUT_PIN" 인 경우 이 모델로 역직렬화됩니다.
 *
 * JSON 키명 참고:
 * - 채움 색상:  filledPinColor  → filledColor
 * - 미채움 색상: unfilledPinColor → unfilledColor
 */
@TemplateType("INPUT_PIN")
data class PinDots(
    override val templateId: String,
    override val style: TemplateStyle? = null,
    override val isVisible: Boolean? = true,
    override val loggingInfo: List<LoggingInfo>? = null,
    val pinSpacing: Float? = null,
    val pinSize: Size? = null,
    @SerializedName("filledPinColor") val filledColor: String? = null,
    @SerializedName("unfilledPinColor") val unfilledColor: String? = null
) : UiTemplate {

    /**
     * Always empty, so this template adds no loggable entries even when loggingInfo is set.
     */
    override fun findLoggable(): List<Loggable> = emptyList()

    companion object {
        // PIN length cap of six digits, available to callers as a compile-time constant.
        const val MAX_DIGITS = 6
    }
}
