/*
 * Models a template tagged "ACTION_BOX" with a required text and link and an optional icon; the
 * shared template fields are private and readable only through the UiTemplate overrides.
 */
package com.telvilia.mobile.paybox.foundation.domain.model

import com.telvilia.mobile.paybox.foundation.domain.annotation.TemplateType

@TemplateType(value = "ACTION_BOX")
data class ActionBox(
    private val templateId: String,
    private val style: TemplateStyle? = null,
    private val isVisible: Boolean? = true,
    private val loggingInfo: List<LoggingInfo>? = null,
    val icon: Icon? = null,
    val boxText: TextInfo,
    val link: Link
): UiTemplate{
    override fun getLoggingInfo() = loggingInfo
    override fun getTemplateId() = templateId
    override fun getStyle() = style
    override fun isVisible() = isVisible
    /**
     * The box reports only itself as loggable, so its icon, text and link are not added to the
     * list.
     */
    override fun findLoggable(): List<Loggable> = listOf(this)
}
