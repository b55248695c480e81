package com.telvilia.mobile.paybox.foundation.domain.model

import com.telvilia.mobile.paybox.foundation.domain.annotation.TemplateType

@TemplateType("BOTTOMSHEET_HEADER")
data class BottomsheetHeader(
	override val templateId: String,
	override val style: TemplateStyle?,
	override val isVisible: Boolean? = true,
	override val loggingInfo: List<LoggingInfo>? = null,
	val text: TextInfo, // Bottom Sheet Header의 텍스트 정보
): UiTemplate {
	/**
	 * This header has no child templates, so it reports only itself for logging.
	 */
	override fun findLoggable(): List<Loggable> = listOf(this)
}
