package com.telvilia.mobile.paybox.foundation.domain.model

import com.telvilia.mobile.paybox.foundation.domain.annotation.TemplateType

/**
 * Apart from templateId, buttonText is the only field without a default.
 */
@TemplateType("BUTTON")
data class Button(
	override val templateId: String,
	override val style: TemplateStyle? = null,
	override val isVisible: Boolean? = true,
	override val condition: List<ExpandableType>? = null,
	override val loggingInfo: List<LoggingInfo>? = null,
	val buttonType: ButtonType = ButtonType.PLAIN,
	val buttonSize: ButtonSize = ButtonSize.X_LARGE,
	val buttonText: TextInfo,
	val leadingIcon: Icon? = null,
	val trailingIcon: Icon? = null,
	val link: Link? = null,
	val isEnabled: Boolean? = true,
	val tooltip: Tooltip? = null
) : UiTemplate, Conditionable {
	/**
	 * Only the button itself is reported. Icons, link and tooltip are not searched for loggables.
	 */
	override fun findLoggable(): List<Loggable> = listOf(this)
}
