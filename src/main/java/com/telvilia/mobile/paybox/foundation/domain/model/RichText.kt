/*
 * Declares the RICH_TEXT template with content parts and an alignment; its shared template fields
 * stay private and are exposed only through the overrides below.
 */
package com.telvilia.mobile.paybox.foundation.domain.model

import com.telvilia.mobile.paybox.foundation.domain.annotation.TemplateType

@TemplateType("RICH_TEXT")
data class RichText(
    private val templateId: String,
    private val style: TemplateStyle? = null,
    private val isVisible: Boolean? = true,
    private val loggingInfo: List<LoggingInfo>? = null,
    private val condition: List<ExpandableType>? = null,
    val content: List<IRichText>? = null,
    val alignment: HorizontalAlignment? = null
) : UiTemplate, Conditionable {
    /**
     * Private properties get no generated JVM getters, so these explicit overrides don't clash
     * with them.
     */
    override fun getLoggingInfo() = loggingInfo
    override fun getCondition() = condition
    override fun getTemplateId() = templateId
    override fun getStyle() = style
    override fun isVisible() = isVisible

    /**
     * Returns only itself, not its content parts.
     */
    override fun findLoggable(): List<Loggable> = listOf(this)
}
