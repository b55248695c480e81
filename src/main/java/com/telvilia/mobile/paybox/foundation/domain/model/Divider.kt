package com.telvilia.mobile.paybox.foundation.domain.model

import com.telvilia.mobile.paybox.foundation.domain.annotation.TemplateType

@TemplateType("DIVIDER")
data class Divider(
    override val templateId: String,
    override val style: TemplateStyle? = null,
    override val isVisible: Boolean? = true,
    override val loggingInfo: List<LoggingInfo>? = null,
    val height: Int? = 0
) : UiTemplate {
    /**
     * Returns no loggables, even when loggingInfo is set.
     */
    override fun findLoggable(): List<Loggable> {
        return emptyList()
    }
}
