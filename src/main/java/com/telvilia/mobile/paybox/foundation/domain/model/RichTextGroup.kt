package com.telvilia.mobile.paybox.foundation.domain.model

import com.telvilia.mobile.paybox.foundation.domain.annotation.TemplateType

@TemplateType("RICH_TEXT_GROUP")
data class RichTextGroup(
    override val templateId: String,
    override val style: TemplateStyle? = null,
    override val isVisible: Boolean? = true,
    override val loggingInfo: List<LoggingInfo>? = null,
    val content: List<RichText>? = null
): UiTemplate {
    /**
     * Returns a list holding only this group; the RichText entries in content are not searched.
     */
    override fun findLoggable() = listOf(this)
}
