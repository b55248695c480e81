package com.telvilia.mobile.paybox.foundation.domain.model

import com.telvilia.mobile.paybox.foundation.domain.annotation.TemplateType

@TemplateType("CAROUSEL")
data class Carousel(
    override val templateId: String,
    override val style: TemplateStyle?,
    override val isVisible: Boolean? = true,
    override val loggingInfo: List<LoggingInfo>? = null,
    override val extraInfo: Map<String, Any>? = null,
    val items: List<InstallmentItem>
) : UiTemplate, IPaymentMethod {

    override fun findPayInfo(): Map<String, Any>? {
        val payInfo = mutableMapOf<String, Any>()
        // Only the first checked item contributes, and an empty map rather than null is returned
        // when none is checked.
        items.find { it.isChecked == true }?.findPayInfo()?.let { payInfo.putAll(it) }
        return payInfo.toMap()
    }

    override fun findLoggable(): List<Loggable?> {
        return listOf(this)
    }
}
