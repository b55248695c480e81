package com.telvilia.mobile.paybox.foundation.domain.model

import com.telvilia.mobile.paybox.foundation.domain.annotation.TemplateType

@TemplateType("RICH_TEXT")
data class RichText(
    override val templateId: String,
    override val style: TemplateStyle? = null,
    override val isVisible: Boolean? = true,
    override val loggingInfo: List<LoggingInfo>? = null,
    override val condition: List<ExpandableType>? = null,
    val content: List<IRichText>? = null,
    val alignment: HorizontalAlignment? = null
) : UiTemplate, Conditionable {

    /**
     * Only this template is reported as loggable; entries in content are never visited.
     */
    override fun findLoggable(): List<Loggable> = listOf(this)
}
