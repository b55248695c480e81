/*
 * Models a badge template tagged "BADGE" with a required text and an optional link and icons;
 * besides UiTemplate it implements Conditionable, so callers can also read its condition list.
 */
package com.telvilia.mobile.paybox.foundation.domain.model

import com.telvilia.mobile.paybox.foundation.domain.annotation.TemplateType

@TemplateType(value = "BADGE")
data class Badge(
    private val templateId: String,
    private val style: TemplateStyle? = null,
    private val isVisible: Boolean? = true,
    private val condition: List<ExpandableType>? = null,
    private val loggingInfo: List<LoggingInfo>? = null,
    val badgeText: TextInfo,
    val leadingIcon: Icon? = null,
    val trailingIcon: Icon? = null,
    val link: Link? = null
): UiTemplate, Conditionable {
    override fun getTemplateId() = templateId
    override fun getStyle() = style
    override fun isVisible() = isVisible
    /**
     * Returns the condition list unchanged, or null when none was given.
     */
    override fun getCondition() = condition
    override fun getLoggingInfo() = loggingInfo
    /**
     * Only the badge itself is reported as loggable, not its icons or link.
     */
    override fun findLoggable(): List<Loggable> = listOf(this)
}
