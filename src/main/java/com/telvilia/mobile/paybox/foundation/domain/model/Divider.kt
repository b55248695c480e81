/*
 * The DIVIDER template model, with an optional height that defaults to 0, exposes its private
 * fields through the UiTemplate getters.
 */
package com.telvilia.mobile.paybox.foundation.domain.model

import com.telvilia.mobile.paybox.foundation.domain.annotation.TemplateType

@TemplateType("DIVIDER")
data class Divider(
    private val templateId: String,
    private val style: TemplateStyle? = null,
    private val isVisible: Boolean? = true,
    private val loggingInfo: List<LoggingInfo>? = null,
    val height: Int? = 0
) : UiTemplate {
    override fun getLoggingInfo() = loggingInfo
    override fun getTemplateId() = templateId
    override fun getStyle() = style
    override fun isVisible() = isVisible
    /**
     * Reports no loggables, even when loggingInfo is set.
     */
    override fun findLoggable(): List<Loggable> {
        return emptyList()
    }
}
