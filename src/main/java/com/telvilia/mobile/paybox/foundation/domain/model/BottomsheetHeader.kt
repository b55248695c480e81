/*
 * Models a bottom sheet header as a UI template tagged BOTTOMSHEET_HEADER. Its text is public,
 * while the base fields stay private and are read through the UiTemplate getters.
 */
package com.telvilia.mobile.paybox.foundation.domain.model

import com.telvilia.mobile.paybox.foundation.domain.annotation.TemplateType

@TemplateType("BOTTOMSHEET_HEADER")
data class BottomsheetHeader(
	private val templateId: String,
	private val style: TemplateStyle?,
	private val isVisible: Boolean? = true,
	private val loggingInfo: List<LoggingInfo>? = null,
	val text: TextInfo, // Bottom Sheet Header의 텍스트 정보
): UiTemplate {
    override fun getLoggingInfo() = loggingInfo
    override fun getTemplateId() = templateId
    override fun getStyle() = style
    override fun isVisible() = isVisible
	/**
	 * Only this header itself is offered for logging, as a one-element list.
	 */
	override fun findLoggable(): List<Loggable> = listOf(this)
}
