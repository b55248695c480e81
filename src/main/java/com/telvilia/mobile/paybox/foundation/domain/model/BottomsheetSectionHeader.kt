package com.telvilia.mobile.paybox.foundation.domain.model

import com.telvilia.mobile.paybox.foundation.domain.annotation.TemplateType

@TemplateType("BOTTOMSHEET_SECTION_HEADER")
data class BottomsheetSectionHeader(
	override val templateId: String,
	override val style: TemplateStyle?,
	override val isVisible: Boolean? = true,
	override val loggingInfo: List<LoggingInfo>? = null,
	val text: TextInfo, // Bottom Sheet Section Header의 텍스트 정보
): UiTemplate {
	/**
	 * Reports only itself. The text field is not searched for further loggables.
	 */
	override fun findLoggable(): List<Loggable> = listOf(this)
}
