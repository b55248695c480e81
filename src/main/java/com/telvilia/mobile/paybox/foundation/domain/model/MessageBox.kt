/*
 * Message box UI template: required text with an optional link, leading and trailing icons and
 * trailing button, sized by boxType (SMALL by default). The template fields stay private and are
 * exposed only through the UiTemplate overrides.
 */
package com.telvilia.mobile.paybox.foundation.domain.model

import com.telvilia.mobile.paybox.foundation.domain.annotation.TemplateType

@TemplateType("MESSAGE_BOX")
data class MessageBox(
    private val templateId: String,
    private val style: TemplateStyle? = null,
    private val isVisible: Boolean? = true,
    private val loggingInfo: List<LoggingInfo>? = null,
    val boxType: MessageBoxType? = MessageBoxType.SMALL,
    val messageText: TextInfo,
    val link: Link? = null,
    val leadingIcon: Icon? = null,
    val trailingIcon: Icon? = null,
    val trailingButton: Button? = null,
) : UiTemplate {
    override fun getLoggingInfo() = loggingInfo
    override fun getTemplateId() = templateId
    override fun getStyle() = style
    override fun isVisible() = isVisible
    /**
     * Returns just this box as a one-element list.
     */
    override fun findLoggable(): List<Loggable> = listOf(this)
}
