/*
 * Models a list row template tagged "ACTION_LIST_ITEM" in which only the main text is required;
 * the link, both icons, subText and tags are optional, and the template fields are exposed through
 * the UiTemplate getters.
 */
package com.telvilia.mobile.paybox.foundation.domain.model

import com.telvilia.mobile.paybox.foundation.domain.annotation.TemplateType

@TemplateType(value = "ACTION_LIST_ITEM")
data class ActionListItem(
    private val templateId: String,
    private val style: TemplateStyle? = null,
    private val isVisible: Boolean? = true,
    private val loggingInfo: List<LoggingInfo>? = null,
    val link: Link? = null,
    val leadingIcon: Icon? = null,
    val trailingIcon: Icon? = null,
    val text: TextInfo,
    val subText: TextInfo? = null,
    val tags: List<Tag>? = null
): UiTemplate{
    override fun getLoggingInfo() = loggingInfo
    override fun getTemplateId() = templateId
    override fun getStyle() = style
    /**
     * Returns the stored flag as is, so an item built with null yields null rather than the
     * default true.
     */
    override fun isVisible() = isVisible
    override fun findLoggable(): List<Loggable> = listOf(this)
}
