/*
 * Models a section header inside a bottom sheet as a UI template. isVisible defaults to true and
 * loggingInfo to null, and the getters return both unchanged, so a null passed in reaches callers.
 */
package com.telvilia.mobile.paybox.foundation.domain.model

import com.telvilia.mobile.paybox.foundation.domain.annotation.TemplateType

/**
 * The tag passed to TemplateType is the only thing that sets this type apart from
 * BottomsheetHeader, whose fields are identical.
 */
@TemplateType("BOTTOMSHEET_SECTION_HEADER")
data class BottomsheetSectionHeader(
	private val templateId: String,
	private val style: TemplateStyle?,
	private val isVisible: Boolean? = true,
	private val loggingInfo: List<LoggingInfo>? = null,
	val text: TextInfo, // Bottom Sheet Section Header의 텍스트 정보
): UiTemplate {
    override fun getLoggingInfo() = loggingInfo
    override fun getTemplateId() = templateId
    override fun getStyle() = style
    override fun isVisible() = isVisible
	override fun findLoggable(): List<Loggable> = listOf(this)
}
