/*
 * A template tagged RICH_TEXT_GROUP that holds an optional list of rich-text pieces and exposes
 * its id, style, visibility and logging data through UiTemplate.
 */
package com.telvilia.mobile.paybox.foundation.domain.model

import com.telvilia.mobile.paybox.foundation.domain.annotation.TemplateType

@TemplateType("RICH_TEXT_GROUP")
data class RichTextGroup(
    private val templateId: String,
    private val style: TemplateStyle? = null,
    private val isVisible: Boolean? = true,
    private val loggingInfo: List<LoggingInfo>? = null,
    val content: List<RichText>? = null
): UiTemplate {
    override fun getLoggingInfo() = loggingInfo
    override fun getTemplateId() = templateId
    override fun getStyle() = style
    override fun isVisible() = isVisible
    /**
     * Returns only the group itself; pieces in content are not searched.
     */
    override fun findLoggable() = listOf(this)
}
